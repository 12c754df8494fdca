package o

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.user.UserRepositoryApi
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.reader.ReaderModel
import com.telvavel.ixvaza.core.AuthToken
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.backend
import support.services
import utils.JsonApiErrorHandler

/** Reader selection from the login session: the picked reader is kept in the login data and sent to the backend; a lapsed session is reported, then ended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    private val events = mutableListOf<String>()
    private val requests = mutableListOf<String>()
    private val ended = CountDownLatch(1)

    private fun viewModel(status: Int): LoginViewModel {
        val backend = backend(status, "", requests) { request ->
            val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            "${request.method} ${request.url.encodedPath} $body"
        }
        val generator = services(backend)
        val users = UserRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources), ReaderType.MPOS)
        return LoginViewModel(loginData, users, disk, auth, false, crashes, CoroutineScope(Dispatchers.Unconfined))
    }

    private fun select(viewModel: LoginViewModel, model: ReaderModel): String {
        val outcome = CompletableFuture<String>()
        viewModel.selectReader(model, object : LoginCallback {
            override fun onSuccess(loginData: MaterialLoginData?) { outcome.complete("selected") }
            override fun onError(errorResult: ErrorResult) { events += "error reported"; outcome.complete("error") }
        })
        return outcome.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun thePickedReaderIsKeptAndSent() {
        val viewModel = viewModel(200)

        assertEquals("selected", select(viewModel, ReaderModel.GardazoQposMini))
        assertEquals(listOf("reader GardazoQposMini"), events)
        assertEquals(listOf("POST /users/selectReader.json selectedReader=GardazoQposMini"), requests)
        assertThrows(IllegalArgumentException::class.java) { viewModel.selectReader(ReaderModel.NotSet) }
    }

    @Test
    fun aLapsedSessionIsReportedThenEnded() {
        assertEquals("error", select(viewModel(401), ReaderModel.Drd50))
        assertTrue(ended.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("reader Drd50", "error reported", "session expired"), events)
    }

    private val loginData = object : LoginDataService {
        override fun update(data: MaterialLoginData) {}
        override fun updateOnMainThread(data: MaterialLoginData) {}
        override fun getLoginData(): LiveData<Resource<MaterialLoginData>> = MutableLiveData()
        override fun setSusidiaryDepositAccount(accountDescription: Request2) {}
        override fun updateTransactionKey(entityId: EntityId) {}
        override fun updateSelectedReader(reader: ReaderModel) { events += "reader $reader" }
        override fun decreaseReaderCountBy(readerQuantity: Int, loginCallback: LoginCallback?) {}
        override fun disableTapOnPhone() {}
    }

    private val auth = object : AuthService {
        override fun login(username: String, password: String, versionCode: String, versionName: String) = throw UnsupportedOperationException()
        override fun refreshLogin() {}
        override fun logout() {}
        override fun getAuthenticated(): LiveData<Resource<Boolean>> = MutableLiveData()
        override fun expireSession() { events += "session expired"; ended.countDown() }
        override fun expireSessionAndGoToLogin(showSessionExpired: Boolean) { events += "session expired" }
        override fun refreshToken() = throw UnsupportedOperationException()
        override fun login(accessToken: AuthToken, refreshToken: String) {}
    }

    private val disk = object : DiskIO {
        override fun saveObject(key: String, value: Any) {}
        override fun <T> getObject(key: String, classType: Type): T? = null
        override fun removeObject(key: String) {}
        override fun contains(key: String) = false
        override fun clear() {}
    }

    private val crashes = object : CrashLogger {
        override fun setUserId(userId: String) {}
        override fun log(message: String) {}
        override fun recordException(throwable: Throwable) {}
        override fun setCustomKeys(customKeys: Map<String, String>) {}
    }
}
