package com.model.ixvaza.model

import java.io.Serializable

/**
 * A QR wallet that the merchant can take payments with: whether it is enabled, its name, its
 * [Type] and the [Mode] it is used in (a payment, or the settings screen).
 */
abstract class QrWalletConfig(
    val id: Int,
    val enabled: Boolean,
    val name: String,
    val type: Type
) : Serializable {

    /** Set when the wallet still needs a card linked (onboarding first); the card link screen clears it. */
    var requiresLogin: Boolean = false

    /** The URL of the wallet's terms, which the card link screen's terms button opens; null when absent. */
    var terms: String? = null

    /** What identifies a wallet. */
    data class Key(val id: Int) : Serializable

    enum class Type {
        TRANSACTIONAL,
        SETTINGS
    }

    enum class Mode {
        TRANSACTIONAL,
        SETTINGS
    }

    /** Whether the QR code is printed once for the merchant or made for each payment. */
    enum class QrType {
        STATIC,
        DYNAMIC
    }

    abstract fun mode(): Mode
}
