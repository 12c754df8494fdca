package o

import kotlinx.coroutines.flow.Flow

object FlowWrappers {
    /** The approvals of a continue flag: emits each time the flag turns to true (TrueFilterFlow). */
    fun ContinueApprovedFlow(source: Flow<Boolean>): Flow<Boolean> = TrueFilterFlow(source)
}
