/*
 * On-success callback that puts the saved voucher type into the cached account info held by the
 * deposit account view model.
 */
package com.ixvaza.featureVoucherConfig.service

import com.telvavel.ixvaza.model.AccountInfo
import o.OperationResult2
import o.TextOptions

internal class VoucherStateUpdater(
    private val voucherConfigService: VoucherConfigService,
    private val voucherType: TextOptions
) : (Unit) -> Unit {

    // Puts the saved voucher type into the cached account info.
    override fun invoke(result: Unit) {
        val viewModel = voucherConfigService.depositAccountViewModel
        val value = viewModel.accountInfo.value
        // Only a Success value is replaced, keeping its documentationState; while loading or after
        // an error nothing changes.
        if (value is OperationResult2.Success) {
            // Setting value directly must happen on the main thread.
            viewModel.accountInfo.value =
                OperationResult2.Success(AccountInfo(value.value.documentationState, voucherType))
        }
    }
}
