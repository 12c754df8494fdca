package com.ixvaza.view

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span that draws its text with the bold Roboto typeface it is given.
 */
class RobotoBoldTypefaceSpan(family: String?, private val typeface: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }

    override fun updateMeasureState(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }
}
