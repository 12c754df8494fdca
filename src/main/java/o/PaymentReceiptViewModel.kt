/*
 * Drives a payment receipt screen: it holds the company and the successful payment, and routes the
 * payment to a different action depending on which sharing method the adapter reports as selected.
 * Share only republishes the payment through primarySharing, Pdf downloads the receipt file into
 * downloadedFile, and Sms or WhatsApp fetches a shareable link from the operations repository into
 * shareLink. Each request toggles isLoading and sends failures to errorMessage or expires the
 * session. Observers are attached in init and released in onCleared.
 */
package o

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavel.ixvaza.model.ShareableLink
import com.ixvaza.history.ReceiptDownloader
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.operation.OperationsRepository
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.utils.ixvaza.viewModel.MutableLiveEvent
import java.io.File

open class PaymentReceiptViewModel(
    context: Context,
    private val operationsRepository: OperationsRepository,
    private val authService: AuthService,
    company: Company,
    payment: CompanySuccessPayment,
    readerSettings: ReaderSettings2,
    sharingMethodsAdapter: SharingMethodsAdapter
) : ViewModel() {
    /**
     * Keeps every observer attached in init so that onCleared can detach them together.
     */
    private val observerRegistry = ObserverRegistry()
    val companyData = MutableLiveData<Company>()
    val successPaymentData = MutableLiveData<CompanySuccessPayment>()
    /**
     * Uses the adapter's own selection, so choosing a method in the adapter is what feeds the
     * three mediators below.
     */
    private val sharingMethodSelected: ObservableValue<VersionSet> =
        sharingMethodsAdapter.sharingMethodSelected
    private val receiptDownloader = ReceiptDownloader(readerSettings)
    /**
     * Wraps the constructor's adapter once, and sharingMethods exposes it as an observable.
     */
    private val sharingMethodsData: LiveData<SharingMethodsAdapter> =
        MutableLiveData<SharingMethodsAdapter>(sharingMethodsAdapter)
    private val downloadInProgress = MutableLiveData<Boolean>()

    /**
     * Public so the screen can observe it; it is the only one of the three mediators not observed
     * inside this class.
     */
    val primarySharingMediator = MediatorLiveData<CompanySuccessPayment>()
    val primarySharing: ObservableValue<CompanySuccessPayment> =
        primarySharingMediator.toObservable()
    private val sharingAvailableMediator = MediatorLiveData<CompanySuccessPayment>()
    private val downloadAvailableMediator = MediatorLiveData<CompanySuccessPayment>()
    @JvmField val transportCardData = MutableLiveData<TransportCardData?>()
    val sharingMethods: ObservableValue<SharingMethodsAdapter> =
        sharingMethodsData.toObservable()
    val isLoading = MutableLiveData<Boolean>()
    val shareRequested = MutableLiveEvent<Boolean>()
    val companyPaymentPair = MutableLiveEvent<Pair<Company, CompanySuccessPayment>>()
    val downloadedFile = MutableLiveEvent<File>()
    val errorMessage = MutableLiveEvent<String>()
    var isSharePending: Boolean = false
    val shareCompleted = MutableLiveData<Boolean>()
    val closeEvent: MutableLiveEvent<Unit> = MutableLiveEvent<Unit>()
    val retryEvent: MutableLiveEvent<Unit> = MutableLiveEvent<Unit>()
    val readyEvent: MutableLiveEvent<Unit> = MutableLiveEvent<Unit>()
    val shareLink: MutableLiveEvent<ShareableLink> = MutableLiveEvent<ShareableLink>()

    final override fun onCleared() {
        super.onCleared()
        observerRegistry.clearAll()
    }

    init {
        // Each mediator forwards the payment only when its sharing method is the selected one
        primarySharingMediator.combineInto(
            sharingMethodSelected,
            successPaymentData
        ) { first: VersionSet?, second: CompanySuccessPayment? ->
            if (first == VersionSet.Share) {
                primarySharingMediator.value = second
            }
        }
        sharingAvailableMediator.combineInto(
            sharingMethodSelected,
            successPaymentData
        ) { first: VersionSet?, second: CompanySuccessPayment? ->
            if (first == VersionSet.Pdf) {
                sharingAvailableMediator.value = second
            }
        }
        downloadAvailableMediator.combineInto(
            sharingMethodSelected, successPaymentData
        ) { first: VersionSet?, second: CompanySuccessPayment? ->
            if (first == VersionSet.Sms || first == VersionSet.WhatsApp) {
                downloadAvailableMediator.value = second
            }
        }

        // Starts false, so the shareCompleted observer below does nothing until a finished share
        // is reported.
        shareCompleted.postValue(false)
        companyData.postValue(company)
        // postValue applies this later on the main thread, so it lands after the mediator wiring
        // above is in place.
        successPaymentData.postValue(payment)
        retryEvent.postValue(Unit)
        // When the device cannot send SMS, the SMS option is hidden in the adapter.
        if (!SmsLauncher.isSmsAvailable(context)) {
            sharingMethodsAdapter.hideSmsOption()
        }

        // Runs for Sms or WhatsApp selections: it asks the repository for the operation's share
        // message and publishes it as shareLink, and every outcome clears isLoading.
        observerRegistry.observe(downloadAvailableMediator) { item: CompanySuccessPayment ->
            isLoading.postValue(true)
            operationsRepository.getSmsShareMessage(
                item.operationId,
                object : DataCallback<Any> {
                    override fun onDataRetrieved(o: Any) {
                        // The callback is typed Any, so the result is cast; a value of any other
                        // type throws ClassCastException here.
                        val shareableLink = o as ShareableLink
                        isLoading.postValue(false)
                        shareLink.postValue(shareableLink)
                    }

                    override fun onError(repositoryErrorLegacy: RepositoryErrorLegacy) {
                        isLoading.postValue(false)
                        errorMessage.postValue(repositoryErrorLegacy.details)
                    }

                    override fun onSessionExpired(userMessage: String) {
                        isLoading.postValue(false)
                        // userMessage is dropped, and expiring the session is the only reaction.
                        authService.expireSession()
                    }
                })
        }

        // Runs for Pdf selections and downloads the receipt file for that payment.
        observerRegistry.observe(sharingAvailableMediator) { p: CompanySuccessPayment ->
            startReceiptDownload(
                context,
                p
            )
        }

        // A completed share consumes the Share item in the adapter, while false values are
        // ignored.
        observerRegistry.observe(shareCompleted) { completed: Boolean ->
            if (completed) {
                sharingMethodsAdapter.itemConsumed(VersionSet.Share)
            }
        }
    }

    /**
     * Sets isLoading, then has the downloader built from readerSettings fetch the receipt by
     * operationId. Each callback clears isLoading: success goes to downloadedFile, error details
     * go to errorMessage, and session expiry goes to authService.
     */
    private fun startReceiptDownload(context: Context, successPayment: CompanySuccessPayment) {
        isLoading.postValue(true)
        receiptDownloader.downloadReceipt(
            successPayment.operationId,
            context,
            object : ReceiptDownloader.Callback {
                override fun onReceiptDownloaded(file: File) {
                    isLoading.postValue(false)
                    this@PaymentReceiptViewModel.downloadedFile.postValue(file)
                }

                override fun onError(details: String) {
                    isLoading.postValue(false)
                    errorMessage.postValue(details)
                }

                override fun onSessionExpired(userMessage: String) {
                    isLoading.postValue(false)
                    authService.expireSession()
                }
            })
    }
}
