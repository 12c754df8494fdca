/*
 * Wraps a Kotlin Function0 as a Runnable; each run call invokes the stored function and ignores
 * its result.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements java.lang.Runnable {
    private Function0 callback;
    public FunctionRunnable(Function0 callback) {
        this.callback = callback;
    }
    @Override
    public final void run() {
        Function0 fn = this.callback;
        fn.invoke();
    }
}
