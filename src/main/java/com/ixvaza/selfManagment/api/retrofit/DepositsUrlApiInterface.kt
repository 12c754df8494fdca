/*
 * Retrofit endpoint: a suspend GET on the relative path deposits-url, typed as NetworkResponse of
 * TextTriple and Host.RealHost.
 */
package com.ixvaza.selfManagment.api.retrofit

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.network.host.Host

import o.TextTriple

import retrofit2.http.GET

interface DepositsUrlApiInterface {
    @GET("deposits-url")
    suspend fun getDepositsUrl(): NetworkResponse<TextTriple, Host.RealHost>

    companion object {
    }
}
