package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.model.CompaniesActivationRemoteError
import common.ActivationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Bill and top-up payments, the activation screen (job 34): the activation is asked for on confirm only, once per confirm,
 * and its answer becomes the success, the legal-representative acknowledgment or a failure with the server's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentViewModelTest {

    private val idle = { shadowOf(Looper.getMainLooper()).idle() }
    private val calls = mutableListOf<String>()

    /** The screen's view model as ResultFactory builds it, over the companies view model of PadStep12; calls past the answers never end. */
    private fun screen(vararg answers: Any): PaymentViewModel {
        val left = ArrayDeque(answers.toList())
        val repository = double<CompaniesRepository> { name, _ -> calls += name; left.removeFirstOrNull() ?: COROUTINE_SUSPENDED }
        val auth = double<AuthService> { name, _ ->
            if (name == "getAuthenticated") MutableLiveData(Resource(true)) else { calls += name; Unit }
        }
        val companies = CompanyPaymentViewModel(repository, auth, double(), CoroutineScope(Dispatchers.Unconfined))
        return PaymentViewModel.create(companies)
    }

    @Test
    fun theActivationIsAskedOnConfirmOnlyAndItsSuccessEndsTheScreen() {
        val viewModel = screen(RepositoryResponse.Success<CompaniesActivationRemoteError, Unit>(Unit))
        var done = 0
        viewModel.completed.observeForever { done++ }
        idle()
        assertEquals(emptyList<String>(), calls)

        // The confirm button (AskRechargesAndServicesPayActivationFragmentBindingImpl) fires the close signal's trigger;
        // the loading that the answer ends does not ask again.
        viewModel.closeSignal.refreshTrigger.refresh(); idle()
        assertEquals(listOf("activateRechargesAndServicesPay"), calls)
        assertEquals(false, viewModel.loading.value)
        assertEquals(1, done)
        assertEquals(null, viewModel.activationStatus.state.value?.value)
    }

    @Test
    fun eachRefusalBecomesTheStatusTheScreenShows() {
        val viewModel = screen(
            RepositoryResponse.Error.Request<CompaniesActivationRemoteError, Unit>(CompaniesActivationRemoteError.InvalidLegalRepresentative("Sign as legal representative")),
            RepositoryResponse.Error.Request<CompaniesActivationRemoteError, Unit>(CompaniesActivationRemoteError.Other("Account suspended")),
            RepositoryResponse.Error.Response<CompaniesActivationRemoteError, Unit>("Try again later"),
            RepositoryResponse.Error.Authentication<CompaniesActivationRemoteError, Unit>())
        var done = 0
        viewModel.completed.observeForever { done++ }
        val shown = mutableListOf<ActivationStatus?>()
        viewModel.activationStatus.state.observeForever { it.value?.let { status -> shown += status } }
        idle()

        repeat(4) {
            viewModel.closeSignal.refreshTrigger.refresh(); idle()
            // The screen's dialog button hands the status back (onErrorResolved) before the next confirm.
            viewModel.activationStatus.onErrorResolved(viewModel.activationStatus.state.value!!); idle()
        }
        assertEquals(listOf(
            ActivationStatus.AcknowledgmentRequired("Sign as legal representative"),
            ActivationStatus.Failure("Account suspended"),
            ActivationStatus.Failure("Try again later"),
            ActivationStatus.Failure(null)), shown)
        assertEquals(0, done)
        assertEquals(List(4) { "activateRechargesAndServicesPay" } + "expireSession", calls)
    }
}
