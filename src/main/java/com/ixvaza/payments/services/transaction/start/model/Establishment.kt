package com.ixvaza.payments.services.transaction.start.model

import java.io.Serializable

/** The establishment (point of sale) of the merchant, with the intermediary one when there is one. */
data class Establishment(
    val address: Address,
    val phoneNumber: String,
    val email: String,
    val name: String,
    val businessCategoryCode: String?,
    val type: EstablishmentType,
    val docNumber: String,
    val intermediary: Establishment?,
) : Serializable {
    enum class EstablishmentType { INTERMEDIARY, END_MERCHANT }
}
