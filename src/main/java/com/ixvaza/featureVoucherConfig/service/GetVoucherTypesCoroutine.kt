/*
 * Suspend block that loads the voucher-type list from the repository and publishes the outcome,
 * first Loading and then the final result, to the LiveData emitter it is given.
 */
package com.ixvaza.featureVoucherConfig.service

import androidx.lifecycle.MutableLiveData
import o.OperationResult
import o.OperationResult2
import o.TextOptions
import o.fold

internal class GetVoucherTypesCoroutine(
    private val voucherConfigService: VoucherConfigService
) : suspend (MutableLiveData<OperationResult2<OperationResult, List<TextOptions>>>) -> Unit {

    override suspend fun invoke(emitter: MutableLiveData<OperationResult2<OperationResult, List<TextOptions>>>) {
        // Loading is posted before the repository call suspends, so observers can show progress.
        emitter.postValue(OperationResult2.Loading())
        val repositoryData = voucherConfigService.repository.requestVoucherTypes()
        // fold is given GetVoucherTypesErrorMapper, which turns an error response into an
        // OperationResult.
        val data = repositoryData.fold(
            GetVoucherTypesErrorMapper(voucherConfigService)
        )
        // postValue is used because it may be called off the main thread.
        emitter.postValue(data)
    }

}
