package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.crashLoggerPublic.CrashLogger
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.reader.ReaderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.loginDataOf

/** Log in (review12h F1/F2): a login answer without the optional keys still gives the values the jobs read, not nulls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAnswerDefaultsTest {

    /** A double of an interface: the login data and authentication as live data, null for anything else. */
    private inline fun <reified T> double(loginData: LiveData<*>? = null): T =
        support.double { name, _ ->
            when (name) {
                "getLoginData" -> loginData
                "getAuthenticated" -> MutableLiveData<Any>()
                else -> null
            }
        }

    @Test
    fun aMinimalAnswerKeepsTheDefaultsTheJobsRead() {
        val loginData = loginDataOf("""{"id":7,"token":"t","currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""")
        val userIds = mutableListOf<String>()
        val crashes = object : CrashLogger {
            override fun setUserId(userId: String) { userIds += userId }
            override fun log(message: String) {}
            override fun recordException(throwable: Throwable) {}
            override fun setCustomKeys(customKeys: Map<String, String>) {}
        }
        val login = LoginViewModel(double(MutableLiveData(Resource(loginData))), double(), double(), double(), false, crashes,
            CoroutineScope(Dispatchers.Unconfined))
        login.readerSelection.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()

        // The login hands the crash logger the (empty) user id; the subsidiary picker gets an empty list; reader selection
        // sees no saved reader and falls back to the first available one.
        assertEquals(listOf(""), userIds)
        val settings = login.readerSelection.value!!.data
        assertEquals(0, settings.subsidiaries.size)
        assertEquals(ReaderModel.NotSet, settings.selectedReader)
        // An amount in the login's default currency (checkout, receipt, custom amounts) can be made.
        assertEquals(10.0, MaterialMoney(10.0, loginData.currencyConfig.defaultCurrency).amount, 0.0)
    }
}
