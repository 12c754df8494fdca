package com.ixvaza.cps.model.model.transaction.card

/** How the cardholder was verified. */
enum class CvmResult {
    PIN,
    SIGNATURE,
    CONFIRMATION_CODE_VERIFIED,
    NO_CVM,
    UNKNOWN
}
