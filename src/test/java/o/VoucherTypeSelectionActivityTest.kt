package o

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.ixvaza.model.MenuDestination
import com.model.ixvaza.model.MaterialLoginData
import help.MaterialHelpFragment
import mitaVan.view.CompaniesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import staff.v2.list.StaffFragment

/** Home drawer, the route into jobs 1, 14, 29-32, 34, 37 (main/MaterialCommonActivity via this presenter): the screen each item opens, a shown destination kept unless forced, the sale-only payment button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherTypeSelectionActivityTest {

    /** A destination's screen on show. */
    class Shown : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)
    }

    private fun login(staffVersion: String) =
        Gson().fromJson("""{"credentials":{"cacheHit":7},"readerSettings":{"staffVersion":"$staffVersion"}}""", MaterialLoginData::class.java)

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragments = activity.supportFragmentManager

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun eachItemOpensItsScreenAndTheStaffItemFollowsTheAccountsStaffVersion() {
        val drawer = VoucherTypeSelectionActivity()
        assertTrue(drawer.createFragment(MenuDestination.STAFF, fragments, login("V2"), true) is StaffFragment)
        val recharge = drawer.createFragment(MenuDestination.RECHARGE, fragments, login("V1"), true)!!
        assertEquals(PaymentValues.RECHARGES, CompaniesFragment.getDataType(recharge.requireArguments()))
        val services = drawer.createFragment(MenuDestination.SERVICE_PAYMENT, fragments, login("V1"), true)!!
        assertEquals(PaymentValues.SERVICES, CompaniesFragment.getDataType(services.requireArguments()))
        assertEquals(null, drawer.createFragment(MenuDestination.LOGOUT, fragments, login("V1"), true))
    }

    @Test
    fun aShownDestinationIsKeptUnlessTheChangeIsForced() {
        assertEquals(false, VoucherTypeSelectionActivity.isFragmentShown(MenuDestination.HELP, fragments))
        val shown = Shown()
        fragments.beginTransaction().add(android.R.id.content, shown, MenuDestination.HELP.tag).commitNow()
        assertEquals(true, VoucherTypeSelectionActivity.isFragmentShown(MenuDestination.HELP, fragments))
        assertEquals(false, VoucherTypeSelectionActivity.isFragmentShown(MenuDestination.HISTORY, fragments))

        val drawer = VoucherTypeSelectionActivity()
        assertSame(shown, drawer.createFragment(MenuDestination.HELP, fragments, login("V1"), false))
        assertTrue(drawer.createFragment(MenuDestination.HELP, fragments, login("V1"), true) is MaterialHelpFragment)
    }

    @Test
    fun thePaymentButtonShowsOnTheSaleScreenOnlyUnlessTheAccountHidesIt() {
        val settings = startKoin { modules(factoryModule) }.koin.get<ReaderSettings>()
        val drawer = VoucherTypeSelectionActivity()
        assertEquals(View.VISIBLE, drawer.getVisibility(MenuDestination.CUSTOM_AMOUNT, activity))
        assertEquals(View.GONE, drawer.getVisibility(MenuDestination.HISTORY, activity))
        settings.setMaxEms = true
        assertEquals(View.GONE, drawer.getVisibility(MenuDestination.CUSTOM_AMOUNT, activity))
    }
}
