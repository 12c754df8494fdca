package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import kotlin.Unit as assertTerminated
import support.LambdaBase as getGCoreServiceId

internal object ChildLogAttacher : getGCoreServiceId(1),
    Function1<LogElement, assertTerminated> {
    override fun invoke(logElement: LogElement): assertTerminated {
        logElement.withChild(FlowableBufferTranslationAnimator)
        return assertTerminated
    }
}
