package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement
import common.logByteArrays
import kotlin.jvm.internal.Lambda

internal class GetCertificateNotAfter(private val milliSeconds: String) :
    Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        logElement logByteArrays ""
        logElement.withLowerChild(CertificateNotAfterTranslationAppearAnimator(milliSeconds))
    }
}
