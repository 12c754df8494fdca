/*
 * Works as a source callback for a MediatorLiveData: present data is transformed by function and
 * set as success, and every other resource goes through map(ResourceSentinel).
 */
package o

import androidx.lifecycle.MediatorLiveData

internal class ApplyIfPresent<T, R>(private val callable: MediatorLiveData<Resource<R>>,
                             private val function: (T) -> R) : (Resource<T>) -> Unit {

    override fun invoke(request: Resource<T>) {
        if (request.isPresent) {
            callable.value = Resource.success(function(request.data))

        } else {
            callable.value = request.map(ResourceSentinel)
        }
    }
}
