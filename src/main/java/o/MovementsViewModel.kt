/*
 * Keeps per-query caches of transaction records for movements, with a repository and auth service
 * as its sources, and exposes the prefix provider's account id as a successful resource.
 */
package o

import androidx.lifecycle.map
import com.telvavel.ixvaza.core.paging.PagedResponse
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.movements.MovementsRepository

class MovementsViewModel(
    prefix: SwiftPrefixProvider,
    private val authService: AuthService,
    private val repository: MovementsRepository
) {

    private val transactionCache = hashMapOf<Int, TransactionRecord>()

    /**
     * A var, so the whole map can be replaced, not only cleared.
     */
    private var loadedMovements = hashMapOf<MovementsQuery, List<TransactionRecord>>()
    private val pagedCache = hashMapOf<MovementsQuery, ResourceLiveData<Resource<PagedResponse<TransactionRecord>>>>()
    /**
     * Unpaged results are cached apart from the paged ones above, even for the same query key.
     */
    private val objectCache = hashMapOf<MovementsQuery, ResourceLiveData<Resource<List<TransactionRecord>>>>()

    // Current prefix value, wrapped as a successful resource.
    private val prefixIds = prefix.account.map {
        // LiveData map runs this only while the result is observed.
        Resource.success(it.id)
    }
}
