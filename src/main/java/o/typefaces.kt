package o

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/** The app's Roboto faces (RobotoTypefaceProvider) as extensions of a Context, as the settings and staff screens call them. */
fun Context.getLightTypeface(): Typeface = RobotoTypefaceProvider.getLightTypeface(this)

fun Context.getRegularTypeface(): Typeface = RobotoTypefaceProvider.getRegularTypeface(this)

/** Tints the drawable (when there is one) with the colour given. */
fun Drawable?.tintDrawable(@ColorInt color: Int) {
    this?.mutate()?.setTint(color)
}
