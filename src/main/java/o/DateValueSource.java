/*
 * Serves a prefetch plan's date straight from the inherited state and flags the plan as holding a
 * date value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DateValueSource extends PrefetchPlan {
    public DateValueSource(PrefetchPositions prefetchPositions) {
        super(prefetchPositions);
        // The superclass constructor runs before this null check, so a null argument reaches
        // PrefetchPlan first.
        Intrinsics.checkNotNull(prefetchPositions, "");
    }

    @Override // o.PrefetchPlan
    public final Date getDate() {
        return getState().date;
    }

    @Override // o.PrefetchPlan
    public final boolean isDateValue() {
        return true;
    }
}
