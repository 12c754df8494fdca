package o;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Whether to explain a permission before asking for it again; androidx core's work. */
public final class ActivityPermissions {
    private ActivityPermissions() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
