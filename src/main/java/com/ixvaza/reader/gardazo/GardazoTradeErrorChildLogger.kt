/*
 * Wraps a nullable trade result error in a LogElement callback that attaches a lower child, and
 * that child's message comes from GardazoTradeErrorMessageLogger for the same error.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoTradeResultError
import support.LambdaBase
import kotlin.Unit

internal class GardazoTradeErrorChildLogger(
    private val tradeResultError: GardazoTradeResultError?
) : LambdaBase(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement): Unit {
        element.withLowerChild(GardazoTradeErrorMessageLogger(tradeResultError))
        return Unit
    }
}
