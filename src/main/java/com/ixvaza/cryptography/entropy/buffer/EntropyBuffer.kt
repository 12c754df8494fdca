/*
 * Declares suspending operations that append bytes from an EntropyProvider and consume a requested
 * size, reporting an EntropyBufferResult.
 */
package com.ixvaza.cryptography.entropy.buffer

import com.ixvaza.cryptography.entropy.provider.EntropyProvider

interface EntropyBuffer {
    suspend fun append(provider: EntropyProvider, bytes: ByteArray)

    suspend fun consume(provider: EntropyProvider, size: Int): EntropyBufferResult
}
