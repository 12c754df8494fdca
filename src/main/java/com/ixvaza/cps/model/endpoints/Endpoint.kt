/*
 * Base type for endpoints, implemented by RealEndpoint and NullEndpoint. Subclasses expose a URL,
 * endpoint text and optional pins, or report isNull, and they share one equality rule.
 */
package com.ixvaza.cps.model.endpoints

import com.ixvaza.cps.model.security.SslCertificatePin
import java.io.Serializable
import java.net.URL

abstract class Endpoint : Serializable {
    abstract val url: URL?
    abstract val pinnedCertificate: List<SslCertificatePin>?
    abstract val endpoint: String?
    abstract val isNull: Boolean

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        other as Endpoint
        // Null-ness is checked before endpoint is read, because NullEndpoint throws on that
        // getter.
        if (this.isNull && other.isNull) return true
        if (this.isNull || other.isNull) return false
        return if (this.endpoint == other.endpoint) {
            // Pins are compared by typed hash in both directions, so order and duplicates are
            // ignored. A null list only equals another null list, not an empty one.
            val otherHashes = this.pinnedCertificate?.map { it.getTypedHash() }
            val compareToHashes = other.pinnedCertificate?.map { it.getTypedHash() }
            // order of the pins does not matter
            if (otherHashes != null && compareToHashes != null) otherHashes.containsAll(compareToHashes) && compareToHashes.containsAll(otherHashes)
            else (otherHashes == null && compareToHashes == null)
        } else false
    }
}
