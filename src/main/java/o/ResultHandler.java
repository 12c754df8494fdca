package o;

import kotlin.jvm.functions.Function1;

public interface ResultHandler {
    void onDismiss(Function1<? super Boolean, VoidResult> function1);

    void onRequest(ActivityResultHost host, Function1<? super Boolean, VoidResult> function1);
}
