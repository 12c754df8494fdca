package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposLogBlock hands over into its log element. */
internal class QposLogChildBlock(private val text: Any?, private val index: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("text", text)
        element.log("index", index)
    }
}
