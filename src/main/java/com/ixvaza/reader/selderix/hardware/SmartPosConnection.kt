/*
 * Lets callers run work against a SmartPosService, binding it on demand through a ServiceBinder.
 * The binder's callbacks feed handleConnected and handleDisconnected. These update connectedState
 * and the cached service together and then notify every ConnectionListener. execute runs at once
 * when a service is cached; otherwise it registers a one-shot listener and calls connect.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.hardware.selderix.services.SmartPosService

class SmartPosConnection(private val binder: ServiceBinder<SmartPosService>) {
    interface ConnectionListener {
        fun onConnected(service: SmartPosService)
        fun onDisconnected()
    }

    private var connectedState = false
    val connected: Boolean
        get() = connectedState
    private var service: SmartPosService? = null
    private val listeners = ArrayList<ConnectionListener>()

    private val binderListener: ServiceBinder.Listener<SmartPosService> =
        object : ServiceBinder.Listener<SmartPosService> {
            override fun onConnected(service: SmartPosService) {
                handleConnected(service)
            }

            override fun onDisconnected() {
                handleDisconnected()
            }
        }

    init {
        binder.addListener(binderListener)
    }

    /**
     * Waits for a callback only when not yet connected and bindService returns true. A failed
     * bind, or a connected state with no cached service, falls through to a disconnect
     * notification.
     */
    fun connect() {
        if (!connectedState) {
            if (binder.bindService()) {
                // Waiting for the listener to give us a positive notification
                return
            }
        } else {
            // Already connected: notify listeners again with the cached service
            service?.let {
                handleConnected(it)
                return
            }
        }
        // Something went wrong
        handleDisconnected()
    }

    /**
     * Listeners are notified even when nothing was bound, so pending execute calls get their
     * onUnavailable callback.
     */
    fun disconnect() {
        if (connectedState) {
            binder.unbindService()
        }
        handleDisconnected()
    }

    /** Runs [action] on the service, binding it first when needed; [onUnavailable] runs when it can't be bound. */
    fun execute(action: (SmartPosService) -> Unit) = execute(action) {}

    fun execute(action: (SmartPosService) -> Unit, onUnavailable: () -> Unit) {
        service?.let { return action(it) }
        // The listener removes itself before acting, so a later reconnect does not run the action
        // a second time.
        addListener(object : ConnectionListener {
            override fun onConnected(service: SmartPosService) {
                removeListener(this)
                action(service)
            }

            override fun onDisconnected() {
                removeListener(this)
                onUnavailable()
            }
        })
        connect()
    }

    fun addListener(listener: ConnectionListener){
        listeners.add(listener)
    }

    fun removeListener(listener: ConnectionListener){
        listeners.remove(listener)
    }

    private fun handleDisconnected() {
        connectedState = false
        service = null

        // Iterating over a copy lets listeners remove themselves during notification without a
        // ConcurrentModificationException.
        val iterator = ArrayList(listeners).iterator()
        while (iterator.hasNext()) {
            iterator.next().onDisconnected()
        }
    }

    private fun handleConnected(service: SmartPosService) {
        this.connectedState = true
        this.service = service

        // A copy is used for the same reason: one-shot execute listeners remove themselves inside
        // onConnected.
        val iterator = ArrayList(listeners).iterator()
        while (iterator.hasNext()) {
            iterator.next().onConnected(service)
        }
    }
}
