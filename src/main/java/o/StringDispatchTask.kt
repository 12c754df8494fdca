package o

/**
 * Passes the reader and the string to the reader's dispatcher.
 *
 * @param reader target reader
 * @param blockType string argument
 */
internal class StringDispatchTask(
    private val reader: EmvCardReader?, private
    val blockType: String?
) : () -> Unit {
    override fun invoke() {
        dispatchString()
    }

    fun dispatchString() {
        // The reader and blockType are passed together, in that order, within one argument array.
        EmvCardReader.dispatch(
            arrayOf<Any?>(reader, blockType), 1692133001, -1692132979, System.currentTimeMillis().toInt()
        )
    }
}
