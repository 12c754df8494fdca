/*
 * One-shot request that opens the system location settings screen and runs a supplied action when
 * that screen's result comes back.
 */
package o;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LocationSettingsRequest extends ResultRequestBase {
    private final Function0<Unit> action;

    public LocationSettingsRequest(ActivityResultHost host, Function0<Unit> function0) {
        super(host);
        Checks.checkParameter(host, "");
        Checks.checkParameter(function0, "");
        this.action = function0;
    }

    @Override // o.ResultRequestBase
    protected final void onResult(int i) {
        this.action.invoke();
    }

    /**
     * Can be called once per instance; a second call fails in launchRequest with
     * IllegalArgumentException.
     */
    public final void openSettings() {
        launchRequest(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
