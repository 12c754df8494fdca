package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.RepositoryResponse
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double
import support.loginDataOf
import support.paymentLinks

/**
 * Payment link (job 7): with the login data already loaded, the screen's view model asks for the link at once, and hands
 * the share data on only when its share button (refreshTrigger) is pressed after the link has arrived.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentViewModel2Test {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theLinkIsAskedAtOnceAndSharedOnlyOnTheShareButton() {
        val loginData = loginDataOf("""{"userId":"u-1","name":"Kiosco Ana","currency":{"info":{"code":"ARS"}}}""")
        val loaded: LiveData<Resource<MaterialLoginData>> = MutableLiveData(Resource(loginData))

        val asked = mutableListOf<Double>()
        val link = CompletableDeferred<RepositoryResponse<PaymentButtonServiceError, PaymentButton>>()
        val repository = paymentLinks(asked, link)
        // The shown total's text goes through a hidden string (NumberUtils.getStringWithCurrency), so the first total
        // asked for (the shown one) is null, which MaterialMoneyHelper.asString shows as "-"; the link is asked for 150.
        var totals = 0
        val facturator = double<Facturator> { name, _ ->
            if (name == "calculateTotal" && totals++ > 0) MaterialMoney(150.0, Currency2("ARS", "$", "Peso", "Peso")) else null
        }

        val viewModel = PaymentViewModel2.create(
            MaterialSaleCart(),
            facturator,
            PaymentButtonViewModel(repository, double(), CoroutineScope(Dispatchers.Unconfined)),
            double<LoginDataService> { name, _ -> if (name == "getLoginData") loaded else throw UnsupportedOperationException(name) },
            double(),
        )
        val shared = mutableListOf<PaymentButtonData>()
        viewModel.sessionValue.observeForever { shared.add(it) }
        idle()
        assertEquals(listOf(150.0), asked)

        viewModel.refreshTrigger.refresh() // share pressed before the link came: nothing to share
        idle()
        link.complete(RepositoryResponse.Success(PaymentButton("https://pago.example/l/1", "Pay here")))
        idle()
        assertEquals(emptyList<PaymentButtonData>(), shared) // the link came, share not pressed yet

        viewModel.refreshTrigger.refresh()
        idle()
        assertEquals(listOf(PaymentButtonData("https://pago.example/l/1", "Kiosco Ana", "-", "Pay here")), shared)
        assertEquals(listOf(150.0), asked)
    }
}
