/*
 * Converts a failed save response into an OperationResult through toOperationResult, supplying
 * ExpireSessionAction as the callback that expires the session.
 */
package com.ixvaza.featureVoucherConfig.service

import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult
import o.TextTriple
import o.toOperationResult

internal class SaveErrorMapper(private val voucherConfigService: VoucherConfigService) :
    (RepositoryResponse.Error<TextTriple, Unit>) -> OperationResult {

    override fun invoke(error: RepositoryResponse.Error<TextTriple, Unit>): OperationResult {
        return error.toOperationResult(ExpireSessionAction(voucherConfigService))
    }
}
