/*
 * Requests a third-party transfer account from the deposits repository, converts the response with
 * ErrorMapper2 for failures and ResultMapping.success otherwise, then posts the result to the
 * given LiveData.
 */
package o

import common.toResult

@JvmSynthetic
internal suspend fun DepositsManager.requestThirdPartyAccountToTransfer(
    account: Label,
    liveData: ResultLiveData<Any>
) {
    depositsRepository.requestThirdPartyAccountToTransfer(account)
        .let { repositoryErrorModelRepositoryResponse ->
            repositoryErrorModelRepositoryResponse.toResult(
                onError = ErrorMapper2(
                    depositsManager = this@requestThirdPartyAccountToTransfer
                ),
                onSuccess = ResultMapping.success
            ).also { result ->
                liveData.postValue(result)
            }
        }
}
