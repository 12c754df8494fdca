/*
 * Requests a payment button for one subsidiary through a single suspend call that yields a
 * NetworkResponse typed with PaymentButtonServiceError and PaymentButtonInfo.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.PaymentButton as PaymentButtonInfo
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentButtonInterface {

    companion object {
        private object Resource {

            object PaymentButton {
                const val _SUBSIDIARY_ID_ = "paymentButtons/{subsidiaryId}"
            }
        }
    }

    /**
     * subsidiaryId fills the path, amount is sent as its text form (e.g. 150.5 as "150.5"), and
     * every paymentButtonData entry becomes an extra form field, so a key named amount would be
     * sent twice.
     */
    @FormUrlEncoded
    @POST(Resource.PaymentButton._SUBSIDIARY_ID_)
    suspend fun requestPaymentButton(
            @Path("subsidiaryId") subsidiaryId: Int,
            @Field("amount") amount: Double,
            @Field("currency_code") currencyCode: String,
            @FieldMap paymentButtonData: Map<String, String>
    ): NetworkResponse<PaymentButtonServiceError, PaymentButtonInfo>
}
