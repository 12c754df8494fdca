package com.ixvaza.payments.services.transaction.start.model

import java.io.Serializable

/** What the transaction start returns for the confirmation of the card operation. */
data class Confirmation(
    val terminalId: String,
    val amount: Double?,
    val ticketNumber: String,
    val refNumber: String,
    val cardInfo: CardInfo,
    val establishment: Establishment,
    val merchant: Merchant,
) : Serializable
