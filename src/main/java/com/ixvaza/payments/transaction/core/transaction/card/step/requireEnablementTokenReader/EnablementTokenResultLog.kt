/*
 * Wraps an enablement token result as a one-argument logging lambda that, when invoked with a log
 * element, attaches a lower child entry built from that result.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.requireEnablementTokenReader

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.reader.EnablementTokenResult
import kotlin.jvm.internal.Lambda

internal class EnablementTokenResultLog(private val enablementTokenResult: EnablementTokenResult) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        p1.withLowerChild(EnablementTokenResultLogEntry(enablementTokenResult))
    }
}
