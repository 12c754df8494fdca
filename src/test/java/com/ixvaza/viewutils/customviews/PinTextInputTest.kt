package com.ixvaza.viewutils.customviews

import android.app.Application
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The one-digit-a-box code field: a digit typed on a full box goes on to the next one; delete on an empty box clears the one before. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinTextInputTest {

    private fun key(code: Int) = KeyEvent(KeyEvent.ACTION_DOWN, code)

    @Test
    fun digitsMoveOnAndDeleteGoesBack() {
        val pin = PinTextInput(RuntimeEnvironment.getApplication())
        val texts = mutableListOf<String>()
        pin.setOnTextChangedListener(object : PinTextInput.OnTextChangedListener {
            override fun onTextChanged(text: String) { texts += text }
        })
        pin.editTexts[0].setText("4")
        pin.editTexts[0].setSelection(1)

        pin.editTexts[0].dispatchKeyEvent(key(KeyEvent.KEYCODE_2))
        assertEquals("42", pin.text)
        assertEquals("42", texts.last())

        pin.editTexts[2].dispatchKeyEvent(key(KeyEvent.KEYCODE_DEL))
        assertEquals("4", pin.text)
    }
}
