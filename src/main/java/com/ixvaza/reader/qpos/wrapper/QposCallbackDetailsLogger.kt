/*
 * Wraps its six values in a QposCallbackDetailsEntryLogger and passes that to
 * element.withLowerChild, leaving it to LogElement to decide when and where the entries are
 * written.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase
import java.util.Hashtable

internal class QposCallbackDetailsLogger(
    private val extras: Hashtable<String, String>,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String,
    private val flag: Boolean,
    private val lastValue: String,
) : LambdaBase(1),
    Function1<LogElement, Unit>
{
    override fun invoke(element: LogElement) {
        element.withLowerChild(
            QposCallbackDetailsEntryLogger(
                extras, firstValue, secondValue, thirdValue, flag, lastValue
            )
        )
    }
}
