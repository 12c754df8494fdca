/*
 * Resolves the NavController attached to a view of an activity, failing loudly instead of
 * returning null.
 */
package o;

import android.app.Activity;

public final class NavControllerLookup {
    public static final NavController findNavController(Activity activity, int viewId) {
        NavController navController = NavControllerLocator.findViewNavController(ActivityViewLookup.requireViewById(activity, viewId));
        // For activity A and id 42 the message reads "Activity A does not have a NavController set
        // on 42".
        if (navController == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Activity ").append(activity).append(" does not have a NavController set on ");
            sb.append(viewId);
            throw new IllegalStateException(sb.toString());
        }
        return navController;
    }
}
