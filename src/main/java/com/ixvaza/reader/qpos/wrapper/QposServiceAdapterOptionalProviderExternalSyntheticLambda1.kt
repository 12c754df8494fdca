/*
 * Runs as a one-argument function that casts its argument to LogElement and has withChild run the
 * PerfMetric object on the receiver.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as ArityLambda
import kotlin.Unit

internal object QposServiceAdapterOptionalProviderExternalSyntheticLambda1 : ArityLambda(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val element = p1 as LogElement
        element.withChild { QposServiceAdapterOptionalProviderExternalSyntheticLambda1PerfMetric(this) }
        return Unit
    }
}
