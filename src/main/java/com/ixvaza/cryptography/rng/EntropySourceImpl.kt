/*
 * Adapts a suspending EntropyProvider to BouncyCastle's blocking EntropySource interface, asking
 * the provider for size on each request and turning a provider error into
 * EntropyNotAvailableException.
 */
package com.ixvaza.cryptography.rng

import com.ixvaza.cryptography.entropy.provider.EntropyProvider
import com.ixvaza.cryptography.entropy.provider.EntropyProviderResult
import kotlinx.coroutines.runBlocking
import org.bouncycastle.crypto.prng.EntropySource

class EntropySourceImpl(
    private val provider: EntropyProvider,
    private val size: Int
) : EntropySource {

    override fun isPredictionResistant(): Boolean = true

    // BouncyCastle asks for entropy synchronously, so the suspending provider is awaited here.
    override fun getEntropy(): ByteArray {
        return runBlocking { getEntropyFromProvider() }
    }

    override fun entropySize(): Int {
        return size
    }

    private suspend fun getEntropyFromProvider(): ByteArray {
        // The when is exhaustive over the two result kinds, so any bytes the provider returns pass
        // through unchanged.
        return when (val result = provider.getEntropy(size)) {
            is EntropyProviderResult.Entropy -> result.byteArray
            is EntropyProviderResult.Error -> {
                // Error details are dropped, and the exception propagates out of runBlocking to
                // whoever called getEntropy.
                throw EntropyNotAvailableException()
            }
        }
    }
}
