/*
 * Data binding adapters that expose PinEditText settings and callbacks as layout attributes. The
 * first three forward the bound value to the view's own method, and the last two wrap a nullable
 * lambda in a listener.
 */
@file:JvmName("PinEditTextKt")

package com.ixvaza.viewutils.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("showCurrentCharacter")
fun PinEditText.showCurrentCharacter(visible: Boolean) { this.showCurrentCharacter(visible) }

@BindingAdapter("maxLength")
fun PinEditText.setMaxLength(maxLength: Int) { this.setMaxLength(maxLength) }

@BindingAdapter("hideInput")
fun PinEditText.setHideInput(hideInput: Boolean) { this.setHideInput(hideInput) }

/**
 * Each binding update installs a fresh listener that replaces the previous one; a null callback
 * gives a listener that does nothing.
 */
@BindingAdapter("onPinInputCompleted")
fun PinEditText.onPinInputCompleted(callback: (() -> Unit)?) {
    setOnInputCompletedListener(object : PinEditText.OnInputCompletedListener {
        override fun onInputCompleted() {
            callback?.invoke()
        }
    })
}

/**
 * Same wrapping as onPinInputCompleted, but fired on every change to the input rather than on
 * completion.
 */
@BindingAdapter("onPinInputChanged")
fun PinEditText.onPinInputChanged(callback: (() -> Unit)?) {
    setOnInputChangedListener(object : PinEditText.OnInputChangedListener {
        override fun onInputChanged() {
            callback?.invoke()
        }
    })
}
