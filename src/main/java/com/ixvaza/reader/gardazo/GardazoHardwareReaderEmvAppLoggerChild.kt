package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that GardazoHardwareReaderEmvAppLogger hands over into its log element. */
internal class GardazoHardwareReaderEmvAppLoggerChild(private val app: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("app", app)
    }
}
