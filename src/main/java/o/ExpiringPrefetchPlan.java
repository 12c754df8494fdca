/*
 * Prefetch plan that null-checks its positions before passing them to PrefetchPlan, reports the
 * plan data's expiry time as its timestamp and always marks itself cacheable.
 */
package o;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiringPrefetchPlan extends PrefetchPlan {
    public ExpiringPrefetchPlan(PrefetchPositions prefetchPositions) {
        super(checkedPositions(prefetchPositions));
    }

    // Runs the null check before the superclass constructor.
    private static PrefetchPositions checkedPositions(PrefetchPositions prefetchPositions) {
        Intrinsics.checkNotNullParameter(prefetchPositions, "");
        return prefetchPositions;
    }

    @Override
    public final Date getTimestamp() {
        // The timestamp is the expiry moment held in the plan data.
        return getPlanData().expiresAt;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }
}
