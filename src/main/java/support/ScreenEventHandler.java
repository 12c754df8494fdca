package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import main.MaterialCommonActivity;

/**
 * Stand-in for the home's screen-events handler (MaterialCommonActivity observes
 * CommonViewModel.screenEvents with it). No file shows which of the home's actions handles
 * these events, so handling one throws, as the hidden-text stand-ins do.
 */
public final class ScreenEventHandler implements Function1<Object, Unit> {
    public ScreenEventHandler(MaterialCommonActivity activity) {
    }

    @Override
    public Unit invoke(Object event) {
        throw new UnsupportedOperationException("ScreenEventHandler: the home's handler for these events is not known");
    }
}
