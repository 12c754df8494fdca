package com.ixvaza.payments.services.transaction.start.model.dto

import com.ixvaza.payments.services.transaction.start.model.CardType

/** Installments part of the transaction start answer, as read from JSON. */
data class InstallmentsDataDto(
    val name: String,
    val brand: String,
    val type: CardType,
    val securityCodeLength: Int?,
    val imageUrl: String?,
    val installments: List<InstallmentDto>,
)
