package com.ixvaza.featureRechargesPaymentWebview.data.remote

import com.ixvaza.featureRechargesPaymentWebview.model.RechargesServicesModel
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the address of the recharges and services payment page for the merchant's location; failures arrive
 * typed as [RechargesServicesRemoteError].
 */
interface RechargesServicesApiInterface {
    @GET("recharges-services-url")
    suspend fun getRechargesServicesURL(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("channelName") channelName: String,
    ): NetworkResponse<RechargesServicesRemoteError, RechargesServicesModel>
}
