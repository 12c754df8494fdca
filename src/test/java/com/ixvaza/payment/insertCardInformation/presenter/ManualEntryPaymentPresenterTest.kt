package com.ixvaza.payment.insertCardInformation.presenter

import android.app.Application
import android.content.Intent
import android.location.Location
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payment.insertCardInformation.InsertCardInformationContract
import com.ixvaza.platformservices.location.LocationProvider
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.loginDataOf

/**
 * Manual card entry (job 5): asked to authorize, the presenter first asks for the device's location and takes none of the
 * keyed-in card until the location answers. The presenter is driven as the fragment drives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManualEntryPaymentPresenterTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theLocationIsAskedForBeforeTheKeyedInCardIsTaken() {
        var answer: ((Location) -> Unit)? = null
        val locations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationProvider::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "getLocation") answer = args[0] as (Location) -> Unit
            null
        } as LocationProvider
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthService::class.java)) { _, _, _ -> null } as AuthService
        startKoin { modules(module { single { locations }; single { auth } }) }
        val loginData = loginDataOf("""{"id":7,"token":"t","encryptionKey":"0123456789abcdefghijklmn",
            "currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""")
        val read = mutableListOf<String>()
        val view = object : InsertCardInformationContract.View {
            override fun getCardNumber() = "4509950000000001".also { read += "number" }
            override fun getExpiryDate() = "2812".also { read += "expiry" }
            override fun getSecurityCode() = "123".also { read += "code" }
            override fun continueFlowWithIntent(intent: Intent) {}
            override fun showDialogError(message: String) {}
            override fun finishWith(intent: Intent, resultCode: Int) {}
            override fun confirmForceTransaction(message: String) {}
        }

        ManualEntryPaymentPresenter(view, loginData, null, null, null).makeAuthorization(RuntimeEnvironment.getApplication())
        assertNotNull(answer)
        assertTrue(read.isEmpty())
    }
}
