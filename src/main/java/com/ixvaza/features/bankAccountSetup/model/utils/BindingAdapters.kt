/*
 * A data-binding adapter for the onSoftKeyboardActionOk attribute. It runs the bound callback when
 * the keyboard sends Done, Send or Go. It also runs the callback when a non-null Enter key event
 * arrives with ACTION_DOWN.
 */
package com.ixvaza.features.bankAccountSetup.model.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.BindingAdapter

@BindingAdapter("onSoftKeyboardActionOk")
fun bindPaymentButtonTotal(editText: EditText, onSoftKeyboardActionOk: (() -> Unit)?) {
    editText.setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_SEND
            || actionId == EditorInfo.IME_ACTION_GO
            || event != null
            && event.keyCode == KeyEvent.KEYCODE_ENTER
            && event.action == KeyEvent.ACTION_DOWN
        ) {
            onSoftKeyboardActionOk?.invoke()
            // Returning true consumes the action even when the callback is null, while false
            // leaves other actions such as Next to their default handling.
            true
        } else {
            false
        }
    }
}
