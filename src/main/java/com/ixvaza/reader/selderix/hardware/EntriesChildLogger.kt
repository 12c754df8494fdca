/*
 * Writes each stored string, in list order, as its own log line inside a lower child of the given
 * log element.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

internal class EntriesChildLogger(private var entries: List<String>) :
    (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild {
            this@EntriesChildLogger.entries.forEach { entry ->
                log(entry)
            }
        }
    }
}
