package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Led
import kotlin.Unit as EmptyResult
import support.LambdaBase

internal class LedAdapterLogColor(
    private val color: Led.Color
) : LambdaBase(1), Function1<LogElement, EmptyResult> {
    override fun invoke(logElement: LogElement): EmptyResult {
        logElement.withLowerChild(LedAdapterLogColorMessage(color))
        return EmptyResult
    }
}
