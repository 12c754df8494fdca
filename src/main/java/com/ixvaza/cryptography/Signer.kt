/*
 * Declares a suspending contract that turns data bytes into signature bytes.
 */
package com.ixvaza.cryptography

interface Signer {
    suspend fun sign(data: ByteArray): ByteArray
}
