package support;

import android.app.Activity;

/**
 * The home makes one for itself in onCreate and reads none of its members, so it
 * has none.
 */
public final class ActivityStateHolder {
    public ActivityStateHolder(Activity activity) {
    }
}
