package support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Restarts the low-battery alert's fade-out/fade-in set when it ends, for as long as the blink
 * condition holds.
 */
public final class BlinkAnimatorListener extends AnimatorListenerAdapter {
    private final BlinkCondition condition;
    private final AnimatorSet animatorSet;

    public BlinkAnimatorListener(BlinkCondition condition, AnimatorSet animatorSet) {
        this.condition = condition;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (condition.shouldBlink()) {
            animatorSet.start();
        }
    }
}
