/*
 * Passes a QposCallbackFlagEntryLogger built from flag and value to element.withLowerChild, in the
 * same way as QposCallbackDetailsLogger.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase

internal class QposCallbackFlagLogger(
    private val flag: Boolean,
    private val value: String,
) : LambdaBase(1),
    Function1<LogElement, Unit>
{
    override fun invoke(element: LogElement) {
        element.withLowerChild(QposCallbackFlagEntryLogger(flag, value))
    }
}
