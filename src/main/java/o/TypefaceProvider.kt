package o

import android.content.Context
import android.graphics.Typeface

/** The app's Roboto faces (RobotoTypefaceProvider) under the names the staff and settings screens use. */
object TypefaceProvider {
    @JvmStatic
    fun getTypeface(context: Context, textStyle: Int): Typeface = RobotoTypefaceProvider.getTypeface(context, textStyle)

    /** The face of plain text: regular. */
    @JvmStatic
    fun getDefaultTypeface(context: Context): Typeface = RobotoTypefaceProvider.getRegularTypeface(context)

    /** The face of emphasised text: medium. */
    @JvmStatic
    fun getEmphasisTypeface(context: Context): Typeface = RobotoTypefaceProvider.getMediumTypeface(context)
}
