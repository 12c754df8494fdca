/*
 * Defines the single suspending lookup that turns a location into recharges services data.
 */
package com.ixvaza.featureRechargesPaymentWebview.data_access

import com.ixvaza.featureRechargesPaymentWebview.data.remote.RechargesServicesRemoteError
import com.ixvaza.featureRechargesPaymentWebview.model.LocationModel
import com.ixvaza.featureRechargesPaymentWebview.model.RechargesServicesModel
import com.ixvaza.repository.core.RepositoryResponse

interface RechargesServicesRepository {
    /**
     * The result carries either a RechargesServicesRemoteError or a RechargesServicesModel, and it
     * must be called from a coroutine or suspend function.
     */
    suspend fun getRechargesServicesURL(location: LocationModel): RepositoryResponse<RechargesServicesRemoteError, RechargesServicesModel>
}
