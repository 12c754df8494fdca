package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposFlagLog hands over into its log element. */
internal class QposFlagLowerChildLog(private val flag: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("flag", flag)
    }
}
