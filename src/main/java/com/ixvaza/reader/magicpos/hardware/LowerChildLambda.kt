/*
 * Attaches a new LowerChildDecoder, built with the stored enabled flag, as the lower child of the
 * log element it receives.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.logger.context.LogElement

internal class LowerChildLambda(private val enabled: Boolean) : Function1<LogElement, Unit> {
    override fun invoke(child: LogElement) {
        child.withLowerChild(
            LowerChildDecoder(
                enabled = enabled,
            )
        )
    }
}
