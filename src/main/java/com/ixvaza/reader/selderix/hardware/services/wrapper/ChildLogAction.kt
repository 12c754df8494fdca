/*
 * Adds a child log entry, built from the held value, beneath the given log element.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal class ChildLogAction(private val value: Unit) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(ValueLogAction(value))
    }
}
