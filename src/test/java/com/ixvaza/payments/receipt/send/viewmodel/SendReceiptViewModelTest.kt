package com.ixvaza.payments.receipt.send.viewmodel

import android.app.Application
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.send.api.models.SendReceiptRequest
import com.ixvaza.payments.receipt.send.repository.SendReceiptRepository
import com.ixvaza.payments.receipt.send.service.SendReceiptService
import com.ixvaza.payments.receipt.send.viewmodel.utils.SendReceiptError
import com.ixvaza.payments.receipt.send.viewmodel.utils.SendReceiptForm
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import support.double

/**
 * Sending the receipt by e-mail (job 13): only a valid address is sent, for the operation's reference; a failed send is shown
 * and retrying sends again; back is refused while the receipt is being sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendReceiptViewModelTest {

    @Test
    fun aValidAddressIsSentForTheOperationAndAFailedSendIsRetried() {
        val sent = mutableListOf<Pair<String, SendReceiptRequest>>()
        val answers = ArrayDeque(listOf<RepositoryResponse<TextTriple, Unit>>(RepositoryResponse.Error.Request(TextTriple("no")), RepositoryResponse.Success(Unit)))
        val repository = object : SendReceiptRepository {
            override suspend fun sendReceipt(uid: String, request: SendReceiptRequest) = answers.removeFirst().also { sent += uid to request }
        }
        val model = SendReceiptViewModel.create(SendReceiptService(double<AuthService>(), repository, CoroutineScope(Dispatchers.Unconfined)),
            "T-42", SendReceiptForm(), double<AnalyticsLogger> { _, _ -> null })
        model.canContinue.observeForever {}; model.error.error.observeForever {}; model.navigateToSuccess.observeForever {}; model.loading.loading.observeForever {}

        model.sendReceiptForm.email.value = "buyer@example"
        model.continueRequested()
        model.sendReceiptForm.email.value = "buyer.example.com"
        model.continueRequested()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>(), sent)

        model.sendReceiptForm.email.value = "buyer@example.com"
        model.continueRequested()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("T-42" to SendReceiptRequest("T-42", "buyer@example.com")), sent)
        val error = model.error.error.value!!
        assertEquals(SendReceiptError.ServiceError, error.value)
        assertNull(model.navigateToSuccess.value)

        model.onErrorResolved(error)
        ShadowLooper.idleMainLooper()
        assertEquals(2, sent.size)
        assertEquals(Unit, model.navigateToSuccess.value)
    }

    @Test
    fun backIsRefusedWhileTheReceiptIsBeingSent() {
        val reply = CompletableDeferred<RepositoryResponse<TextTriple, Unit>>()
        val repository = object : SendReceiptRepository {
            override suspend fun sendReceipt(uid: String, request: SendReceiptRequest) = reply.await()
        }
        val model = SendReceiptViewModel.create(SendReceiptService(double<AuthService>(), repository, CoroutineScope(Dispatchers.Unconfined)),
            "T-42", SendReceiptForm("buyer@example.com"), double<AnalyticsLogger> { _, _ -> null })
        model.canContinue.observeForever {}; model.loading.loading.observeForever {}; model.navigateBack.observeForever {}

        model.continueRequested()
        ShadowLooper.idleMainLooper()
        model.backRequested()
        assertNull(model.navigateBack.value)

        reply.complete(RepositoryResponse.Success(Unit))
        ShadowLooper.idleMainLooper()
        model.backRequested()
        assertNotNull(model.navigateBack.value)
    }
}
