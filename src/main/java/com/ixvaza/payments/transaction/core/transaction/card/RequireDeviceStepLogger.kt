package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep

/**
 * Adds a lower child entry describing the given [RequireDeviceStep] to a [LogElement].
 *
 * @see RequireDeviceStep
 */
internal class RequireDeviceStepLogger(private val step: RequireDeviceStep) :
    (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(RequireDeviceStepChildLogger(step))
    }
}
