package support

import android.app.Application
import androidx.lifecycle.MutableLiveData
import o.ErrorInfo2
import o.OperationResult2
import o.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Guards the session gate of the self-management and company-payment services (mapFailure over AuthService.authenticated). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationResultsTest {
    @Test
    fun onlyAnAuthenticatedSessionPassesAndAFailedCheckKeepsItsError() {
        val state = MutableLiveData<Resource<Boolean>>()
        val seen = mutableListOf<String>()
        state.mapFailure<String>({ OperationResult2.Error("signed out") }, { OperationResult2.Error("failed: ${it.message}") })
            .observeForever { seen += when (it) { is OperationResult2.Success -> "ok ${it.value}"; is OperationResult2.Error -> it.error; else -> "loading" } }
        state.value = Resource.loading()
        state.value = Resource.success(true)
        state.value = Resource.success(false)
        state.value = Resource(Resource.Status.Empty, null, null)
        state.value = Resource(Resource.Status.Error, null, ErrorInfo2("token revoked"))
        assertEquals(listOf("loading", "ok true", "signed out", "signed out", "failed: token revoked"), seen)
    }
}
