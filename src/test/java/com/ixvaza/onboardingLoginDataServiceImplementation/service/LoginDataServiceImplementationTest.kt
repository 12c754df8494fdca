package com.ixvaza.onboardingLoginDataServiceImplementation.service

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.LegacyLoginRepository
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.model.ixvaza.model.MaterialLoginData
import o.EventTracker
import o.ItemListListener
import o.coreModule
import o.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double
import support.loginDataOf

/** Log in and out (job 21), on a phone without NFC: once signed in the login data is loaded, dropped on sign-out; a failed load ends the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginDataServiceImplementationTest {

    private val signedIn = MutableLiveData<Resource<Boolean>>()
    private val calls = mutableListOf<String>()
    private var answer: DataCallback<MaterialLoginData>? = null

    private val service: LoginDataServiceImplementation by lazy {
        val app = RuntimeEnvironment.getApplication()
        val auth = double<AuthService> { name, args -> if (name == "getAuthenticated") signedIn else { calls += "$name ${args.toList()}"; null } }
        @Suppress("UNCHECKED_CAST")
        val logins = double<LegacyLoginRepository> { _, args -> calls += "asked"; answer = args[1] as DataCallback<MaterialLoginData>; null }
        val currencies = double<ItemListListener> { _, args -> calls += "currencies ${(args[0] as List<*>).size}"; null }
        LoginDataServiceImplementation(auth, double(), logins, currencies, double(), double(), false,
            Handler(Looper.getMainLooper()), koinApplication { androidContext(app); modules(coreModule) }.koin.get<EventTracker>())
            .also { it.getLoginData().observeForever { } }
    }

    private fun loginData(): MaterialLoginData {
        return loginDataOf("""{"cacheHit":7,"currencies":[{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}],
            "currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""")
    }

    private fun state(): Resource.Status {
        shadowOf(Looper.getMainLooper()).idle()
        return service.getLoginData().value!!.status
    }

    @Test
    fun theLoginDataIsLoadedOnceSignedInAndDroppedOnSignOut() {
        service
        signedIn.value = Resource.success(true)
        assertEquals(Resource.Status.Loading, state())
        val data = loginData()
        answer!!.onDataRetrieved(data)
        assertEquals(Resource.Status.Present, state())
        assertSame(data, service.getLoginData().value!!.data)
        signedIn.value = Resource.success(false)
        assertEquals(Resource.Status.Idle, state())
        assertEquals(listOf("asked", "currencies 1", "currencies 0"), calls)
    }

    @Test
    fun aFailedLoadEndsTheSessionAndReportsTheError() {
        service
        signedIn.value = Resource.success(true)
        answer!!.onError(RepositoryErrorLegacy(RepositoryErrorType.values().first(), "down", "details"))
        assertEquals(Resource.Status.Error, state())
        answer!!.onSessionExpired("expired")
        assertEquals(listOf("asked", "currencies 0", "expireSessionAndGoToLogin [false]", "expireSession []"), calls)
    }
}
