/*
 * Adapts a tag into a LogElement callback that attaches a CertificateNotAfterMessage for that tag
 * through withLowerChild.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal class CertificateNotAfter(private val tag: String) : (LogElement) -> Unit {
    override fun invoke(markerOptions: LogElement) {
        markerOptions.withLowerChild(CertificateNotAfterMessage(tag))
    }
}
