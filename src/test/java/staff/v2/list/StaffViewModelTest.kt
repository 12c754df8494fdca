package staff.v2.list

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.staff.StaffRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.KeySettings
import o.LoginViewModel
import o.ReaderSettings
import o.Resource
import o.StaffData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.Subsidiary
import support.double
import o.StaffViewModel as StaffStore

/** Staff v2 list (job G.31): the logged-in user's row is marked, and "create" waits for the roles and branches the form picks from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaffViewModelTest {

    @Test
    fun theSessionsOwnRowIsFoundAndCreatingWaitsForRolesAndBranches() {
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else null }
        val login = LoginViewModel(double { _, _ -> MutableLiveData<Any>() }, double(), double(), auth, false, double(), CoroutineScope(Dispatchers.Unconfined))
        login.readerSelection = MutableLiveData(Resource.success(Gson().fromJson("""{"userId":"80"}""", ReaderSettings::class.java)))
        val ana = StaffData.Builder().contentDigest(7).logoRes(70).build()
        val beto = StaffData.Builder().contentDigest(8).logoRes(80).build()
        var branches: DataCallback<in List<Subsidiary>>? = null
        val staff = double<StaffRepository> { name, args -> if (name == "getStaff") (args[0] as DataCallback<List<StaffData>>).onDataRetrieved(listOf(ana, beto)); null }
        val store = StaffStore(staff, double { _, args -> branches = args[0] as DataCallback<in List<Subsidiary>>; null },
            double { _, args -> (args[0] as DataCallback<List<KeySettings>>).onDataRetrieved(listOf(KeySettings(3, "Cajero", null))); null }, auth, login)

        val viewModel = StaffViewModel(store, login)
        viewModel.currentStaffPosition.observeForever { }
        viewModel.canCreateUser.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(beto, viewModel.currentStaffPosition.value)
        assertEquals(false, viewModel.canCreateUser.value)

        branches!!.onDataRetrieved(emptyList())
        assertEquals(true, viewModel.canCreateUser.value)
    }
}
