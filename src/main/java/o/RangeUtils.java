/*
 * Static helpers for ranges: re-stepping a Progression with a positive step size, clamping a float
 * into [0, max], and clamping a long to a symmetric bound.
 */
package o;

public class RangeUtils extends RangeSupport {
    public static final Progression step(Progression progression, int stepSize) {
        boolean positive;
        int signedStep;
        NullChecks.checkParameter(progression, "");
        // Zero and negative sizes both fall through to the IllegalArgumentException at the end of
        // the method.
        if (stepSize > 0) {
            positive = true;
        } else {
            positive = false;
        }
        Number stepValue = Integer.valueOf(stepSize);
        NullChecks.checkParameter(stepValue, "");
        if (positive) {
            Progression.Factory factory = Progression.FACTORY;
            // Keep the direction of the original progression
            if (progression.step <= 0) {
                // For example, a descending progression with step -2 and a stepSize of 3 gives a
                // signedStep of -3.
                signedStep = -stepSize;
            } else {
                signedStep = stepSize;
            }
            return ((Progression.Factory) null).fromRange(progression.first, progression.last, signedStep);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + stepValue + '.');
    }

    /**
     * For example, with max 5 a value of -1 gives 0, 7 gives 5 and 3 gives 3; a max of 0 is
     * allowed and forces 0, while a negative max throws.
     */
    public static final float clampToZeroBound(float value, float max) {
        if (0.0f > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum 0.0.");
        } else if (value < 0.0f) {
            return 0.0f;
        } else {
            if (value > max) {
                return max;
            }
            return value;
        }
    }

    // Clamps to the range [-(2^62 - 1), 2^62 - 1]
    public static final long clampToSafeLong(long value) {
        // Long.MIN_VALUE and Long.MAX_VALUE map to the lower and upper bound, and any value
        // already inside the range is returned unchanged.
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        } else {
            if (value > 4611686018427387903L) {
                return 4611686018427387903L;
            }
            return value;
        }
    }
}
