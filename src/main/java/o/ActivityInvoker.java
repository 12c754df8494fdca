/*
 * Adapts a MaterialCommonActivity to a Kotlin one-argument function, so a value observer can call
 * the activity's onValueChanged; the passed value itself is ignored.
 */
package o;

import kotlin.jvm.functions.Function1;

import main.MaterialCommonActivity;

public final class ActivityInvoker implements Function1<BaseValue, Object> {
    private MaterialCommonActivity activity;

    public ActivityInvoker(MaterialCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(BaseValue observable) {
        MaterialCommonActivity activity = this.activity;
        return activity.onValueChanged();
    }
}
