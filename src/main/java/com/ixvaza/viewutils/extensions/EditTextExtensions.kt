/*
 * Adds a TextWatcher that passes each text change to a lambda, and returns the watcher so the
 * caller can remove it later.
 */
package com.ixvaza.viewutils.extensions

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.addOnTextChangedListener(listener: (CharSequence?, Boolean) -> Unit): TextWatcher {
    val textWatcher = object: TextWatcher {
        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // p3 is the number of characters just inserted, so a pure deletion reports false.
            listener(text, p3 > 0)
        }

        override fun afterTextChanged(p0: Editable?) { }

        override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) { }
    }

    addTextChangedListener(textWatcher)

    return textWatcher
}
