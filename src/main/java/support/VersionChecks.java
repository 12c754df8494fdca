/*
 * Helpers that test the running Android API level, and whether a preview build's codename reaches
 * a given release.
 */
package support;

import android.os.Build;

import java.util.Locale;

public class VersionChecks {
  @Deprecated
  public static boolean isROrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  /**
   * "REL" marks a final release, so it never counts; other codenames are compared upper-cased by
   * string order, so "UPSIDEDOWNCAKE" passes for "TIRAMISU" because U sorts after T.
   */
  protected static boolean isCodenameAtLeast(String accepted, String device) {
    if ("REL".equals(device)) {
      return false;
    }
    return device.toUpperCase(Locale.ROOT).compareTo(accepted.toUpperCase(Locale.ROOT)) >= 0;
  }


  public static boolean isTiramisuOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
            && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME));
  }

}
