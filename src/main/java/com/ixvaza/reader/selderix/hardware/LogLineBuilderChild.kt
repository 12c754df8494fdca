/*
 * Registers LogLineBuilder as a child of whichever LogElement invokes this object.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

internal object LogLineBuilderChild : (LogElement) -> Unit {

    override fun invoke(p1: LogElement) {
        val element = p1
        element.withChild(LogLineBuilder)
    }

}
