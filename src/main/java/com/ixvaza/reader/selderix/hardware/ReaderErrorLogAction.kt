package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that LogChildrenAction hands over into its log element. */
internal class ReaderErrorLogAction(private val error: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("error", error)
    }
}
