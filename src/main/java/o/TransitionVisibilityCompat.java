/*
 * Sets a view's transition visibility directly, except on API 28, where the parent helper handles
 * it.
 */
package o;

import android.os.Build;
import android.view.View;

class TransitionVisibilityCompat extends ViewVisibilityHelper {
    private static boolean canUseSetTransitionVisibility = true;

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, visibility);
        } else if (canUseSetTransitionVisibility) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError err) {
                // After the first NoSuchMethodError the static flag stays false for all instances,
                // so later calls off API 28 do nothing.
                canUseSetTransitionVisibility = false;
            }
        }
    }
}
