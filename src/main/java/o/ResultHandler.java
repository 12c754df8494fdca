/*
 * Two callbacks that report a Boolean outcome: one for a dismissal, and one for a request made
 * through an ActivityResultHost.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ResultHandler {
    void onDismiss(Function1<? super Boolean, Unit> function1);

    void onRequest(ActivityResultHost host, Function1<? super Boolean, Unit> function1);
}
