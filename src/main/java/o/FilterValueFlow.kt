/*
 * Presents a result flow as a flow of the plain values carried inside each result.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterValueFlow<T>(private val flow: Flow<Result<T>>): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(FilterValueCollector(collector))
    }
}
