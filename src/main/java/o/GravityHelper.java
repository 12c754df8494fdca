/*
 * Applies and resolves Gravity values, using the layout-direction aware platform calls on API 17
 * and newer and falling back to direction-free versions on older releases.
 */
package o;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityHelper {

    static class Api17Impl {
        static void apply(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
            Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
        }
    }

    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect,
                          int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            Api17Impl.apply(gravity, w, h, container, outRect, layoutDirection);
        } else {
            Gravity.apply(gravity, w, h, container, outRect);
        }
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Gravity.getAbsoluteGravity(gravity, layoutDirection);
        }
        // -8388609 is the complement of 0x800000, the relative-direction flag, so START and END
        // bits degrade to plain LEFT and RIGHT.
        return gravity & -8388609;
    }
}
