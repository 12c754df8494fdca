/*
 * Collects log entries in memory from any thread and returns them in arrival order on flush, which
 * also empties the buffer; both paths lock on the instance.
 */
package com.ixvaza.logger.local

import com.ixvaza.logger.Log
import com.ixvaza.logger.Logger
import java.util.LinkedList
import java.util.Queue

class LoggerMemoryBuffer : Logger {
    private val queue: Queue<Log> = LinkedList()

    override fun hasMessageLengthLimit(): Boolean {
        return true
    }

    override fun log(priority: Int, tag: String, message: String) {
        synchronized(this) {
            queue.add(Log(priority, tag, message))
        }
    }

    fun flush(): List<Log> {
        return synchronized(this) {
            // The copy is taken and the queue cleared under one lock, so an entry logged meanwhile
            // is neither lost nor returned twice.
            queue.toList().also {
                queue.clear()
            }
        }
    }
}
