/*
 * Adapts a call of the form function(argument) into MaterialCommonActivity.dispatch, passing the
 * stored activity and the argument cast to TrackingRequest. The selector's last value adds the
 * running application's targetSdkVersion, found reflectively through
 * ActivityThread.currentApplication, so the route chosen depends on that value.
 */
package o;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import main.MaterialCommonActivity;

public final class PrepareForProcessingOperationKt implements Function1 {

    private MaterialCommonActivity activity;

    @Override
    public final java.lang.Object invoke(java.lang.Object someDataClass) {
        try {
            // An argument that is not a TrackingRequest throws ClassCastException here, and
            // dispatch's result must be a Unit.
            return (kotlin.Unit) MaterialCommonActivity.dispatch(new java.lang.Object[]{this.activity, (support.TrackingRequest) someDataClass}, -1976346977, 1976346985, 228386141 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)).getApplicationContext().getApplicationInfo().targetSdkVersion);
        } catch (Throwable undeclared) {
            // Reflection and dispatch failures are rethrown unchanged as unchecked exceptions.
            throw sneakyThrow(undeclared);
        }
    }


    public PrepareForProcessingOperationKt(MaterialCommonActivity initActivity) {
        this.activity = initActivity;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
