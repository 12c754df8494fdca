package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import main.MaterialCommonActivity;

/**
 * The home's handler of CommonViewModel.networkEvents (MaterialCommonActivity observes the stream
 * with it). Nothing tells which of the home's actions it runs, so handling an event throws.
 */
public final class NetworkEventHandler implements Function1<Object, Unit> {
    public NetworkEventHandler(MaterialCommonActivity activity) {
    }

    @Override
    public Unit invoke(Object event) {
        throw new IllegalStateException("NetworkEventHandler.invoke: its body is lost in the first commit");
    }
}
