package o

import androidx.lifecycle.LiveData
import com.ixvaza.repository.core.RepositoryResponse
import support.ThirdPartyAccount
import support.TransferError

/**
 * Looks up the third-party account [accountId] names, in this manager's scope; the one result is posted once.
 * An error the server answered gives its message; an expired session is expired here.
 */
fun DepositsManager.patchThirdPartyTransferAccount(accountId: Label): LiveData<OperationResult2<TransferError, ThirdPartyAccount>> =
    ResultLiveData.of(scope) {
        val result: OperationResult2<TransferError, ThirdPartyAccount> =
            when (val response = depositsRepository.requestThirdPartyAccountToTransfer(accountId)) {
                is RepositoryResponse.Success -> OperationResult2.Success(response.data)
                is RepositoryResponse.Error.Request -> OperationResult2.Error(TransferError.Server(response.error.message))
                is RepositoryResponse.Error.Response -> OperationResult2.Error(TransferError.Server(response.message))
                is RepositoryResponse.Error.Authentication -> OperationResult2.Error<TransferError, ThirdPartyAccount>(TransferError.Unknown)
                    .also { authService.expireSession() }
                else -> OperationResult2.Error(TransferError.Unknown)
            }
        postValue(result)
    }
