package com.ixvaza.payments.termsandconditions.implementation.service

import android.app.Application
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions
import com.ixvaza.payments.termsandconditions.implementation.repository.TermsAndConditionsRepository
import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult
import o.OperationResult2
import o.TextTriple
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double
import support.idleUntil

/**
 * The payments terms screen falls back to its bundled terms when it gets an OperationResult.Failure
 * (PaymentsTermsAndConditionsActivity.observeViewModel): a terms request that fails must come back as one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TermsAndConditionsServiceTest {

    @Test
    fun aFailedTermsRequestComesBackAsTheFailureTheScreenFallsBackOn() {
        val repository = object : TermsAndConditionsRepository {
            override suspend fun getTermsAndConditions(): RepositoryResponse<TextTriple, TermsAndConditions> =
                RepositoryResponse.Error.IO(IOFailureReason.ConnectionError)
        }
        val terms = TermsAndConditionsService(double<AuthService>(), repository, CoroutineScope(Dispatchers.IO))
            .getTermsAndConditions()
        terms.observeForever { }

        idleUntil { terms.value != null }

        val outcome = terms.value
        assertTrue("$outcome", outcome is OperationResult2.Error && outcome.error is OperationResult.Failure)
    }
}
