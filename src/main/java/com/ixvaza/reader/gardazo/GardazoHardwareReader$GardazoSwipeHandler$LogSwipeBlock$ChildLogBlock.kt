package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** Writes the name that the swipe handler's log block hands over into its log element. */
internal class `GardazoHardwareReader$GardazoSwipeHandler$LogSwipeBlock$ChildLogBlock`(private val name: String) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("name", name)
    }
}
