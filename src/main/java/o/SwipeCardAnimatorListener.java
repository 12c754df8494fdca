/*
 * Tracks the swipe card slide: on start it records that animator, places and shows the card and
 * the reader, and on end it tells the current state.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class SwipeCardAnimatorListener extends AnimatorListenerAdapter {

    private CardReaderAnimationsOrchestrator owner;

    SwipeCardAnimatorListener(CardReaderAnimationsOrchestrator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        CardReaderAnimationsOrchestrator.setCurrentAnimator(owner, CardReaderAnimationsOrchestrator.getSwipeCardAnimator(owner));
        // Repeats the animator's start value, -(width + offset), so the card is placed off to the
        // left before it becomes visible, even if an earlier run left it elsewhere.
        CardReaderAnimationsOrchestrator.getSwipeCardImageView(owner).setTranslationX(-CardReaderAnimationsOrchestrator.getSwipeCardImageView(owner).getDrawable().getIntrinsicWidth() - CardReaderAnimationsOrchestrator.getTranslationOffset(owner));
        CardReaderAnimationsOrchestrator.getSwipeCardImageView(owner).setVisibility(View.VISIBLE);
        CardReaderAnimationsOrchestrator.getSwipeCardImageView(owner).animate().alpha(1.0f);
        CardReaderAnimationsOrchestrator.getReaderImageView(owner).setVisibility(View.VISIBLE);

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.getState().swipeCardAnimationEnded();
    }

    /**
     * Only fades the card out; the end callback that follows still notifies the state.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        CardReaderAnimationsOrchestrator.getSwipeCardImageView(owner).animate().alpha(0.0f);
    }

}
