package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that TaggedLogLambda hands over into its log element. */
internal class TaggedLogChildLambda(private val tag: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("tag", tag)
    }
}
