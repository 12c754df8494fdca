/*
 * Attaches a SwipeResultSensitiveLog for the same swipe result as a lower child of the given
 * LogElement, which leaves the actual logging to that child.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoSwipeResult

internal class SwipeResultLog(private val result: GardazoSwipeResult) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(
            SwipeResultSensitiveLog(
                result
            )
        )
    }
}
