/*
 * For a selected voucher type, starts a fresh repository load of all types and, on success, flags
 * the entry whose code matches through SelectedVoucherMarker.
 */
package com.ixvaza.featureVoucherConfig.service

import androidx.lifecycle.LiveData
import o.OperationResult
import o.OperationResult2
import o.TextOptions
import o.mapSuccess

internal class VoucherTypesLoader(private val voucherConfigService: VoucherConfigService) :
    (TextOptions) -> LiveData<OperationResult2<OperationResult, List<TextOptions>>> {

    override fun invoke(voucherType: TextOptions): LiveData<OperationResult2<OperationResult, List<TextOptions>>> {
        // Each call returns a new LiveData, so each selection change issues its own request.
        return voucherConfigService.getVoucherTypesFromRepo()
            .mapSuccess(SelectedVoucherMarker(voucherType))
    }
}
