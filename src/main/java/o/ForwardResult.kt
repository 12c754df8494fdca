/*
 * Sets each received resource, unchanged, as the target MediatorLiveData's value.
 */
package o

import androidx.lifecycle.MediatorLiveData

private class ForwardResult(private val target: MediatorLiveData<Resource<Any>>) : (Resource<Any>) -> Unit {

    override fun invoke(request: Resource<Any>) {
        target.value = request
    }
}
