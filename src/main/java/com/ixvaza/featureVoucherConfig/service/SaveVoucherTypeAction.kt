/*
 * Suspend block that saves one voucher type through the repository and posts Loading, then the
 * folded result, to the given emitter.
 */
package com.ixvaza.featureVoucherConfig.service

import androidx.lifecycle.MutableLiveData
import o.OperationResult
import o.OperationResult2
import o.TextOptions
import o.fold

internal class SaveVoucherTypeAction(
    private val voucherConfigService: VoucherConfigService,
    private val voucherType: TextOptions
) : suspend (MutableLiveData<OperationResult2<OperationResult, Unit>>) -> Unit {

    override suspend fun invoke(emitter: MutableLiveData<OperationResult2<OperationResult, Unit>>) {
        emitter.postValue(OperationResult2.Loading())
        // The voucher type is fixed when the object is built, so each save needs a new instance.
        val repositoryData = voucherConfigService.repository.saveVoucherType(voucherType)
        // Error responses are turned into an OperationResult by SaveErrorMapper.
        val data = repositoryData.fold(
            SaveErrorMapper(voucherConfigService)
        )
        emitter.postValue(data)
    }

}
