package com.ixvaza.featureSocialTip.api.network

import com.ixvaza.featureSocialTip.api.model.TransactionSummary
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend endpoint that answers the tip settings and the taxes of a sale's amount. The path
 * follows the other operations endpoints.
 */
interface SocialTipNetworkApi {
    @GET("operations/tip-summary")
    suspend fun getTransactionSummary(
        @Query("amount") amount: Double,
        @Query("scale") scale: Int
    ): NetworkResponse<TextTriple, TransactionSummary>
}
