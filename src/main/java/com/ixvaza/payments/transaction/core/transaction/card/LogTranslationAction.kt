/*
 * Logs the reader step by handing a LogDecodedTranslation for that step to withLowerChild on the
 * element it is applied to.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep

internal class LogTranslationAction(
    private val step: RequireEnablementTokenReaderStep,
) : (LogElement) -> Unit {

    override fun invoke(el: LogElement) {
        el.logTranslation(step)
    }

    /**
     * A new LogDecodedTranslation is created on every invocation.
     */
    fun LogElement.logTranslation(step: RequireEnablementTokenReaderStep) {
        withLowerChild(LogDecodedTranslation(step))
    }
}
