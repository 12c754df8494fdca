package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits error messages only; data and loading results produce no emission downstream.
 */
class ValueUnwrapCollector<T>(private val collector: FlowCollector<Any?>): FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        // Only error results are passed on; everything else is dropped.
        if (value is Result.Error) collector.emit(value.errorMessage)
    }
}
