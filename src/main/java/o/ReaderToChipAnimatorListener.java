/*
 * Records the reader-to-chip set as current on start and reports its end, the same event the
 * orchestrator sends directly when EMV is unavailable.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ReaderToChipAnimatorListener extends AnimatorListenerAdapter {

    private CardReaderAnimationsOrchestrator owner;

    ReaderToChipAnimatorListener(CardReaderAnimationsOrchestrator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        CardReaderAnimationsOrchestrator.setCurrentAnimator(owner, CardReaderAnimationsOrchestrator.getReaderToChipAnimation(owner));
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.getState().readerToChipWaitingPositionAnimationEnded();
    }

}
