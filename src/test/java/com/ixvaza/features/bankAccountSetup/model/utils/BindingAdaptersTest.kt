package com.ixvaza.features.bankAccountSetup.model.utils

import android.app.Application
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Bank account set-up: the keyboard's done, send or go key, or Enter, submits the account; other keys don't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingAdaptersTest {

    @Test
    fun theKeyboardsSubmitKeysSubmitTheAccount() {
        val account = EditText(RuntimeEnvironment.getApplication())
        var submitted = 0
        bindPaymentButtonTotal(account) { submitted++ }

        for (action in listOf(EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_GO)) account.onEditorAction(action)
        account.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        account.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))

        assertEquals(4, submitted)
    }
}
