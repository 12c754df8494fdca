/*
 * Fulfils ActivationCodeRepository by calling the matching Retrofit service method and converting
 * its result with toRepositoryResponse. The only state held is the injected ServiceGenerator.
 */
package com.ixvaza.featureActivationCode.repository

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureActivationCode.api.ActivationCodeRetrofitService
import com.ixvaza.featureActivationCode.model.ActivationCode
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class ActivationCodeRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
) : ActivationCodeRepository {

    // A fresh service instance is created on every access.
    private val service: ActivationCodeRetrofitService
        get() = serviceGenerator.createService(ActivationCodeRetrofitService::class.java)

    /**
     * Suspends on the service call, then converts its result to a RepositoryResponse.
     */
    override suspend fun getAvailableActivationCode(): RepositoryResponse<TextTriple, ActivationCode> {
        return service.getAvailableActivationCode().toRepositoryResponse()
    }

    /**
     * Follows the same path as the lookup, but calls the generation endpoint.
     */
    override suspend fun generateActivationCode(): RepositoryResponse<TextTriple, ActivationCode> {
        return service.generateActivationCode().toRepositoryResponse()
    }
}
