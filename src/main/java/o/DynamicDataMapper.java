/*
 * Maps each variance kind to its projection kind: invariant to INV, in-variance to IN,
 * out-variance to OUT. Any other value throws NoWhenBranchMatchedException.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

public final class DynamicDataMapper {
    public static final ProjectionKind toUrl(VarianceKind varianceKind) {
        NullChecks.checkParameterNotNull(varianceKind, "");
        switch (varianceKind) {
            case INVARIANT:
                return ProjectionKind.INV;
            case IN_VARIANCE:
                return ProjectionKind.IN;
            case OUT_VARIANCE:
                return ProjectionKind.OUT;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
