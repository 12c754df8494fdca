/*
 * Adds a child entry built from the swipe result to a log element; the argument is cast to
 * LogElement, so any other type throws ClassCastException.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import support.LambdaBase as BaseLambda
import kotlin.Unit

internal class MagicPosHardwareReaderSwipeLog(
    private val swipe: ReadCardResult.Swipe
) : BaseLambda(1), (Any?) -> Unit {

    override fun invoke(logElement: Any?): Unit {
        (logElement as LogElement).apply {
            withLowerChild(MagicPosHardwareReaderSwipeLogEntry(swipe))
        }
        return Unit
    }
}
