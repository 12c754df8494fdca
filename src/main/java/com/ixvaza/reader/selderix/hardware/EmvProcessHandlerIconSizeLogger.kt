package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import shared.LambdaBase
import shared.UnitValue

internal object EmvProcessHandlerIconSizeLogger : LambdaBase(1),
    Function1<LogElement, Any> {
    override fun invoke(element: LogElement): Any {
        element.withChild(EmvProcessHandlerIconSizeDetailLogger.detailLogger)
        return UnitValue.INSTANCE
    }
}
