package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.deposits.DepositsRepository
import com.model.ixvaza.model.MaterialLoginData
import com.telvavel.ixvaza.core.AuthToken
import com.telvavel.ixvaza.core.paging.PagedResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.Deposit

/** Deposits list: pending deposits come page by page, each page after the last, until an empty page ends the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositsViewModelTest {

    private fun deposit() = Deposit(null, Deposit.State(Deposit.Status.PENDING, null, null), null, null, null, null, null)

    private val first = deposit()
    private val second = deposit()
    private val third = deposit()
    private val pendingPages = listOf(listOf(first, second), listOf(third), emptyList())
    private val requested = mutableListOf<Int>()
    private val paidAnswers = mutableListOf<DataCallback<PagedResponse<Deposit>>>()
    private val loginData = Gson().fromJson("""{"currencyConfig":{}}""", MaterialLoginData::class.java)

    @Test
    fun pagesAreAppendedUntilAnEmptyOne() {
        val pending = DepositsViewModel(deposits, auth, loginData).pendingDeposits
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(first, second), pending.deposits.value)

        repeat(3) { pending.load(); shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(listOf(first, second, third), pending.deposits.value)
        assertEquals(true, pending.endReached.value)
        assertEquals(false, pending.isLoading.value)
        assertEquals(listOf(0, 1, 2), requested)
    }

    @Test
    fun aPageAskedForTwiceIsListedOnceAndAFailedPageStopsLoadingWithItsMessage() {
        val paid = DepositsViewModel(deposits, auth, loginData).successDeposits
        paidAnswers.removeAt(0).onDataRetrieved(PagedResponse(PagedResponse.Metadata(3, 1, 0) { it }, listOf(first)))
        shadowOf(Looper.getMainLooper()).idle()
        paid.load(); paid.load()
        paidAnswers.forEach { it.onDataRetrieved(PagedResponse(PagedResponse.Metadata(3, 1, 1) { it }, listOf(second))); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf(first, second), paid.deposits.value)

        paid.load()
        paidAnswers.last().onError(RepositoryErrorLegacy(RepositoryErrorType.Other, "Servicio no disponible", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, paid.isLoading.value)
        assertEquals("Servicio no disponible", paid.errorMessage.value)
    }

    @Test
    fun aPageAnsweredBeforeTheLastOneIsShownIsAddedToIt() {
        val paid = DepositsViewModel(deposits, auth, loginData).successDeposits
        paidAnswers.removeAt(0).onDataRetrieved(PagedResponse(PagedResponse.Metadata(3, 1, 0) { it }, listOf(first)))
        paid.load()
        paidAnswers.removeAt(0).onDataRetrieved(PagedResponse(PagedResponse.Metadata(3, 1, 1) { it }, listOf(second)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(first, second), paid.deposits.value)
    }

    private val deposits = object : DepositsRepository {
        override fun getPendingDeposits(pageNumber: Int, callback: DataCallback<PagedResponse<Deposit>>) {
            requested += pageNumber
            callback.onDataRetrieved(PagedResponse(PagedResponse.Metadata(3, 2, pageNumber) { it }, pendingPages[pageNumber]))
        }
        override fun getSuccessDeposits(pageNumber: Int, callback: DataCallback<PagedResponse<Deposit>>) { paidAnswers += callback }
        override fun getTransferringDepositCount(callback: DataCallback<Int>) {}
        override fun getDeposit(id: Int, callback: DataCallback<Deposit>) {}
        override suspend fun requestDeposit(depositAmount: Double): RepositoryResponse<TextTriple, Deposit> = throw UnsupportedOperationException()
        override suspend fun transferToThirdParty(depositAmount: Double, accountId: ValuePair<AccountDetails, ThirdPartyOwner>): RepositoryResponse<TextTriple, Deposit> =
            throw UnsupportedOperationException()
        override suspend fun requestThirdPartyAccountToTransfer(account: Label): RepositoryResponse<TextTriple, ValuePair<AccountDetails, ThirdPartyOwner>> =
            throw UnsupportedOperationException()
    }

    private val auth = object : AuthService {
        override fun login(username: String, password: String, versionCode: String, versionName: String) = throw UnsupportedOperationException()
        override fun refreshLogin() {}
        override fun logout() {}
        override fun getAuthenticated(): LiveData<Resource<Boolean>> = MutableLiveData()
        override fun expireSession() {}
        override fun expireSessionAndGoToLogin(showSessionExpired: Boolean) {}
        override fun refreshToken() = throw UnsupportedOperationException()
        override fun login(accessToken: AuthToken, refreshToken: String) {}
    }
}
