/*
 * Reads and writes an accessibility event's content change types only on API 19 or newer; on older
 * platforms the write is ignored and the read gives zero.
 */
package o;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

public final class ApiClientKey {

    // Content change types on accessibility events are only available from API 19 on.
    static class Compat {
        static void applyChangeTypes(AccessibilityEvent event, int changeTypes) {
            event.setContentChangeTypes(changeTypes);
        }

        static int readChangeTypes(AccessibilityEvent event) {
            return event.getContentChangeTypes();
        }

    }
    public static void setChangeTypes(AccessibilityEvent event, int changeTypes) {
        if (Build.VERSION.SDK_INT >= 19)
            Compat.applyChangeTypes(event, changeTypes);
    }

    public static int getChangeTypes(AccessibilityEvent event) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Compat.readChangeTypes(event);
        }
        // Zero is the fallback on older platforms, where no change types can be stored.
        return 0;
    }

}
