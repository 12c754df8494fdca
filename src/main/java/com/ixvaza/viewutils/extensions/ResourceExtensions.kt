package com.ixvaza.viewutils.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.ixvaza.viewutils.R
import com.ixvaza.viewutils.toolbar.ToolbarColors
import o.ImageUtils

/**
 * Converts a drawable resource ID into a `Drawable` instance.
 *
 * @param resources The `Resources` object used to access drawable resources.
 * @return The `Drawable`, or `null` if none could be loaded.
 */
fun @receiver:DrawableRes Int.toDrawable(resources: Resources): Drawable? {
    // A null theme is passed, so theme attributes in the drawable are not resolved.
    return ResourcesCompat.getDrawable(resources, this, null)
}

/**
 * Tints this drawable with the given color, by default the icon color used in toolbars.
 *
 * @param resources The `Resources` object used to access color resources.
 * @param colorRes The color resource to use for tinting (defaults to `R.color.toolbar_icons_color`).
 * @return The modified `Drawable` with the color applied.
 */
fun Drawable.setIconColorForToolbar(resources: Resources, @ColorRes colorRes: Int = R.color.toolbar_icons_color): Drawable {
    // Tints in place and returns the same instance. Drawables from the same resource may share
    // state, so mutate() first if the tint must not spread.
    ImageUtils.tintDrawable(
        this,
        ResourcesCompat.getColor(resources, colorRes, null)
    )
    return this
}

/**
 * Converts a drawable resource ID into a `Drawable` instance and applies the toolbar icon color.
 *
 * @param resources The `Resources` object used to access drawable and color resources.
 * @param colorRes The color resource to use for tinting (defaults to `R.color.toolbar_icons_color`).
 * @return A tinted `Drawable` if successful, or `null` otherwise.
 */
fun @receiver:DrawableRes Int.toIconWithColorForToolbar(resources: Resources, @ColorRes colorRes: Int = R.color.toolbar_icons_color): Drawable? {
    // Returns null only when the drawable cannot be loaded.
    return toDrawable(resources)?.setIconColorForToolbar(resources, colorRes)
}

/**
 * Converts a drawable resource ID into a `Drawable` instance and applies a tint based on the toolbar background type.
 *
 * @param resources The `Resources` object used to access drawable and color resources.
 * @param darkBackground Whether the toolbar has a dark background.
 * @return A tinted `Drawable` if successful, or `null` otherwise.
 */
fun @receiver:DrawableRes Int.toIconWithColorForToolbar(resources: Resources, darkBackground: Boolean): Drawable? {
    // The returned value is passed on as a color resource id, not as a resolved color.
    val color = ToolbarColors.getToolbarContentColor(darkBackground)
    return toDrawable(resources)?.setIconColorForToolbar(resources, color)
}
