package com.ixvaza.payments.services.installmentsPublic.models

import java.io.Serializable

/** The payment plans that the backend offers for a card sale, with the card they are for. */
data class PaymentPlans(
    val cardData: CardData,
    val plans: List<Plan>,
) : Serializable
