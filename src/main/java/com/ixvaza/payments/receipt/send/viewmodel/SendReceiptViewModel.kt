package com.ixvaza.payments.receipt.send.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.isLoading
import app.successValues
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ReceiptSentEvent
import com.ixvaza.payments.receipt.send.api.models.SendReceiptRequest
import com.ixvaza.payments.receipt.send.service.SendReceiptService
import com.ixvaza.payments.receipt.send.viewmodel.utils.SendReceiptError
import com.ixvaza.payments.receipt.send.viewmodel.utils.SendReceiptForm
import common.Result
import o.LCE
import o.Labeled
import o.LoadingAggregator
import o.NavigationHandler
import o.ObservableStateHolder
import o.ObservableValue
import o.ServiceError
import support.ReadOnlyLiveDataHolder

/**
 * Sends the receipt of the operation [refNumber] to the mail typed in [sendReceiptForm]. A failed
 * send shows an error that the user retries (onErrorResolved) or dismisses (onErrorNotResolved);
 * back is refused while the receipt is being sent.
 */
class SendReceiptViewModel private constructor(
    private val service: SendReceiptService,
    private val refNumber: String,
    val sendReceiptForm: SendReceiptForm,
    private val analyticsLogger: AnalyticsLogger,
    private val navigationHandler: NavigationHandler
) : ViewModel() {

    private val sendResult = MediatorLiveData<LCE<ServiceError, Unit>>()
    private var pendingSend: LiveData<LCE<ServiceError, Unit>>? = null

    val canContinue: ObservableValue<Boolean> = ObservableValue(sendReceiptForm.valid)

    val loading = LoadingAggregator(setOf(sendResult.isLoading()))

    val error = ObservableStateHolder<SendReceiptError>()

    val navigateBack = ReadOnlyLiveDataHolder(navigationHandler.navigateBack)

    val navigateToSuccess = ReadOnlyLiveDataHolder(sendResult.successValues())

    init {
        error.errorSource.addSource(sendResult) {
            if (it is Result.Error) error.errorSource.value = Labeled(SendReceiptError.ServiceError)
        }
    }

    fun continueRequested() {
        if (canContinue.value == true) send()
    }

    private fun send() {
        val email = sendReceiptForm.email.value ?: return
        pendingSend?.let { sendResult.removeSource(it) }
        val call = service.sendReceipt(SendReceiptRequest(refNumber, email))
        pendingSend = call
        sendResult.value = Result.Loading()
        sendResult.addSource(call) { sendResult.value = it }
    }

    fun backRequested() {
        if (loading.loading.value != true) navigationHandler.backRequested()
    }

    /** The user retries the send. */
    fun onErrorResolved(value: Labeled<SendReceiptError>) {
        error.onErrorResolved(value)
        send()
    }

    /** The user dismisses the error and stays on the form. */
    fun onErrorNotResolved(value: Labeled<SendReceiptError>) {
        error.onErrorResolved(value)
    }

    /** Logs nothing: the screen has no analytics name. */
    fun logScreen() {
    }

    /** The system back press is asked for like the toolbar's back (no event is logged). */
    fun logOnBackPressed() {
        backRequested()
    }

    fun logSendEmail() {
        analyticsLogger.logEvent(ReceiptSentEvent())
    }

    companion object {
        fun create(
            service: SendReceiptService,
            refNumber: String,
            sendReceiptForm: SendReceiptForm,
            analyticsLogger: AnalyticsLogger
        ): SendReceiptViewModel =
            SendReceiptViewModel(service, refNumber, sendReceiptForm, analyticsLogger, NavigationHandler())
    }
}
