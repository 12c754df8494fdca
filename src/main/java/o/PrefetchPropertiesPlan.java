/*
 * A PrefetchPlan over the given source that always reports itself as supported.
 */
package o;

public final class PrefetchPropertiesPlan
extends PrefetchPlan {
    public PrefetchPropertiesPlan(PlanSource source) {
        super(source);
        NullChecks.checkNotNull(source, "");
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
