package o

/** A live result that a loader posts into (PendingMovementsLoader's repository result). */
typealias ResourceLiveData<T> = ResultLiveData<T>
