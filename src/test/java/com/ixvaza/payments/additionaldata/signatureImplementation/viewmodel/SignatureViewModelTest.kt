package com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel

import android.app.Application
import android.graphics.Bitmap
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.ixvaza.payments.additionaldata.signatureImplementation.repository.SignatureRepository
import com.ixvaza.payments.additionaldata.signatureImplementation.service.SignatureService
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureRequiredData
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.MaterialMoney
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.BitmapEncoder
import o.Currency2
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

/** Signature during a payment (job 4): continue waits for a signature, sends it for the operation, and a refused upload goes on only when signing is optional. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignatureViewModelTest {

    private val sent = mutableListOf<String>()

    private fun model(mandatory: Boolean, accepted: Boolean): SignatureViewModel {
        val repository = object : SignatureRepository {
            override suspend fun saveSignature(id: String, image: SignatureImage): RepositoryResponse<TextTriple, Unit> {
                sent += id
                return if (accepted) RepositoryResponse.Success(Unit) else RepositoryResponse.Error.Request(TextTriple("no"))
            }
        }
        val service = SignatureService(double<AuthService>(), repository, CoroutineScope(Dispatchers.Unconfined))
        val data = SignatureRequiredData("R-7", MaterialMoney(10.0, Currency2()), null, TransactionType.Sale)
        return SignatureViewModel.create(service, data, double<AnalyticsLogger> { _, _ -> null }, BitmapEncoder(), mandatory)
            .also { it.navigateToSuccess.observeForever {}; it.error.observeForever {}; it.loading.observeForever {} }
    }

    private val signature = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    @Test
    fun continuingSendsTheSignatureOnceSigned() {
        val model = model(mandatory = true, accepted = true)
        model.continueRequested()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), sent)

        model.onSignedStateChange(true, signature)
        model.continueRequested()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("R-7"), sent)
        assertNotNull(model.navigateToSuccess.value)
    }

    @Test
    fun aRefusedUploadGoesOnOnlyWhenSigningIsOptional() {
        val mandatory = model(mandatory = true, accepted = false)
        mandatory.onSignedStateChange(true, signature)
        mandatory.continueRequested()
        ShadowLooper.idleMainLooper()
        assertNull(mandatory.navigateToSuccess.value)
        assertNotNull(mandatory.error.value)

        val optional = model(mandatory = false, accepted = false)
        optional.onSignedStateChange(true, signature)
        optional.continueRequested()
        ShadowLooper.idleMainLooper()
        assertNotNull(optional.navigateToSuccess.value)
    }
}
