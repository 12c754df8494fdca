/*
 * Carries a gateway sale result: a required authorization code and nullable TLV text.
 */
package com.ixvaza.payments.transaction.model.gateway

data class GwSaleResponse(
    val authorizationCode: String,
    val tlvs:String?
) {
}
