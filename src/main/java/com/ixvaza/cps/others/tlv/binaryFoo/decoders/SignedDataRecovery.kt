package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.crypto.RecoveredPublicKeyCertificate
import com.ixvaza.cps.others.tlv.binaryFoo.crypto.SignedDataRecoverer

/** The outcome of recovering a certificate: the certificate, or null when the signature did not open. */
class CertificateRecovery(val certificate: RecoveredPublicKeyCertificate?, val error: String? = null)

/**
 * Opens the certificate held in [element] (one of the pieces tagged like [signedData]) with [key] and
 * decodes what it holds with [decode] (recovered bytes, modulus length, index of the piece).
 */
fun recoverCertificate(
    signedData: DecodedData,
    element: DecodedData,
    key: RecoveredPublicKeyCertificate,
    decode: (ByteArray, Int, Int) -> RecoveredPublicKeyCertificate,
): CertificateRecovery {
    val recovered = recover(element, key) ?: return CertificateRecovery(null, "Failed to recover ${signedData.rawData}")
    return try {
        CertificateRecovery(decode(recovered, recovered.size, element.startIndex))
    } catch (e: Exception) {
        CertificateRecovery(null, e.message)
    }
}

/** Opens the signed data held in [element] with [key] and decodes it with [decode]; null when it did not open. */
fun recoverSignedData(
    signedData: DecodedData,
    element: DecodedData,
    key: RecoveredPublicKeyCertificate,
    decode: (ByteArray, Int) -> List<DecodedData>,
): List<DecodedData>? {
    val recovered = recover(element, key) ?: return null
    return decode(recovered, element.startIndex)
}

private fun recover(element: DecodedData, key: RecoveredPublicKeyCertificate): ByteArray? {
    val value = element.fullDecodedData ?: return null
    val exponent = key.exponent ?: return null
    return try {
        SignedDataRecoverer().recover(value, exponent, key.modulus)
    } catch (e: Exception) {
        null
    }
}
