package com.ixvaza.featureRechargesPaymentWebview.data

import com.ixvaza.featureRechargesPaymentWebview.data.remote.RechargesServicesApiInterface
import com.ixvaza.featureRechargesPaymentWebview.data.remote.RechargesServicesRemoteError
import com.ixvaza.featureRechargesPaymentWebview.data_access.RechargesServicesRepository
import com.ixvaza.featureRechargesPaymentWebview.model.LocationModel
import com.ixvaza.featureRechargesPaymentWebview.model.RechargesServicesModel
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.telvavel.ixvaza.core.ServiceGenerator

/**
 * Asks the backend for the recharges and services page of the given location.
 */
class RechargesServicesRepositoryImpl(private val serviceGenerator: ServiceGenerator) : RechargesServicesRepository {

    private val rechargesServicesService: RechargesServicesApiInterface
        get() = serviceGenerator.createService(RechargesServicesApiInterface::class.java)

    override suspend fun getRechargesServicesURL(
        location: LocationModel
    ): RepositoryResponse<RechargesServicesRemoteError, RechargesServicesModel> =
        rechargesServicesService
            .getRechargesServicesURL(location.latitude, location.longitude, location.channelName)
            .toRepositoryResponse()
}
