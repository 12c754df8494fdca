/*
 * Keeps recent network messages in a bounded list guarded by this object's monitor. log drops the
 * oldest entry once maxLogSize is reached, while flush and getMessages return copies.
 */
package com.telvavel.ixvaza.logging

class NetworkMessageLogger(private val maxLogSize: Int) {

    private val mMessages = mutableListOf<NetworkMessage>()

    fun log(message: NetworkMessage) {
        synchronized(this) {
            if (logIsFull()) mMessages.removeAt(0)
            mMessages.add(message)
        }
    }

    fun flush(): List<NetworkMessage> {
        synchronized(this) {
            // getMessages re-enters the same monitor, which JVM locks allow, so taking the copy
            // and clearing happen as one step.
            val result = getMessages()
            mMessages.clear()
            return result
        }
    }

    private fun logIsFull(): Boolean {
        return mMessages.size == maxLogSize
    }

    fun getMessages(): List<NetworkMessage> {
        synchronized(this) {
            return mMessages.toList()
        }
    }
}
