/*
 * Resolves a color from an optional string and falls back to the colorId resource when the string
 * is null or empty. A missing '#' is prefixed, so "FF0000" parses as "#FF0000", and unparsable
 * text makes Color.parseColor throw.
 */
package o

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

object TextLayoutHelper {
    @JvmStatic
    fun parseColor(colorResult: String?, context: Context, colorId: Int): Int {
            return if (colorResult.isNullOrEmpty())
                ContextCompat.getColor(
                    context,
                    colorId
                )
            else {
                Color.parseColor(
                    if (!colorResult.startsWith("#"))
                        "#$colorResult"
                    else colorResult
                )
            }
    }
}
