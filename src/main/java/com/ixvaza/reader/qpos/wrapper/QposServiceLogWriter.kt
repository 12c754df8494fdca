/*
 * Logs an element by passing it to ByteArrayLogWriter as a child writer.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

object QposServiceLogWriter : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withChild(ByteArrayLogWriter)
    }
}
