package com.ixvaza.payments.methods.api

import com.ixvaza.payments.methods.model.PaymentMethods
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.GET

/** The merchant's payment methods. */
interface PaymentMethodsNetworkApi {

    @GET("/api/v4/payment-methods")
    suspend fun getPaymentMethods(): NetworkResponse<TextTriple, PaymentMethods?>
}
