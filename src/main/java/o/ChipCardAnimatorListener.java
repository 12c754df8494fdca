/*
 * Tracks the chip card slide: on start it records that animator as current and fades the card in,
 * and on end it tells the current state.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ChipCardAnimatorListener extends AnimatorListenerAdapter{

    private CardReaderAnimationsOrchestrator owner;

    ChipCardAnimatorListener(CardReaderAnimationsOrchestrator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        CardReaderAnimationsOrchestrator.setCurrentAnimator(owner, CardReaderAnimationsOrchestrator.getChipCardAnimator(owner));
        CardReaderAnimationsOrchestrator.getChipCardImageView(owner).setVisibility(View.VISIBLE);
        CardReaderAnimationsOrchestrator.getChipCardImageView(owner).animate().alpha(1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.getState().chipCardAnimationEnded();
    }

    /**
     * Android calls onAnimationEnd after this, so the state still receives chipCardAnimationEnded.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        CardReaderAnimationsOrchestrator.getChipCardImageView(owner).animate().alpha(0.0f);
    }

}
