/*
 * Reads the locale list from an Android Configuration, using getLocales on API 24 and newer and
 * wrapping the single legacy locale field on older versions.
 */
package o;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public final class ConfigurationLocales {
  public static LocaleListCompat getLocaleList(Configuration configuration) {
    return (Build.VERSION.SDK_INT >= 24) ? LocaleListCompat.wrap(ConfigurationLocales.LocaleListApi.getLocales(configuration)) : LocaleListCompat.create(configuration.locale);
  }
  
  static class LocaleListApi {
    static LocaleList getLocales(Configuration configuration) {
      return configuration.getLocales();
    }
  }
}
