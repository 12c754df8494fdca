/*
 * Loads the deposits screen: on creation it requests the count of transferring deposits and the
 * first page of pending and of successful deposits, each list through its own DepositsPager. Every
 * result arrives in a DataCallback and is posted to LiveData. An expired session in any of these
 * requests calls expireSession on the auth service. Each pager remembers the last page it applied,
 * appends newer pages to its list and marks the end once a page comes back empty.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavel.ixvaza.core.paging.PagedResponse
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.deposits.DepositsRepository
import com.model.ixvaza.model.MaterialLoginData
import com.utils.ixvaza.viewModel.MutableLiveEvent
import support.Deposit

internal class DepositsViewModel(
    private val depositsRepository: DepositsRepository,
    private val authService: AuthService,
    materialLoginData: MaterialLoginData
) : ViewModel() {

    val pendingDeposits = DepositsPager(authService, depositsRepository::getPendingDeposits)
    val successDeposits = DepositsPager(authService, depositsRepository::getSuccessDeposits)
    val transferringDepositCount = MutableLiveData<Int>()

    val depositEvent = MutableLiveEvent<Deposit>()
    val depositDetail = MutableLiveData<Deposit>()
    private val materials = MutableLiveData<List<String>>()

    init {
        materials.postValue(materialLoginData.currencyConfig.materials)
        loadDepositsFromNetwork()
    }

    private fun loadDepositsFromNetwork() {
        depositsRepository.getTransferringDepositCount(object : DataCallback<Int> {
            override fun onDataRetrieved(data: Int) {
                transferringDepositCount.postValue(data)
            }

            override fun onSessionExpired(error: String) {
                authService.expireSession()
            }

            override fun onError(error: RepositoryErrorLegacy) {
                // silently fail
            }
        })

        pendingDeposits.load()
        successDeposits.load()
    }

    /**
     * Pages through one deposit list; the fetch function gets the page number and a callback, so
     * both repository methods share this paging logic.
     */
    internal class DepositsPager(
        private val authService: AuthService,
        private val fetchPage: (Int, DataCallback<PagedResponse<Deposit>>) -> Unit
    ) {

        /**
         * -1 means nothing has been applied yet, so the first load() asks for page 0; the value
         * only grows, and a reply for a page at or below it is dropped.
         */
        private var loadedPage = -1

        private var mergedDeposits: List<Deposit>? = null

        val isLoading = MutableLiveData<Boolean>()
        val errorMessage = MutableLiveData<String>()
        val deposits = MutableLiveData<List<Deposit>>()
        val endReached = MutableLiveData<Boolean>()

        /**
         * Once endReached is true, no request is made and true is posted again; otherwise the page
         * after the last applied one is requested. Two calls before a reply both request the same
         * page, and the later reply is dropped.
         */
        fun load() {
            if (endReached.value == true) {
                endReached.postValue(true)
            } else {
                loadPage(loadedPage + 1)
            }
        }

        private fun loadPage(page: Int) {
            isLoading.postValue(true)
            fetchPage(page, object : DataCallback<PagedResponse<Deposit>> {
                override fun onDataRetrieved(data: PagedResponse<Deposit>) {
                    isLoading.postValue(false)
                    // An empty page ends paging without touching the list or loadedPage.
                    if (data.pageData.isEmpty()) {
                        endReached.postValue(true)
                    } else {
                        // The lock is the pager, not the callback object, so replies from
                        // different requests are applied one at a time.
                        synchronized(this@DepositsPager) {
                            // Only newer pages are applied; they are appended after the deposits already shown
                            if (loadedPage < page) {
                                loadedPage = page
                                // Example: shown [a, b] and page [c] give [a, b, c].
                                val currentDeposits = ArrayList(data.pageData)
                                // The list is read from the last merged list kept under the lock,
                                // since value lags behind postValue.
                                (mergedDeposits ?: deposits.value)?.let { current ->
                                    currentDeposits.addAll(0, current)
                                }
                                mergedDeposits = currentDeposits
                                deposits.postValue(currentDeposits)
                            }
                        }
                    }
                }

                override fun onSessionExpired(error: String) {
                    isLoading.postValue(false)
                    authService.expireSession()
                }

                override fun onError(error: RepositoryErrorLegacy) {
                    isLoading.postValue(false)
                    errorMessage.postValue(error.message)
                }
            })
        }
    }
}
