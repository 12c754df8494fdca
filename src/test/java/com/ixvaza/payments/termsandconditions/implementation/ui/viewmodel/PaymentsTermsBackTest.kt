package com.ixvaza.payments.termsandconditions.implementation.ui.viewmodel

import android.app.Application
import android.os.Looper
import com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions
import com.ixvaza.payments.termsandconditions.implementation.api.model.Term
import com.ixvaza.payments.termsandconditions.implementation.repository.TermsAndConditionsRepository
import com.ixvaza.payments.termsandconditions.implementation.service.TermsAndConditionsService
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** EULA acceptance for payments (gatekeeper 7): back leaves the terms screen (as a refusal) only when the terms are not mandatory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsTermsBackTest {

    private fun backsAfterRequest(mandatory: Boolean): Int {
        val repository = object : TermsAndConditionsRepository {
            override suspend fun getTermsAndConditions() =
                RepositoryResponse.Success<TextTriple, TermsAndConditions>(TermsAndConditions(Term("https://t.example.test/eula", mandatory, "OK", "No")))
        }
        val screen = TermsAndConditionsViewModel.create(TermsAndConditionsService(double(), repository, CoroutineScope(Dispatchers.Unconfined)))
        var backs = 0
        screen.termsAndConditions.observeForever {}
        screen.navigateBack.observeForever { backs++ }
        shadowOf(Looper.getMainLooper()).idle()
        screen.backRequested()
        shadowOf(Looper.getMainLooper()).idle()
        return backs
    }

    @Test
    fun mandatoryTermsKeepTheScreenOnBackAndOptionalOnesLeave() {
        assertEquals(0, backsAfterRequest(mandatory = true))
        assertEquals(1, backsAfterRequest(mandatory = false))
    }
}
