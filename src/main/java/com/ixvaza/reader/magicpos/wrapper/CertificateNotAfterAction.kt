package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics as ParameterChecks
import kotlin.Unit as UnitResult

internal class CertificateNotAfterAction(private val index: Int): LambdaBase(1), Function1<LogElement, UnitResult> {
    override fun invoke(log: LogElement): UnitResult {
        ParameterChecks.checkNotNullParameter(log, "")
        log.withLowerChild(CertificateNotAfterLabelAction(index))
        log.withChild(CertificateNotAfterPublicKeyAction(index))
        return UnitResult
    }
}
