package com.ixvaza.reader.gardazo.model

/** Why the reader could not read the presented card. */
enum class GardazoTradeResultError {
    None,
    BadSwipe,
    NoResponse,
    Terminated,
    NfcDeclined,
    TryAgain,
    Other,
}
