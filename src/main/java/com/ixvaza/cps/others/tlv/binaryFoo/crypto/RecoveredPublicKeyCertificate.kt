package com.ixvaza.cps.others.tlv.binaryFoo.crypto

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData

/**
 * A public key certificate recovered with the key above it: its decoded fields, the length of the
 * public exponent and the part of the modulus it holds; the rest of the modulus and the exponent
 * come from their own tags.
 */
class RecoveredPublicKeyCertificate(
    val name: String,
    val detail: List<DecodedData>,
    val exponentLength: String,
    val leftKeyPart: String,
) {
    var rightKeyPart: String? = null
    var exponent: String? = null

    /** The whole modulus: the part in the certificate followed by the remainder. */
    val modulus: String get() = leftKeyPart + (rightKeyPart ?: "")
}
