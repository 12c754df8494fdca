package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that SmartPosCardCheckerListener hands over into its log element. */
internal class CardSwipeEvent(private val track: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive("track", track)
    }
}
