package com.ixvaza.others.crypto

import com.ixvaza.cps.others.io.FileWrapper
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException

/**
 * Contract that defines the interface functions of the Signature Verifier
 * @see SignatureVerifierRsaSha256
 */
interface SignatureVerifier {
    /**
     * Verifies the signature of the file, has to have all the information on how to verify the signature
     *
     * @param file the file to be verified.
     * @param signatureBase64 the signature of the file to be verified in Base64, has to be the signature of the file
     * loaded as ByteArray
     * @return true if the signature is valid, false otherwise
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        InvalidKeySpecException::class
    )
    fun verify(file: FileWrapper, signatureBase64: String): Boolean
}
