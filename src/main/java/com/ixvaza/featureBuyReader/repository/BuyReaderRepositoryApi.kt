package com.ixvaza.featureBuyReader.repository

import com.ixvaza.featureBuyReader.api.BuyReaderNetworkAPI
import com.ixvaza.featureBuyReader.model.BuyReaderURL
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.telvavel.ixvaza.core.ServiceGenerator
import common.ErrorResponse

/**
 * Asks the backend for the buy-a-reader address.
 */
class BuyReaderRepositoryApi(private val serviceGenerator: ServiceGenerator) : BuyReaderRepository {
    override suspend fun getBuyReaderURL(): RepositoryResponse<ErrorResponse, BuyReaderURL> =
        serviceGenerator.createService(BuyReaderNetworkAPI::class.java).getBuyReaderURL().toRepositoryResponse()
}
