/*
 * Adapts a GardazoPinData into a (LogElement) -> Unit callback that tags the element and hands a
 * new QposHardwareReaderNormalPinDataLogger for that data to withLowerChild.
 */
package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoPinData
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import support.LogElementTags

internal class QposHardwareReaderNormalPinDataLogScope(pinData2: GardazoPinData) :
    getGCoreServiceId(1), Function1<LogElement, Unit> {

    private var pinData: GardazoPinData = pinData2

    override fun invoke(it: LogElement): Unit {
        LogElementTags.applyTag(it, "")
        // A new logger is built on each invoke, capturing whatever pinData holds at that moment.
        it.withLowerChild(QposHardwareReaderNormalPinDataLogger(this.pinData))
        return Unit
    }
}
