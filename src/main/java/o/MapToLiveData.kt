/*
 * Maps a resource to a LiveData for switch-style chaining: present data goes to function, and
 * otherwise a new MutableLiveData already holds the resource through map(ResourceSentinel).
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

private class MapToLiveData(
        private val function: (Any) -> LiveData<Resource<Any>>) : (Resource<Any>) -> LiveData<Resource<Any>> {

    override fun invoke(request: Resource<Any>): LiveData<Resource<Any>> {
        return if (request.isPresent) {
            function(request.data)

        } else {
            MutableLiveData<Resource<Any>>().apply {
                value = request.map(ResourceSentinel)
            }
        }
    }
}
