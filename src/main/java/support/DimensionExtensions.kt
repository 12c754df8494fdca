package support

import android.content.Context
import o.DimensionUtils

fun Int.dpToPx(context: Context): Int = DimensionUtils.dpToPx(this, context)
