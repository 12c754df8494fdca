/*
 * Sets a view's tooltip text, choosing at runtime between the platform View method and
 * TooltipCompat based on the device's SDK level.
 */
package o;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public class TooltipHelper {
    /**
     * Only reached after the SDK check in setTooltip, so the API 26 method is never called on
     * older devices.
     */
    static class Api26Impl {
        static void setTooltipText(View view, CharSequence text) {
            view.setTooltipText(text);
        }
    }

    public static void setTooltip(View view, CharSequence tooltipText) {
        // View#setTooltipText exists from API 26; older versions use the compat handler
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, tooltipText);
        } else {
            TooltipCompat.setTooltipText(view, tooltipText);
        }
    }
}
