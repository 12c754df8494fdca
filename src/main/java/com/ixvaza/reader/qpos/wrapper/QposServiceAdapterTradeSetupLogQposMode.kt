package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposServiceAdapterTradeSetupLog hands over into its log element. */
internal class QposServiceAdapterTradeSetupLogQposMode(private val cardTradeMode: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("cardTradeMode", cardTradeMode)
    }
}
