package com.ixvaza.reader.gardazo.model

/** Which card interfaces the reader listens on while waiting for a card. */
enum class GardazoCardTradeMode {
    SWIPE_TAP_INSERT_CARD,
    SWIPE_INSERT_CARD,
    ONLY_SWIPE_CARD,
    ONLY_INSERT_CARD,
    ONLY_TAP_CARD,
}
