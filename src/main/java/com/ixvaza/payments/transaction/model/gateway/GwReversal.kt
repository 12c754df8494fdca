package com.ixvaza.payments.transaction.model.gateway

import org.joda.time.DateTime

/** Undoes an operation the gateway approved but the card or the app could not complete. */
data class GwReversal(
    val applicationKey: String,
    val context: GwContext,
    val date: DateTime,
    val merchant: GwMerchant,
    val parentRefNumber: String,
    val paymentMethod: GwPaymentMethod?,
    val reason: Reason,
    val refNumber: String,
    val terminalId: String,
    val timeZone: String,
    val reversalData: GwSensitiveDataScheme?,
) {
    enum class Reason { Timeout, ProcessorTimeout, InvalidResponse, ChipDecline }
}
