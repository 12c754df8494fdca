package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that LogChildrenAction hands over into its log element. */
internal class LabelLogAction(private val level: Any?, private val label: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("level", level)
        element.log("label", label)
    }
}
