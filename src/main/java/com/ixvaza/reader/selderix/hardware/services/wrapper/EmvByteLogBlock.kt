/*
 * Attaches an EmvByteLogEntry for the byte as a lower child of the invoked log element.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal class EmvByteLogBlock(private val value: Byte) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(EmvByteLogEntry(value))
    }
}
