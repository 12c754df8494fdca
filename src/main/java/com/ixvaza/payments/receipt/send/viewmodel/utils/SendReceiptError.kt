/*
 * Closed set of send-receipt failures, with a single service-error case.
 */
package com.ixvaza.payments.receipt.send.viewmodel.utils

sealed class SendReceiptError {
    object ServiceError : SendReceiptError()
}
