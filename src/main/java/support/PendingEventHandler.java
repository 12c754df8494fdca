package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import main.MaterialCommonActivity;

/**
 * The home's handler of CommonViewModel.pendingEvents (MaterialCommonActivity observes the stream
 * with it). Nothing tells which of the home's actions it runs, so handling an event throws.
 */
public final class PendingEventHandler implements Function1<Object, Unit> {
    public PendingEventHandler(MaterialCommonActivity activity) {
    }

    @Override
    public Unit invoke(Object event) {
        throw new IllegalStateException("PendingEventHandler.invoke: its body is lost in the first commit");
    }
}
