/*
 * Wraps a result flow so that each collection of it receives only the source's Data results.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterTypeFlow<T>(private val flow: Flow<Result<T>>): Flow<Result<T>> {
    override suspend fun collect(collector: FlowCollector<Result<T>>) {
        flow.collect(FilterTypeCollector(collector))
    }
}
