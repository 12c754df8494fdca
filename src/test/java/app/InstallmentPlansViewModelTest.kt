package app

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.financingcost.FinancingCostRepository
import core.Installment
import o.FinancingCostManager
import o.InstallmentPlan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Financing-cost settings (job 28): the "costs assumed" switch follows whether any loaded plan has its cost assumed, until the
 * merchant sets it; the merchant's choice then stays whatever plans arrive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallmentPlansViewModelTest {

    private var plansCallback: DataCallback<List<InstallmentPlan>>? = null
    private val repository = double<FinancingCostRepository> { name, args ->
        @Suppress("UNCHECKED_CAST")
        if (name == "getFinancingCosts") plansCallback = args[0] as DataCallback<List<InstallmentPlan>>
        null
    }
    private val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData<Any>() else null }

    private fun plans(vararg assumed: Boolean) = assumed.mapIndexed { i, a -> InstallmentPlan(i + 3, Installment("${i + 3} cuotas", 0.1), a) }

    private fun answer(plans: List<InstallmentPlan>) {
        plansCallback!!.onDataRetrieved(plans)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSwitchFollowsThePlansUntilTheMerchantSetsIt() {
        val viewModel = InstallmentPlansViewModel(FinancingCostManager(repository, auth))
        viewModel.costsAssumed.observeForever {}

        answer(plans(false, true))
        assertEquals(true, viewModel.costsAssumed.value)
        answer(plans(false, false))
        assertEquals(false, viewModel.costsAssumed.value)

        viewModel.assumedOverride.value = true
        answer(plans(false, false, false))
        assertEquals(true, viewModel.costsAssumed.value)
    }
}
