/*
 * When invoked with a LogElement, opens a lower child of it and runs EmvUpdateHeadTlvLogger for
 * the held Tlv inside that child, then returns Unit.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import support.LambdaBase as FunctionBase
import kotlin.Unit

internal class EmvUpdateHead(private val tlv: Tlv) : FunctionBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val log: LogElement = p1 as LogElement
        log.withLowerChild {
            EmvUpdateHeadTlvLogger(
                tlv
            )(this)
        }
        return Unit
    }
}
