package o

import android.app.Application
import com.ixvaza.onboarding.recoverpassword.viewmodel.utils.RecoverPasswordForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Recover password (job 23): the reset is asked for the e-mail when continue is requested, not as soon as the e-mail is
 * valid. RecoverPasswordViewModel's init stops at a hidden string (logScreen), so its form and continue stream are joined
 * here as its bindForm and requestedEmail join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventStreamTest {

    @Test
    fun theEmailIsRequestedOnContinueOnlyNotWhenItBecomesValid() {
        val form = RecoverPasswordForm("")
        val stream = EventStream(ObserverRegistry())
        stream.canContinueSource.addSource(form.valid) { stream.canContinueSource.setValue(it) }
        val requestedEmail = stream.emitOnContinue<String>().also { trigger ->
            trigger.combiner.add(form.email) { trigger.setValue(it) }
        }
        val requested = mutableListOf<String>()
        requestedEmail.observeForever { requested += it }
        stream.canContinue.observeForever {}

        form.email.value = "ana@shop.test"
        assertEquals(true, stream.canContinue.value)
        assertTrue(requested.isEmpty())

        stream.continueRequested()
        assertEquals(listOf("ana@shop.test"), requested)
    }
}
