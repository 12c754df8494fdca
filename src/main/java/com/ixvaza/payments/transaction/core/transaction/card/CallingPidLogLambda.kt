/*
 * Attaches logging children for a completed online-process step to a log element, as a callback
 * that log-context code can invoke with the element to decorate.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessCompletedSuccessfully

internal class CallingPidLogLambda(private val step: OnlineProcessCompletedSuccessfully<*, *>) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // First adds a CallingPidPerfMetric built from this step as a lower child, then adds the
        // shared CallingPidAnimator child to the element returned by that call.
        element.withLowerChild(CallingPidPerfMetric(step)).withChild(CallingPidAnimator.child)
    }
}
