package com.ixvaza.payments.services.transaction.start.model

import java.io.Serializable

/** The merchant the transaction is taken for. */
data class Merchant(
    val id: String,
    val type: MerchantType,
    val name: String,
    val logoUrl: String,
    val internalId: String?,
) : Serializable {
    enum class MerchantType { AGGREGATOR, SELLER }
}
