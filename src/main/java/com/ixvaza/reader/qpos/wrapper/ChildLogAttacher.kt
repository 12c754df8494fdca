/*
 * Implements a LogElement-to-Unit callback that attaches FlowableBufferTranslationAnimator to the
 * log element it receives as a child.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

internal object ChildLogAttacher : getGCoreServiceId(1),
    Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement): Unit {
        logElement.withChild(FlowableBufferTranslationAnimator)
        return Unit
    }
}
