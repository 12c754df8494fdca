package com.ixvaza.payments.transaction.model.gateway

/** Encrypted card data or PIN block, with the scheme it is encrypted with. */
data class GwSensitiveDataItem(
    val type: Type,
    val scheme: GwSensitiveDataScheme,
) {
    enum class Type { CARD_DATA, PINBLOCK }
}
