/*
 * Wraps a data-binding observable as LiveData and re-posts it when any of its properties change,
 * so observers see in-place edits. Each set or post moves the property callback from the old value
 * to the new one. Removing before adding keeps a value that is set again from holding the callback
 * twice.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.lifecycle.MediatorLiveData

class ObservableBindingLiveData<T : BaseObservable> : MediatorLiveData<T> {
    private val callback: Observable.OnPropertyChangedCallback
    override fun setValue(value: T) {
        setNewValue(value)
    }

    override fun postValue(value: T?) {
        postNewValue(value)
    }

    fun setNewValue(value: T) {
        this.value?.removeOnPropertyChangedCallback(callback)
        value?.removeOnPropertyChangedCallback(callback)
        value?.addOnPropertyChangedCallback(callback)
        super.setValue(value)
    }

    fun postNewValue(value: T?) {
        this.value?.removeOnPropertyChangedCallback(callback)
        value?.removeOnPropertyChangedCallback(callback)
        value?.addOnPropertyChangedCallback(callback)
        super.postValue(value)
    }

    constructor(
        initialValue: T? = null
    ) {
        // Posts rather than sets, so property changes raised off the main thread are accepted.
        callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) =
                postNewValue(value)
        }
        initialValue?.let {
            it.removeOnPropertyChangedCallback(callback)
            it.addOnPropertyChangedCallback(callback)
            super.setValue(it)
        }
    }
}
