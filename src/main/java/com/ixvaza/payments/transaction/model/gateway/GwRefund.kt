package com.ixvaza.payments.transaction.model.gateway

import org.joda.time.DateTime

/** A refund of an earlier sale ([parentRefNumber]) as sent to the gateway. */
data class GwRefund(
    val applicationKey: String,
    val billingInfo: GwBillingInfo,
    val context: GwContext,
    val dateTime: DateTime,
    val merchant: GwMerchant,
    val parentRefNumber: String,
    val paymentMethod: GwPaymentMethod,
    val refNumber: String,
    val terminalId: String,
    val timeZone: String,
    val externalData: String?,
)
