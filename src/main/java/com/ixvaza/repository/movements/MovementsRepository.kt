/*
 * Declares callback-based access to an account's paged movements and to single movements. Results
 * and errors reach the caller through a DataCallback rather than as a return value.
 */
package com.ixvaza.repository.movements

import com.telvavel.ixvaza.core.paging.PagedResponse
import com.ixvaza.repository.core.DataCallback
import o.MovementFilter
import o.TransactionRecord3

interface MovementsRepository {

    fun getFirstMovementsPage(
            accountId: Int,
            filter: MovementFilter,
            callback: DataCallback<PagedResponse<TransactionRecord3>>
    )

    /**
     * Callers pass the page they last received, so the implementation can decide from it whether
     * another page exists.
     */
    fun getNextAccountMovementsPage(
            accountId: Int,
            previousPage: PagedResponse<TransactionRecord3>,
            filter: MovementFilter,
            callback: DataCallback<PagedResponse<TransactionRecord3>>
    )

    fun getMovementsPage(
            accountId: Int,
            page: Int,
            filter: MovementFilter,
            callback: DataCallback<PagedResponse<TransactionRecord3>>
    )

    fun getMovement(movementId: Int, callback: DataCallback<TransactionRecord3>)
}
