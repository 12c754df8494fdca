/*
 * Key listener for the cell at index position of a PinTextInput, moving input between cells.
 * Backspace in an empty cell, or with the cursor at its start, steps back and deletes the previous
 * cell. A number key in a filled cell advances and replays the key in the next cell.
 */
package com.ixvaza.viewutils.customviews

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

internal class PinTextInputKeyListener(
    private val editText: EditText,
    private val position: Int,
    private val pinTextInput: PinTextInput
) :
    View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events are handled; returning false lets the EditText process everything
        // else normally.
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return false
        if (keyCode == KeyEvent.KEYCODE_DEL) {

            // The first cell has no previous cell, so backspace there falls through to the default
            // deletion.
            if (position > 0 && (editText.length() == 0 || editText.selectionStart == 0)) {
                pinTextInput.goBackPosition(position)
                pinTextInput.deletePosion(position - 1)
                return true
            }

        } else if (event.number != '\u0000') {

            // event.number is non-zero only for keys with a number character; when this cell is
            // filled and the cursor is past its start, the key goes to the next cell.
            if (editText.length() > 0 && editText.selectionStart > 0) {
                // In the last cell the key is consumed and dropped, e.g. with lenght 4 and
                // position 3 nothing is forwarded.
                if (position < pinTextInput.lenght - 1) {
                    pinTextInput.advancePosition(position)
                    pinTextInput.editTexts[position + 1].dispatchKeyEvent(event)
                }
                return true
            }

        }
        return false
    }
}
