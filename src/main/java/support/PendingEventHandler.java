package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import main.MaterialCommonActivity;

/**
 * The home's pending-events handler: the event's content is not read; the home's dispatch key 9
 * hands the event on to its view model.
 */
public final class PendingEventHandler implements Function1<Object, Unit> {
    private final MaterialCommonActivity activity;

    public PendingEventHandler(MaterialCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object event) {
        return (Unit) MaterialCommonActivity.dispatch(new Object[]{activity}, -798424227, 798424236, 0);
    }
}
