package com.ixvaza.payments.transaction.model.gateway

import org.joda.time.DateTime

/** A card sale as sent to the gateway. */
data class GwSale(
    val applicationKey: String,
    val billingInfo: GwBillingInfo,
    val context: GwContext,
    val dateTime: DateTime,
    val merchant: GwMerchant,
    val paymentMethod: GwPaymentMethod,
    val refNumber: String,
    val terminalId: String,
    val timeZone: String,
    val externalData: String?,
)
