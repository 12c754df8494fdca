package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import o.Labeled
import o.LoadingSource
import o.OperationResult2
import o.failures
import o.loadingStates
import o.setError
import o.successes

/** o.LoadingSource (what LoadingAggregator implements) under the name CommissionsViewModel delegates to. */
typealias LoadingIndicator = LoadingSource

/** Each value of this live data mapped by [transform]. */
fun <T, R> LiveData<T>.mapValue(transform: (T) -> R): LiveData<R> = map(transform)

/** The values of this result stream's successes. */
fun <E, T> LiveData<OperationResult2<E, T>>.resultValues(): LiveData<T> = successes()

/** The errors of this result stream's failures. */
fun <E, T> LiveData<OperationResult2<E, T>>.resultStatuses(): LiveData<E> = failures()

/** Whether this result stream is loading. */
fun <E, T> LiveData<OperationResult2<E, T>>.resultLoading(): LiveData<Boolean> = loadingStates()

/** Sets [value] as this state's error: o.setError with no cause. */
fun <E> MutableLiveData<Labeled<E>>.emitError(value: E) = setError(value, null)
