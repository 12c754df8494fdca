package com.ixvaza.payments.transaction.model.gateway

/** The establishment (end merchant or intermediary) that the gateway operation names. */
data class GwEstablishment(
    val address: GwAddress?,
    val businessCategoryCode: String?,
    val docNumber: String?,
    val docType: String?,
    val email: String?,
    val legalName: String,
    val phoneNumber: String?,
    val tradeName: String?,
    val establishmentType: Type,
    val intermediary: GwEstablishment?,
) {
    enum class Type { EndMerchant, Intermediary }
}
