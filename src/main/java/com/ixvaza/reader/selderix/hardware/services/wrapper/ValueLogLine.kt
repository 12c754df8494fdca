package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that DeviceInfoAdapter hands over into its log element. */
internal class ValueLogLine(private val value: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("value", value)
    }
}
