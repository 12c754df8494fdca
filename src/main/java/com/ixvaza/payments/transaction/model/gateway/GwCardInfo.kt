package com.ixvaza.payments.transaction.model.gateway

/** The card as sent to the gateway. */
data class GwCardInfo(
    val brand: String?,
    val type: Type,
    val cvd: String?,
    val expDate: String?,
    val tlvData: String?,
    val sensitiveData: List<GwSensitiveDataItem>,
) {
    enum class Type { Credit, Debit }
}
