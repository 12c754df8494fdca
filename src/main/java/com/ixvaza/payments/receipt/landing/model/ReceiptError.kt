/*
 * A closed set of receipt failures: a connection failure, or one of several print failures,
 * including a None case.
 */
package com.ixvaza.payments.receipt.landing.model

sealed class ReceiptError {

    object ConnectionError: ReceiptError()

    sealed class PrintError : ReceiptError() {
        object GenericPrintingError : PrintError()

        object NoPaperError : PrintError()
        object ServiceError : PrintError()

        object None : PrintError()
    }
}
