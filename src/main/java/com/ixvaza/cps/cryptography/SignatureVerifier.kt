package com.ixvaza.cps.cryptography

import com.ixvaza.cps.others.io.FileWrapper

/**
 * Interface with the contract to verify data and its signature.
 */
interface SignatureVerifier {
    /**
     * Verify if a byte array is signed with a given signature.
     * @param data The given byte array.
     * @param signature The given signature.
     * @return Whether the byte array is signed with the given signature.
     */
    fun verify(data: ByteArray, signature: String): Boolean

    /**
     * Verify if a [FileWrapper] is signed with a given signature.
     * @param data The given [FileWrapper].
     * @param signature The given signature.
     * @return Whether the [FileWrapper] is signed with the given signature.
     */
    fun verify(data: FileWrapper, signature: String): Boolean
}
