/*
 * Attaches a GardazoSetMaxEmsPerfMetricAction built from the stored result as a child of the given
 * log element.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData

internal class GardazoSetMaxEmsAction(private val result: GardazoEmvResultData) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withChild(GardazoSetMaxEmsPerfMetricAction(result))
    }
}
