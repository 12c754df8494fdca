package o

import com.ixvaza.logger.context.LogElement

/**
 * Logs every entry of [map] to the given log element.
 *
 * @param map entries to log
 */
internal class MapEntryLogger(private val map: Map<String, String>?) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logEntries(element)
    }

    fun logEntries(element: LogElement) {
        // A null map logs nothing, since the safe call skips it. An empty map
        // logs nothing.
        map?.let {
            val iterator = it.entries.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next()

                // Each entry prints through its toString.
                element.log(String.format("Entry: %s", entry))
            }
        }
    }
}
