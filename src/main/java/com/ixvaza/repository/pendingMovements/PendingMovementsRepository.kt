/*
 * Declares a lookup of pending movements that delivers the list through a DataCallback.
 */
package com.ixvaza.repository.pendingMovements

import com.ixvaza.repository.core.DataCallback
import o.TransactionRecord2

interface PendingMovementsRepository {

    fun getPendingMovements(count: Int, callback: DataCallback<in List<TransactionRecord2>>)

}
