/*
 * Logs an approved EMV result by passing an EmvApprovedLogLine for it to the LogElement's
 * withLowerChild.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult.Emv.Chip.OnlineResult.Approved

internal class EmvApprovedLogger(private val approved: Approved) : (LogElement) -> Unit {
   override fun invoke(data: LogElement) {
      data.withLowerChild(EmvApprovedLogLine(this.approved))
   }
}
