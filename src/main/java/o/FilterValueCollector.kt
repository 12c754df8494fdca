package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * The cast throws ClassCastException on any non-data result, so pair with type filtering first.
 */
class FilterValueCollector<T>(private val collector: FlowCollector<T>): FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        // Upstream is expected to deliver only data results.
        collector.emit((value as Result.Data).value)
    }
}
