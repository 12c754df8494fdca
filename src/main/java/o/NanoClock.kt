/*
 * Wraps System.nanoTime as a static call, for measuring elapsed time.
 */
package o

object NanoClock {
    @JvmStatic
    fun nanoTime(): Long {
        return System.nanoTime()
    }
}
