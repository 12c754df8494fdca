package o

/**
 * Waits briefly, then stops the reader's log buffer.
 *
 * @param reader reader owning the buffer
 */
internal class DelayedStopTask(private val reader: EmvCardReader) : () -> Unit {
    override fun invoke() {
        stopAfterDelay()
    }

    fun stopAfterDelay() {
        // The 400 ms wait comes before the buffer is fetched and stopped.
        EmvCardReader.pause(400L)
        // This is the same dispatch call that BufferFlushTask uses to obtain the buffer.
        val buffer = EmvCardReader.dispatch(arrayOf<Any?>(reader), -1080605938, 1080605958, System.currentTimeMillis().toInt()) as LogBuffer
        LogBuffer.stop(buffer)
    }
}
