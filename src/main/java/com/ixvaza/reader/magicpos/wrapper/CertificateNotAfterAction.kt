package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit

/**
 * Builds a two-part log entry for one index: a lower child from CertificateNotAfterLabelAction,
 * then a regular child from CertificateNotAfterPublicKeyAction, both given that same index.
 */
internal class CertificateNotAfterAction(private val index: Int): LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(log: LogElement): Unit {
        Intrinsics.checkNotNullParameter(log, "")
        log.withLowerChild(CertificateNotAfterLabelAction(index))
        log.withChild(CertificateNotAfterPublicKeyAction(index))
        return Unit
    }
}
