package com.ixvaza.reader.model.card

/** Account type of a card. */
enum class CardType {
    CREDIT,
    DEBIT,
}
