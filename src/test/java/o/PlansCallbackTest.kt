package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.financingcost.FinancingCostRepository
import core.Installment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Financing-cost plans: an answer equal to the plans already held is not posted again (observers are told once), and the
 * listener hears of the success either way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlansCallbackTest {

    private fun plans() = listOf(InstallmentPlan(3, Installment("3 cuotas", 0.105), true))

    @Test
    fun equalPlansAreNotPostedAgain() {
        val manager = FinancingCostManager(repository, auth)
        val seen = mutableListOf<Resource<List<InstallmentPlan>>>()
        manager.plans.observeForever { seen += it }
        var successes = 0
        val listener = object : LoginCallback {
            override fun onSuccess(loginData: com.model.ixvaza.model.MaterialLoginData?) { successes++ }
            override fun onError(errorResult: ErrorResult) {}
        }

        PlansCallback(manager, listener).onDataRetrieved(plans())
        shadowOf(Looper.getMainLooper()).idle()
        PlansCallback(manager, listener).onDataRetrieved(plans())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Resource.success(plans())), seen)
        assertEquals(2, successes)
    }

    private val repository = double<FinancingCostRepository> { _, _ -> null }

    private val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData<Any>() else null }
}
