package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that GardazoScheduleLog hands over into its log element. */
internal class GardazoScheduleLogChild(private val emv: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive("emv", emv)
    }
}
