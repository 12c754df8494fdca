/*
 * Resolves a theme color attribute to a color or a ColorStateList, and derives a disabled color
 * from it. It also logs an error when a theme lacks AppCompat attributes. getColor and
 * getColorStateList load one attribute through NavHostFragment.iM_ with the shared TEMP_ARRAY and
 * recycle the result in finally; getDisabledColor builds on both.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public final class ThemeUtils {
    /**
     * Per-thread TypedValue that getDisabledColor reuses instead of allocating on every call.
     */
    private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
    /**
     * A negated attribute id means that state is absent, so this set matches a view that is not
     * enabled.
     */
    static final int[] DISABLED_STATE_SET = { -android.R.attr.state_enabled };
    static final int[] FOCUSED_STATE_SET = { android.R.attr.state_focused };
    static final int[] PRESSED_STATE_SET = { android.R.attr.state_pressed };
    static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Single-slot attribute array whose content each getColor or getColorStateList call
     * overwrites.
     */
    private static final int[] TEMP_ARRAY = new int[1];

    public static int getColor(Context context, int i) {
        TEMP_ARRAY[0] = i;
        final NavHostFragment a = NavHostFragment.iM_(context, null, TEMP_ARRAY);
        try {
            // Reads index 0, the only attribute requested, and returns 0 when that attribute is
            // unset.
            return a.isValidPerfMetric.getColor(0, 0);
        } finally {
            a.isValidPerfMetric.recycle();
        }
    }

    public static ColorStateList getColorStateList(Context context, int i) {
        TEMP_ARRAY[0] = i;
        final NavHostFragment a = NavHostFragment.iM_(context, null, TEMP_ARRAY);
        try {
            return a.iO_(0);
        } finally {
            a.isValidPerfMetric.recycle();
        }
    }

    public static int getDisabledColor(Context context, int i) {
        ColorStateList colorStateList  = getColorStateList(context, i);
        // A stateful list supplies its disabled color directly, or its default color when no entry
        // matches.
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(DISABLED_STATE_SET,
                    colorStateList.getDefaultColor());
        }

        TypedValue typedValue = TL_TYPED_VALUE.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            TL_TYPED_VALUE.set(typedValue);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        final float disabledAlpha = typedValue.getFloat();
        final int color = getColor(context, i);
        // Otherwise the plain color's alpha is scaled by disabledAlpha: an opaque color (alpha
        // 255) with disabledAlpha 0.5 gets alpha round(127.5) = 128.
        return getJwtAudience.createTranslationAppearAnimator(
                color, Math.round(Color.alpha(color) * disabledAlpha));
    }

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(
                createInstanceIdFrom.setIconSize.AppCompatTheme);
        try {
            // Only the presence of windowActionBar is checked; a missing value is logged rather
            // than thrown.
            if (!a.hasValue(createInstanceIdFrom.setIconSize.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", new StringBuilder().append("View ").append(view.getClass()).append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).").toString());
            }
        } finally {
            a.recycle();
        }
    }
}
