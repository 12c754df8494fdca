/*
 * Event that passes its two value references to X9ECParametersHolder and reports DocumentStart as
 * its kind.
 */
package o;

public final class EndIconDelegate extends X9ECParametersHolder {
    public EndIconDelegate(ValueReference forceUpdateBalance, ValueReference otherReference) {
        super(forceUpdateBalance, otherReference);
    }

    @Override
    public final Kind getKind() {
        return Kind.DocumentStart;
    }
}
