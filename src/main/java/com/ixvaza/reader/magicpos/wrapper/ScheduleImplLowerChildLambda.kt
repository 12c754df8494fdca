package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that ScheduleImplLogLambda hands over into its log element. */
internal class ScheduleImplLowerChildLambda(private val enabled: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("enabled", enabled)
    }
}
