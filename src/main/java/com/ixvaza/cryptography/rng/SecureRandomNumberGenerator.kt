/*
 * Fills an array from ByteArrayBuffer with SecureRandom output, then alters each byte according to
 * its position before returning it.
 */
package com.ixvaza.cryptography.rng

import com.ixvaza.cps.others.bytes.buffer.ByteArrayBuffer

import java.security.SecureRandom

class SecureRandomNumberGenerator (
        private val random: SecureRandom,
        private val byteBuffer: ByteArrayBuffer
) : RandomNumberGenerator {

    /**
     * The array length comes from byteBuffer.create, and the loop covers every byte that array
     * holds.
     */
    override fun generate(size: Int): ByteArray {
        val generatedBytes = byteBuffer.create(size)

        random.nextBytes(generatedBytes)

        // XOR each byte with the low byte of its index
        for (index in generatedBytes.indices) {
            generatedBytes[index] = (generatedBytes[index].toInt() xor index).toByte()
        }

        return generatedBytes
    }
}
