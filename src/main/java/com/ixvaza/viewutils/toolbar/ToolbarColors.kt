package com.ixvaza.viewutils.toolbar

import androidx.annotation.ColorRes
import com.ixvaza.viewutils.R

/**
 * The colour of the icons and text on a toolbar: light on an inverted (dark) toolbar, as on the
 * normal one.
 */
object ToolbarColors {
    @JvmStatic
    @ColorRes
    fun getToolbarContentColor(inverted: Boolean): Int =
        if (inverted) R.color.floating_toolbar_inverted_text else R.color.floating_toolbar_text
}
