package com.ixvaza.cps.model.model.transaction.reader

/** Whether a chip card is in the reader. */
enum class CardInsertionStatus {
    Inserted,
    NotInserted
}
