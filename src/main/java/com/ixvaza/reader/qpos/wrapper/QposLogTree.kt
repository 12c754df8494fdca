/*
 * Attaches a lower-child builder and then a child builder to a log element, handing both the same
 * flag.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as ArityFunction
import kotlin.Unit

internal class QposLogTree(private val flag: Boolean) : ArityFunction(1),
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement): Unit {
        element.withLowerChild(QposLogTreeLowerChild(flag))
        element.withChild(QposLogTreeChild(flag))
        return Unit
    }
}
