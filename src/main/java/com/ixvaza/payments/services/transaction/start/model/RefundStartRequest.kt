package com.ixvaza.payments.services.transaction.start.model

import com.model.ixvaza.model.MaterialSaleCart

/** Starts a refund of the operation [parentRefNumber]. */
class RefundStartRequest(
    val parentRefNumber: String,
    saleCart: MaterialSaleCart,
    cardData: CardData,
    device: Device,
) : StartTransactionRequest(saleCart, cardData, device)
