package o

import com.telvavel.ixvaza.core.paging.PagedResponse
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.movements.MovementsRepository

class MovementsViewModel(
    prefix: SwiftPrefix,
    private val authService: AuthService,
    private val repository: MovementsRepository
) {

    private val transactionCache = hashMapOf<Int, TransactionRecord>()

    private var loadedMovements = hashMapOf<MovementsQuery, List<TransactionRecord>>()
    private val pagedCache = hashMapOf<MovementsQuery, ObservableResource<Resource<PagedResponse<TransactionRecord>>>>()
    private val objectCache = hashMapOf<MovementsQuery, ObservableResource<Resource<List<TransactionRecord>>>>()

    // Current prefix value, wrapped as a successful resource.
    private val prefixIds = prefix.liveData.map {
        Resource.success(it.prefix)
    }
}
