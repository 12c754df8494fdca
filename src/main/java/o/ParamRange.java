/*
 * Parameter holder built from two bounds whose kind is always reported as StreamEnd.
 */
package o;

public final class ParamRange extends ParametersHolder {
    public ParamRange(Bound bound, Bound secondBound) {
        super(bound, secondBound);
    }

    @Override
    public final ParametersHolder.Kind getKind() {
        return ParametersHolder.Kind.StreamEnd;
    }
}
