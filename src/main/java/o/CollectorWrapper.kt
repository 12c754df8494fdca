/*
 * Maps each result to true when it is Loading, otherwise to false.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class CollectorWrapper<T>(private val collector: FlowCollector<Boolean>): FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        collector.emit(value is Result.Loading)
    }
}
