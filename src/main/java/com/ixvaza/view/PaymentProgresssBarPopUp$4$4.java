package com.ixvaza.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class PaymentProgresssBarPopUp$4$4 extends AnimatorListenerAdapter {

    private PaymentProgresssBarPopUp$4 parentListener;

    PaymentProgresssBarPopUp$4$4(PaymentProgresssBarPopUp$4 parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The new text is back in place, centered
        PaymentProgresssBarPopUp.getProcessingText(this.parentListener.popUp).setTranslationX(0.0f);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // As soon as the text starts scrolling back in, the tick icon starts to fade in
        PaymentProgresssBarPopUp.getTickImage(this.parentListener.popUp).animate().alpha(1.0f).setDuration(/*duration*/300L);
    }
}
