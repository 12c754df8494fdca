package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

object FlowWrappers {
    /** The approvals of a continue flag: emits each time the flag turns to true. */
    class ContinueApprovedFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) = source.filter { it }.collect(collector)
    }
}
