/*
 * Declares three suspending calls, each returning a RepositoryResponse parameterised with
 * Host.RealHost.
 */
package com.ixvaza.selfManagment.repository

import com.ixvaza.network.host.Host
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.selfManagment.api.model.LendingsError
import o.TextTriple

interface SelfManagmentRepository {
    suspend fun getDepositsUrl(): RepositoryResponse<TextTriple, Host.RealHost>
    suspend fun getSuppliersPaymentUrl(): RepositoryResponse<TextTriple, Host.RealHost>
    /**
     * Unlike the other two calls, its first type argument is LendingsError rather than TextTriple.
     */
    suspend fun getLendingsUrl(): RepositoryResponse<LendingsError, Host.RealHost>
}
