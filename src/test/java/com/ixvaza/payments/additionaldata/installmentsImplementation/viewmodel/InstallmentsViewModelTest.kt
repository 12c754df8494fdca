package com.ixvaza.payments.additionaldata.installmentsImplementation.viewmodel

import android.app.Application
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.core.analytics.analytics_public.events.Event
import com.ixvaza.payments.additionaldata.installmentsPublic.InstallmentRequiredData
import com.ixvaza.payments.services.transaction.start.model.Installment
import com.model.ixvaza.model.MaterialMoney
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double

/** The installments screen: choosing an option logs how many installments were chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallmentsViewModelTest {

    @Test
    fun theChosenInstallmentCountIsLogged() {
        val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
        val three = Installment(name = "3 cuotas", amountWithInterest = MaterialMoney(300.0, pesos), installmentId = "3",
            quantity = 3, gwInstallmentId = "3", receivingAmount = MaterialMoney(300.0, pesos), paymentPlanCode = null)
        val logged = mutableListOf<Event>()
        val model = InstallmentsViewModel.create(InstallmentRequiredData(listOf(three)), double { _, args -> logged += args[0] as Event })

        model.onInstallmentSelected(three)

        val params = (logged.single() as CustomEvent).params
        // The event's names are hidden strings; the logged value ends with the count.
        assertEquals(listOf("3"), params.keySet().map { params.get(it).toString().takeLast(1) })
    }
}
