/*
 * Click listener that toggles the fragment's tooltip container between hidden and shown with
 * animated fades. A click while alpha is exactly 0 fades it in. When that fade ends, hideRunnable
 * is scheduled on the handler two seconds later. A click at any other alpha, including mid-fade,
 * cancels a pending hide and fades out. The handler and runnable are kept across clicks, so
 * removeCallbacks can cancel the hide scheduled by an earlier click.
 */
package com.ixvaza.history.modernHistory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

class MaterialModernHistoryDetailFragment$3 implements View.OnClickListener {
    final /* synthetic */ MaterialModernHistoryDetailFragment fragment;
    private final Handler handler;
    private final Runnable hideRunnable;

    MaterialModernHistoryDetailFragment$3(MaterialModernHistoryDetailFragment fragment) {
        this.fragment = fragment;
        // The no-argument Handler uses the looper of the constructing thread, so the delayed hide
        // runs on that thread.
        this.handler = new Handler();
        this.hideRunnable = new Runnable() {
            public final void run() {
                // Fades out only if the tooltip is still fully shown; a tooltip already fading or
                // hidden is left alone.
                if (MaterialModernHistoryDetailFragment$3.this.fragment.tooltipContainer.getAlpha() == 1.0f) {
                    MaterialModernHistoryDetailFragment$3.fadeOut(MaterialModernHistoryDetailFragment$3.this);
                }
            }
        };
    }

    public void onClick(View view) {
        if (this.fragment.tooltipContainer.getAlpha() == 0.0f) {
            // Once fully shown, the view fades out again after two seconds.
            this.fragment.tooltipContainer.animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                public final void onAnimationEnd(Animator animator) {
                    MaterialModernHistoryDetailFragment$3.getHandler(MaterialModernHistoryDetailFragment$3.this).postDelayed(MaterialModernHistoryDetailFragment$3.getHideRunnable(MaterialModernHistoryDetailFragment$3.this), 2000);
                }
            });
            return;
        }
        this.handler.removeCallbacks(this.hideRunnable);
        // Passing null drops the fade-in listener, so the end of this fade-out does not schedule
        // another hide.
        this.fragment.tooltipContainer.animate().alpha(0.0f).setListener(null);
    }

    static void fadeOut(MaterialModernHistoryDetailFragment$3 listener) {
        listener.fragment.tooltipContainer.animate().alpha(0.0f).setListener(null);
    }

    static /* synthetic */ Runnable getHideRunnable(MaterialModernHistoryDetailFragment$3 listener) {
        return listener.hideRunnable;
    }

    static /* synthetic */ Handler getHandler(MaterialModernHistoryDetailFragment$3 listener) {
        return listener.handler;
    }
}
