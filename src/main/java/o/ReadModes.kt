/*
 * Accumulates LocationData values emitted by a private LiveData source into a growing set held by
 * a MediatorLiveData.
 */
package o

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

abstract class ReadModes {
    private val _uniqueBundles: MutableLiveData<LocationData> = MutableLiveData()

    // Collects every value posted to the source into a set.
    private val uniqueBundles: MediatorLiveData<Set<LocationData>> = MediatorLiveData<Set<LocationData>>().apply {
        @Suppress("UNCHECKED_CAST")
        value = EmptyItemSet.INSTANCE as Set<LocationData>
        // Each emission copies the current set, adds the value and reassigns it. Observers
        // therefore get a new Set instance, and a duplicate value leaves the contents unchanged. A
        // null emission throws at the !!.
        addSource(_uniqueBundles) { newSource ->
            value?.let { set ->
                set.toMutableSet()?.apply {
                    add(newSource!!)
                }?.run { value = this }
            }
        }
    }

}
