/*
 * Rounds a value to two decimal places, acting both as a fee rule and as a rounder.
 */
package o;

public final class TwoDecimalRounding implements FeeRule, com.ixvaza.cps.model.utils.Rounder {
    @Override // o.FeeRule
    public final double apply(double value) {
        double scaled = value * 100.0d;
        // A NaN input is rejected.
        if (Double.isNaN(scaled)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves upward: 3.14159 gives 3.14, and -0.125 becomes -12.5, then -12,
        // then -0.12.
        return Math.round(scaled) / 100.0d;
    }

    /** Rounder's name for the same rounding (DefaultRounder). */
    @Override // com.ixvaza.cps.model.utils.Rounder
    public final double round(double value) {
        return apply(value);
    }
}
