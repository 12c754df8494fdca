package com.ixvaza.payments.methods.model

import com.model.ixvaza.model.QrWalletConfig
import java.io.Serializable

/**
 * A way to take the payment, as the payment methods screen lists it: from the server (name, icon
 * URL, description, tag) or built in the app (name and icon resources).
 */
data class PaymentMethod(
    val description: String? = null,
    val icon: String? = null,
    val tag: String? = null,
    val type: Type,
    val cardType: CardType = CardType.NONE,
    val name: String? = null,
    val detail: String? = null,
    val iconRes: Int? = null,
    val nameRes: Int? = null,
    val qrConfig: QrWalletConfig? = null,
    val group: String? = null,
    val enabled: Boolean = true,
) : Serializable {

    val hasTag: Boolean
        get() = !tag.isNullOrEmpty()

    val hasDescription: Boolean
        get() = !description.isNullOrEmpty()

    enum class Type { CARD, QR, LINK, WEB_VIEW, TAP_ON_PHONE, NONE }

    enum class CardType { CREDIT, DEBIT, NONE }
}
