/*
 * Serves the voucher repository over the network: each method builds an API client from the
 * service generator, makes one suspending request and converts its result with
 * toRepositoryResponse.
 */
package com.ixvaza.featureVoucherConfig.repository

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureVoucherConfig.api.VoucherConfigApiInterface
import com.ixvaza.featureVoucherConfig.model.SelectedVoucherType
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextOptions
import o.TextTriple
import kotlin.Unit

class VoucherConfigRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
) : VoucherConfigRepository {

    /**
     * Called on every request, so this class keeps no cached client.
     */
    private fun createApi(): VoucherConfigApiInterface {
        return serviceGenerator.createService(VoucherConfigApiInterface::class.java)
    }

    override suspend fun requestVoucherTypes(): RepositoryResponse<TextTriple, List<TextOptions>> {
        return createApi().getVoucherTypes().toRepositoryResponse()
    }
    override suspend fun saveVoucherType(voucherType: TextOptions): RepositoryResponse<TextTriple, Unit> {
        // Only the option's code goes into SelectedVoucherType; the other fields are not sent.
        return createApi().saveVoucherType(SelectedVoucherType(code = voucherType.code)).toRepositoryResponse()
    }

}
