/*
 * Holds the Validator check that BlinkAnimatorListener consults before restarting.
 */
package o;

public final class AnimatorUtils {
	public interface Validator {
		boolean isValid();
	}
}
