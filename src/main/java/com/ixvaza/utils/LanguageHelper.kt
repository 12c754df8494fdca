package com.ixvaza.utils

import android.content.Context
import java.util.Locale

/**
 * Switches the app's language to the one the account uses.
 */
object LanguageHelper {

    /**
     * Makes [language] (with [country], when given) the default locale and the locale of the
     * context's resources. A missing language changes nothing.
     */
    @JvmStatic
    fun changeLanguage(language: String?, context: Context?, country: String?) {
        if (language.isNullOrEmpty()) return
        val locale = if (country.isNullOrEmpty() || country == language) Locale(language) else Locale(language, country)
        Locale.setDefault(locale)
        val resources = context?.resources ?: return
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
