/*
 * Fetches pending movements by creating an AccountInterface service on each call, passing count to
 * getPendingMovements and enqueueing the call with a RepositoryDataApiCallback.
 */
package com.ixvaza.repository.pendingMovements

import retrofit2.Callback
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.v2.AccountInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import o.TransactionRecord2

class PendingMovementsRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : PendingMovementsRepository {

    /**
     * The wrapper is cast to Callback<ArrayList<TransactionRecord2>?> so its type matches the
     * enqueued call, while the repository callback itself accepts any List.
     */
    override fun getPendingMovements(count: Int, callback: DataCallback<in List<TransactionRecord2>>) {
        serviceGenerator.createService(AccountInterface::class.java)
            .getPendingMovements(count)
            .enqueue(RepositoryDataApiCallback(callback, errorHandler) as Callback<ArrayList<TransactionRecord2>?>)
    }
}
