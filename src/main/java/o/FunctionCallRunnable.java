/*
 * Adapts a Kotlin Function0 to Runnable: each run() passes the stored callback to
 * NullChecks.checkNotNull, then invokes it and ignores the returned value.
 */
package o;

import kotlin.jvm.functions.Function0;

/* Runnable that invokes the wrapped Function0. */
public final class FunctionCallRunnable implements java.lang.Runnable {

    private Function0 callback;

    @Override
    public final void run() {
        Function0 fn = this.callback;
        NullChecks.checkNotNull(fn, "");
        fn.invoke();
    }

    public FunctionCallRunnable(Function0 function0) {
        this.callback = function0;
    }
}
