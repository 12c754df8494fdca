package com.ixvaza.payment.insertCardInformation.presenter

import android.app.Application
import android.content.Intent
import android.location.Location
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payment.insertCardInformation.InsertCardInformationContract
import com.ixvaza.platformservices.location.LocationProvider
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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
 * Manual card entry (job 5): once the location answers, the keyed-in card is taken for the payment. The screen stops at a
 * hidden string in its class init (InsertCardInformationFragment.TAG), so the presenter is driven as the fragment drives it;
 * the card's encryption (o.StringCipher) then stops at hidden strings, before the payment is sent (the cart, facturator and
 * payment option are not reached).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManualEntryPaymentPresenterTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theKeyedInCardIsTakenOnceTheLocationAnswers() {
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
        assertTrue(read.isEmpty())

        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { answer!!(Location("gps")) }
        assertEquals("o.StringCipher", stop.stackTrace[0].className)
        assertEquals(listOf("number"), read)
    }
}
