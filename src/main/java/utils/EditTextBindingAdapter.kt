/*
 * Binds "onSoftKeyboardActionOk" so that a keyboard confirm action runs the given callback.
 */
package utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.BindingAdapter

@BindingAdapter("onSoftKeyboardActionOk")
internal fun bindPaymentButtonTotal(editText: EditText, onSoftKeyboardActionOk: (() -> Unit)?) {
    // This replaces any editor action listener set earlier.
    editText.setOnEditorActionListener { textView, actionId, keyEvent ->
        val enterKeyDown = keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER &&
                keyEvent.action == KeyEvent.ACTION_DOWN
        // Matching actions return true, which consumes the event; any other action returns false,
        // so default handling runs.
        when {
            actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    enterKeyDown -> {
                // With a null callback the event is still consumed.
                onSoftKeyboardActionOk?.invoke()
                true
            }
            else -> false
        }
    }
}
