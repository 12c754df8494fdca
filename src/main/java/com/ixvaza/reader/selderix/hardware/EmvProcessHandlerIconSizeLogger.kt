package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase
import kotlin.Unit as UnitValue

internal object EmvProcessHandlerIconSizeLogger : LambdaBase(1),
    Function1<LogElement, Any> {
    override fun invoke(element: LogElement): Any {
        element.withChild { EmvProcessHandlerIconSizeDetailLogger.detailLogger(this) }
        return UnitValue
    }
}
