/*
 * Holds the immutable input for starting a transaction: the sale cart, an optional tip, card
 * identifiers, the device serial and the currency.
 */
package com.ixvaza.payments.services.transaction.start.model

import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import o.Currency2 as Currency

data class TransactionStartRequest(
    val saleCart: MaterialSaleCart,
    val tipAmount: MaterialMoney?,
    val cardData: CardData,
    val device: Device,
    val currency: Currency
) {

    /**
     * Only bin is required; aid is nullable, so card data may carry a bin alone.
     */
    data class CardData(
        val bin: String,
        val aid: String?
    )

    data class Device(val serial: String)
}
