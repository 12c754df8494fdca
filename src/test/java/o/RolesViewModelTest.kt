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

/** Staff v2, the role picker (job G.31, RolesFragment): it opens on the member's current role once the roles load, and on none when that role is not among them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RolesViewModelTest {

    @Test
    fun thePickerOpensOnTheCurrentRoleOrOnNone() {
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else null }
        val login = LoginViewModel(double { _, _ -> MutableLiveData<Any>() }, double(), double(), auth, false, double(), CoroutineScope(Dispatchers.Unconfined))
        val cashier = KeySettings(3, "Cajero", null)
        val manager = KeySettings(5, "Encargado", null)
        @Suppress("UNCHECKED_CAST")
        val store = StaffViewModel(double { _, _ -> null }, double { _, _ -> null },
            double { _, args -> (args[0] as DataCallback<List<KeySettings>>).onDataRetrieved(listOf(cashier, manager)); null }, auth, login)

        val current = RolesViewModel(store, 5).also { it.selectedRole.observeForever { } }
        val unknown = RolesViewModel(store, 9).also { it.selectedRole.observeForever { } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(manager, current.selectedRole.value)
        assertNull(unknown.selectedRole.value)
    }
}
