package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the tag that QposServiceAdapter's event entry hands over into its log element. */
internal class `QposServiceAdapter$LogEvent$Entry$Child`(private val tag: String) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("tag", tag)
    }
}
