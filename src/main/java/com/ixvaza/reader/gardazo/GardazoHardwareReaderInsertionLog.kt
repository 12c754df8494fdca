/*
 * Attaches a GardazoHardwareReaderInsertionLogEntry for the given card insertion status as a lower
 * child of each LogElement it is invoked with.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus

internal class GardazoHardwareReaderInsertionLog(private val status: CardInsertionStatus) : (LogElement) -> Unit {

    override fun `invoke`(
        `p1`: LogElement,
    ) {
        `p1`.withLowerChild(GardazoHardwareReaderInsertionLogEntry(status))
    }
}
