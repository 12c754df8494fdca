package inventory.discount

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.inventory.InventoryRepository
import com.ixvaza.repository.user.UserRepository
import com.model.ixvaza.model.MaterialLoginData
import o.BundleKeys
import o.IndexedMappings
import o.InventoryStateManager
import o.KeyedEntry
import o.MoneyConverter2
import o.PercentageDiscount
import o.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double
import java.time.Duration

/** Inventory: the discount list shows the catalog's discounts in id order, a tapped one opens on the discount form, a long-pressed one stays selected, and deleted ones leave the shared inventory even when the list has closed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MaterialListDiscountFragmentTest {

    private val converter = MoneyConverter2.Companion.fromRounder(MoneyConverter2.Rounder.DEFAULT)
    private val club = PercentageDiscount(5, "Club", 10.0, converter)
    private val staff = PercentageDiscount(2, "Staff", 15.0, converter)
    private val loginData = Gson().fromJson("""{"currencyConfig":{},"credentials":{"cacheHit":7},"readerSettings":{"subsidiary":{"id":3}}}""", MaterialLoginData::class.java)

    /**
     * The login's catalog holds two discounts and nothing else. The login view model comes from the domain module; the
     * inventory holder is built here over the program's definitions, as its own (o.DiscountFeatureFactory) reads
     * SDKFlavorConstants, whose class init decodes hidden strings. The backend and the disk are doubles.
     */
    @Before
    fun startKoinWithTheCatalog() {
        val catalog = double<InventoryRepository> { name, args ->
            @Suppress("UNCHECKED_CAST") val callback = args.last() as DataCallback<Any>
            when (name) {
                "getProductsWithTaxes" -> callback.onDataRetrieved(IndexedMappings(HashMap(), HashMap()))
                "getCategories" -> callback.onDataRetrieved(HashMap<String, KeyedEntry>())
                else -> callback.onDataRetrieved(hashMapOf("5" to club, "2" to staff))
            }
        }
        startKoin { modules(o.domainModule, o.factoryModule, o.utilsModule, module {
            single<LoginDataService> { double { name, _ -> if (name == "getLoginData") MutableLiveData(Resource.success(loginData)) else null } }
            single<AuthService> { double { name, _ -> if (name == "getAuthenticated") MutableLiveData<Any>() else null } }
            single { catalog }
            single<UserRepository> { double() }
            single<DiskIO> { double { _, _ -> null } }
            single<CrashLogger> { double { _, _ -> null } }
            single { InventoryStateManager(get(), get(), get(), get(), true) }
        }) }
    }

    @After
    fun stopTheKoin() = stopKoin()

    /** Shows the discount list in a new activity, laid out on a phone-sized screen. */
    private fun showTheList(): Pair<FragmentActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MaterialListDiscountFragment.newInstance(loginData)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.itemsListView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    @Test
    fun theDiscountsShowInIdOrderAndATappedOneOpensOnTheForm() {
        val (activity, list) = showTheList()

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Staff 15%", "Club 10%"), rows.map {
            "${it.findViewById<TextView>(R.id.textViewName).text} ${it.findViewById<TextView>(R.id.textViewAmount).text}"
        })

        rows[1].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MaterialCreateEditDiscountActivity::class.java.name, opened.component?.className)
        assertSame(loginData, opened.getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA))
        assertSame(club, opened.getSerializableExtra(BundleKeys.KEY_ITEM))
    }

    @Test
    fun aLongPressedDiscountStaysSelectedWhenReleased() {
        val (_, list) = showTheList()

        val club = list.getChildAt(1)
        val downAt = SystemClock.uptimeMillis()
        club.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        club.dispatchTouchEvent(MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = list.adapter as MaterialAbsSelectableListItemsAdapter
        assertEquals(true, adapter.isSelectionMode)
        assertEquals(listOf(5), adapter.selectedIds)
    }

    @Test
    fun discountsWhoseDeleteEndsAfterTheListClosedLeaveTheInventory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fragment = MaterialListDiscountFragment.newInstance(loginData) as MaterialListDiscountFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()

        fragment.onDiscountsDeleted(arrayListOf(5))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf("2"), GlobalContext.get().get<InventoryStateManager>().state.value!!.data.subscriptions.keys)
    }
}
