package com.ixvaza.payments.services.transaction.start.model

import java.io.Serializable

/** The card the transaction is started for. */
data class CardInfo(
    val number: String,
    val type: CardType,
) : Serializable
