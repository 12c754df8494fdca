/*
 * Wraps a function in an enabled back-press callback and registers it with the dispatcher. When an
 * owner is given, the registration is tied to that owner's lifecycle; otherwise it is added
 * directly.
 */
package o;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class BackPressCallbacks {
    public static BackPressCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1 onBackPressed) {
        NullChecks.checkNotNull((Object)dispatcher, "");
        NullChecks.checkNotNull((Object)onBackPressed, "");
        FunctionBackPressCallback callback = new FunctionBackPressCallback(true, onBackPressed);
        // A null owner is allowed and selects the direct registration instead of the
        // lifecycle-bound one.
        if (owner != null) {
            dispatcher.addCallback(owner, callback);
        }
        else {
            dispatcher.addCallback((BackPressCallback)callback);
        }
        return (BackPressCallback)callback;
    }
}
