/*
 * Maps account info to a Success holding its voucher type, which then serves as the selection for
 * the voucher-type list.
 */
package com.ixvaza.featureVoucherConfig.service

import com.telvavel.ixvaza.model.AccountInfo
import o.OperationResult
import o.OperationResult2
import o.TextOptions

internal object VoucherTypeMapper : (AccountInfo) -> OperationResult2<OperationResult, TextOptions> {

    override fun invoke(accountInfo: AccountInfo): OperationResult2<OperationResult, TextOptions> {
        return OperationResult2.Success(accountInfo.voucherType)
    }
}
