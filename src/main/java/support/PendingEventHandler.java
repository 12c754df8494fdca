package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import main.MaterialCommonActivity;

/**
 * Stand-in for the home's pending-events handler (MaterialCommonActivity observes
 * CommonViewModel.pendingEvents with it). No file shows which of the home's actions handles
 * these events, so handling one throws, as the hidden-text stand-ins do.
 */
public final class PendingEventHandler implements Function1<Object, Unit> {
    public PendingEventHandler(MaterialCommonActivity activity) {
    }

    @Override
    public Unit invoke(Object event) {
        throw new UnsupportedOperationException("PendingEventHandler: the home's handler for these events is not known");
    }
}
