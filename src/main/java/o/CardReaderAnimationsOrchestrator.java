/*
 * Drives the card-reader payment animations. It owns the reader, card, chip-card and swipe-card
 * image views and the animators built for them, and passes card events to a replaceable state
 * object, which receives this orchestrator when it is constructed. Public methods either swap that
 * state under the object's lock or ask the current state to act. Each animator's listener records
 * it as the current animator when it starts and reports its end to whichever state is current at
 * that moment. Instances come only from the nested Builder, which must assign the views before it
 * builds the animators.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.ixvaza.mpossdk.R;
import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;
import com.ixvaza.payment.readerAnimations.animationsState.ReaderAnimationsOrchestratorChipCardInsertedState;
import com.ixvaza.payment.readerAnimations.animationsState.ReaderAnimationsOrchestratorState;
import com.ixvaza.payment.readerAnimations.animationsState.ReaderAnimationsOrchestratorWaitingCardState;
import com.ixvaza.payment.readerAnimations.animationsState.ReaderAnimationsOrchestratorWaitingReaderState;

public final class CardReaderAnimationsOrchestrator implements ReaderAnimationsOrchestrator {
    private AppCompatImageView chipCardImageView;
    private AppCompatImageView cardImageView;
    private AppCompatImageView readerImageView;

    /**
     * Horizontal shift that sets the chip card's slide start and the swipe card's start and end
     * points.
     */
    private Float translationOffset;
    private ObjectAnimator chipCardAnimator;
    private ObjectAnimator swipeCardAnimator;

    private AppCompatImageView swipeCardImageView;
    private AnimatorSet readerToChipAnimatorSet;
    private AnimatorSet readerToSwipeAnimatorSet;
    /**
     * Set by readerIsReady; when false, the chip and reader-move animations are skipped and their
     * end events go straight to the state.
     */
    private boolean emvAvailable = false;
    private Float resourceIdValue;

    private ObjectAnimator hideChipCardAnimator;
    /**
     * Last animator to start, written by the listeners under this object's lock;
     * cancelRunningAnimation reads it to decide what to stop.
     */
    private Animator currentAnimator;

    /**
     * Every instance starts in the waiting-reader state; only the Builder can call this.
     */
    private CardReaderAnimationsOrchestrator() {
        currentState = new ReaderAnimationsOrchestratorWaitingReaderState(this);
    }

    @Override
    public final boolean isStateChip() {
        return currentState.isStateChip();
    }

    /**
     * Reads the state under the same lock that guards every state swap, so callers never see a
     * half-made switch.
     */
    final ReaderAnimationsOrchestratorState getState() {
        synchronized (this){
            return currentState;
        }
    }

    /**
     * Restores the reader and card to full opacity first; the current state then decides which
     * animation to start.
     */
    @Override
    public final void startCardAnimation(boolean emvAvailable) {
        readerWaiting();
        getState().startCardAnimation(emvAvailable);
    }

    @Override
    public final void stopCardAnimations(boolean chipCardInserted) {
        if (chipCardInserted) {
            getState().chipCardInserted();
        } else {
            getState().stopCardAnimations();
        }
    }

    @Override
    public final void readerWaiting() {
        readerImageView.setAlpha(1.0f);
        cardImageView.setAlpha(1.0f);
    }

    @Override
    public final void readerIsReady(boolean emvAvailable) {
        // Without EMV the sequence uses the swipe card, so a missing swipe image is rejected
        // before any state changes.
        if (!emvAvailable && swipeCardImageView == null) {
            throw new IllegalStateException("EMV not available -> ImageCardSwipe is required");
        }

        this.emvAvailable = emvAvailable;
        // The new state gets the inverse flag, so it is true when only swiping is possible.
        ReaderAnimationsOrchestratorWaitingCardState newState = new ReaderAnimationsOrchestratorWaitingCardState(this, !emvAvailable);
        synchronized (this){
            currentState = newState;
        }
        // Runs on the newly installed state, not on the one that was current when the call began.
        getState().startReaderReadyAnimation();
    }

    @Override
    public final void readerIsReadyWithChipCardInserted() {
        // Switches state without starting any animation.
        ReaderAnimationsOrchestratorChipCardInsertedState newState = new ReaderAnimationsOrchestratorChipCardInsertedState(this);
        synchronized (this){
            currentState = newState;
        }
    }


    @Override
    public final void animationsEnded() {
        // Dims the reader and card to 0.36 opacity; readerWaiting raises them back to 1.0.
        readerImageView.setAlpha(0.36f);
        cardImageView.setAlpha(0.36f);
    }

    private ReaderAnimationsOrchestratorState currentState;

    @Override
    public final void cancelRunningAnimation() {

        // The state is reset before cancelling because Android's cancel() calls onAnimationCancel
        // and then onAnimationEnd, so the end event reaches the waiting-reader state instead of
        // the old one.
        ReaderAnimationsOrchestratorWaitingReaderState newState = new ReaderAnimationsOrchestratorWaitingReaderState(this);
        synchronized (this){
            currentState = newState;
        }
        // Only the swipe and chip-card animations are cancelled; the reader moves and the fade-out
        // run to their end.
        if (currentAnimator != null &&
                currentAnimator.isRunning() &&
                (currentAnimator.equals(swipeCardAnimator) || currentAnimator.equals(chipCardAnimator))) {
            currentAnimator.cancel();
        } else if (currentAnimator != null &&
                !currentAnimator.isRunning() &&
                currentAnimator.equals(chipCardAnimator) &&
                chipCardImageView.getVisibility()==View.VISIBLE &&
                chipCardImageView.getAlpha()==1.0f) {
            // A finished chip card animation leaves the card shown, so fade it out.
            startHideChipCardAnimation();
        }
    }

    @Override
    public final void startCardSwipeAnimation() {
        readerWaiting();
        // The listener's start callback moves the card to its left start point before the first
        // frame.
        swipeCardAnimator.start();
    }

    @Override
    public final void startReaderToChipWaitingPositionAnimation() {
        if (emvAvailable) {
            readerToChipAnimatorSet.start();
        } else {
            // With EMV unavailable, the end is reported at once, so the state advances as if the
            // move had run.
            getState().readerToChipWaitingPositionAnimationEnded();
        }
    }

    @Override
    public final void startChipCardAnimation() {
        if (emvAvailable) {
            chipCardAnimator.start();
        } else {
            getState().chipCardAnimationEnded();
        }
    }

    @Override
    public final void startHideChipCardAnimation() {
        hideChipCardAnimator.start();
    }

    /**
     * The non-EMV branch reports the same end event that ReaderToSwipeAnimatorListener sends when
     * the set finishes.
     */
    @Override
    public final void startReaderToSwipeWaitingPositionAnimation() {
        if (emvAvailable) {
            readerToSwipeAnimatorSet.start();
        } else {
            getState().readerToInitialPositionAnimationEnded();
        }
    }

    static void setCurrentAnimator(CardReaderAnimationsOrchestrator owner, Animator animator) {
        synchronized (owner) {
            owner.currentAnimator = animator;
        }
    }

    /**
     * These accessors let the listener classes in this package read private fields without holding
     * the lock.
     */
    static AnimatorSet getReaderToSwipeAnimation(CardReaderAnimationsOrchestrator owner) {
        return owner.readerToSwipeAnimatorSet;
    }

    static AnimatorSet getReaderToChipAnimation(CardReaderAnimationsOrchestrator owner) {
        return owner.readerToChipAnimatorSet;
    }

    static Float getTranslationOffset(CardReaderAnimationsOrchestrator owner) {
        return owner.translationOffset;
    }

    static AppCompatImageView getReaderImageView(CardReaderAnimationsOrchestrator owner) {
        return owner.readerImageView;
    }

    static AppCompatImageView getSwipeCardImageView(CardReaderAnimationsOrchestrator owner) {
        return owner.swipeCardImageView;
    }

    static AppCompatImageView getChipCardImageView(CardReaderAnimationsOrchestrator owner) {
        return owner.chipCardImageView;
    }

    static ObjectAnimator getHideChipCardAnimator(CardReaderAnimationsOrchestrator owner) {
        return owner.hideChipCardAnimator;
    }

    static ObjectAnimator getChipCardAnimator(CardReaderAnimationsOrchestrator owner) {
        return owner.chipCardAnimator;
    }

    static ObjectAnimator getSwipeCardAnimator(CardReaderAnimationsOrchestrator owner) {
        return owner.swipeCardAnimator;
    }

    public static final class Builder extends OrchestratorBuilder {

        @Override
        public final CardReaderAnimationsOrchestrator createOrchestrator() {
            // The views and offset are copied first because every animator below reads them, so
            // the order must not change.
            CardReaderAnimationsOrchestrator gPOSView = new CardReaderAnimationsOrchestrator();


            gPOSView.swipeCardImageView = swipeCardImage;

            gPOSView.chipCardImageView = chipCardImage;

            gPOSView.resourceIdValue = configuredResourceIdValue;

            gPOSView.cardImageView = cardImage;

            gPOSView.translationOffset = offset;

            gPOSView.readerImageView = readerImage;

            if (cardImageResource != null)
                gPOSView.cardImageView.setImageResource(cardImageResource);
            if (readerImageResource != null)
                gPOSView.readerImageView.setImageResource(readerImageResource);

            // Slides the swipe card from fully off to the left to past its rest point. With a 300
            // px drawable and an offset of 100, it runs from -400 to 150 over 3000 ms.
            gPOSView.swipeCardAnimator = ObjectAnimator.ofFloat(gPOSView.swipeCardImageView, "translationX", -gPOSView.swipeCardImageView.getDrawable().getIntrinsicWidth() - gPOSView.translationOffset, gPOSView.translationOffset + 50f);
            gPOSView.swipeCardAnimator.setDuration(3000);
            gPOSView.swipeCardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            gPOSView.swipeCardAnimator.addListener(new SwipeCardAnimatorListener(gPOSView));

            gPOSView.readerToChipAnimatorSet = new AnimatorSet();
            // Shifts the reader and card left together by the drawable width divided by the
            // reader_percentage_margin float; a width of 300 and a divisor of 3 give -100 over 500
            // ms.
            gPOSView.readerToChipAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(gPOSView.readerImageView, "translationX", 0f, -(gPOSView.swipeCardImageView.getDrawable().getIntrinsicWidth() / ResourcesCompat.getFloat(gPOSView.swipeCardImageView.getResources(), R.dimen.reader_percentage_margin))).setDuration(500),
                    ObjectAnimator.ofFloat(gPOSView.cardImageView, "translationX", 0f, -(gPOSView.swipeCardImageView.getDrawable().getIntrinsicWidth()/ ResourcesCompat.getFloat(gPOSView.swipeCardImageView.getResources(), R.dimen.reader_percentage_margin))).setDuration(500)
            );
            gPOSView.readerToChipAnimatorSet.addListener(new ReaderToChipAnimatorListener(gPOSView));

            // Slides the chip card from the offset back to its rest position over 2500 ms, slowing
            // as it arrives.
            gPOSView.chipCardAnimator = ObjectAnimator.ofFloat(gPOSView.chipCardImageView, "translationX", gPOSView.translationOffset, 0f);
            gPOSView.chipCardAnimator.setDuration(2500);
            gPOSView.chipCardAnimator.setInterpolator(new DecelerateInterpolator());
            gPOSView.chipCardAnimator.addListener(new ChipCardAnimatorListener(gPOSView));

            gPOSView.readerToSwipeAnimatorSet = new AnimatorSet();
            // Reverses the reader-to-chip shift, moving both views from the same left offset back
            // to 0.
            gPOSView.readerToSwipeAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(gPOSView.readerImageView, "translationX", -(gPOSView.swipeCardImageView.getDrawable().getIntrinsicWidth() / ResourcesCompat.getFloat(gPOSView.swipeCardImageView.getResources(), R.dimen.reader_percentage_margin)), 0f).setDuration(500),
                    ObjectAnimator.ofFloat(gPOSView.cardImageView, "translationX", -(gPOSView.swipeCardImageView.getDrawable().getIntrinsicWidth() / ResourcesCompat.getFloat(gPOSView.swipeCardImageView.getResources(), R.dimen.reader_percentage_margin)), 0f).setDuration(500)
            );
            gPOSView.readerToSwipeAnimatorSet.addListener(new ReaderToSwipeAnimatorListener(gPOSView));

            // Fades the chip card out over 500 ms; cancelRunningAnimation starts it when a
            // finished chip animation leaves the card fully visible.
            gPOSView.hideChipCardAnimator = ObjectAnimator.ofFloat(gPOSView.chipCardImageView, "alpha", 1.0f, 0.0f);
            gPOSView.hideChipCardAnimator.setDuration(500);
            gPOSView.hideChipCardAnimator.addListener(new HideChipCardAnimatorListener(gPOSView));

            return gPOSView;
        }
    }

}
