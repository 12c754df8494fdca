/*
 * Records the reader-to-swipe set as current on start and reports its end as
 * readerToInitialPositionAnimationEnded to the current state.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ReaderToSwipeAnimatorListener extends AnimatorListenerAdapter {

    private CardReaderAnimationsOrchestrator owner;

    ReaderToSwipeAnimatorListener(CardReaderAnimationsOrchestrator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        CardReaderAnimationsOrchestrator.setCurrentAnimator(owner, CardReaderAnimationsOrchestrator.getReaderToSwipeAnimation(owner));
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.getState().readerToInitialPositionAnimationEnded();
    }

}
