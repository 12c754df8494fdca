package o

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.ixvaza.cashout.automatic.AutomaticCashoutNavigation
import com.ixvaza.cashout.automatic.presentation.AutomaticCashOutActivity
import com.ixvaza.model.MenuDestination
import com.ixvaza.selfManagment.di.SelfManagmentModuleProvider
import com.ixvaza.selfManagment.ui.deposits.view.DepositsUrlFragment
import com.ixvaza.selfManagment.ui.lendings.view.LendingsFragment
import com.ixvaza.selfManagment.ui.suppliersPayment.view.SuppliersPaymentFragment
import com.model.ixvaza.model.MaterialLoginData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens that no feature provider loads, with their modules loaded as the start loads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureModulesProviderTest {

    @After
    fun stopTheKoin() = stopKoin()

    /** Deposits web view, loans and supplier payments (jobs 32, 35): the home drawer's items open the feature's screens. */
    @Test
    fun theDrawersWebViewItemsOpenTheFeaturesScreens() {
        startKoin { modules(SelfManagmentModuleProvider.getModules() + FeatureModulesProvider.externalModule) }
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val login = Gson().fromJson("{}", MaterialLoginData::class.java)
        val drawer = VoucherTypeSelectionActivity()

        assertTrue(drawer.createFragment(MenuDestination.DEPOSITS_WEBVIEW, fragments, login, true) is DepositsUrlFragment)
        assertTrue(drawer.createFragment(MenuDestination.LENDINGS, fragments, login, true) is LendingsFragment)
        assertTrue(drawer.createFragment(MenuDestination.SUPPLIERS_PAYMENT_WEBVIEW, fragments, login, true) is SuppliersPaymentFragment)
    }

    /** Automatic cash-out (settings): the navigation the settings screen asks for opens the cash-out screen. */
    @Test
    fun theSettingsAutomaticCashOutOpensItsScreen() {
        startKoin { modules(FeatureModulesProvider.externalModule) }
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val intent = KoinJavaComponent.get<AutomaticCashoutNavigation>(AutomaticCashoutNavigation::class.java)
            .automaticCashoutIntent(true).build(context)

        assertEquals(AutomaticCashOutActivity::class.java.name, intent.component?.className)
    }
}
