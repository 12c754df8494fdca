/*
 * Keeps the given context and looks up the system ActivityManager from it once, at construction,
 * exposing it through a public field.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;

public class ActivityManagerWrapper {
    private Context context;
    public ActivityManager activityManager;

    public ActivityManagerWrapper(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
    }
}
