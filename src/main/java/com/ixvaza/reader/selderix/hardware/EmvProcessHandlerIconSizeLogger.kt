/*
 * Runs the shared EmvProcessHandlerIconSizeDetailLogger instance on the receiver of
 * element.withChild, so its text is logged in a nested element.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase
import kotlin.Unit

internal object EmvProcessHandlerIconSizeLogger : LambdaBase(1),
    Function1<LogElement, Any> {
    override fun invoke(element: LogElement): Any {
        element.withChild { EmvProcessHandlerIconSizeDetailLogger.detailLogger(this) }
        return Unit
    }
}
