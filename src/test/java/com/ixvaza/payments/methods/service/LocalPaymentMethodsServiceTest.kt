package com.ixvaza.payments.methods.service

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payments.methods.model.PaymentTypeResourceFinder
import com.model.ixvaza.model.QrTransactionalWalletConfig
import com.model.ixvaza.model.QrWalletConfig
import com.model.ixvaza.model.reader.ReaderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.DepositAccountViewModel
import o.LoginViewModel
import o.OperationResult2
import o.ReaderState
import o.Resource
import o.WalletPaymentOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double
import support.loginDataOf

/**
 * Checkout (payment methods): the local service lists the card first, then the account's QR wallets and the kinds that
 * the account, the login and the flavor switch on, each as the screen's kind of payment method.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalPaymentMethodsServiceTest {

    @Test
    fun theCardComesFirstThenWhatTheAccountSwitchesOn() {
        val login = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}}}""")
        login.currencyConfig.qrTransactionalWalletConfigs = listOf(QrTransactionalWalletConfig(3, true, "Billetera", QrWalletConfig.Type.TRANSACTIONAL))
        login.currencyConfig.paymentButtonEnabled = true
        login.currencyConfig.tapOnPhone.enabled = false
        login.readerSettings.allowManual = true
        val logins = double<LoginDataService> { name, _ ->
            if (name == "getLoginData") MutableLiveData(Resource(login)) else throw UnsupportedOperationException(name)
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData<Resource<Boolean>>() else throw UnsupportedOperationException(name) }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val options = WalletPaymentOptions(auth, DepositAccountViewModel(logins, double { _, _ -> null }, double(), auth, scope),
            LoginViewModel(logins, double(), double { _, _ -> null }, auth, false, double { _, _ -> null }, scope), double(), true, scope)

        val finder = PaymentTypeResourceFinder(setOf(ReaderModel.Bluepad))
        val methods = LocalPaymentMethodsService(options, finder).paymentMethods
        methods.observeForever {}

        val listed = (methods.value as OperationResult2.Success).value.options
        assertEquals(listOf(PaymentMethod.Type.CARD, PaymentMethod.Type.QR, PaymentMethod.Type.LINK, PaymentMethod.Type.LINK, PaymentMethod.Type.LINK),
            listed.map { it.type })
        assertEquals(3, listed[1].qrConfig!!.id)
        assertEquals(listOf(ReaderState.Link, ReaderState.Manual, ReaderState.Cash).map(finder::getNameResFor), listed.drop(2).map { it.nameRes })
    }
}
