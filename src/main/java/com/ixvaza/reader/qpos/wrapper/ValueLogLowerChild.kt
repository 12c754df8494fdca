package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the value that ValueLogSection hands over into its log element. */
internal class ValueLogLowerChild(private val value: String) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("value", value)
    }
}
