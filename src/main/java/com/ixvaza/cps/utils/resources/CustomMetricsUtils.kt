/*
 * Converts dp to pixels by scaling with densityDpi over the 160 dpi baseline; for example, 10dp at
 * 480 dpi gives 30px.
 */
package com.ixvaza.cps.utils.resources

import android.content.res.Resources

object CustomMetricsUtils {

    @JvmStatic
    fun convertDpToPixel(dp: Float, resources: Resources): Float {
        return dp * (resources.displayMetrics.densityDpi / 160f)
    }

}
