/*
 * Function object that, given a LogElement, adds a lower child entry to it; a PrepareStepLogEntry
 * holding the same prepare step does the logging for that child.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingStep
import kotlin.jvm.internal.Lambda

internal class PrepareStepLogChild(private val step: PrepareForProcessingStep) : Lambda<Unit>(1), Function1<LogElement, Unit> {
  override fun invoke(element: LogElement) {
    element.withLowerChild(PrepareStepLogEntry(step))
  }
}
