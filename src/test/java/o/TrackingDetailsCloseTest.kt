package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.tracking.TrackingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.Subsidiary
import support.double
import support.loginDataOf

/** Tracking a reader's shipment (job 19): back (or the error's "understood") closes the screen once the shipment has loaded, not while it loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingDetailsCloseTest {

    @Test
    fun backClosesOnlyOnceTheShipmentHasLoaded() {
        var pending: DataCallback<in FormSection>? = null
        val repository = object : TrackingRepository by double() {
            override fun getTrackingPackage(subsidiary: Subsidiary, responseCode: ResponseCode, callback: DataCallback<in FormSection>) {
                pending = callback
            }
        }
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}}}""")
        val login = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData(Resource(loginData)) else null }
        val accounts = DepositAccountViewModel(login, double(), double(), double(), CoroutineScope(Dispatchers.Unconfined))
        val model = TrackingDetailsViewModel.create(ResponseCode("AR123"), TrackingViewModel(accounts, double(), repository))
        var closed = 0
        model.placeholderState.observeForever { closed++ }
        model.trackingCodeState.observeForever {}
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        idle()

        model.refreshTrigger.trigger()
        idle()
        assertEquals(0, closed)

        pending!!.onError(com.ixvaza.repository.core.RepositoryErrorLegacy(com.ixvaza.repository.core.RepositoryErrorType.ClientError, "down", "detail"))
        idle()
        assertEquals(0, closed)
        model.errorHandler.onUnderstood()
        idle()
        assertEquals(1, closed)
    }
}
