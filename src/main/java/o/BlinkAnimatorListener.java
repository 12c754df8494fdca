/*
 * Restarts an AnimatorSet each time an animation ends, for as long as the validator reports valid.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class BlinkAnimatorListener extends AnimatorListenerAdapter {
	private AnimatorUtils.Validator validator;
	private AnimatorSet animatorSet;

	public BlinkAnimatorListener(AnimatorUtils.Validator validator, AnimatorSet animatorSet) {
		this.validator = validator;
		this.animatorSet = animatorSet;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// This is checked at every end, so one false result stops the loop.
		if (validator.isValid()) {
			animatorSet.start();
		}
	}
}
