package com.ixvaza.cashout.automatic.service

import android.app.Application
import android.os.Looper
import com.ixvaza.cashout.automatic.api.AutomaticCashOutApi
import com.ixvaza.cashout.automatic.api.AutomaticCashOutOption
import com.ixvaza.cashout.automatic.repository.AutoCashOutRepositoryApi
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import common.ErrorModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult2
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.idleUntil
import support.services

/** Automatic cash-out: the setting is loaded when the service starts and a change sent to the backend is the setting it answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutomaticCashOutServiceTest {

    private var enabled = false
    private val auth = Proxy.newProxyInstance(AuthService::class.java.classLoader, arrayOf(AuthService::class.java)) { _, _, _ -> null } as AuthService

    private val service: AutomaticCashOutService by lazy {
        val backend = Interceptor { chain ->
            val request = chain.request()
            val sent = request.body?.let { Buffer().also(it::writeTo).readUtf8() }
            // The backend keeps the setting that a change sends, and answers the setting it keeps.
            if (sent != null) enabled = sent.contains("true")
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("reply")
                .body("""{"enabled":$enabled}""".toResponseBody("application/json".toMediaType())).build()
        }
        val generator = services(backend)
        AutomaticCashOutService(auth, AutoCashOutRepositoryApi(generator.createService(AutomaticCashOutApi::class.java)), CoroutineScope(Dispatchers.IO))
    }

    private fun settled(): OperationResult2<ErrorModel, AutomaticCashOutOption> {
        idleUntil { service.autoCashOutState.value is OperationResult2.Success || service.autoCashOutState.value is OperationResult2.Error }
        return service.autoCashOutState.value!!
    }

    @Test
    fun theSettingIsLoadedThenTurnedOn() {
        assertEquals(AutomaticCashOutOption(false), (settled() as OperationResult2.Success).value)

        service.changeAutoCashOutState(AutomaticCashOutOption(true))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AutomaticCashOutOption(true), (settled() as OperationResult2.Success).value)
    }
}
