/*
 * When invoked with a LogElement, it passes to withLowerChild a block that runs
 * PaymentMethodManagerEmvLog for the same cardData on the receiver, and returns Unit.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

internal class PaymentMethodManager(private val cardData: GardazoEmvResultData) : getGCoreServiceId(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val element = p1 as LogElement
        element.withLowerChild { PaymentMethodManagerEmvLog(cardData)(this) }
        return Unit
    }
}
