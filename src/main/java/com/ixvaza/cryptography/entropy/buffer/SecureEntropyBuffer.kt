/*
 * Keeps a byte queue per provider in string storage: append adds bytes at the end, and consume
 * takes them from the front and writes the rest back, so consume reports the provider missing
 * until something has been appended. Bytes are stored as ISO-8859-1 text, one character per byte.
 */
package com.ixvaza.cryptography.entropy.buffer

import com.ixvaza.cps.others.io.Storage
import com.ixvaza.cryptography.entropy.provider.EntropyProvider

class SecureEntropyBuffer(private val storage: Storage) : EntropyBuffer {

    override suspend fun append(provider: EntropyProvider, data: ByteArray) {
        var updated = data
        val existing = storage.get(keyFor(provider))
        if (existing != null) {
            val existingBytes = toBytes(existing)
            // Older bytes stay in front, so they are consumed first.
            updated = existingBytes + updated
        }
        storage.put(keyFor(provider), toText(updated))
    }

    override suspend fun consume(provider: EntropyProvider, numBytes: Int): EntropyBufferResult {
        require(numBytes >= 0) { "" }
        val stored = storage.get(keyFor(provider))
        return if (stored == null) {
            EntropyBufferResult.Error.ProviderNotFound
        } else {
            val current = toBytes(stored)
            if (current.size >= numBytes) {
                val entropy = current.sliceArray(0..<numBytes)
                val leftover = current.sliceArray(numBytes..<current.size)
                storage.put(keyFor(provider), toText(leftover))
                EntropyBufferResult.EntropyBufferState(entropy, leftover.size)
            } else {
                // Nothing is removed on a shortfall; the stored size is reported instead.
                EntropyBufferResult.Error.LowEntropy(current.size)
            }
        }
    }

    private fun toBytes(text: String): ByteArray = text.toByteArray(Charsets.ISO_8859_1)

    private fun toText(bytes: ByteArray): String = String(bytes, Charsets.ISO_8859_1)

    /**
     * Providers with equal hash codes share one buffer.
     */
    private fun keyFor(provider: EntropyProvider): String = provider.hashCode().toString()
}
