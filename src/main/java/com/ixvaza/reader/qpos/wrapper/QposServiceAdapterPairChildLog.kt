package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the two values that QposServiceAdapterPairLog hands over into its log element. */
internal class QposServiceAdapterPairChildLog(private val firstValue: String, private val secondValue: String) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("firstValue", firstValue)
        element.log("secondValue", secondValue)
    }
}
