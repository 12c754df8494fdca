package com.ixvaza.cashout.automatic.api

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The backend endpoint of the automatic cash-out setting.
 */
interface AutomaticCashOutApi {
    @GET("automatic-cashout")
    suspend fun getAutomaticCashOutInitialState(): NetworkResponse<TextTriple, AutomaticCashOutOption>

    @PUT("automatic-cashout")
    suspend fun changeAutoCashOutState(@Body option: AutomaticCashOutOption): NetworkResponse<TextTriple, AutomaticCashOutOption>
}
