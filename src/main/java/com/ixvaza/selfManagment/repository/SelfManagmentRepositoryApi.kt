/*
 * Fetches three URLs, for deposits, supplier payments and lendings, through network service
 * interfaces obtained from the injected ServiceGenerator. Each repository method calls one
 * interface and passes the raw result through toRepositoryResponse, so callers receive a
 * RepositoryResponse tagged with Host.RealHost.
 */
package com.ixvaza.selfManagment.repository

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.network.host.Host
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.ixvaza.selfManagment.api.model.LendingsError
import com.ixvaza.selfManagment.api.retrofit.DepositsUrlApiInterface
import com.ixvaza.selfManagment.api.retrofit.LendingsNetworkApi
import com.ixvaza.selfManagment.api.retrofit.SuppliersPaymentUrlApiInterface

import o.TextTriple

class SelfManagmentRepositoryApi(private val serviceGenerator: ServiceGenerator) :
    SelfManagmentRepository {

    /**
     * A custom getter with no backing field, so each read asks serviceGenerator for the service
     * again rather than holding one instance.
     */
    private val depositsUrlApi: DepositsUrlApiInterface
        get() = serviceGenerator.createService(DepositsUrlApiInterface::class.java)

    private val suppliersPaymentUrlApi: SuppliersPaymentUrlApiInterface
        get() = serviceGenerator.createService(SuppliersPaymentUrlApiInterface::class.java)

    private val lendingsUrlApi: LendingsNetworkApi
        get() = serviceGenerator.createService(LendingsNetworkApi::class.java)

    override suspend fun getDepositsUrl(): RepositoryResponse<TextTriple, Host.RealHost> =
        depositsUrlApi.getDepositsUrl().toRepositoryResponse()

    override suspend fun getSuppliersPaymentUrl(): RepositoryResponse<TextTriple, Host.RealHost> =
        suppliersPaymentUrlApi.getSuppliersPayment().toRepositoryResponse()

    /**
     * Uses LendingsError as its first type argument, where the other two methods use TextTriple.
     */
    override suspend fun getLendingsUrl(): RepositoryResponse<LendingsError, Host.RealHost> =
        lendingsUrlApi.getLendingsUrl().toRepositoryResponse()
}
