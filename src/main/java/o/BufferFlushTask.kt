package o

/**
 * Fetches the reader's log buffer and flushes it.
 *
 * @param reader reader owning the buffer
 */
internal class BufferFlushTask(private val reader: EmvCardReader?) :
    () -> Unit {
    override fun invoke() {
        flushBuffer()
    }

    /**
     * The dispatch result is cast to LogBuffer, and a ClassCastException is thrown if the result
     * is anything else.
     */
    fun flushBuffer() {
        (EmvCardReader.dispatch(
            arrayOf<Any?>(reader),
            -1080605938,
            1080605958,
            System.currentTimeMillis().toInt()) as LogBuffer).flush()
    }
}
