package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that AddByteArraysAction hands over into its log element. */
internal class PerfMetricLowerChild(private val key: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("key", key)
    }
}
