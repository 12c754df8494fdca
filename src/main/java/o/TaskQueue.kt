/*
 * Runs its task through the runnable only while unfinished, then marks itself finished, running
 * and discarding pending waiters; all state is guarded by one lock.
 */
package o

import java.util.concurrent.Executor

class TaskQueue(private val executor: Executor, private val task: () -> Unit) {

    val isFinished: Boolean
        get() = synchronized(lock) { finished }

    private val lock = Any()
    private val waiters = mutableListOf<() -> Unit>()
    private var finished = false
    private var scheduled = false
    private var index = 0

    private val runnable = Runnable {
        synchronized(lock) {
            scheduled = false
            if (!finished) {
                task()
                // The task runs inside the lock, and finish re-enters the same monitor, which JVM
                // locks allow.
                finish()
            }
        }
    }

    fun finish() {
        synchronized(lock) {
            finished = true
            waiters.forEach { it() }
            waiters.clear()
        }
    }

}
