package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposCallbackErrorLog hands over into its log element. */
internal class QposCallbackErrorLogEntry(private val error: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("error", error)
    }
}
