package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double
import support.loginDataOf

/** Payment link (job 7): a link refused for unaccepted terms opens the terms; accepting them asks for the link again, rejecting them closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentLinkTermsTest {

    private var asked = 0
    private val loginData = loginDataOf("""{"userId":"u-1","name":"Kiosco Ana","currency":{"info":{"code":"ARS"}}}""")

    private var totals = 0

    // The shown total goes through a hidden string unless it is null (as in PaymentViewModel2Test): the first total asked is.
    private val screen = PaymentViewModel2.create(MaterialSaleCart(),
        double<Facturator> { _, _ -> if (totals++ > 0) MaterialMoney(150.0, Currency2("ARS", "$", "Peso", "Peso")) else null },
        PaymentButtonViewModel(object : PaymentButtonRepository {
            override suspend fun requestPaymentButton(amount: Double, saleCart: MaterialSaleCart, loginData: MaterialLoginData, facturator: Facturator?) =
                RepositoryResponse.Error.Request<PaymentButtonServiceError, PaymentButton>(PaymentButtonServiceError.TermsAndConditionsRequired(7, "accept")).also { asked++ }
        }, double(), CoroutineScope(Dispatchers.Unconfined)),
        double<LoginDataService> { _, _ -> MutableLiveData(Resource(loginData)) }, double())
    private var finished = 0

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun refusedForTerms(): Int? {
        screen.stateHolder.state.observeForever {}
        screen.finish.observeForever { finished++ }
        idle()
        return (screen.stateHolder.state.value?.value as? StatusMessage.Coded)?.code
    }

    @Test
    fun acceptedTermsAskForTheLinkAgain() {
        assertEquals(7, refusedForTerms())
        screen.termsAccepted.command.execute()
        idle()
        assertEquals(2, asked)
        assertEquals(0, finished)
    }

    @Test
    fun rejectedTermsCloseTheScreenWithoutAskingAgain() {
        assertEquals(7, refusedForTerms())
        screen.termsRejected.command.execute()
        idle()
        assertEquals(1, asked)
        assertEquals(1, finished)
        assertNull(screen.stateHolder.state.value?.value)
    }
}
