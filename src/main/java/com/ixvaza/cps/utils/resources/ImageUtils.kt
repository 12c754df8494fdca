/*
 * Tints images with a SRC_ATOP colour filter. The ImageView overload tints the view's current
 * drawable and sets it back on the view.
 */
package com.ixvaza.cps.utils.resources

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView

internal object ImageUtils {

    @JvmStatic
    fun changeColorHexa(imageView: ImageView, color: Int) {
        val drawable = imageView.drawable
        changeColorHexa(drawable, color)
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    fun changeColorHexa(drawable: Drawable?, color: Int) {
        // A null drawable is skipped, so the call does nothing.
        if (drawable != null) {
            // mutate keeps the filter from spreading to other drawables that share the same
            // constant state.
            drawable.mutate()
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

}
