/*
 * Turns a MaterialCommonActivity into a Function1: each call forwards the stored activity and the
 * input to the static dispatch method along with a computed integer, and any failure is rethrown
 * unchanged.
 */
package o;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import main.MaterialCommonActivity;

/**
 * Function1 adapter that hands a FlagPair to MaterialCommonActivity.dispatch
 * together with the stored activity, and casts the result to Unit.
 */
public final class ComputationException implements Function1 {
    /**
     * Set once in the constructor and passed as the first element of the argument array on every
     * invoke.
     */
    private MaterialCommonActivity activity;

    @Override
    public final java.lang.Object invoke(java.lang.Object input) {
        try {
            // The last argument is computed at call time. It finds the current application by
            // reflection on ActivityThread, reads a string resource, takes a code point and adds a
            // constant. The input must be a FlagPair and the result a Unit, or a cast throws.
            return (kotlin.Unit) MaterialCommonActivity.dispatch(new java.lang.Object[]{this.activity,
                    (shared.FlagPair) input}, 184248889, -184248873,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1)
                    + 409337181);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public ComputationException(MaterialCommonActivity activity) {
        this.activity = activity;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave invoke
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
