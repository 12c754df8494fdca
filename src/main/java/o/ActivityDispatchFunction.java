/*
 * Adapts a MaterialCommonActivity to Kotlin's one-argument function type. Each invoke casts its
 * argument to Placeholder, passes the stored activity to the static
 * MaterialCommonActivity.dispatch with two fixed integers and a third worked out at call time, and
 * returns the result as kotlin.Unit.
 */
package o;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import main.MaterialCommonActivity;

public final class ActivityDispatchFunction implements Function1 {

    private MaterialCommonActivity activity;


    public ActivityDispatchFunction(MaterialCommonActivity materialCommonActivity) {
        this.activity = materialCommonActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            MaterialCommonActivity materialCommonActivity = this.activity;
            // A non-null argument of another type throws ClassCastException here, which the catch
            // rethrows unchanged.
            Placeholder placeholder = (Placeholder) obj;
            // the last argument is derived from the length of a resource string of the running application
            return (kotlin.Unit) MaterialCommonActivity.dispatch(new Object[]{materialCommonActivity}, -1518266532, 1518266545,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.mtrl_picker_date_header_selected).substring(0, 4).length()
                    - 1142292234);
        } catch (Throwable throwable) {
            // Reflection, cast and substring failures all leave through here with their original
            // type; substring needs the string to hold at least four characters.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
