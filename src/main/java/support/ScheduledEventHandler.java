package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import main.MaterialCommonActivity;

/**
 * The home's handler of CommonViewModel.scheduledEvents (MaterialCommonActivity observes the stream
 * with it). Nothing tells which of the home's actions it runs, so handling an event throws.
 */
public final class ScheduledEventHandler implements Function1<Object, Unit> {
    public ScheduledEventHandler(MaterialCommonActivity activity) {
    }

    @Override
    public Unit invoke(Object event) {
        throw new IllegalStateException("ScheduledEventHandler.invoke: its body is lost in the first commit");
    }
}
