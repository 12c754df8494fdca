package support;

import kotlin.jvm.functions.Function0;

/**
 * Whether the reader screen's low-battery alert keeps blinking: the screen's flow is asked each time
 * (OnTimeoutKt.ViewCallbacks.shouldBlink), not once.
 */
public final class BlinkCondition {
    private final Function0<Boolean> condition;

    public BlinkCondition(Function0<Boolean> condition) {
        this.condition = condition;
    }

    public boolean shouldBlink() {
        return Boolean.TRUE.equals(condition.invoke());
    }
}
