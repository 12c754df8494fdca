/*
 * Builds a value's log group: on a LogElement, it adds a lower child from ValueLogLowerChild, then
 * a child filled by ValueLogChild, both with the same value.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as ArityLambda
import kotlin.Unit

internal class ValueLogSection(private val value: String) :
    ArityLambda(1), Function1<LogElement, Any> {

    override fun invoke(p1: LogElement): Any {
        p1.addChildren()

        return Unit
    }

    private fun LogElement.addChildren() {
        withLowerChild(ValueLogLowerChild(value))
        withChild { ValueLogChild(value)(this) }
    }
}
