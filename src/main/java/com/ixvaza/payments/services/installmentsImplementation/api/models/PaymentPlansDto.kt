package com.ixvaza.payments.services.installmentsImplementation.api.models

import com.ixvaza.payments.services.installmentsPublic.models.CardData

/** The payment plans answer, as read from JSON: the card they are for and its plans. */
internal data class PaymentPlansDto(
    val cardData: CardData,
    val plans: List<PlanDto>,
)
