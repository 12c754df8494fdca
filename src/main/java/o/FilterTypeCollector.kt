/*
 * Forwards only Data results downstream; every other kind of result is dropped without emitting.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class FilterTypeCollector<T>(private val collector: FlowCollector<Result<T>>): FlowCollector<Result<T>>{
    override suspend fun emit(value: Result<T>) {
        if(value is Result.Data) collector.emit(value)
    }
}
