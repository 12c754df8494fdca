package com.ixvaza.reader.model.card

/** Card data that is not read from the card itself. */
data class AdditionalCardData(
    val cardBrand: CardBrand?,
    val cardType: CardType,
    val cvv: String?,
)
