/*
 * Wraps the LED color in a new log entry and attaches it to the element it is given as a lower
 * child.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Led
import kotlin.jvm.internal.Lambda

internal class LedAdapterColorLog(private val color: Led.Color) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.withLowerChild(LedAdapterColorLogEntry(color))
    }
}
