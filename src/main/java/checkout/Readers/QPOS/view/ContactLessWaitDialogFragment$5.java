/*
 * Listener on the card's slide-in set. Each time the set starts, it makes the card image opaque.
 * Each time the set ends, it chains a delayed fade on the view itself, and the end of that fade
 * starts the same set again.
 */
package checkout.Readers.QPOS.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

// Fades the card out after the slide-in and restarts the animation while the dialog is visible.
final class ContactLessWaitDialogFragment$5 extends AnimatorListenerAdapter {
    private AppCompatImageView nfcView;
    final ContactLessWaitDialogFragment this$0;
    final AnimatorSet val$set;

    ContactLessWaitDialogFragment$5(ContactLessWaitDialogFragment this$0, AppCompatImageView appCompatImageView, AnimatorSet set) {
        this.this$0 = this$0;
        this.nfcView = appCompatImageView;
        this.val$set = set;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The fade from the previous cycle left alpha at 0, so without this reset the restarted
        // slide would be invisible.
        this.nfcView.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The fade begins after a 2000 ms delay. Setting this listener replaces any earlier one on
        // the view's property animator.
        this.nfcView.animate().alpha(0.0f).setStartDelay(2000).setListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter
            public void onAnimationEnd(Animator animation) {
                // The loop ends here once the dialog is no longer visible, so the set stops
                // restarting after it is hidden.
                if (ContactLessWaitDialogFragment$5.this.this$0.isVisible()) {
                    Log.e("NFC_ANIMATIONS", "Animation end-> restart");
                    ContactLessWaitDialogFragment$5.this.val$set.start();
                }
            }
        });
    }
}
