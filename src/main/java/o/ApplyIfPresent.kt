package o

import androidx.lifecycle.MediatorLiveData

private class ApplyIfPresent(private val callable: MediatorLiveData<Resource<Any>>,
                             private val function: (Any) -> Any) : (Resource<Any>) -> Unit {

    override fun invoke(request: Resource<Any>) {
        if (request.isPresent) {
            // The mapped value is always wrapped as success, whatever state came with the data.
            callable.value = Resource.success(function(request.data))

        } else {
            // Non-present states pass through unchanged except for their type.
            callable.value = request.map(ResourceSentinel)
        }
    }
}
