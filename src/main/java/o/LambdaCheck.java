/*
 * Wraps a Kotlin no-argument function as a condition check, and each call to check() invokes the
 * function again and unboxes its Boolean result.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class LambdaCheck implements Conditions.Check {
    private Function0 condition;

    public LambdaCheck(Function0 function0) {
        this.condition = function0;
    }

    @Override
    public final boolean check() {
        Function0 function0 = this.condition;
        Checks.checkNotNullParameter(function0, "");
        // A result that is not a Boolean fails the cast with ClassCastException, and a null result
        // fails the unboxing with NullPointerException.
        return ((Boolean) function0.invoke()).booleanValue();
    }
}
