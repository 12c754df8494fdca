package com.ixvaza.mpossdk.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ixvaza.repository.company.CompaniesRepository
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.ServicesCompany
import o.ActionEntry
import o.CompanyPaymentViewModel2
import o.DataConstraints
import o.EntryAction
import o.ServiceList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Pay bills and top-ups (job 34), the account step: continue waits for an account of the service's length and then goes on by the company's kind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSelectionFragmentBindingTest {

    private val fourToSix = DataConstraints.Builder().apply { minLength = 4; maxLength = 6 }.build()
    private val asked = mutableListOf<String>()
    private val repository = double<CompaniesRepository> { name, args -> asked += "$name ${args[0]} ${args[1]}"; null }

    private fun screen(company: Company, serviceId: Int = company.id): Pair<CompanyPaymentViewModel2, (String) -> Button> {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = AccountSelectionFragmentBinding.inflate(LayoutInflater.from(context))
        val viewModel = CompanyPaymentViewModel2(repository, double(), company, serviceId)
        binding.lifecycleOwner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        binding.viewmodel = viewModel
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        val type = { account: String ->
            binding.inputEditText.setText(account)
            shadowOf(Looper.getMainLooper()).idle()
            binding.executePendingBindings()
            ((binding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2) as Button
        }
        return viewModel to type
    }

    @Test
    fun theAccountTakesAtMostTheServicesLengthAndContinueWaitsForItsMinimum() {
        val (viewModel, type) = screen(ServicesCompany(7, null, "Utility", "UT", ServiceList(listOf(Service(3, "Power", "Home", fourToSix))), EntryAction.OTHER), 3)

        assertEquals(false, type("12-3").isEnabled)
        val go = type("12345678")
        assertEquals(true, go.isEnabled)
        assertEquals(go.resources.getString(com.ixvaza.mpossdk.R.string.action_continue), go.text.toString())
        assertEquals("123456", viewModel.codeInput.value)

        go.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("123456", viewModel.textEvent.value)
        assertEquals(null, viewModel.stringEvent.value)
    }

    @Test
    fun aTopUpGoesToTheAmountAndATransportCardLooksItsBalanceUp() {
        val (topUp, typeTopUp) = screen(RechargeCompany(9, null, "Phone", "PH", ActionEntry("", EntryAction.OTHER, fourToSix), null))
        typeTopUp("1122").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1122", topUp.stringEvent.value)

        val (card, typeCard) = screen(RechargeCompany(5, null, "Transit", "TR", ActionEntry("", EntryAction.TRANSPORT_CARD, fourToSix), null))
        typeCard("606126").performClick()
        assertEquals(listOf("getTransportCardBalance 5 606126"), asked)
        assertEquals(null, card.stringEvent.value)
    }
}
