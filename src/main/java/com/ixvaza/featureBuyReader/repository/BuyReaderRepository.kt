package com.ixvaza.featureBuyReader.repository

import com.ixvaza.featureBuyReader.model.BuyReaderURL
import com.ixvaza.repository.core.RepositoryResponse
import common.ErrorResponse

/**
 * Where the merchant can buy a card reader: the server answers with the shop's address.
 */
interface BuyReaderRepository {
    suspend fun getBuyReaderURL(): RepositoryResponse<ErrorResponse, BuyReaderURL>
}
