/*
 * Loads Roboto faces from the app's font assets and keeps each one in a field after its first
 * load, so later calls for the same weight reuse that Typeface. getTypeface picks the weight from
 * a style code.
 */
package o

import android.content.Context
import android.graphics.Typeface
import android.graphics.Typeface.createFromAsset

object RobotoTypefaceProvider {
    @JvmStatic
    fun getTypeface(context: Context, textStyle: Int): Typeface {

        // Codes 1, 2 and 4 pick regular, bold and medium. Any other code, including 0, gets light.
        return when (textStyle) {
            1 -> {
                getRegularTypeface(context)

            }
            2 -> {
                getBoldTypeface(context)
            }
            4 -> {
                getMediumTypeface(context)
            }
            else -> {
                getLightTypeface(context)
            }
        }
    }

    /**
     * Each field stays null until its getter first loads it, and is then reused for the object's
     * lifetime.
     */
    private var lightTypeface: Typeface?= null
    private var regularTypeface: Typeface? = null
    private var mediumTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null

    @JvmStatic
    public fun getLightTypeface(context: Context): Typeface {
        // The context only supplies assets on the first call, and later calls ignore it.
        return lightTypeface ?: createFromAsset(context.assets, "fonts/Roboto-Light.ttf").also {
            lightTypeface = it
        }
    }

    @JvmStatic
    public fun getMediumTypeface(context: Context): Typeface {
        return mediumTypeface
            ?: createFromAsset(context.assets, "fonts/Roboto-Medium.ttf").also {
            mediumTypeface = it
        }
    }


    @JvmStatic
    public fun getBoldTypeface(context: Context): Typeface {
        return boldTypeface ?: createFromAsset(context.assets, "fonts/Roboto-Bold.ttf").also {
            boldTypeface = it
        }
    }

    /** A title's face: Roboto Medium, the face of Material titles. */
    @JvmStatic
    fun getTitleTypeface(context: Context): Typeface = getMediumTypeface(context)

    @JvmStatic
    public fun getRegularTypeface(context: Context): Typeface {
        return regularTypeface ?: createFromAsset(context.assets, "fonts/Roboto-Regular.ttf").also {
            regularTypeface = it
        }
    }
}
