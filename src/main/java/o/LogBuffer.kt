package o

/**
 * The legacy QPOS reader's log buffer, which its reader (EmvCardReader) hands out through its keyed
 * dispatch: o/BufferFlushTask.kt flushes it, o/DelayedStopTask.kt stops it after a wait. What it
 * holds and what flushing and stopping do have no body: a run that reaches them
 * stops there.
 */
class LogBuffer {

    fun flush() {
        throw IllegalStateException("LogBuffer.flush: its body is lost in the first commit")
    }

    companion object {
        @JvmStatic
        fun stop(buffer: LogBuffer) {
            throw IllegalStateException("LogBuffer.stop: its body is lost in the first commit")
        }
    }
}
