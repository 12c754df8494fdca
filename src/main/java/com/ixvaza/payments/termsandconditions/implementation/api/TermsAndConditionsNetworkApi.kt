package com.ixvaza.payments.termsandconditions.implementation.api

import com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.GET

/** The payments terms and conditions the merchant must accept. */
interface TermsAndConditionsNetworkApi {

    @GET("/api/v4/payments/terms-and-conditions")
    suspend fun getTermsAndConditions(): NetworkResponse<TextTriple, TermsAndConditions>
}
