package com.ixvaza.payments.additionaldata.signatureImplementation.api

import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Uploads the cardholder's signature of an operation. */
interface SignatureNetworkApi {

    @POST("/api/v4/payments/{requestId}/signature")
    suspend fun saveSignature(
        @Path("requestId") requestId: String,
        @Body image: SignatureImage,
    ): NetworkResponse<TextTriple, Unit>
}
