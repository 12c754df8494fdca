/*
 * When invoked, attaches CertificateNotAfterChild as a child of the given LogElement.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

internal object CertificateNotAfterLog : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.withChild(CertificateNotAfterChild)
    }
}
