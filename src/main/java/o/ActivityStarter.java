/*
 * Launches intents for a result from a held activity, supplying the launch step that the
 * dispatcher base class calls with an intent and request code.
 */
package o;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter extends ActivityResultDispatcher {
    private final Activity activity;

    public ActivityStarter(Activity activity) {
        super(20000);
        // The activity is checked before it is stored, so launchIntent can use it without a null
        // check.
        ParameterCheck.checkParameter(activity, "");
        this.activity = activity;
    }

    @Override
    protected final void launchIntent(Intent intent, int requestCode) {
        ParameterCheck.checkParameter(intent, "");
        this.activity.startActivityForResult(intent, requestCode);
    }
}
