package o

import common.ErrorModel
import common.toErrorModel as create

import com.ixvaza.repository.core.RepositoryResponse
import support.ThirdPartyAccount

/**
 * Turns a repository error into an ErrorModel whose action expires the session through this
 * manager.
 */
internal class ErrorMapper2(depositsManager: DepositsManager) : (RepositoryResponse.Error<TextTriple, ThirdPartyAccount>) -> ErrorModel {

    private val depositsManager: DepositsManager = depositsManager

    /**
     * A fresh ExpireSessionAction on each call, bound to the same manager.
     */
    override fun invoke(error: RepositoryResponse.Error<TextTriple, ThirdPartyAccount>): ErrorModel =
        create(error, ExpireSessionAction(depositsManager = depositsManager))
}
