/*
 * Attaches two logging children built from the same label to a given log element, the lower child
 * first and then the regular child.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as ArityFunction

internal class QposServiceAdapterLogChildren(
    private val label: String
) : ArityFunction(1), Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.withLowerChild(QposServiceAdapterLowerChildLog(label))
        element.withChild(QposServiceAdapterChildLog(label))
    }
}
