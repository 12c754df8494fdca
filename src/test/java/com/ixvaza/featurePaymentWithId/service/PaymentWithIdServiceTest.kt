package com.ixvaza.featurePaymentWithId.service

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.featurePaymentWithId.repository.PaymentWithIdRepositoryApi
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.model.ixvaza.model.MaterialLoginData
import com.telvavel.ixvaza.core.AuthToken
import o.DefaultMoneyMapper
import o.OperationResult2
import o.Resource
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.backend
import support.idleUntil
import support.services
import utils.JsonApiErrorHandler

/** Pay with ID: the payment made with the customer's code; a refusal reaches the screen, a lapsed session also ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentWithIdServiceTest {

    private val ended = CountDownLatch(1)

    private fun pay(status: Int): Any? {
        val backend = backend(status, "")
        val generator = services(backend)
        val repository = PaymentWithIdRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources), DefaultMoneyMapper())
        val loginData = Gson().fromJson("{}", MaterialLoginData::class.java)

        val result = PaymentWithIdService(repository, auth).makePayment("30111222", "4821", null, loginData)
        result.observeForever {}
        idleUntil { result.value is OperationResult2.Error<*, *> }
        return (result.value as? OperationResult2.Error<*, *>)?.error
    }

    @Test
    fun aRefusedPaymentIsShownAndALapsedSessionEnds() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_inesperado), pay(422))
        assertEquals(1, ended.count)

        assertEquals("", pay(401))
        assertTrue(ended.await(10, TimeUnit.SECONDS))
    }

    private val auth = object : AuthService {
        override fun login(username: String, password: String, versionCode: String, versionName: String) = throw UnsupportedOperationException()
        override fun refreshLogin() {}
        override fun logout() {}
        override fun getAuthenticated(): LiveData<Resource<Boolean>> = MutableLiveData()
        override fun expireSession() { ended.countDown() }
        override fun expireSessionAndGoToLogin(showSessionExpired: Boolean) {}
        override fun refreshToken() = throw UnsupportedOperationException()
        override fun login(accessToken: AuthToken, refreshToken: String) {}
    }
}
