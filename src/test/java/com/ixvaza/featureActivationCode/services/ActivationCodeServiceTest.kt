package com.ixvaza.featureActivationCode.services

import android.app.Application
import androidx.lifecycle.LiveData
import com.ixvaza.featureActivationCode.model.ActivationCode
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepositoryApi
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import common.ErrorModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.idleUntil
import support.services

/** Activating standalone readers: the service asks the backend for the merchant's code and hands it to the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationCodeServiceTest {

    private val requests = mutableListOf<String>()
    private val auth = Proxy.newProxyInstance(AuthService::class.java.classLoader, arrayOf(AuthService::class.java)) { _, _, _ -> null } as AuthService

    private fun service(code: Int, body: String): ActivationCodeService {
        val backend = backend(code, body, requests) { it.method + " " + it.url.encodedPath }
        val generator = services(backend)
        return ActivationCodeService(ActivationCodeRepositoryApi(generator), auth, CoroutineScope(Dispatchers.IO))
    }

    private fun <T> LiveData<OperationResult2<ErrorModel, T>>.outcome(): OperationResult2<ErrorModel, T> {
        assertTrue(value is OperationResult2.Loading)
        idleUntil { value !is OperationResult2.Loading }
        return value!!
    }

    @Test
    fun theMerchantsAvailableCodeIsFetched() {
        val outcome = service(200, """{"code":"7Q4K-22"}""").getAvailableCode().outcome()

        assertEquals(listOf("GET /standalone/available-activation-code"), requests)
        assertEquals(ActivationCode("7Q4K-22"), (outcome as OperationResult2.Success).value)
    }
}
