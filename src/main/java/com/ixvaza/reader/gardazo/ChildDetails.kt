package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of the details GardazoHardwareReader's callback logs. */
internal object ChildDetails : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("details")
    }
}
