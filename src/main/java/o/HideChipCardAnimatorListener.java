/*
 * Records the fade-out animator as current when it starts, and reports its end to whichever state
 * is current at that moment.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class HideChipCardAnimatorListener extends AnimatorListenerAdapter {

    private CardReaderAnimationsOrchestrator owner;

    HideChipCardAnimatorListener(CardReaderAnimationsOrchestrator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
       CardReaderAnimationsOrchestrator.setCurrentAnimator(owner, CardReaderAnimationsOrchestrator.getHideChipCardAnimator(owner));
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.getState().hideChipCardAnimationEnded();
    }

}
