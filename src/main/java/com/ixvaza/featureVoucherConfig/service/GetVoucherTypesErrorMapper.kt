/*
 * Converts a failed voucher-type repository response into an OperationResult through
 * toOperationResult, supplying ExpireSessionOnErrorAction as the callback that expires the
 * session.
 */
package com.ixvaza.featureVoucherConfig.service

import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult
import o.TextOptions
import o.TextTriple
import o.toOperationResult

internal class GetVoucherTypesErrorMapper(private val voucherConfigService: VoucherConfigService) :
    (RepositoryResponse.Error<TextTriple, List<TextOptions>>) -> OperationResult {

    override fun invoke(error: RepositoryResponse.Error<TextTriple, List<TextOptions>>): OperationResult {
        return error.toOperationResult(ExpireSessionOnErrorAction(voucherConfigService))
    }
}
