package com.pelvinex

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pelvinex.internal.CheckmarkElement
import o.setRequirements

/**
 * Stand-in for the branding SDK's view (com.pelvinex), shown after an approved payment: it holds the checkmark
 * and calls back at once, without showing it (no SensoryConfig can be bound: its languages are hidden strings).
 */
class SensoryBrandingView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val checkmark = CheckmarkElement(context, attrs)

    var isSoundEnabled: Boolean = false

    var checkmarkMode: setRequirements? = null

    init {
        addView(checkmark)
    }

    /**
     * Calls [onComplete] at once: nothing binds a SensoryConfig to the checkmark (its languages are hidden strings),
     * so the checkmark is not shown, as CheckmarkElement does itself for CheckmarkMode.NONE.
     */
    fun addByteArrays(onComplete: () -> Unit) {
        onComplete()
    }

    companion object {
        /** The checkmark element of the view. */
        @JvmStatic
        fun CipherOutputStream(view: SensoryBrandingView): CheckmarkElement = view.checkmark
    }
}
