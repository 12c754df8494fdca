/*
 * A touch interceptor bound to one InterceptableTouchEventLinearLayout. On an intercepted event it
 * collapses the action view from access$18300 when that is non-null, clears the layout's
 * interceptor and returns true. Once cleared, the layout has no interceptor left, so it reacts
 * only to the first event.
 */
package com.ixvaza.history.modernHistory;

import android.view.MotionEvent;

import com.ixvaza.view.InterceptableTouchEventLinearLayout;

public final class ModernHistoryFragment$5$1$$ExternalSyntheticLambda0 implements InterceptableTouchEventLinearLayout.Interceptor {
    public final ModernHistoryFragment$4$3 f$0;
    public final InterceptableTouchEventLinearLayout f$1;

    public ModernHistoryFragment$5$1$$ExternalSyntheticLambda0(ModernHistoryFragment$4$3 listener, InterceptableTouchEventLinearLayout interceptableTouchEventLinearLayout) {
        this.f$0 = listener;
        this.f$1 = interceptableTouchEventLinearLayout;
    }

    @Override
    public final boolean onEventItercepted(MotionEvent motionEvent) {
        ModernHistoryFragment$4$3 listener = this.f$0;
        InterceptableTouchEventLinearLayout layout = this.f$1;
        // The null check keeps the collapse from failing when access$18300 has no action view to
        // return.
        if (ModernHistoryFragment.access$18300(listener.this$1.this$0) != null) {
            ModernHistoryFragment.access$18300(listener.this$1.this$0).collapseActionView();
        }
        // Clearing the interceptor here means any later touch reaches the layout without passing
        // through this callback again.
        layout.setInterceptor(null);
        return true;
    }
}
