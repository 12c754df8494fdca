/*
 * Retrofit endpoint: a suspend GET on lendings-url whose NetworkResponse is typed with
 * LendingsError and Host.RealHost, unlike the deposits and suppliers endpoints, which use
 * TextTriple.
 */
package com.ixvaza.selfManagment.api.retrofit

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.network.host.Host
import com.ixvaza.selfManagment.api.model.LendingsError

import retrofit2.http.GET

interface LendingsNetworkApi {
    @GET("lendings-url")
    suspend fun getLendingsUrl(): NetworkResponse<LendingsError, Host.RealHost>

    companion object {
    }
}
