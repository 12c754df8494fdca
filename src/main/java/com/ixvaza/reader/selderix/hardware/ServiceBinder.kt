/*
 * Contract for binding a service of type T and telling registered listeners when it connects or
 * disconnects.
 */
package com.ixvaza.reader.selderix.hardware

interface ServiceBinder<T> {
    interface Listener<T> {
        fun onConnected(service: T)

        fun onDisconnected()
    }

    fun bindService(): Boolean
    fun unbindService()
    fun addListener(listener: Listener<T>)
    fun removeListener(listener: Listener<T>)
}
