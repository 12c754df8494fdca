package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the label that QposCallbackLabelLog hands over into its log element. */
internal class QposCallbackLabelEntry(private val label: String) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("label", label)
    }
}
