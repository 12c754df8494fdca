/*
 * Forwards logging to a child element by handing withLowerChild a new EmvHandlerListLogLambda for
 * the same handler.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

internal class EmvHandlerLogLambda(
    private val handler: SmartPosHardwareReader.EmvProcessHandler,
) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        with(element){
            withLowerChild(EmvHandlerListLogLambda(handler))
        }
    }
}
