package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Staff v2 detail (job G.31): the member is looked up by id in the loaded staff; an id not in it is told as "not found". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaffLookupViewModelTest {

    @Test
    fun theMemberIsFoundByIdAfterTheLoadAndAnUnknownIdIsNotFound() {
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else null }
        val login = LoginViewModel(double { _, _ -> MutableLiveData<Any>() }, double(), double(), auth, false, double(), CoroutineScope(Dispatchers.Unconfined))
        var answer: DataCallback<List<StaffData>>? = null
        @Suppress("UNCHECKED_CAST")
        val store = StaffViewModel(double { name, args -> if (name == "getStaff") answer = args[0] as DataCallback<List<StaffData>>; null },
            double { _, _ -> null }, double { _, _ -> null }, auth, login)
        val ana = StaffData.Builder().contentDigest(7).build()

        val found = StaffLookupViewModel(auth, double(), store, 7)
        val missing = StaffLookupViewModel(auth, double(), store, 9)
        listOf(found, missing).forEach { it.staff.observeForever { }; it.loading.observeForever { }; it.result.observeForever { } }
        assertEquals(true, found.loading.value)

        answer!!.onDataRetrieved(listOf(ana))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, found.loading.value)
        assertEquals(ana, found.staff.value)
        assertEquals(ErrorState(ErrorState.Type.NoError), found.result.value)
        assertNull(missing.staff.value)
        assertEquals(ErrorState(ErrorState.Type.NotFound), missing.result.value)
    }
}
