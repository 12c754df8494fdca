/*
 * Attaches an EmvArgumentsLogEntry for the given code, value map and listener as a lower child of
 * whatever log element it is invoked with.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Emv

internal class EmvArgumentsLogBlock(
    private val code: Int,
    private val values: Map<String, Any>?,
    private val listener: Emv.EmvListener?
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(EmvArgumentsLogEntry(code, values, listener))
    }
}
