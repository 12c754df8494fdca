/*
 * Saves a signature image for a request by calling the network API and wrapping its result as a
 * repository response.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.repository

import com.ixvaza.payments.additionaldata.signatureImplementation.api.SignatureNetworkApi
import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.ixvaza.repository.core.network.toRepositoryResponse

class SignatureRepositoryApi(private val networkApi: SignatureNetworkApi) : SignatureRepository {

    /**
     * The return type is inferred from toRepositoryResponse, so it must stay compatible with what
     * SignatureRepository declares.
     */
    override suspend fun saveSignature(requestId: String, image: SignatureImage) = networkApi.saveSignature(requestId, image).toRepositoryResponse()
}
