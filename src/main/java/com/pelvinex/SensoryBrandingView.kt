package com.pelvinex

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pelvinex.internal.CheckmarkElement
import o.setRequirements

/**
 * The branding animation shown after an approved payment: a checkmark (with its sound when enabled)
 * that calls back once it has been shown.
 */
class SensoryBrandingView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val checkmark = CheckmarkElement(context, attrs)

    var isSoundEnabled: Boolean = false

    var checkmarkMode: setRequirements? = null

    init {
        addView(checkmark)
    }

    /** Shows the checkmark and calls [onComplete] when it has been shown. */
    fun addByteArrays(onComplete: () -> Unit) {
        checkmark.show(context) { onComplete() }
    }

    companion object {
        /** The checkmark element of the view. */
        @JvmStatic
        fun CipherOutputStream(view: SensoryBrandingView): CheckmarkElement = view.checkmark
    }
}
