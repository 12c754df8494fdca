package support;

import kotlin.jvm.functions.Function0;

import o.AnimatorUtils;

/**
 * Whether the reader screen's low-battery alert keeps blinking: the screen's flow is asked each time
 * (OnTimeoutKt.ViewCallbacks.shouldBlink), not once. It is the validator that
 * BlinkAnimatorListener asks before it starts the blink again.
 */
public final class BlinkCondition implements AnimatorUtils.Validator {
    private final Function0<Boolean> condition;

    public BlinkCondition(Function0<Boolean> condition) {
        this.condition = condition;
    }

    @Override
    public boolean isValid() {
        return Boolean.TRUE.equals(condition.invoke());
    }
}
