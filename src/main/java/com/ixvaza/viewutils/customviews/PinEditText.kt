package com.ixvaza.viewutils.customviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field for a short code (CVV, PIN): it stops at its maximum length, can hide what is typed, and
 * tells its listeners on every change and once the code is complete.
 */
class PinEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    interface OnInputCompletedListener {
        fun onInputCompleted()
    }

    interface OnInputChangedListener {
        fun onInputChanged()
    }

    private var maxLength = Int.MAX_VALUE
    private var hideInput = false
    private var currentCharacterVisible = false
    private var completedListener: OnInputCompletedListener? = null
    private var changedListener: OnInputChangedListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                changedListener?.onInputChanged()
                if ((s?.length ?: 0) >= maxLength) {
                    completedListener?.onInputCompleted()
                }
            }
        })
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setHideInput(hideInput: Boolean) {
        this.hideInput = hideInput
        applyTransformation()
    }

    /** With hidden input, the character being typed is still shown (as a password field does). */
    fun showCurrentCharacter(visible: Boolean) {
        currentCharacterVisible = visible
        applyTransformation()
    }

    fun setOnInputCompletedListener(listener: OnInputCompletedListener?) {
        completedListener = listener
    }

    fun setOnInputChangedListener(listener: OnInputChangedListener?) {
        changedListener = listener
    }

    private fun applyTransformation() {
        transformationMethod = if (hideInput) {
            if (currentCharacterVisible) PasswordTransformationMethod.getInstance() else HiddenTransformation
        } else {
            HideReturnsTransformationMethod.getInstance()
        }
    }

    /** Hides every character at once, the one being typed too. */
    private object HiddenTransformation : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: android.view.View): CharSequence =
            object : CharSequence {
                override val length: Int get() = source.length
                override fun get(index: Int): Char = '\u2022'
                override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
                    "\u2022".repeat(endIndex - startIndex)
                override fun toString(): String = "\u2022".repeat(source.length)
            }
    }
}
