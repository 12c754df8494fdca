/*
 * Converts sizes to pixels for this screen. Floats scale by the raw density ratio, and whole dp or
 * sp values use the platform's TypedValue conversion, truncated toward zero.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

object DimensionUtils {
    @JvmStatic
    public fun scaleByDensity(pixels: Float, res: Resources): Float {
        // Density dpi over the 160 baseline gives the factor, so 10 at 320 dpi gives 20.
        return pixels * (res.getDisplayMetrics().densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.getResources().getDisplayMetrics()).toInt()
    }

    @JvmStatic
    fun spToPx(sp: Int, context: Context): Int {
        val metrics = context.getResources().getDisplayMetrics()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics).toInt()
    }
}
