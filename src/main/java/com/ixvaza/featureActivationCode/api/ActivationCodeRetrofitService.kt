/*
 * Declares a Retrofit service for activation codes, with a GET that fetches an available code and
 * a POST that generates one. Both calls suspend and return a NetworkResponse typed with TextTriple
 * and ActivationCode.
 */
package com.ixvaza.featureActivationCode.api

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.featureActivationCode.model.ActivationCode
import o.TextTriple
import retrofit2.http.GET
import retrofit2.http.POST

interface ActivationCodeRetrofitService {
    @GET(Companion.Pax.Request.AVAILABLE_ACTIVATION_CODE)
    suspend fun getAvailableActivationCode(): NetworkResponse<TextTriple, ActivationCode>

    @POST(Companion.Pax.Request.ACTIVATION_CODE)
    suspend fun generateActivationCode(): NetworkResponse<TextTriple, ActivationCode>

    companion object {
        private object Pax {
            // Endpoint paths used by the Retrofit annotations above
            object Request {
                /**
                 * With no leading slash, Retrofit resolves these paths against the base URL's path
                 * instead of its host root.
                 */
                const val ACTIVATION_CODE = "standalone/activation-code"
                const val AVAILABLE_ACTIVATION_CODE = "standalone/available-activation-code"
            }
        }
    }
}
