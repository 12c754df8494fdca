package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.functions.Function1
import support.ArityFunction
import support.ParameterChecks
import support.UnitResult

internal class CertificateNotAfterLogger(private val index: Int): ArityFunction(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as LogElement).apply {
            ParameterChecks.checkNotNull(p1, "")
            withChild(CertificateNotAfterDetailsLogger(index))
        }
        return UnitResult
    }
}
