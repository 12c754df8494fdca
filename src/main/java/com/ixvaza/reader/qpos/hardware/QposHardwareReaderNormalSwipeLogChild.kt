package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposHardwareReaderNormalSwipeLog hands over into its log element. */
internal class QposHardwareReaderNormalSwipeLogChild(private val swipe: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("swipe", swipe)
    }
}
