package o

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class TrueFilterCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    /**
     * False values are dropped silently, so downstream receives only true emissions.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
