package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.model.CompaniesRemoteError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Pay bills and top-ups (job 34): the companies screen starts from the account balance; a rejected token ends the session
 * (the terms and activation answers are LoginDataViewModel2Test's). While signed out the balance is not asked for at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyPaymentViewModelTest {

    private val expired = mutableListOf<String>()
    private val asked = mutableListOf<String>()

    /** The first value that the screen's view model (LoginDataViewModel2) reads off companiesResult. */
    private fun balanceShown(signedIn: Boolean, balance: RepositoryResponse<CompaniesRemoteError, MoneyEntry>): ShareableReceipt {
        val repository = double<CompaniesRepository> { name, _ -> asked += name; balance }
        val auth = double<AuthService> { name, _ ->
            when (name) {
                "getAuthenticated" -> MutableLiveData(Resource(signedIn))
                "expireSession" -> expired.add("expired")
                else -> throw UnsupportedOperationException(name)
            }
        }
        val viewModel = CompanyPaymentViewModel(repository, auth, double(), CoroutineScope(Dispatchers.Unconfined))
        val shown = mutableListOf<ShareableReceipt>()
        viewModel.companiesResult.observeForever { if (it is OperationResult2.Error) shown += it.error }
        shadowOf(Looper.getMainLooper()).idle()
        return shown.single()
    }

    @Test
    fun aRejectedTokenEndsTheSessionAndSignedOutAsksNothing() {
        val terms = CompaniesRemoteError.TermsAndConditionsRequired(12, "Accept the terms")
        assertEquals(ShareableReceipt.Other(AppError.SessionExpired),
            balanceShown(true, RepositoryResponse.Error.Authentication()))
        assertEquals(listOf("expired"), expired)

        asked.clear()
        assertEquals(ShareableReceipt.Other(AppError.SessionExpired),
            balanceShown(false, RepositoryResponse.Error.Request(terms)))
        assertEquals(emptyList<String>(), asked)
    }
}
