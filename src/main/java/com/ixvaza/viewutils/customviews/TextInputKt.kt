/*
 * Data binding adapters that make android:text on TextInput two-way. The binding writes text
 * through setTextInputText and reads it back through getTextInputText. setTextWatcher installs a
 * watcher that, after each edit, calls the optional afterTextChanged callback and then tells the
 * binding the attribute changed so it reads the new value.
 */
@file:JvmName("TextInputKt")

package com.ixvaza.viewutils.customviews

import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.adapters.TextViewBindingAdapter
import com.ixvaza.viewutils.R

@BindingAdapter("android:text")
fun TextInput.setTextInputText(text: String?) {
    // Writing only when the text differs breaks the loop in which setting text fires the watcher,
    // the binding reads it back and sets it again.
    if (text != this.text) {
        this.text = text
    }
}

@InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
fun TextInput.getTextInputText() = text

@BindingAdapter(value = ["android:afterTextChanged", "android:textAttrChanged"], requireAll = false)
fun TextInput.setTextWatcher(
        afterTextChanged: TextViewBindingAdapter.AfterTextChanged?,
        textAttrChanged: InverseBindingListener?
) {
    val watcher = addTextChangedListener(afterTextChanged = {
        afterTextChanged?.afterTextChanged(it)
        textAttrChanged?.onChange()
    })
    // trackListener stores the new watcher in the view's tag under R.id.textWatcher and returns
    // the previous one, which is removed so rebinding does not stack watchers.
    val oldValue = ListenerUtil.trackListener<TextWatcher>(this, watcher, R.id.textWatcher)
    oldValue?.let { this.removeTextChangedListener(it) }
}
