/*
 * Wraps a platform DisplayCutout and reports its four safe insets in pixels. On API 28 and above
 * each getter delegates to the nested CutoutApi28 class; on older releases each getter returns 0.
 * The private constructor is only reached through wrap, which turns a null cutout into a null
 * wrapper, so a non-null wrapper holds a non-null cutout. Equality, hashing and toString all
 * follow the wrapped cutout.
 */
package o;

import android.os.Build;
import android.view.DisplayCutout;

/**
 * Compatibility wrapper for {@link android.view.DisplayCutout}.
 */
public final class DisplayCutoutCompat {

    private final DisplayCutout displayCutout;

    private DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    /**
     * @see DisplayCutout#getSafeInsetTop()
     */
    public final int getTop() {
        // The SDK check keeps every DisplayCutout call inside CutoutApi28, so those calls only run
        // on API 28+. Below that level the result is 0, meaning no inset.
        if (Build.VERSION.SDK_INT >= 28) {
            return CutoutApi28.safeTop(displayCutout);
        }
        return 0;
    }

    /**
     * @see DisplayCutout#getSafeInsetBottom()
     */
    public final int getBottom() {
        if (Build.VERSION.SDK_INT >= 28) {
            return CutoutApi28.safeBottom(displayCutout);
        }
        return 0;
    }

    /**
     * @see DisplayCutout#getSafeInsetLeft()
     */
    public final int getLeft() {
        if (Build.VERSION.SDK_INT >= 28) {
            return CutoutApi28.safeLeft(displayCutout);
        }
        return 0;
    }

    /**
     * @see DisplayCutout#getSafeInsetRight()
     */
    public final int getRight() {
        if (Build.VERSION.SDK_INT >= 28) {
            return CutoutApi28.safeRight(displayCutout);
        }
        return 0;
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DisplayCutoutCompat that = (DisplayCutoutCompat) o;
        // Two wrappers are equal when their cutouts are equal, which ObjectsCompat compares in a
        // null-tolerant way.
        return androidx.core.util.ObjectsCompat.equals(displayCutout, that.displayCutout);
    }

    @Override
    public final int hashCode() {
        // Matches equals: a null cutout hashes to 0, and otherwise the cutout's own hash is used,
        // so equal wrappers hash alike.
        return displayCutout == null ? 0 : displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + displayCutout + "}";
    }

    public static DisplayCutoutCompat wrap(DisplayCutout cutout) {
        // Null in gives null out, so callers must null-check the result.
        return cutout == null ? null : new DisplayCutoutCompat(cutout);
    }

    /**
     * Holds the API 28 calls, and every caller gates them behind the SDK check.
     */
    static class CutoutApi28 {
        static int safeTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }

        static int safeBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        static int safeLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        static int safeRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }
    }
}
