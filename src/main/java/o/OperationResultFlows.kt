package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** The values of the successes (the flow form of the LiveData [successes]). */
fun <E, T> Flow<OperationResult2<E, T>>.successes(): Flow<T> =
    filterIsInstance<OperationResult2.Success<E, T>>().map { it.value }

/** The errors of the failures. */
fun <E, T> Flow<OperationResult2<E, T>>.failures(): Flow<E> =
    filterIsInstance<OperationResult2.Error<E, T>>().map { it.error }

/** Whether each result is loading. */
fun <E, T> Flow<OperationResult2<E, T>>.loadingStates(): Flow<Boolean> =
    map { it is OperationResult2.Loading }
