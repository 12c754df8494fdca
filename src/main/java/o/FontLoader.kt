package o

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource (res/font) as a typeface. */
object FontLoader {
    fun getFont(context: Context, fontId: Int): Typeface? = ResourcesCompat.getFont(context, fontId)
}
