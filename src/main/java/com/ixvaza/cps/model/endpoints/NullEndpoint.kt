/*
 * Placeholder endpoint whose only readable property is isNull. Reading url, pinnedCertificate or
 * endpoint throws IllegalStateException.
 */
package com.ixvaza.cps.model.endpoints

import com.ixvaza.cps.model.security.SslCertificatePin
import java.net.URL

class NullEndpoint : Endpoint() {
    override val url: URL
        get() = throw IllegalStateException()
    override val pinnedCertificate: List<SslCertificatePin>
        get() = throw IllegalStateException()
    override val endpoint: String
        get() = throw IllegalStateException()

    override val isNull: Boolean
        get() = true
}
