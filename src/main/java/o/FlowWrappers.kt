package o

import kotlinx.coroutines.flow.Flow

object FlowWrappers {
    /** The approvals of a continue flag: emits each time the flag turns to true (the first commit's TrueFilterFlow). */
    fun ContinueApprovedFlow(source: Flow<Boolean>): Flow<Boolean> = TrueFilterFlow(source)
}
