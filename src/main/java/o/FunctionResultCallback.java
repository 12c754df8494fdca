package o;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

/**
 * Hands an activity result to a function.
 */
public final class FunctionResultCallback implements ActivityResultCallback {
    private final Function1 function;

    public FunctionResultCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onActivityResult(Object result) {
        this.function.invoke(result);
    }
}
