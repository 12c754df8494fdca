package deposits.view

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.deposits.DepositsRepository
import com.model.ixvaza.model.MaterialLoginData
import com.telvavel.ixvaza.core.paging.PagedResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.Deposit
import support.appConfiguration
import support.double

/** Deposits (job H.32) on a phone: the pending tab lists the pending deposits, and a tapped one opens on its own screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositsFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aTappedPendingDepositOpensItsDetail() {
        val pending = Deposit(null, Deposit.State(Deposit.Status.PENDING, null, null), null, null, null, null, null)
        val repository = double<DepositsRepository> { name, args ->
            if (name == "getPendingDeposits" && args[0] == 0)
                (args[1] as DataCallback<PagedResponse<Deposit>>).onDataRetrieved(PagedResponse(PagedResponse.Metadata(1, 1, 0) { it }, listOf(pending)))
            null
        }
        // The deposits' view model comes from the view models' module (o.DepositsViewModelDefinition).
        startKoin { modules(o.presentationModule, module {
            single { repository }
            single<AuthService> { double() }
            single { appConfiguration() }
        }) }
        val login = Gson().fromJson("""{"currencyConfig":{},"credentials":{},"readerSettings":{}}""", MaterialLoginData::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DepositsFragment.newInstance(login)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.depositRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DepositDetailActivity::class.java.name, opened.component?.className)
        assertEquals(pending, opened.getSerializableExtra("key_deposit_to_show"))
    }
}
