/*
 * Implements OperationsRepository over HTTP. getSmsShareMessage creates an OperationsInterface
 * service, requests the shareable link for the given operation id, and enqueues that request with
 * a RepositoryDataApiCallback built from the caller's DataCallback and the injected
 * ApiErrorHandler.
 */
package repositories

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.model.ShareableLink
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.operation.OperationsRepository
import com.ixvaza.utils.httpClient.interfaces.OperationsInterface

class OperationsRepositoryApi(private val serviceGenerator: ServiceGenerator, private val errorHandler: ApiErrorHandler) : OperationsRepository {

    override fun getSmsShareMessage(operationId: Int, callback: DataCallback<in ShareableLink>) {
        serviceGenerator.createService(OperationsInterface::class.java)
                .getShareableLink(operationId).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

}
