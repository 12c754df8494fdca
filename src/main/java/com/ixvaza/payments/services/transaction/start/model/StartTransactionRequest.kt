package com.ixvaza.payments.services.transaction.start.model

import com.model.ixvaza.model.MaterialSaleCart

/** The body of a transaction start: the cart, and the card and reader it will be read with. */
sealed class StartTransactionRequest(
    val saleCart: MaterialSaleCart,
    val cardData: CardData,
    val device: Device,
) {
    data class CardData(val bin: String, val aid: String?)

    data class Device(val serial: String)
}
