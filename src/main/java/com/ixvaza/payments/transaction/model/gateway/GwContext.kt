package com.ixvaza.payments.transaction.model.gateway

/** Where and how the operation took place. */
data class GwContext(
    val cardHolderAuthenticationMethod: GwCardHolderAuthenticationMethod?,
    val endUserInterface: GwEndUserInterface,
    val establishment: GwEstablishment,
    val device: GwDevice,
    val terminalCapabilities: GwTerminalCapabilities,
    val cardHolderAuthenticationEntity: CardHolderAuthenticationEntity,
) {
    enum class CardHolderAuthenticationEntity { ByMerchant, Emv }
}
