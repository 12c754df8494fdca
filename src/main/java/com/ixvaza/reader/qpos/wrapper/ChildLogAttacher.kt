package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import o.assertTerminated
import o.getGCoreServiceId

internal object ChildLogAttacher : getGCoreServiceId(1),
    Function1<LogElement, assertTerminated> {
    override fun invoke(logElement: LogElement): assertTerminated {
        logElement.withChild(FlowableBufferTranslationAnimator)
        return assertTerminated
    }
}
