/*
 * Two-way data binding for PinTextInput text: one adapter writes bound values, the inverse adapter
 * reads the text back, and textAttrChanged tells the binding when it changed.
 */
@file:JvmName("PinTextInputKt")

package com.ixvaza.viewutils.customviews

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * Two-way binding for [PinTextInput] text.
 */
@BindingAdapter("text")
fun PinTextInput.bindPinText(value: String?) {
    // Skipping equal values avoids rewriting the cells and re-firing the change listener; a null
    // value is written as an empty string.
    if (value != this.text) {
        setText(value ?: "")
    }
}

@InverseBindingAdapter(attribute = "text")
fun PinTextInput.bindPinTextInverse(): String {
    return text
}

/**
 * Listener that emits when PinTextInput value changes.
 */
@BindingAdapter("textAttrChanged")
fun PinTextInput.setListeners(inverseBindingListener: InverseBindingListener) {
    // Replaces any existing listener; the new text is ignored because the binding rereads it
    // through bindPinTextInverse.
    setOnTextChangedListener(object : PinTextInput.OnTextChangedListener {
        override fun onTextChanged(text: String) {
            inverseBindingListener.onChange()
        }
    })
}
