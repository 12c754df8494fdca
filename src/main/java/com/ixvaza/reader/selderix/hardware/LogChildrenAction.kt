/*
 * Supplies a log action that gives a LogElement two children: a label at the given level added as
 * a lower child, then a log of the ReaderError.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.operation.ReaderError

internal class LogChildrenAction(private val level: Int, private val label: String, private val error: ReaderError) : (LogElement) -> Unit{
    override fun invoke(e: LogElement) {
        e.withLowerChild(LabelLogAction(level, label))
        e.withChild(ReaderErrorLogAction(error))
    }
}
