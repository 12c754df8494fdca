/*
 * Wraps a MaterialCommonActivity as a Kotlin one-argument function; each invoke returns that
 * activity's getFlipperNetworkModule() result.
 */
package o;

import kotlin.jvm.functions.Function1;

import main.MaterialCommonActivity;

public final class ReadCardResultSwipe implements Function1 {
    private MaterialCommonActivity activity;

    @Override
    public final Object invoke(Object argument) {
        MaterialCommonActivity currentActivity = this.activity;
        // The cast throws ClassCastException unless the argument is null or a BaseValue.
        BaseValue value = (BaseValue)argument;
        return currentActivity.getFlipperNetworkModule();
    }

    public ReadCardResultSwipe(MaterialCommonActivity activity) {
        this.activity = activity;
    }
}
