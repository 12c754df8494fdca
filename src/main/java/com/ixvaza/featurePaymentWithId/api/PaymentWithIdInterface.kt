package com.ixvaza.featurePaymentWithId.api

import com.ixvaza.featurePaymentWithId.api.model.PaymentWithIdOTP
import com.ixvaza.model.HistoryOperation
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Payment with the customer's id: ask for the one-time code that the customer receives, then pay
 * with it. The cart and the user data go as form fields, as in the other payment endpoints.
 */
interface PaymentWithIdInterface {
    @FormUrlEncoded
    @POST("payments/with-id/{paymentId}/otp")
    fun requestPaymentOTP(
        @Path("paymentId") paymentId: String,
        @FieldMap cart: Map<String, String>,
        @FieldMap userData: Map<String, String>
    ): Call<PaymentWithIdOTP>

    @FormUrlEncoded
    @POST("payments/with-id/{paymentId}/pay/{otp}")
    fun makePayment(
        @Path("paymentId") paymentId: String,
        @Path("otp") otp: String,
        @FieldMap userData: Map<String, String>
    ): Call<HistoryOperation>
}
