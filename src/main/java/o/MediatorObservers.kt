package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.ixvaza.cps.utils.operations.Operation

/**
 * Calls [action] with the latest values of [first] and [second] each time either of them changes,
 * once both have a value.
 */
fun <T, A, B> MediatorLiveData<T>.observeBoth(first: LiveData<A>, second: LiveData<B>, action: (A, B) -> Unit) {
    SourceCombiner(this, listOf(first, second), { values -> values.all { it != null } }) { values ->
        @Suppress("UNCHECKED_CAST")
        action(values[0] as A, values[1] as B)
    }
}

/**
 * Calls [action] with the latest values of the four sources each time any of them changes; a source
 * that has no value yet is given as null.
 */
fun <T, A, B, C, D> MediatorLiveData<T>.observeAll(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
    action: (A?, B?, C?, D?) -> Unit,
) {
    SourceCombiner(this, listOf(first, second, third, fourth), { true }) { values ->
        @Suppress("UNCHECKED_CAST")
        action(values[0] as A?, values[1] as B?, values[2] as C?, values[3] as D?)
    }
}

/**
 * Calls [action] with the latest values of the three sources (null for a source that has no value
 * yet) each time any of them changes and [condition] accepts them.
 */
fun <T, A, B, C> MediatorLiveData<T>.observeWhen(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    condition: (A?, B?, C?) -> Boolean,
    action: (A?, B?, C?) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    SourceCombiner(
        this,
        listOf(first, second, third),
        { values -> condition(values[0] as A?, values[1] as B?, values[2] as C?) },
    ) { values -> action(values[0] as A?, values[1] as B?, values[2] as C?) }
}

/** A reader operation as an operation result: success, error and loading as they are. */
fun <E, T> LiveData<Operation<E, T>>.toOperationResult(): LiveData<OperationResult2<E, T>> =
    map { operation ->
        when (operation) {
            is Operation.Success -> OperationResult2.Success(operation.value)
            is Operation.Error -> OperationResult2.Error(operation.error)
            is Operation.Loading -> OperationResult2.Loading()
        }
    }
