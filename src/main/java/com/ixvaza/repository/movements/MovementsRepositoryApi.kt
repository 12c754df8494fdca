/*
 * Fetches account movements and single movements through the AccountInterface service, sending
 * each call as an asynchronous request whose outcome reaches the caller's DataCallback via
 * RepositoryDataApiCallback. The first-page and next-page methods both go through
 * getMovementsPage, which sends the filter's selected entry types as query parameters. A new
 * service is created for each request, and no state is kept between calls.
 */
package com.ixvaza.repository.movements

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.QueryParams
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.paging.PagedResponse
import com.telvavel.ixvaza.interfaces.v2.AccountInterface
import com.telvavel.ixvaza.model.MovementEntryTypeParam
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryErrorHandler
import com.ixvaza.repository.core.RepositoryErrorType
import o.MovementFilter
import o.SelectableItem2
import o.TransactionRecord3

class MovementsRepositoryApi(
        private val serviceGenerator: ServiceGenerator,
        private val apiErrorHandler: ApiErrorHandler,
        private val repositoryErrorHandler: RepositoryErrorHandler
) : MovementsRepository {

    override fun getFirstMovementsPage(
            accountId: Int,
            filter: MovementFilter,
            callback: DataCallback<PagedResponse<TransactionRecord3>>
    ) {
        // The first page is requested as index 1, not 0.
        getMovementsPage(accountId, 1, filter, callback)
    }

    override fun getNextAccountMovementsPage(
            accountId: Int,
            previousPage: PagedResponse<TransactionRecord3>,
            filter: MovementFilter,
            callback: DataCallback<PagedResponse<TransactionRecord3>>
    ) {
        // When the previous page reports no successor, no request is made and the caller gets a
        // PagedListEndReached error instead, which marks the end of the list.
        if (previousPage.hasNext) {
            // The next index is taken from the previous response itself rather than computed by
            // adding one to a local counter.
            getMovementsPage(accountId, previousPage.nextApiPageIndex, filter, callback)
        } else {
            callback.onError(repositoryErrorHandler.handle(RepositoryErrorType.PagedListEndReached))
        }
    }

    override fun getMovementsPage(
            accountId: Int,
            page: Int,
            filter: MovementFilter,
            callback: DataCallback<PagedResponse<TransactionRecord3>>
    ) {
        // Only the filter's selected entry types are sent, as query parameters; an empty set
        // yields a QueryParams built from an empty list.
        val selectedItems: Set<SelectableItem2> = filter.selectedItems
        serviceGenerator.createService(AccountInterface::class.java)
                .getMovements(accountId, page, selectedItems)
                .enqueue(RepositoryDataApiCallback(callback, apiErrorHandler))
    }

    override fun getMovement(movementId: Int, callback: DataCallback<TransactionRecord3>) {
        serviceGenerator.createService(AccountInterface::class.java)
                .getMovement(movementId)
                .enqueue(RepositoryDataApiCallback(callback, apiErrorHandler))

    }
}

/** The movements of the selected entry types (each as MovementEntryTypeParam), with no state filter. */
private fun AccountInterface.getMovements(accountId: Int, page: Int, selectedItems: Set<SelectableItem2>) =
    getAccountMovements(accountId, page, QueryParams(selectedItems.map { MovementEntryTypeParam(it) }), null)
