/*
 * Drives a QR wallet payment screen. On construction it posts the seller name and cart total, then
 * asks the repository for a static or dynamic QR and publishes the answer through live values that
 * the binding reads. One shared data callback turns the QR response either into the code string,
 * an image whose loading is held in a CallHolder, and optional supplementary text, or into an
 * Error state. For static QRs, payWithLocation gets the location, pays the scanned QR, and emits a
 * success event or a Failure state.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import checkout.qrWallet.model.QrSuccessData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.qr.QrPaymentResponse
import com.ixvaza.repository.qr.QrRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.model.ixvaza.model.QrWalletConfig
import com.utils.ixvaza.viewModel.MutableLiveEvent
import model.MaterialMoneyHelper
import o.BundleKeys as SdkConstants

class QrPaymentViewModel(
    val qrRepository: QrRepository,
    private val authService: AuthService,
    private val locationProvider: LocationProvider,
    val loginData: MaterialLoginData,
    val saleCart: MaterialSaleCart,
    val facturator: Facturator,
    val qrType: QrWalletConfig.QrType,
    val enabled: Boolean,
    val analytics: AnalyticsLogger
) : BaseViewModel() {
    val sellerName = MutableLiveValue<String>()
    val amountText = MutableLiveValue<String>()
    val progress = MutableLiveValue<Int>()
    val closeEvent = MutableLiveEvent<Unit>()
    val retryEvent = MutableLiveEvent<Unit>()
    val successEvent = MutableLiveEvent<QrSuccessData>()
    /**
     * Starts as Initial. The QR error path replaces it with Error, and the payment error paths
     * replace it with Failure, each carrying the repository error details as the label.
     */
    private val stateLiveData = MediatorLiveData<Labeled<ScreenState>>().apply {
        value = Labeled(ScreenState.Initial)
    }
    val qrCodeString = MutableLiveValue<String>()
    val showQrCode = MutableLiveValue<Boolean>()
    val showLoading = MutableLiveValue<Boolean>()
    val qrImage = MutableLiveValue<QrImage?>()
    val paymentInProgress = MutableLiveValue<Boolean>()
    val hasQrCodeText = MutableLiveValue<Boolean>()
    val qrSupplementaryText = MutableLiveValue<String>()
    private val qrSupplementaryInfo = MutableLiveValue<QrSupplementaryInfo>()
    // What the screen's binding (QrPaymentViewBindingLandImpl) reads: the QR image's url, the
    // confirm button (which pays a static QR, when payment confirmation with QR is enabled) and
    // the cancel button (hidden while a payment runs).
    @JvmField val qrImageUrl: LiveData<String?> = qrImage.map { it?.url }
    /**
     * Computed once at construction from enabled and qrType, so it never changes while the screen
     * is open.
     */
    @JvmField val confirmButtonVisibility: LiveData<Boolean> = MutableLiveData(enabled && qrType == QrWalletConfig.QrType.STATIC)
    /**
     * Visible by default; it hides only while paymentInProgress is true, and null also counts as
     * visible.
     */
    @JvmField val cancelButtonVisibility: LiveData<Boolean> = MediatorLiveData(true).apply {
        addSource(paymentInProgress) { value = it != true }
    }

    private val callHolder = CallHolder()
    /**
     * Forwards each posted qrSupplementaryInfo value unchanged, so the observable sees exactly
     * what the QR callback delivered.
     */
    val state = ObservableValue(stateLiveData)
    val supplementaryInfoSource = TripleSourceLiveData<QrSupplementaryInfo>().apply {
        addSource(qrSupplementaryInfo) { value = it }
    }
    val supplementaryInfo = ObservableValue(supplementaryInfoSource)

    /**
     * These use postValue, so observers receive the values later on the main thread rather than
     * during construction.
     */
    init {
        sellerName.postValue(loginData.readerSettings.name)
        amountText.postValue(MaterialMoneyHelper.asString(facturator.calculateTotal(saleCart)))

        progress.postValue(0)

        // Both the static and the dynamic requests use this callback, so a QR response updates the
        // screen the same way whichever type was asked for.
        val qrApiCallback = object : DataCallback<QrStaticResponse> {
            override fun onDataRetrieved(response: QrStaticResponse) {
                progress.postValue(8)
                showLoading.postValue(false)
                showQrCode.postValue(true)
                qrCodeString.postValue(response.code)

                val responseUrl = response.url

                // An empty code yields no image, so qrImage becomes null and qrImageUrl emits
                // null.
                val imgData = if (response.code.isNotEmpty()) {
                    val internalQrImage = QrImage(
                        responseUrl,
                        response.code,
                        response.label
                    )
                    // Starts loading the image and keeps the running call so it can be cancelled
                    callHolder.load(internalQrImage)
                    internalQrImage
                } else null

                qrImage.postValue(imgData)

                // Without supplementary info, nothing here is posted. hasQrCodeText is only ever
                // set to true, never back to false.
                response.supplementaryInfo?.let {
                    qrSupplementaryText.postValue(it.text)

                    if (it.text.isNotEmpty())
                        hasQrCodeText.postValue(true)

                    qrSupplementaryInfo.postValue(it)
                }
            }

            override fun onError(legacy: RepositoryErrorLegacy) {
                showLoading.postValue(false)
                stateLiveData.postValue(Labeled(ScreenState.Error, legacy.details))
            }

            // Only expires the session; no loading or state change is posted, so the screen keeps
            // whatever it showed.
            override fun onSessionExpired(session: String) {
                authService.expireSession()
            }
        }

        when (qrType) {
            // A static QR shows the code area at once, before the response arrives. Any image load
            // still held is cancelled before the new request.
            QrWalletConfig.QrType.STATIC -> {
                showLoading.postValue(false)
                showQrCode.postValue(true)
                callHolder.call?.cancel()

                qrRepository.getStaticQr(qrApiCallback)
            }
            QrWalletConfig.QrType.DYNAMIC -> {
                showLoading.postValue(true)
                showQrCode.postValue(false)
                // Dynamic QR needs the device location, so the request waits for the location
                // callback; loading stays visible and the code hidden until the QR request answers.
                locationProvider.getLocation { location ->
                    callHolder.call?.cancel()
                    qrRepository.getDynamicQr(
                        location,
                        saleCart,
                        facturator,
                        loginData,
                        qrApiCallback
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Does nothing unless the QR is static. It marks the payment as running, which hides the
     * cancel button until the success or error callback clears the flag.
     */
    fun payWithLocation() {
        if (qrType == QrWalletConfig.QrType.STATIC) {
            paymentInProgress.postValue(true)
            locationProvider.getLocation { location ->
                qrRepository.performPaymentForScannedQr(
                    location,
                    saleCart,
                    facturator,
                    loginData,
                    object : DataCallback<QrPaymentResponse> {
                        override fun onDataRetrieved(response: QrPaymentResponse) {
                            // A direct payment response counts as approved. It has no ticket, and
                            // the amount comes from the response rather than from the cart.
                            postSuccess(
                                response.operationId,
                                response.amount,
                                null,
                                true
                            )

                            paymentInProgress.postValue(false)
                        }

                        override fun onError(legacy: RepositoryErrorLegacy) {
                            stateLiveData.postValue(
                                Labeled(
                                    ScreenState.Failure,
                                    legacy.details
                                )
                            )

                            paymentInProgress.postValue(false)
                        }

                        // The session-expired path leaves paymentInProgress true, so the cancel
                        // button stays hidden.
                        override fun onSessionExpired(session: String) {
                            authService.expireSession()
                        }
                    }
                )
            }
        }
    }

    /**
     * Cancels the held image load so that it does not outlive the view model.
     */
    override fun onCleared() {
        super.onCleared()

        callHolder.call?.cancel()
    }

    /**
     * Wraps the result with the QR payment method constant and delivers it once through
     * successEvent.
     */
    private fun postSuccess(operationId: String, amount: MaterialMoney, ticket: String?, isApproved: Boolean) {
        successEvent.postValue(
            QrSuccessData(
                operationId,
                amount,
                SdkConstants.PAYMENT_METHOD_QR,
                ticket,
                isApproved
            )
        )
    }

    /**
     * An inner class, so it writes straight into this view model's state and events. Each instance
     * carries the operation ID and the optional ticket that are reported on success.
     */
    inner class PaymentEventCallback(
        private val operationId: String,
        private val ticket: String?
    ) : EventCallback {
        /**
         * Like the direct payment path, it reports Failure with the error details and clears the
         * in-progress flag.
         */
        override fun onError(legacy: RepositoryErrorLegacy) {
            stateLiveData.postValue(
                Labeled(
                    ScreenState.Failure,
                    legacy.details
                )
            )
            paymentInProgress.postValue(false)
        }

        override fun onSessionExpired(session: String) {
            authService.expireSession()
        }

        /**
         * The amount is recomputed from the cart through the facturator, and isApproved is false.
         * Unlike the error path, paymentInProgress is left unchanged here.
         */
        override fun onSuccess() {
            postSuccess(
                operationId,
                facturator.calculateTotal(saleCart),
                ticket,
                false
            )
        }
    }

    companion object
}
