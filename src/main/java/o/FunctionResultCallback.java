package o;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

/**
 * Hands the value of a successful activity result to a function. The contracts it serves answer
 * with an IntentResult, and the functions take its value; a Failure (the screen was left) is
 * dropped, as the Kotlin callers of the same contracts do.
 */
public final class FunctionResultCallback implements ActivityResultCallback {
    private final Function1 function;

    public FunctionResultCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (result instanceof IntentResult.Success) {
            this.function.invoke(((IntentResult.Success) result).getValue());
        }
    }
}
