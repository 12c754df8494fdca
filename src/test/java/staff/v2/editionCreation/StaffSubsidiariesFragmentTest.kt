package staff.v2.editionCreation

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ItemsViewModel
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.ixvaza.model.Subsidiary
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.role.RoleRepository
import com.ixvaza.repository.staff.StaffRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import com.ixvaza.repository.user.UserRepository
import o.Resource
import o.domainModule
import o.factoryModule
import o.presentationModule
import o.utilsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Staff form: the subsidiary picker's rows show each subsidiary's name and whether it is in the selection (the row
 * layout binds neither), and a tap on a row's check box changes the selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StaffSubsidiariesFragmentTest {

    private fun subsidiary(id: Int, name: String) = Subsidiary().apply { this.id = id; this.name = name }

    private val centre = subsidiary(1, "Centro")
    private val port = subsidiary(2, "Puerto")

    /**
     * The merchant has two subsidiaries; the staff store loads them once the session is authenticated. The picker comes
     * from the view models' module (o.ListAlignmentFactory), the staff store and the login from the domain module, the
     * reader settings from the factory module; the backend and the device are doubles.
     */
    @Before
    fun startKoinWithTheStaffStore() {
        val loginData = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData<Any>() else null }
        val session = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource.success(true)) else null }
        val subsidiaries = double<SubsidiaryRepository> { name, args ->
            if (name == "getSubsidiaries") @Suppress("UNCHECKED_CAST") (args[0] as DataCallback<List<Subsidiary>>).onDataRetrieved(listOf(centre, port))
            else throw UnsupportedOperationException(name)
        }
        startKoin { modules(presentationModule, domainModule, factoryModule, utilsModule, module {
            single { loginData }
            single { session }
            single { subsidiaries }
            single<StaffRepository> { double() }
            single<RoleRepository> { double() }
            single<UserRepository> { double() }
            single<DiskIO> { double() }
            single<CrashLogger> { double() }
        }) }
    }

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theRowsShowTheNamesAndTheSelectionAndTheirCheckBoxesToggleIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fragment = StaffSubsidiariesFragment.newInstance(arrayListOf(subsidiary(1, "Centro")))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Centro", "Puerto"), rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals(listOf(true, false), rows.map { it.findViewById<CheckBox>(R.id.checkButton).isChecked })

        rows[1].findViewById<CheckBox>(R.id.checkButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ViewModelProvider(fragment)[ItemsViewModel::class.java]
        assertEquals(listOf(centre, port), picker.itemsData.value)
    }
}
