/*
 * Implements the commissions repository by getting a CommissionsApiInterface from the injected
 * ServiceGenerator and converting its getCommissionsURL result into a RepositoryResponse.
 */
package com.ixvaza.featureCommissionsWebview.data.api

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureCommissionsWebview.data.remote.CommissionsApiInterface
import com.ixvaza.featureCommissionsWebview.data_access.CommissionsRepository
import com.ixvaza.featureCommissionsWebview.model.CommissionsModel
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class CommissionsRepositoryApi(private val serviceGenerator: ServiceGenerator):
    CommissionsRepository {
    /**
     * A getter with no backing field, so createService runs on every access and nothing is cached
     * here.
     */
    private val createCommissionsService: CommissionsApiInterface
    get() = serviceGenerator.createService(
        CommissionsApiInterface::class.java)

    /**
     * Suspends until the service call returns, then maps its result through toRepositoryResponse.
     */
    override suspend fun getCommissionsURL(): RepositoryResponse<TextTriple, CommissionsModel> = createCommissionsService.getCommissionsURL().toRepositoryResponse()
}
