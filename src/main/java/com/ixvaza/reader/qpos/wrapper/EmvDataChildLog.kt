package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposServiceAdapter hands over into its log element. */
internal class EmvDataChildLog(private val operation: Any?, private val list: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("operation", operation)
        element.log("list", list)
    }
}
