/*
 * Log-element callback for a require-read-mode step that attaches a ReadModeLogger for that step
 * as a lower child element.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep

internal class ReadModeLogConfigurer(private val step: RequireReadModeStep) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.withLowerChild(ReadModeLogger(step))
    }
}
