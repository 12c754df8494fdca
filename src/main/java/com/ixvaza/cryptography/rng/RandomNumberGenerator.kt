package com.ixvaza.cryptography.rng

interface RandomNumberGenerator {

    /**
     * Generates a random byte array of the specified size.
     *
     * @param size Size in bytes of the byte array that will be returned.
     */
    fun generate(size: Int): ByteArray
}
