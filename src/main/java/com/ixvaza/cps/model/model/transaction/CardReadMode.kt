package com.ixvaza.cps.model.model.transaction

/** How the card was read. */
enum class CardReadMode {
    Chip,
    Swipe,
    Nfc
}
