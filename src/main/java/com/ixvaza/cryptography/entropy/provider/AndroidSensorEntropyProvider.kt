/*
 * Supplies entropy from an AndroidSensor: getEntropy rounds the requested size up to whole 32-byte
 * blocks, fills that many bytes with floats taken from repeated sensor readings, replaces each
 * 32-byte block with its MessageDigest hash and returns the first size bytes. Every intermediate
 * array is appended to one scoped buffer made from the injected ByteArrayBuffer, and getEntropy
 * cleans it in its finally block. The scope name and the algorithm names come from decodeString,
 * which runs character pairs through 16 rounds whose mixing steps are static methods found by
 * reflection and cached in CipherRuntime.methodCache.
 */
package com.ixvaza.cryptography.entropy.provider

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.bytes.buffer.ByteArrayBuffer
import com.ixvaza.cryptography.entropy.sensor.AndroidSensor

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CancellationException

import kotlin.math.ceil
import kotlin.math.sign

import support.CipherCursor
import o.CipherRuntime

class AndroidSensorEntropyProvider constructor(
    private val sensor: AndroidSensor,
    private val buffer: ByteArrayBuffer,
) : EntropyProvider {

    /**
     * Created once per provider and shared by readSensorBytes, processBlocks and hashInput, so one
     * clean in getEntropy covers every array they appended during that call.
     */
    private val scoped: ByteArrayBuffer = buffer.createScoped(
        decodeString(ExpandableListView.getPackedPositionForChild(0, 0).sign + 29, charArrayOf()).intern()
    )

    /**
     * Returns Entropy on success, SensorTimeout on cancellation, Undefined on any other exception,
     * and EntropyNotAvailable without reading when the sensor reports it is unavailable.
     */
    override suspend fun getEntropy(size: Int): EntropyProviderResult {
        if (sensor.isAvailable()) {
            try {
                val sensorBytes = readSensorBytes(paddedBlockCount(size))
                val blocks = processBlocks(sensorBytes)
                // The slice is taken through the injected buffer rather than scoped, and the
                // padding is dropped: for size 40, 64 bytes are hashed and the last 24 are cut
                // off.
                val bytes = buffer.createSliceFrom(blocks, 0 until size)
                return EntropyProviderResult.Entropy(bytes)
            } catch (cause: CancellationException) {
                // This branch must stay before the general one, because CancellationException is
                // itself an Exception and would otherwise be reported as Undefined.
                return EntropyProviderResult.Error.SensorTimeout
            } catch (error: Exception) {
                return EntropyProviderResult.Error.Undefined
            } finally {
                scoped.clean()
            }
        }
        return EntropyProviderResult.Error.EntropyNotAvailable
    }

    private suspend fun readSensorBytes(size: Int): ByteArray {
        val buffer = ByteBuffer.allocate(size)
        // Each putFloat writes 4 bytes, and the size is a multiple of 32, so the loop ends exactly
        // when the buffer is full; 64 bytes take 16 readings, using only element 0 of each
        // reading.
        while (buffer.hasRemaining()) {
            val sensorValue = sensor.getData()[0]
            buffer.putFloat(sensorValue)
        }
        val sensorBytes = buffer.array()
        scoped.append(sensorBytes)
        return sensorBytes
    }

    // Hashes the input block by block and concatenates the digests.
    private fun processBlocks(input: ByteArray): ByteArray {
        // The output is as long as the input, so each digest must be exactly BYTE_SIZE bytes; a
        // longer one overflows the ByteBuffer and getEntropy reports Undefined.
        val blocks = ByteBuffer.allocate(input.size)
        (0..input.size - 1 step BYTE_SIZE).forEach { index ->
            val block = scoped.createSliceFrom(input, index until index + BYTE_SIZE)
            blocks.put(hashInput(block))
        }
        val blockBytes = blocks.array()
        scoped.append(blockBytes)
        return blockBytes
    }

    private fun hashInput(input: ByteArray): ByteArray {
        // A new MessageDigest is obtained on every call, so no digest state carries over between
        // blocks.
        val digest = MessageDigest.getInstance(
            decodeString(8 - android.os.Process.getElapsedCpuTime().sign, charArrayOf()).intern()
        )
        val hash = digest.digest(input)
        scoped.append(hash)
        return hash
    }

    // Rounds the requested size up to a whole number of 32-byte blocks.
    private fun paddedBlockCount(value: Int): Int {
        // Returns a byte count rather than a block count: 40 / 32 = 1.25, ceil gives 2, and 2 shl
        // 5 gives 64; exactly 32 stays at 32.
        return (ceil(value / BYTE_SIZE_FLOAT)).toInt() shl BYTE_SIZE_SHIFT
    }

    companion object {

        private val METHOD_NAME_TABLE: ByteArray = byteArrayOf()
        private const val METHOD_NAME_SEED: Int = 109

        private const val FIRST_MIX_KEY: Char = '\u616c'
        private const val FIRST_ROUND_KEY: Char = '\u6d8f'
        private const val SECOND_MIX_KEY: Char = '\ue4f2'
        private const val SECOND_ROUND_KEY: Char = '\u6a3a'

        @JvmField
        val ALGORITHM: String = decodeString(7 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern()

        /**
         * BYTE_SIZE, BYTE_SIZE_FLOAT and BYTE_SIZE_SHIFT must agree, since 1 shl 5 equals 32;
         * changing one alone breaks the padding in paddedBlockCount.
         */
        const val BYTE_SIZE: Int = 32
        private const val BYTE_SIZE_FLOAT: Float = 32.0f
        private const val BYTE_SIZE_SHIFT: Int = 5

        // Decodes an embedded string constant two characters at a time over 16 rounds.
        private fun decodeString(length: Int, encoded: CharArray): String {
            val cursor = CipherCursor()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Works on two characters per step, so encoded must have even length. The loop never
            // advances cursor.position itself; it ends only because the reflective call after each
            // pair moves the cursor.
            while (cursor.position < encoded.size) {
                pair[0] = encoded[cursor.position]
                pair[1] = encoded[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each round, so it is 17721 after
                // the first round and -589824 after all sixteen.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Each mixing key is XORed with a 64-bit mask and then cut to its low 16 bits
                    // before being added to the shifted character code.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight: Char
                    try {
                        // Both halves of a round share cache key -1727891620, so whichever half
                        // resolves first fills the cache, and the other half's resolveClass
                        // arguments are then never used.
                        var method: Any? = CipherRuntime.methodCache[-1727891620]
                        if (method == null) {
                            val runtimeClass = CipherRuntime.resolveClass(
                                13 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                KeyEvent.keyCodeFromString("") + 1501,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            ) as Class<*>
                            val base = (METHOD_NAME_SEED and 3).toByte()
                            val start = (base - 1).toByte()
                            method = runtimeClass.getMethod(
                                decodeMethodName(base.toInt(), start.toShort(), start.toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            CipherRuntime.methodCache[-1727891620] = method
                        }
                        newRight = (method as Method).invoke(null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures, so the underlying cause is rethrown
                        // when there is one.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        var method: Any? = CipherRuntime.methodCache[-1727891620]
                        if (method == null) {
                            val runtimeClass = CipherRuntime.resolveClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 13,
                                1500 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            ) as Class<*>
                            val base = (METHOD_NAME_SEED and 3).toByte()
                            val start = (base - 1).toByte()
                            method = runtimeClass.getMethod(
                                decodeMethodName(base.toInt(), start.toShort(), start.toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            CipherRuntime.methodCache[-1727891620] = method
                        }
                        newLeft = (method as Method).invoke(null, oldLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // Sixteen rounds run per pair, and each one updates the right character first
                    // and then the left from the new right.
                    sum -= 40503
                    round++
                }
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                try {
                    // This second cached method receives the cursor twice after each pair is
                    // stored; it is the only step that can change cursor.position.
                    var method: Any? = CipherRuntime.methodCache[632818852]
                    if (method == null) {
                        val runtimeClass = CipherRuntime.resolveClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 57,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1543,
                            (1 - SystemClock.uptimeMillis().sign).toChar(),
                        ) as Class<*>
                        method = runtimeClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Any::class.java,
                            Any::class.java,
                        )
                        CipherRuntime.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trims the output to length, which must not exceed encoded.size or the String
            // constructor throws.
            return String(decoded, 0, length)
        }

        // Builds a short method name from the seed and the name table.
        private fun decodeMethodName(base: Int, start: Short, lastIndex: Int): String {
            // The name starts at base * 4 + 107, and each further character subtracts the next
            // table byte. The callers pass lastIndex 0, so last is 0 and a one-character name is
            // returned without reading the table.
            var tablePosition = 4 - start * 2
            var value = base * 4 + 107
            val last = lastIndex * 2
            val table = METHOD_NAME_TABLE
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                // Characters are formed from bytes masked with 0xFF, so every character of the
                // name falls in the range 0 to 255.
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                val delta = table[tablePosition]
                tablePosition++
                value = -delta + value
            }
        }
    }
}
