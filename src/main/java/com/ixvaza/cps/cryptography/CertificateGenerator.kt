/*
 * Contract for turning raw certificate bytes into a java.security Certificate.
 */
package com.ixvaza.cps.cryptography

import java.security.cert.Certificate

internal interface CertificateGenerator {
    fun generate(certificateBytes: ByteArray): Certificate
}
