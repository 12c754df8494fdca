package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the index that QposServiceAdapterTradeSetupLog hands over into its log element. */
internal class QposServiceAdapterTradeSetupLogIndex(private val index: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("index", index)
    }
}
