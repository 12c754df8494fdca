package o

import java.util.Hashtable

/**
 * Hands the table to the reader.
 *
 * @param reader target reader
 * @param outputTable table to write
 */
internal class HashtableFlushTask(
    private val reader: EmvCardReader?,
    private val outputTable: Hashtable<String, String>?
) : () -> Unit {
    override fun invoke() {
        flushTable()
    }

    fun flushTable() {
        // A null table throws NullPointerException before the reader receives anything.
        EmvCardReader.writeTable(reader, outputTable!!)
    }
}
