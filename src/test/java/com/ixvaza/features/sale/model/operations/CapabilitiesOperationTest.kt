package com.ixvaza.features.sale.model.operations

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.user.UserRepository
import com.telvavel.ixvaza.model.AccountApiUser
import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.CapabilityId
import com.telvavel.ixvaza.model.DueId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.LoginViewModel
import o.Resource
import o.TaskChain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.IdentityVerification
import support.double

/**
 * Server capabilities (gatekeeper 3) at the sale's checkout: a user who may not take payments is sent to biometrics or to
 * complete the user data when that is what the transaction capability waits for and that capability is on; else the
 * capability's reason is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CapabilitiesOperationTest {

    private fun check(due: DueId, vararg active: CapabilityId): String {
        val capabilities = listOf(Capability(CapabilityId.MAKE_TRANSACTION, false, "Verify your identity", listOf(due))) +
            active.map { Capability(it, true, null, emptyList()) }
        val users = double<UserRepository> { name, args ->
            when (name) {
                "getMe" -> @Suppress("UNCHECKED_CAST") (args[0] as DataCallback<AccountApiUser>).onDataRetrieved(AccountApiUser(IdentityVerification(null)))
                "getCapabilities" -> RepositoryResponse.Success<Nothing, List<Capability>>(capabilities)
                else -> null
            }
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource.success(true)) else null }
        val logins = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData<Any>() else null }
        val login = LoginViewModel(logins, users, double(), auth, true, double(), CoroutineScope(Dispatchers.Unconfined))
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        var outcome = "nothing"
        CapabilitiesOperation(login, object : CapabilitiesOperation.CapabilitiesCallback {
            override fun goToBiometric() { outcome = "biometric" }
            override fun goToCompleteUserData() { outcome = "user data" }
            override fun onCapabilityError(errorMessage: String?) { outcome = "error $errorMessage" }
        }, owner).execute(object : TaskChain.Completion { override fun onComplete() { outcome = "payment" } })
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Test
    fun anInactiveTransactionCapabilityFallsBackToWhatItWaitsForOrShowsItsReason() {
        assertEquals("biometric", check(DueId.IDENTITY_VERIFICATION, CapabilityId.BIOMETRIC))
        assertEquals("user data", check(DueId.USER_DATA_MISSING, CapabilityId.COMPLETE_USER_DATA))
        assertEquals("error Verify your identity", check(DueId.IDENTITY_VERIFICATION, CapabilityId.COMPLETE_USER_DATA))
    }
}
