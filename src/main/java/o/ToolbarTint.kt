package o

import androidx.annotation.ColorRes
import com.ixvaza.viewutils.R

/** The colours of a toolbar's icons and content, for a toolbar inverted or not. */
class ToolbarTint(inverted: Boolean) {
    @JvmField @ColorRes val color: Int = R.color.toolbar_icons_color
    @JvmField @ColorRes val iconColor: Int = color
    @JvmField val contentColor: Boolean = inverted
}
