package com.ixvaza.network.host

import com.ixvaza.cps.model.endpoints.EndpointValidator
import com.ixvaza.network.security.SslCertificatePin
import java.io.Serializable
import java.net.URL

/** A server address with the certificate pins that its connections must match. */
sealed class Host : Serializable {
    abstract val host: String
    abstract val url: URL
    abstract val pinnedCertificate: List<SslCertificatePin>?
    abstract val isNull: Boolean

    /** No host: every value but [isNull] is unavailable. */
    class NullHost : Host() {
        override val host: String
            get() = throw IllegalStateException()
        override val url: URL
            get() = throw IllegalStateException()
        override val pinnedCertificate: List<SslCertificatePin>?
            get() = throw IllegalStateException()
        override val isNull: Boolean
            get() = true
    }

    open class RealHost(
        host: String,
        validator: EndpointValidator,
        override val pinnedCertificate: List<SslCertificatePin>?
    ) : Host() {
        final override val host: String
        final override val url: URL
        override val isNull: Boolean
            get() = false

        init {
            require(validator.validateUrl(host)) { "Invalid host" }
            this.host = host
            url = URL(host)
        }
    }

    /** A host whose address takes the given [parameters]. */
    class ParametersHost(
        host: String,
        val parameters: List<String>,
        validator: EndpointValidator,
        pinnedCertificate: List<SslCertificatePin>?
    ) : RealHost(host, validator, pinnedCertificate)
}
