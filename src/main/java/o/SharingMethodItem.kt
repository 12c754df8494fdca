package o

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A way to share a receipt as the history's send-receipt list shows it: its icon and its text. */
data class SharingMethodItem(
    val method: VersionSet,
    @DrawableRes val icon: Int? = null,
    @StringRes val text: Int? = null
)
