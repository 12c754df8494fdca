package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposServiceAdapterLogChildren hands over into its log element. */
internal class QposServiceAdapterChildLog(private val label: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("label", label)
    }
}
