package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposLogTreeChild hands over into its log element. */
internal class QposLogTreeChildLowerChild(private val flag: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("flag", flag)
    }
}
