/*
 * Wraps a string-keyed Hashtable and a PIN data object in a one-argument function over a
 * LogElement; invoking it attaches, via withLowerChild, a child function built from the same two
 * values.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoPinData
import kotlin.jvm.internal.Lambda
import java.util.Hashtable

internal class QposCallbackBankAccountInfoCompanion(
    private val sensitiveMap: Hashtable<String, String>,
    private val pinData: GardazoPinData
) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.withLowerChild(QposCallbackBankAccountInfoPerfMetric(sensitiveMap, pinData))
    }
}
