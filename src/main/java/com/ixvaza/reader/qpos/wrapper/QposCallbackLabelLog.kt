/*
 * A one-argument log function that, given a log element, attaches a lower child entry built from
 * the stored label.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement


import support.LambdaBase as FunctionBase

internal class QposCallbackLabelLog(private val label: String) : FunctionBase(1),
    Function1<LogElement,Unit> {

    override fun invoke(element: LogElement) {
        element.withLowerChild(QposCallbackLabelEntry(label))
    }

}
