package com.ixvaza.payments.services.transaction.start.model

import java.io.Serializable

/** The installment options that the card allows, with its name, brand and security code length. */
data class InstallmentsData(
    val name: String,
    val brand: String,
    val type: CardType,
    val securityCodeLength: Int?,
    val imageUrl: String?,
    val installments: List<Installment>,
) : Serializable
