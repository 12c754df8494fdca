package shared

import android.content.Context
import android.graphics.Typeface
import o.RobotoTypefaceProvider

/** The app's Roboto face for a text style (RobotoTypefaceProvider), as an extension of a Context. */
fun Context.loadTypeface(textStyle: Int): Typeface = RobotoTypefaceProvider.getTypeface(this, textStyle)
