/*
 * Holds the latest network messages up to capacity under the instance lock; getMessages returns a
 * copy and flush returns one then empties the buffer.
 */
package com.ixvaza.cps.apiclient.logging

import com.telvavel.ixvaza.logging.NetworkMessage

class NetworkMessageLogger(private val capacity: Int) {

    private val buffer = mutableListOf<NetworkMessage>()

    fun log(networkMessage: NetworkMessage) {
        synchronized(this) {
            // Drop the oldest message once the buffer is full
            if (buffer.size == capacity) {
                buffer.removeAt(0)
            }

            buffer.add(networkMessage)
        }
    }

    fun flush(): List<NetworkMessage> =
        synchronized(this) {
            // Copied before clearing, so the returned list keeps the drained messages.
            val currentMessages = getMessages()

            buffer.clear()

            currentMessages
        }

    fun getMessages(): List<NetworkMessage> = synchronized(this) { buffer.toList() }
}
