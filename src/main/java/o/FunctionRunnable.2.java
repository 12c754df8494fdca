package o;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements java.lang.Runnable {
    private Function0 action;

    @Override
    public final void run() {
        Function0 function0 = this.action;
        NullChecks.checkNotNull(function0, "");
        function0.invoke();
    }

    public FunctionRunnable(Function0 function0) {
        this.action = function0;
    }
}
