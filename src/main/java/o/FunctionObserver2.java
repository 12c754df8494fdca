package o;

import common.ChangeObserver;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver2
implements ChangeObserver {
    private Function1 callback;

    public FunctionObserver2(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(java.lang.Object value) {
        Function1 function = this.callback;
        NullChecks.checkNotNull(function, "");
        function.invoke(value);
    }
}
