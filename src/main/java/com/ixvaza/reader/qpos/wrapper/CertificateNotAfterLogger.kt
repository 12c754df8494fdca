/*
 * Given a LogElement, calls withChild and, inside that block, invokes
 * CertificateNotAfterDetailsLogger with the same index, then returns Unit.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as ArityFunction
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit

internal class CertificateNotAfterLogger(private val index: Int): ArityFunction(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as LogElement).apply {
            Intrinsics.checkNotNull(p1, "")
            withChild { CertificateNotAfterDetailsLogger(index)(this) }
        }
        return Unit
    }
}
