package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposCallbackFlagLogger hands over into its log element. */
internal class QposCallbackFlagEntryLogger(private val flag: Any?, private val value: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("flag", flag)
        element.log("value", value)
    }
}
