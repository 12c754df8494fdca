/*
 * Builds derived LiveData on MediatorLiveData: map applies a function to every source value, and
 * switchMap forwards the values of whichever LiveData the latest source value selects.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <X : Any, Y : Any> map(data: LiveData<X>, function: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(data) {
        result.value = function(it)
    }
    return result
}

fun <X : Any, Y : Any> switchMap(data: LiveData<X>, transform: (X) -> LiveData<Y>?): LiveData<Y> {

    val result = MediatorLiveData<Y>()

    var source_: LiveData<Y>? = null

    result.addSource(data) { x ->
        val newLiveData: LiveData<Y>? = transform(x)

        // The identity check keeps the current subscription when the same LiveData comes back; a
        // null result drops the old source and leaves the last value in place.
        if (source_ !== newLiveData) {
            source_?.also(result::removeSource)
            source_ = newLiveData

            if (newLiveData != null) {
                result.addSource(newLiveData) { y ->
                    result.value = y
                }
            }
        }
    }

    return result
}
