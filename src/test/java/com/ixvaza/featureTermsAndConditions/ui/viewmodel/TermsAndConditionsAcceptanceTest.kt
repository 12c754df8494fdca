package com.ixvaza.featureTermsAndConditions.ui.viewmodel

import android.app.Application
import android.os.Looper
import com.ixvaza.featureTermsAndConditions.api.model.TermsAndConditionsError
import com.ixvaza.featureTermsAndConditions.repository.TermsAndConditionsRepository
import com.ixvaza.featureTermsAndConditions.service.TermsAndConditionService
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.repository.core.RepositoryResponse
import common.TermItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.TextTriple
import o.dn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.LoginTerm
import support.TermsAndConditionsData
import support.appConfiguration
import support.double

/** Accept terms and conditions (job 25): a mandatory term can't be rejected, the answers go once at the end (a feature's as one flag per term, the login's by code), and a refusal ends the screen unsuccessful. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsAndConditionsAcceptanceTest {

    private val qr = TermItem("tyc-qr", "https://t.example.test/qr", true)
    private val promo = TermItem("tyc-promo", "https://t.example.test/promo", false)
    private val sent = mutableListOf<Any>()

    private fun screen(type: TermsAndConditionType, save: RepositoryResponse<TermsAndConditionsError, Unit> = RepositoryResponse.Success(Unit)): TermsAndConditionsViewModel {
        val repository = object : TermsAndConditionsRepository {
            override suspend fun getTermsAndConditions(page: Int) = RepositoryResponse.Success<TextTriple, TermsAndConditionsData>(TermsAndConditionsData(listOf(qr, promo)))
            override suspend fun saveLoginTermAcceptance(acceptedTerms: List<LoginTerm>, pendingTerms: List<LoginTerm>) = save.also { sent.add(listOf(acceptedTerms, pendingTerms)) }
            override suspend fun saveTermAcceptance(termsId: Int, accepted: List<Boolean>) = save.also { sent.add(listOf(termsId, accepted)) }
        }
        val configuration = appConfiguration()
        val service = TermsAndConditionService(repository, object : dn {}, double(), CoroutineScope(Dispatchers.Unconfined))
        return TermsAndConditionsViewModel.create(double(), configuration, service, type).apply {
            currentTermsAncConditions.observeForever {}
            error.observeForever {}
            completeNavigation.observeForever {}
            loading.observeForever {}
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMandatoryTermCantBeRejectedAndAFeaturesAnswersGoOnceAsFlags() {
        val model = screen(TermsAndConditionType.Feature(7))
        model.termsAndConditionsRejected(); idle()
        assertEquals(TyCError.MandatoryRejected, model.error.value!!.value)
        assertEquals(qr, model.currentTermsAncConditions.value)
        model.onErrorResolved(model.error.value!!); idle()

        model.termAndConditionAccepted(); idle()
        assertEquals(promo, model.currentTermsAncConditions.value)
        assertEquals(listOf<Any>(), sent)

        model.termsAndConditionsRejected(); idle()
        assertEquals(listOf<Any>(listOf(7, listOf(true, false))), sent)
        val done = model.completeNavigation.value!!
        assertEquals(listOf(false, false), listOf(done.success, done.shouldLogout))
    }

    @Test
    fun theLoginsTermsGoByCodeAndARefusalEndsTheScreenUnsuccessful() {
        val accepted = screen(TermsAndConditionType.Login)
        accepted.termAndConditionAccepted(); idle()
        accepted.termAndConditionAccepted(); idle()
        assertEquals(listOf<Any>(listOf(listOf(LoginTerm("tyc-qr"), LoginTerm("tyc-promo")), listOf<LoginTerm>())), sent)
        assertEquals(true, accepted.completeNavigation.value!!.success)

        sent.clear()
        val refused = screen(TermsAndConditionType.Login, RepositoryResponse.Error.Request(TermsAndConditionsError.IsNotLegalManager("not the manager")))
        refused.termAndConditionAccepted(); idle()
        refused.termsAndConditionsRejected(); idle()
        assertEquals(listOf<Any>(listOf(listOf(LoginTerm("tyc-qr")), listOf(LoginTerm("tyc-promo")))), sent)
        val error = refused.error.value!!
        assertEquals(listOf(TyCError.IsNotLegalManager, "not the manager"), listOf(error.value, error.tag))

        refused.onErrorNotResolved(error); idle()
        val done = refused.completeNavigation.value!!
        assertEquals(listOf(false, true), listOf(done.success, done.shouldLogout))
    }

    @Test
    fun rejectingAMandatoryLoginTermLogsOut() {
        val model = screen(TermsAndConditionType.Login)
        model.termsAndConditionsRejected(); idle()
        val error = model.error.value!!
        assertEquals(TyCError.MandatoryRejected, error.value)
        model.onErrorNotResolved(error); idle()
        val done = model.completeNavigation.value!!
        assertEquals(listOf(false, true), listOf(done.success, done.shouldLogout))
        assertEquals(listOf<Any>(), sent)
    }
}
