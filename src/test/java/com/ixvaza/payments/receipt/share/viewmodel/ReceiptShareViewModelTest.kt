package com.ixvaza.payments.receipt.share.viewmodel

import android.app.Application
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.ixvaza.payments.receipt.share.repository.ReceiptShareRepository
import com.ixvaza.payments.receipt.share.service.ReceiptShareService
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import support.InputRules
import support.ReceiptSharingConfiguration
import support.double

/**
 * Sharing the receipt by WhatsApp (job 12): continue sends the operation's link to the dial code plus a number of allowed
 * length; a link the server refuses is shown with its message and title, and leaving that error leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptShareViewModelTest {

    private val asked = mutableListOf<ReceiptShareRequest>()

    private fun model(answer: RepositoryResponse<TextTriple, ShareableReceipt>): ReceiptShareViewModel {
        val repository = object : ReceiptShareRepository {
            override suspend fun getShareableReceipt(request: ReceiptShareRequest) = answer.also { asked += request }
        }
        val config = ReceiptSharingConfiguration(ReceiptSharingConfiguration.Settings(InputRules("+54", InputRules.LengthRange(8, 10))))
        return ReceiptShareViewModel.create(ReceiptShareRequest(42), ReceiptShareService(double<AuthService>(), repository,
            CoroutineScope(Dispatchers.Unconfined)), double<AnalyticsLogger> { _, _ -> null }, config)
            .also { it.onContinueRequested.observeForever {}; ShadowLooper.idleMainLooper() }
    }

    @Test
    fun continueSendsTheLinkToTheDialCodeAndANumberOfAllowedLength() {
        val model = model(RepositoryResponse.Success(ShareableReceipt("https://r.test/42")))
        assertEquals(listOf(ReceiptShareRequest(42)), asked)

        model.form.value!!.formattedValue = "1234567"
        model.onContinueRequested()
        assertNull(model.onContinueRequested.value)

        model.form.value!!.formattedValue = "11234567"
        assertNull(model.onContinueRequested.value)
        model.onContinueRequested()
        val direction = model.onContinueRequested.value
        assertEquals("+5411234567", direction?.phoneNumber)
        assertEquals(ShareableReceipt("https://r.test/42"), direction?.shareableReceipt)

        model.form.value!!.formattedValue = "11234567890"
        assertEquals(false, model.form.value!!.isValid)
    }

    @Test
    fun aRefusedLinkShowsTheServersMessageAndLeavingTheErrorLeavesTheScreen() {
        val model = model(RepositoryResponse.Error.Request(TextTriple("Receipt not ready", null, "Sorry")))
        model.error.observeForever {}; model.navigateBack.observeForever {}

        val error = model.error.value!!
        val failure = error.value as OperationResult.Failure
        assertEquals("Receipt not ready" to "Sorry", failure.description to failure.title)
        assertNull(model.navigateBack.value)
        model.onErrorNotResolved(error)
        assertNotNull(model.navigateBack.value)
    }
}
