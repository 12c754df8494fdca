package com.ixvaza.terms_and_conditions.api

import com.ixvaza.terms_and_conditions.model.TermsNeedSignResponse
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import kotlin.Unit
import o.TextTriple
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend endpoints of the login terms and conditions.
 */
interface TermsAndConditionsNetworkApi {
    @GET("terms-and-conditions/need-sign")
    suspend fun getTermsAndConditionsNeedSign(): NetworkResponse<TextTriple, TermsNeedSignResponse>

    @POST("terms-and-conditions/accept")
    suspend fun acceptTermsAndConditions(): NetworkResponse<TextTriple, Unit>
}
