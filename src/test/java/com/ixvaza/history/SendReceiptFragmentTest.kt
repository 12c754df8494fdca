package com.ixvaza.history

import android.app.Application
import com.google.gson.JsonObject
import java.io.IOException
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Callback

/**
 * History's send-receipt screen: a send that fails after the user has left the screen only ends the sending state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendReceiptFragmentTest {

    @Test
    fun aFailureAfterTheUserLeftEndsTheSending() {
        val fragment = SendReceiptFragment()
        val listener = Class.forName("com.ixvaza.history.SendReceiptFragment\$2").declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(fragment, null, null, null, 7)
        @Suppress("UNCHECKED_CAST")
        val callback = Class.forName("com.ixvaza.history.SendReceiptFragment\$2\$4").declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(listener) as Callback<JsonObject>
        SendReceiptFragment.setSending(fragment, true)

        callback.onFailure(null, IOException("offline"))

        assertFalse(SendReceiptFragment.`access$16900`(fragment))
    }
}
