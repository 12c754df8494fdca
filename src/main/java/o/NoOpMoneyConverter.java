package o;

/**
 * A fee rule that leaves the value as it is.
 */
public final class NoOpMoneyConverter implements FeeRule {
    @Override // o.FeeRule
    public final double apply(double value) {
        return value;
    }
}
