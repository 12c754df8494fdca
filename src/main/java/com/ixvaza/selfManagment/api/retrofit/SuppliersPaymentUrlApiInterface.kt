/*
 * Retrofit endpoint: a suspend GET on suppliers-payment-url, typed as NetworkResponse of
 * TextTriple and Host.RealHost, the same as the deposits endpoint.
 */
package com.ixvaza.selfManagment.api.retrofit

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.network.host.Host

import o.TextTriple

import retrofit2.http.GET

interface SuppliersPaymentUrlApiInterface {
    @GET("suppliers-payment-url")
    suspend fun getSuppliersPayment(): NetworkResponse<TextTriple, Host.RealHost>

    companion object {
    }
}
