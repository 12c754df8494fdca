package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Adds a lower child to the log element that records the captured value. */
internal class EmvAdapterValueLog(private val loggedValue: Int) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(EmvAdapterValueLogChild(loggedValue))
    }
}
