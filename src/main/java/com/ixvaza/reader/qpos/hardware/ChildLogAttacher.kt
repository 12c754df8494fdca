/*
 * A logging step that calls withChild on the given LogElement, passing ChildLogMessages as the
 * step for that child.
 */
package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.internal.Lambda

internal object ChildLogAttacher : Lambda<Unit>(1), Function1<LogElement, Unit>  {
    override fun invoke(p1: LogElement) =
        p1.attachChild()

    private fun LogElement.attachChild() {
        withChild(ChildLogMessages)
    }
}
