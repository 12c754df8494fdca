package com.ixvaza.cps.utils.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 *  @definition: ViewModelObservable elimina la propagación de eventos y garantiza el uso ÚNICO de
 * información de un evento por cada observable publicado
 */

class ViewModelObservable<T>(
    source: LiveData<T>
) : LiveData<T>() {

    private val mediator = MediatorLiveData<T>()

    private val eventLiveData: LiveData<SingleDispatchEvent<T>>

    init {
        val setter: (T) -> Unit = { data -> value = data }
        mediator.addSource(source, setter)
        eventLiveData = mediator.map { data-> SingleDispatchEvent(data) }
    }

    override fun setValue(value: T?) {
        mediator.value = value!!
    }

    override fun removeObservers(owner: LifecycleOwner) {
        mediator.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        mediator.removeObserver(observer)
    }

    override fun postValue(value: T?) {
        mediator.postValue(value!!)
    }

    override fun observeForever(observer: Observer<in T>) {
        mediator.observeForever(observer)
    }

    /**
     * observeAsEvent
     * consumo de datos como evento `Directo`
     * Este consumo se ejecuta 1 sola vez para cualquier número de observers
     * Es útil cuando un mismo evento es usado por más de un observer y debe consumirse una sola vez
     * El consumo del evento en uno, implica su consumo en todos.
     */
    fun observeAsEvent(owner: LifecycleOwner, onChanged: (t: T?) -> Unit){
        eventLiveData.observe(owner, Observer {
            it?.handle(object : SingleDispatchEvent.HandledCallback<T>{
                override fun wasNotHandled(data: T?) {
                    if (data != null) {
                        onChanged(data as T)
                    }
                }
            })

        })
    }

    /**
     * observeAsData
     * consumo de datos como un `LiveData` normal
     * Este consumo es ejecutado por cada observer en cada cambio del valor
     */
    fun observeAsData(owner: LifecycleOwner, onChanged: (t: T?) -> Unit){
        mediator.observe(owner, Observer {
            onChanged(it)
        })
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        mediator.observe(owner, observer)
    }

    override fun hasObservers(): Boolean = mediator.hasObservers()

    override fun hasActiveObservers(): Boolean = mediator.hasActiveObservers()

    override fun getValue(): T? = mediator.value
}
