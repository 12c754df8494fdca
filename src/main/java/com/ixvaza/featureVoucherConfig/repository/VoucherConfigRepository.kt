/*
 * Declares the suspending contract for loading the voucher types and saving one, each wrapped in
 * RepositoryResponse.
 */
package com.ixvaza.featureVoucherConfig.repository

import com.ixvaza.repository.core.RepositoryResponse
import o.TextOptions
import o.TextTriple
import kotlin.Unit

interface VoucherConfigRepository {
    suspend fun requestVoucherTypes(): RepositoryResponse<TextTriple, List<TextOptions>>

    /**
     * A successful save carries no payload, only Unit.
     */
    suspend fun saveVoucherType(voucherType: TextOptions): RepositoryResponse<TextTriple, Unit>
}
