/*
 * Adds a lower child to a log element that writes the card checker's params, code and listener, by
 * handing all three to CardCheckerLogDetails.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Emv
import kotlin.jvm.internal.Lambda

internal class CardCheckerLog(private val params: Map<String, Any?>, private val code: Int, private val listener: Emv.CardCheckerListener?) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(log: LogElement) {
        log.withLowerChild(CardCheckerLogDetails(params, code, listener))
    }
}
