package com.ixvaza.payments.services.transaction.start.model

import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart

/** Starts a sale, with the tip it includes. */
class PaymentStartRequest(
    saleCart: MaterialSaleCart,
    cardData: CardData,
    device: Device,
    val tipAmount: MaterialMoney?,
) : StartTransactionRequest(saleCart, cardData, device)
