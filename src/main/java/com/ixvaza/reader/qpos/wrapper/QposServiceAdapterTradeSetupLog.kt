/*
 * When invoked with a LogElement, builds a trade-setup log entry: a lower child that logs the
 * Gardazo mode and index, then one child for the QPOSService card trade mode and one for the
 * index.
 */
package com.ixvaza.reader.qpos.wrapper

import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoCardTradeMode
import kotlin.jvm.internal.Lambda

internal class QposServiceAdapterTradeSetupLog(
    private val mode: GardazoCardTradeMode,
    private val index: Int,
    private val cardTradeMode: QPOSService.CardTradeMode
) : Lambda<Unit>(1),
    Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        // The mode and index are passed on as values, so the child logs what this instance held
        // when it was built.
        logElement.withLowerChild(
            QposServiceAdapterTradeSetupLogGardazoMode(
                mode = this.mode,
                index = this.index
            )
        )
        logElement.withChild(QposServiceAdapterTradeSetupLogQposMode(this.cardTradeMode))
        logElement.withChild(
            QposServiceAdapterTradeSetupLogIndex(
                index
            )
        )
    }
}
