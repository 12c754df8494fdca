package inventory.discount

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.MaterialLoginData
import o.InventoryStateManager
import o.LoginViewModel
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.DiscountPresenter
import support.double

/**
 * Inventory: the discount list builds its presenter (which sends the logged-in user's id when discounts are deleted)
 * with the login data the list was opened with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MaterialListDiscountFragmentTest {

    /** The list observes the inventory state; nothing is loaded (the login data never arrives). */
    @Before
    fun startKoinWithTheInventoryState() {
        val loginData = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData<Any>() else null }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData<Any>() else null }
        val login = LoginViewModel(loginData, double(), double(), auth, false, double(), kotlinx.coroutines.MainScope())
        val state = InventoryStateManager(login, loginData, double(), auth, true)
        startKoin { modules(module { single { state } }) }
    }

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun thePresenterHasTheListsLoginData() {
        val loginData = Gson().fromJson("""{"currencyConfig":{}}""", MaterialLoginData::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fragment = MaterialListDiscountFragment.newInstance(loginData)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // (its saved state, which holds the presenter, first writes the adapter's selection under a hidden key)
        val presenter = MaterialListDiscountFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }
        assertSame(loginData, (presenter.get(fragment) as DiscountPresenter).loginData)
    }
}
