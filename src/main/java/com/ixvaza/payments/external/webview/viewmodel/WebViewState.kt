package com.ixvaza.payments.external.webview.viewmodel

import java.io.Serializable

/** What the payment web view shows or does next. */
sealed class WebViewState {
    /** Load the payment page (HTML of the redirection). */
    data class LoadData(val redirectUrlData: String) : WebViewState()

    /** The payment ended: hand [data] back as the screen's result. */
    data class ResponsePaymentData(val data: Serializable?) : WebViewState()

    /** Leave the web view. */
    object Back : WebViewState()
}
