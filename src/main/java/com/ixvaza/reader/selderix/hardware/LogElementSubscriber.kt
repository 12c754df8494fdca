/*
 * Passes LogLambdaDecoder to the element's withChild, called with that block's receiver, and
 * returns Unit.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

import kotlin.Unit
import support.LambdaBase as FunctionBase

internal object LogElementSubscriber : FunctionBase(1), Function1<LogElement, Any> {
    override fun invoke(element: LogElement): Any {
        element.withChild { LogLambdaDecoder(this) }
        return Unit
    }
}
