package common

import androidx.lifecycle.MutableLiveData
import o.Labeled
import o.clearError
import o.setError

/** Marks this state's error as handled: o.clearError under the name its callers import. */
fun <E> MutableLiveData<Labeled<E>>.markHandled() = clearError()

/** Sets [value] as this state's error: o.setError with no cause. */
fun <E> MutableLiveData<Labeled<E>>.emitValue(value: E) = setError(value, null)

/** Clears this state's error: o.clearError. */
fun <E> MutableLiveData<Labeled<E>>.clear() = clearError()
