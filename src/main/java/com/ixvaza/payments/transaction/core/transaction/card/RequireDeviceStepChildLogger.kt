package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep

/** Writes the step that RequireDeviceStepLogger hands over into its log element. */
internal class RequireDeviceStepChildLogger(private val step: RequireDeviceStep) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("step", step)
    }
}
