/*
 * Logging callback that, when applied to a log element, adds a lower child whose callback,
 * LedAdapterLogColorMessage, logs the stored LED color.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Led
import kotlin.Unit
import support.LambdaBase

internal class LedAdapterLogColor(
    private val color: Led.Color
) : LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement): Unit {
        logElement.withLowerChild(LedAdapterLogColorMessage(color))
        return Unit
    }
}
