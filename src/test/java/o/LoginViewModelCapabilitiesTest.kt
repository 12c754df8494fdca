package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.user.UserRepository
import com.telvavel.ixvaza.model.AccountApiUser
import com.telvavel.ixvaza.model.CapabilitiesError
import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.CapabilityId
import com.telvavel.ixvaza.model.UserCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.IdentityVerification
import support.double

/** Sale (job 1): the logged-in user's capabilities, loaded after the account user, decide whether a sale may start (CapabilitiesOperation). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelCapabilitiesTest {

    private val auth = mutableListOf<String>()

    /** The capabilities of an authenticated session with account user data, whose capability request answers [answer]. */
    private fun capabilities(answer: RepositoryResponse<CapabilitiesError, List<Capability>>): OperationResult2<OperationResult, UserCapabilities>? {
        val users = double<UserRepository> { name, args ->
            when (name) {
                "getMe" -> @Suppress("UNCHECKED_CAST") (args[0] as DataCallback<AccountApiUser>).onDataRetrieved(AccountApiUser(IdentityVerification(null)))
                "getCapabilities" -> answer
                else -> null
            }
        }
        val authService = double<AuthService> { name, args ->
            if (name == "getAuthenticated") MutableLiveData(Resource.success(true)) else { auth += "$name ${args.joinToString()}".trim(); null }
        }
        val loginData = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData<Any>() else null }
        val login = LoginViewModel(loginData, users, double(), authService, true, double(), CoroutineScope(Dispatchers.Unconfined))
        login.capabilities.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return login.capabilities.value
    }

    @Test
    fun anInactiveTransactionCapabilityStopsTheSaleWithItsReasonAndNoCapabilitiesAllowIt() {
        val blocked = capabilities(RepositoryResponse.Success(listOf(Capability(CapabilityId.MAKE_TRANSACTION, false, "Cuenta bloqueada", emptyList()))))
        val user = (blocked as OperationResult2.Success).value
        assertFalse(user.canMakeTransaction())
        assertEquals("Cuenta bloqueada", user.transactionDisableReason())

        val none = capabilities(RepositoryResponse.Error.Request(CapabilitiesError.CapabilitiesNotFound()))
        assertTrue((none as OperationResult2.Success).value.canMakeTransaction())
        assertTrue(auth.isEmpty())
    }

    @Test
    fun aRefusedSessionOrAServerFailureOnTheCapabilitiesEndsTheSessionTheFailureWithItsMessage() {
        val refused = capabilities(RepositoryResponse.Error.Authentication())
        assertTrue(refused is OperationResult2.Error)
        assertEquals(listOf("expireSession", "expireSessionAndGoToLogin false"), auth)

        auth.clear()
        val failed = capabilities(RepositoryResponse.Error.Response("Service unavailable"))
        assertEquals("Service unavailable", ((failed as OperationResult2.Error).error as OperationResult.Error).message)
        assertEquals(listOf("expireSessionAndGoToLogin false"), auth)
    }
}
