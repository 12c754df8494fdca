package com.ixvaza.cryptography.entropy.provider

/**
 * A source of random bytes for the random number generator.
 */
interface EntropyProvider {
    suspend fun getEntropy(bytes: Int): EntropyProviderResult
}
