package o

/** The pending movements view model, as its Koin factory names it. */
typealias PendingMovementsViewModel = PendingMovementsLoader
