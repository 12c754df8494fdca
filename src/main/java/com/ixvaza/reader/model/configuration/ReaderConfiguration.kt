package com.ixvaza.reader.model.configuration

import com.ixvaza.cps.model.model.reader.config.PinEncryptionAlgorithm

/**
 * Terminal values the reader is set up with before processing: each item holds a String or, for
 * the amounts, a BigDecimalMoney.
 */
data class ReaderConfiguration(
    val items: Map<Type, Any>,
    val pinEncryptionAlgorithm: PinEncryptionAlgorithm? = null,
) {
    /** The order is the one the reader tags are built in. */
    enum class Type {
        TerminalCountryCode,
        TerminalCapabilities,
        ContactlessCvmLimit,
        ContactlessTransactionLimit,
        TerminalType,
    }
}
