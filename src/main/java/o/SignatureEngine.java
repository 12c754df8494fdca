/*
 * Abstract matcher that can be copied, named and tested against inputs, and whose text form is
 * always its description.
 */
package o;

public abstract class SignatureEngine {
    public abstract SignatureEngine copy();

    public abstract Description describe();

    public abstract String getName();

    public abstract boolean matches(MatchInput matchInput, MatchContext matchContext, MatchLimits matchLimits, boolean z);

    protected SignatureEngine() {
    }

    public final String toString() {
        return describe().toString();
    }
}
