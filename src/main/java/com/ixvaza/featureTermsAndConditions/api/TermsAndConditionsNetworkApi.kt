package com.ixvaza.featureTermsAndConditions.api

import com.ixvaza.featureTermsAndConditions.api.model.TermsAndConditionsError
import com.ixvaza.featureTermsAndConditions.api.model.TyCFeatureAcceptanceData
import com.ixvaza.featureTermsAndConditions.api.model.TyCLoginAcceptanceData
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import support.TermsAndConditionsData

/** The backend calls of the login and feature terms. */
interface TermsAndConditionsNetworkApi {

    @GET("terms-and-conditions/{page}")
    suspend fun getTermsAndConditions(@Path("page") page: Int): NetworkResponse<TextTriple, TermsAndConditionsData>

    @POST("terms-and-conditions/login/acceptance")
    suspend fun saveLoginTermAcceptance(@Body acceptance: TyCLoginAcceptanceData): NetworkResponse<TermsAndConditionsError, Unit>

    @POST("terms-and-conditions/{termsId}/acceptance")
    suspend fun saveTermAcceptance(
        @Path("termsId") termsId: Int,
        @Body acceptance: TyCFeatureAcceptanceData
    ): NetworkResponse<TermsAndConditionsError, Unit>
}
