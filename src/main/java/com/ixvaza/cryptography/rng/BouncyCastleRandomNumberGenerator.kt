/*
 * Produces random bytes from a SHA-256 Hash DRBG (NIST SP 800-90A) provided by Bouncy Castle.
 * generate asks byteArrayBuffer for the output array and builds a new DRBG for every call, seeded
 * through an EntropySourceImpl that wraps entropyProvider. The DRBG fills the array with
 * prediction resistance on. If the DRBG returns the reseed code, generate builds an error message
 * with decodeString and throws. decodeString and decodeMethodName turn the companion's tables into
 * text through methods found by reflection, which are cached in ReflectionRegistry.methodCache
 * after the first lookup.
 */
package com.ixvaza.cryptography.rng

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.others.bytes.buffer.ByteArrayBuffer
import com.ixvaza.cryptography.entropy.provider.EntropyProvider

import java.lang.reflect.Method

import support.IndexHolder
import support.ReflectionRegistry

import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.prng.EntropySource
import org.bouncycastle.crypto.prng.drbg.HashSP800DRBG

class BouncyCastleRandomNumberGenerator(
        private val entropyProvider: EntropyProvider,
        private val byteArrayBuffer: ByteArrayBuffer
) : RandomNumberGenerator {

    companion object {
        /**
         * Serves as both the DRBG security strength and the size in bits of each entropy request.
         */
        private const val ENTROPY_SIZE_IN_BITS = 256
        /**
         * Bouncy Castle's SP 800-90A DRBGs return -1 from generate when a reseed is required.
         */
        private const val NEEDS_RESEED = -1

        // Tables used to decode the obfuscated strings
        private var encodedChars: CharArray? = null
        private val methodNameBytes = byteArrayOf()
        private val methodNameSeed = 2

        /**
         * Runs once, when the companion is first loaded, so decodeString always sees the table
         * that initEncodedChars set.
         */
        init {
            initEncodedChars()
        }

        private fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        // Decodes an obfuscated string into out[0]
        private fun decodeString(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val indexHolder = IndexHolder()
            // Layout of key: key[0] is the start offset into the table, key[1] the output length,
            // key[2] the amount subtracted from each char, and key[3] the rotation count.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = encodedChars
            // Each table char is mapped through a one-argument method found by reflection. Only
            // the local copy is replaced, so encodedChars keeps its stored values and the mapping
            // runs again on every call.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    val encoded = table[i]
                    val decoded = try {
                        // The Method is looked up only on a cache miss; later calls skip loadClass
                        // and name building.
                        var method = ReflectionRegistry.methodCache[-647888390]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val holderClass = ReflectionRegistry.loadClass(
                                    5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    TextUtils.getCapsMode("", 0, 0) + 1435,
                                    KeyEvent.keyCodeFromString("").toChar()) as Class<*>
                            val start = (methodNameSeed - 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(start.toInt(), start, (start + 1).toByte().toInt(), nameOut)
                            method = holderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache[-647888390] = method
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException that Method.invoke throws, so
                        // callers see the underlying exception; a throwable with no cause is
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = decoded
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // offset + length must lie within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table!!, offset, chars, 0, length)
            if (mask != null) {
                val maskedChars = CharArray(length)
                indexHolder.index = 0
                var previous = '\u0000'
                while (indexHolder.index < length) {
                    val position = indexHolder.index
                    val current = chars[indexHolder.index]
                    if (mask[indexHolder.index].toInt() == 1) {
                        maskedChars[position] = try {
                            var method = ReflectionRegistry.methodCache[-2099486902]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val holderClass = ReflectionRegistry.loadClass(
                                        24 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                        -16775881 - Color.rgb(0, 0, 0),
                                        (android.os.Process.myTid() shr 22).toChar()) as Class<*>
                                val start = (methodNameSeed - 2).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(start.toInt(), start, start.toInt(), nameOut)
                                method = holderClass.getMethod(nameOut[0] as String,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache[-2099486902] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        maskedChars[position] = try {
                            var method = ReflectionRegistry.methodCache[-195520454]
                            if (method == null) {
                                val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4
                                val second = 1473 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val holderClass = ReflectionRegistry.loadClass(first, second,
                                        ((if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()) as Class<*>
                                val start = (methodNameSeed - 2).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(start.toInt(), start, (start + 3).toByte().toInt(), nameOut)
                                method = holderClass.getMethod(nameOut[0] as String,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache[-195520454] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The output char, not the input char, becomes the previous value for the next
                    // position.
                    previous = maskedChars[indexHolder.index]
                    try {
                        var method = ReflectionRegistry.methodCache[470937585]
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val holderClass = ReflectionRegistry.loadClass(
                                    5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1489,
                                    View.resolveSize(0, 0).toChar()) as Class<*>
                            val seed = methodNameSeed
                            val start = (seed - 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(start.toInt(), start, seed.toByte().toInt(), nameOut)
                            method = holderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache[470937585] = method
                        }
                        (method as Method).invoke(null, indexHolder, indexHolder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = maskedChars
            }
            // Rotates left by rotation places. For example, length 5 and rotation 2 turn "abcde"
            // into "cdeab": copy[0..1] goes to chars[3..4] and copy[2..4] goes to chars[0..2].
            // rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val remaining = length - rotation
                System.arraycopy(copy, 0, chars, remaining, rotation)
                System.arraycopy(copy, rotation, chars, 0, remaining)
            }
            // Reversal runs after rotation and masking, so the order of the steps matters.
            if (reverse) {
                val reversed = CharArray(length)
                indexHolder.index = 0
                while (indexHolder.index < length) {
                    reversed[indexHolder.index] = chars[length - indexHolder.index - 1]
                    indexHolder.index++
                }
                chars = reversed
            }
            // Each char is lowered by key[2], which is the same value as shift.
            if (shift > 0) {
                indexHolder.index = 0
                while (indexHolder.index < length) {
                    chars[indexHolder.index] = chars[indexHolder.index] - key[2]
                    indexHolder.index++
                }
            }
            // The result goes back through out[0], and callers cast it to String.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively looked up method into out[0]
        private fun decodeMethodName(count: Int, start: Byte, seed: Int, out: Array<Any?>) {
            // The output is count * 3 + 1 bytes long. The first byte is seed + 118, and each later
            // byte adds the next table entry to the running value, reading from start * 2 + 4.
            // Every call in this class passes count 0, so only the first byte is written and the
            // table is never read.
            val lastIndex = count * 3
            val bytes: ByteArray? = methodNameBytes
            var position = start * 2 + 4
            var value = seed + 118
            val result = ByteArray(lastIndex + 1)
            var index = -1
            if (bytes == null) {
                value = position + lastIndex
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // The deprecated String(bytes, hibyte) constructor makes each char from a
                    // byte, with the high byte set to 0.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += bytes!![position]
                position++
            }
        }
    }

    /**
     * A DRBG is built for every request, so calls share no generator state and each one pulls new
     * entropy.
     */
    override fun generate(size: Int): ByteArray {
        val generatedBytes = byteArrayBuffer.create(size)
        val generator = createDrbg()
        // With predictionResistant true, the DRBG reseeds from its entropy source before it
        // generates. The null argument means no additional input.
        if (generator.generate(generatedBytes, null, true) != NEEDS_RESEED) {
            return generatedBytes
        } else {
            val message = arrayOfNulls<Any>(1)
            // The message is built and interned only on this failure path.
            decodeString(intArrayOf(), true, byteArrayOf(), message)
            throw RandomNumberGeneratorException((message[0] as String).intern())
        }
    }

    /**
     * No personalization string and no nonce are passed, so entropy is the only seed input.
     */
    private fun createDrbg(): HashSP800DRBG = HashSP800DRBG(
            SHA256Digest(),
            ENTROPY_SIZE_IN_BITS,
            createEntropySource(entropyProvider),
            null,
            null)

    /**
     * Each DRBG gets its own EntropySourceImpl, which is asked for ENTROPY_SIZE_IN_BITS bits.
     */
    private fun createEntropySource(entropyProvider: EntropyProvider): EntropySource = EntropySourceImpl(
            entropyProvider,
            ENTROPY_SIZE_IN_BITS)
}
