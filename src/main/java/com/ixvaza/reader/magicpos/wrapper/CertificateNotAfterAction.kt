package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.functions.Function1
import o.LambdaBase
import o.ParameterChecks
import o.UnitResult

internal class CertificateNotAfterAction(private val index: Int): LambdaBase(1), Function1<LogElement, UnitResult> {
    override fun invoke(log: LogElement): UnitResult {
        ParameterChecks.checkParameter(log, "")
        log.withLowerChild(CertificateNotAfterLabelAction(index))
        log.withChild(CertificateNotAfterPublicKeyAction(index))
        return UnitResult.INSTANCE
    }
}
