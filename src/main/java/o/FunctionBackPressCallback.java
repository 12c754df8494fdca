/*
 * Adapts a Kotlin function to a back-press callback. Each handleBackPress call passes this
 * callback itself to the function, so the function can act on the callback that fired.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FunctionBackPressCallback extends BackPressCallback {
    final Function1<BackPressCallback, Unit> function;

    FunctionBackPressCallback(boolean enabled, Function1<? super BackPressCallback, Unit> function) {
        super(enabled);
        this.function = (Function1<BackPressCallback, Unit>) function;
    }

    @Override
    public final void handleBackPress() {
        this.function.invoke(this);
    }
}
