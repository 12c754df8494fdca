package com.ixvaza.viewutils.customviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A code typed one character a box: [lenght] one-character fields side by side, between which
 * PinTextInputKeyListener moves as keys are typed or deleted; its text is the boxes' characters in order, and its
 * listener (the "text" data binding) hears each change.
 */
class PinTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val lenght: Int = DEFAULT_LENGTH
) : LinearLayout(context, attrs) {

    interface OnTextChangedListener {
        fun onTextChanged(text: String)
    }

    private var listener: OnTextChangedListener? = null

    val editTexts: List<EditText> = List(lenght) { position ->
        EditText(context).also { box ->
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.gravity = Gravity.CENTER
            box.setOnKeyListener(PinTextInputKeyListener(box, position, this))
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    listener?.onTextChanged(text)
                }
            })
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    val text: String
        get() = editTexts.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
    }

    /** Puts one character of [value] in each box, from the first; the boxes past its end are emptied. */
    fun setText(value: String) {
        editTexts.forEachIndexed { index, box -> box.setText(value.getOrNull(index)?.toString() ?: "") }
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener) {
        this.listener = listener
    }

    fun advancePosition(position: Int) {
        editTexts[position + 1].requestFocus()
    }

    fun goBackPosition(position: Int) {
        editTexts[position - 1].requestFocus()
    }

    fun deletePosion(position: Int) {
        editTexts[position].setText("")
    }

    companion object {
        private const val DEFAULT_LENGTH = 4
    }
}
