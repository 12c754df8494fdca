/*
 * Turns layout suppression on or off for a ViewGroup, choosing by SDK level among a direct call, a
 * guarded call that gives up after a NoSuchMethodError, and a legacy helper.
 */
package app;

import android.os.Build;
import android.view.ViewGroup;

final class LayoutSuppressor {
  /**
   * Static, so one NoSuchMethodError disables the attempt for every later call in the process on
   * API 18 to 28.
   */
  private static boolean suppressLayoutSupported = true;

  static void setSuppressLayout(ViewGroup parent, boolean suppress) {

    // From API 29 the method is public, so it is called without a guard.
    if (Build.VERSION.SDK_INT >= 29) {
      parent.suppressLayout(suppress);
    } else if (Build.VERSION.SDK_INT >= 18) {
      if (suppressLayoutSupported) {
        try {
          parent.suppressLayout(suppress);
        } catch (NoSuchMethodError e) {
          // The method is missing on this device; do not try again.
          suppressLayoutSupported = false;
        }
      }
    } else {

      LegacyViewGroupHelper.setSuppressLayoutLegacy(parent, suppress);
    }
  }
}
