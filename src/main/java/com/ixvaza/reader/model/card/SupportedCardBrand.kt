package com.ixvaza.reader.model.card

/** Card brands the reader module tells apart. */
enum class SupportedCardBrand {
    VISA,
    MASTERCARD,
    AMEX,
    DISCOVER,
    UNKNOWN,
}
