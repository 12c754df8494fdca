package o

import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import support.BankAccountUpdateResult
import support.double

/**
 * Bank account set-up (job 27): the new deposit account is kept in the login data only once the server has accepted it,
 * before the screen hears of the success; a refusal reaches the screen with the server's message, and an expired session
 * is told to the screen before the session ends.
 */
class DepositAccountViewModelTest {

    private fun patched(answer: (DataCallback<BankAccountUpdateResult>) -> Unit): List<String> {
        val events = mutableListOf<String>()
        val logins = double<LoginDataService> { name, _ ->
            when (name) {
                "getLoginData" -> MutableLiveData<Resource<Any>>()
                "setSusidiaryDepositAccount" -> events.add("stored")
                else -> throw UnsupportedOperationException(name)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val accounts = double<PaymentAccountRepository> { name, args ->
            if (name != "patchBankAccountId") throw UnsupportedOperationException(name)
            answer(args[1] as DataCallback<BankAccountUpdateResult>)
        }
        val auth = double<AuthService> { name, _ -> if (name == "expireSession") events.add("expired") else throw UnsupportedOperationException(name) }
        val viewModel = DepositAccountViewModel(logins, double(), accounts, auth, CoroutineScope(Dispatchers.Unconfined))

        // As BankAccountSetupViewModel.patchBankAccountId calls it.
        viewModel.patchBankAccountId(Request2(FeatureState.ENABLED, enabled = true), object : LoginCallback {
            override fun onSuccess(loginData: com.model.ixvaza.model.MaterialLoginData?) { events.add("success") }
            override fun onError(errorResult: ErrorResult) { events.add("error ${errorResult.message}") }
        })
        return events
    }

    @Test
    fun theAccountIsStoredOnlyOnceTheServerAcceptsIt() {
        assertEquals(listOf("stored", "success"), patched { it.onDataRetrieved(BankAccountUpdateResult()) })
        assertEquals(listOf("error CBU inválido"),
            patched { it.onError(RepositoryErrorLegacy(RepositoryErrorType.ClientError, null, "CBU inválido")) })
        assertEquals(listOf("error Sesión expirada", "expired"), patched { it.onSessionExpired("Sesión expirada") })
    }
}
