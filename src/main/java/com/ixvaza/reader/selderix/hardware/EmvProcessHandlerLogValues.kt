/*
 * Wraps a map of log values as a one-argument callback that adds a child entry, built from the
 * same map, to a log element.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.internal.Lambda

internal class EmvProcessHandlerLogValues(
    private var logValues: Map<String, Any?>,
) : Lambda<Unit>(1), (LogElement) -> Unit {

    override fun invoke(log: LogElement) {
        log.withLowerChild(EmvProcessHandlerLogValuesEntry(logValues))
    }
}
