package com.ixvaza.payments.transaction.model.gateway

/** How the card was read. */
data class GwEntryMode(
    val type: Source,
    val readWithContactless: Boolean,
    val readWithFallback: Boolean,
) {
    enum class Source { Chip, MagneticStripe }
}
