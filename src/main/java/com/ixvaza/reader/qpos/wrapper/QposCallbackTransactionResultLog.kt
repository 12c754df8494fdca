/*
 * A one-argument log function that attaches to a given log element a lower child entry, which logs
 * the stored transaction result.
 */
package com.ixvaza.reader.qpos.wrapper

import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement


import support.LambdaBase as FunctionBase

internal class QposCallbackTransactionResultLog(private val transactionResult: QPOSService.TransactionResult) : FunctionBase(1),
    Function1<LogElement,Unit> {

    override fun invoke(element: LogElement) {
        element.withLowerChild(QposCallbackTransactionResultEntry(transactionResult))
    }

}
