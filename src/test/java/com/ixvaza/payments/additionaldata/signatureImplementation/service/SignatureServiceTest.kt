package com.ixvaza.payments.additionaldata.signatureImplementation.service

import android.app.Application
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.ixvaza.payments.additionaldata.signatureImplementation.repository.SignatureRepository
import com.ixvaza.repository.core.RepositoryResponse
import common.ErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.TextTriple
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double
import support.idleUntil

/**
 * SignatureFragment shows its "signature not sent" dialog only for an ErrorModel.Generic (the view model hands the
 * service's error on unchanged): a refused upload must come back as one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SignatureServiceTest {

    @Test
    fun aRefusedSignatureComesBackAsTheErrorTheScreenShowsItsDialogFor() {
        val repository = object : SignatureRepository {
            override suspend fun saveSignature(id: String, image: SignatureImage): RepositoryResponse<TextTriple, Unit> =
                RepositoryResponse.Error.Request(TextTriple("La firma no se pudo guardar"))
        }
        val saved = SignatureService(double<AuthService>(), repository, CoroutineScope(Dispatchers.IO))
            .saveSignature("R-1", SignatureImage("aGk="))
        saved.observeForever { }

        idleUntil { saved.value is common.Result.Error<*> }

        val outcome = saved.value
        assertTrue("$outcome", outcome is common.Result.Error<*> && outcome.error is ErrorModel.Generic)
    }
}
