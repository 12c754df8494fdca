package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoTradeResultError
import support.LambdaBase
import kotlin.Unit as UnitValue

internal class GardazoTradeErrorChildLogger(
    private val tradeResultError: GardazoTradeResultError?
) : LambdaBase(1), Function1<LogElement, UnitValue> {

    override fun invoke(element: LogElement): UnitValue {
        element.withLowerChild(GardazoTradeErrorMessageLogger(tradeResultError))
        return UnitValue
    }
}
