package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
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
import support.loginDataOf

/** Tracking a reader's shipment (job 19): a code the server doesn't know and any other failure get their own labels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingDetailsViewModelTest {

    /** A double of an interface: getLoginData answers the given live data, anything else is not used here. */
    private inline fun <reified T> double(loginData: LiveData<*> = MutableLiveData<Any>()): T =
        support.double { name, _ -> if (name == "getLoginData") loginData else throw UnsupportedOperationException(name) }

    private fun labelWhenRefused(type: RepositoryErrorType): Labeled<TrackingState>? {
        val asked = mutableListOf<String>()
        val repository = object : TrackingRepository {
            override fun getTrackingPackages(subsidiary: Subsidiary, callback: DataCallback<in List<ConsumerNode>>) =
                throw UnsupportedOperationException()

            override fun getTrackingPackage(subsidiary: Subsidiary, responseCode: ResponseCode, callback: DataCallback<in FormSection>) {
                asked += responseCode.code
                callback.onError(RepositoryErrorLegacy(type, "Sin datos del envío", "detail"))
            }
        }
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}}}""")
        val accounts = DepositAccountViewModel(double<LoginDataService>(MutableLiveData(Resource(loginData))),
            double(), double(), double(), CoroutineScope(Dispatchers.Unconfined))
        val model = TrackingDetailsViewModel.create(ResponseCode("AR123"), TrackingViewModel(accounts, double(), repository))
        model.labeledState.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("AR123"), asked)
        return model.labeledState.value
    }

    @Test
    fun anUnknownCodeAndOtherFailuresAreLabelledApart() {
        assertEquals(Labeled(TrackingState.TrackingCodeDoesNotExist), labelWhenRefused(RepositoryErrorType.OperationIsConflicted))
        assertEquals(Labeled(TrackingState.Other, "Sin datos del envío"), labelWhenRefused(RepositoryErrorType.ClientError))
    }
}
