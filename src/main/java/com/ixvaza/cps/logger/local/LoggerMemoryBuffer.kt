/*
 * Collects log entries in an in-memory FIFO queue until flush drains them into a list. Both
 * methods are synchronized on the instance, so a flush cannot interleave with a concurrent log
 * call.
 */
package com.ixvaza.cps.logger.local

import com.ixvaza.cps.logger.Log
import com.ixvaza.cps.logger.Logger
import java.util.LinkedList
import java.util.Queue

class LoggerMemoryBuffer : Logger {

    private val queue: Queue<Log> = LinkedList<Log>()

    @Synchronized
    fun flush(): List<Log> {
        val logs = queue.toList().toCollection(ArrayList())
        queue.clear()
        return logs
    }

    @Synchronized
    override fun log(level: Int, title: String, message: String) {
        queue.add(Log(level, title, message))
    }

    /**
     * Always reports that a message length limit applies.
     */
    override fun hasMessageLengthLimit(): Boolean {
        return true
    }
}
