/*
 * Lists the receipt outcomes: a service failure, or a print result of no paper, generic failure or
 * none.
 */
package com.ixvaza.payments.receipt.landing.model

sealed class UiReceiptSuccessError {

    object ServiceError : UiReceiptSuccessError()
    sealed class PrintError : UiReceiptSuccessError() {
        object NoPaperError : PrintError()
        object GenericPrintingError : PrintError()
        object None : PrintError()
    }
}
