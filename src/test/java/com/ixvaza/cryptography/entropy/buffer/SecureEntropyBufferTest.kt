package com.ixvaza.cryptography.entropy.buffer

import com.ixvaza.cps.others.io.Storage
import com.ixvaza.cryptography.entropy.provider.EntropyProvider
import com.ixvaza.cryptography.entropy.provider.EntropyProviderResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** SecureEntropyBuffer: bytes that are not valid UTF-8 come back as they were stored. */
class SecureEntropyBufferTest {

    private val storage = object : Storage {
        val values = HashMap<String, String>()
        override fun get(name: String): String? = values[name]
        override fun put(name: String, value: String) { values[name] = value }
        override fun remove(name: String) { values.remove(name) }
    }

    private val provider = object : EntropyProvider {
        override suspend fun getEntropy(bytes: Int): EntropyProviderResult = EntropyProviderResult.Error.Undefined
    }

    @Test
    fun storedBytesAreConsumedUnchanged() = runBlocking {
        val buffer = SecureEntropyBuffer(storage)
        val stored = byteArrayOf(0x80.toByte(), 0xFF.toByte(), 0x00, 0xC3.toByte())
        buffer.append(provider, stored)
        val result = buffer.consume(provider, 3) as EntropyBufferResult.EntropyBufferState
        assertArrayEquals(stored.copyOf(3), result.data)
        assertEquals(1, result.remainingBytes)
    }
}
