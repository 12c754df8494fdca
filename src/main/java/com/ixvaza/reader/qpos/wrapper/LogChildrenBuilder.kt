/*
 * Attaches two child builders to a LogElement, giving each the same tag and level.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.internal.Lambda

internal class LogChildrenBuilder(private var tag: String, private var level: Int) : Lambda<Unit>(1),
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // A new DetailLogBuilder and a new LookupCipherStream are built on every call.
        element.withLowerChild(DetailLogBuilder(tag, level))
        element.withChild(
            LookupCipherStream(
                tag,
                level
            )
        )
    }
}
