/*
 * Maps every operation result to the single connection-error value; the result itself is never
 * inspected.
 */
package com.ixvaza.payments.receipt.landing.viewmodel

import com.ixvaza.payments.receipt.landing.model.ReceiptError

import o.OperationResult

    private object ConnectionErrorMapper : (OperationResult) -> ReceiptError.ConnectionError {
        override fun invoke(result: OperationResult): ReceiptError.ConnectionError = ReceiptError.ConnectionError
    }
