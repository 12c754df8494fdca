package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that EmvResultDataCardLogger hands over into its log element. */
internal class CertificateNotAfterChild(private val data: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive("data", data)
    }
}
