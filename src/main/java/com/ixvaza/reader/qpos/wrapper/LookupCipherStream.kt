package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the tag and level that LogChildrenBuilder hands over into its log element. */
internal class LookupCipherStream(private val tag: String, private val level: Int) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("tag", tag)
        element.log("level", level)
    }
}
