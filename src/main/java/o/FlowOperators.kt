/*
 * Adds two operators on result flows: one emits loading state as Booleans, the other emits error
 * messages.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object FlowOperators {

    fun <T> Flow<Result<T>>.toBooleanFlow(): Flow<Boolean> = flow {
        this@toBooleanFlow.collect(CollectorWrapper<T>(this))
    }

    fun <T> Flow<Result<T>>.unwrapValues(): Flow<Any?> = flow {
        this@unwrapValues.collect(ValueUnwrapCollector<T>(this))
    }
}
