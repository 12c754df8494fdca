/*
 * Builds the production Host by decoding eight SHA-256 certificate pins and a host string, then
 * passing them to the HostFactory. invoke is the function that Lazy calls, and it delegates to
 * createHost. createHost calls decode once per pin and once for the host text. decode mixes the
 * input chars in pairs through rounds whose core step is a static method loaded through
 * RuntimeLinker and cached under a fixed int key. Companion counters are mutable state shared by
 * every instance, so which branch runs depends on earlier calls.
 */
package com.ixvaza.config

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostFactory
import com.ixvaza.network.security.HashType
import com.ixvaza.network.security.SslCertificatePin
import java.lang.reflect.Method
import support.DecodeCursor
import support.RuntimeLinker

internal class HostSupplier(private val factory: HostFactory) : () -> Host {

    /**
     * Each call rebuilds all pins and the host from scratch; the Lazy that wraps this supplier
     * does the caching.
     */
    override fun invoke(): Host {
        // An odd sum here makes the call throw NullPointerException after building a host. With
        // the initial invokeCounterB of 1 the sum is 124, so this branch is skipped.
        val first = invokeCounterB + 123
        invokeCounterA = first % 128
        if (first % 2 != 0) {
            createHost()
            throw NullPointerException()
        }
        val host = createHost()
        // This reads invokeCounterB after createHost has rewritten it. On the first call it is
        // 119, so 172 is even and the host is returned.
        val second = invokeCounterB + 53
        invokeCounterA = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return host
    }

    fun createHost(): Host {
        // complexToFloat(0) is 0, so the sign expression adds 0 and the length passed to decode is
        // 44.
        val complexToFloat = TypedValue.complexToFloat(0)
        val out0 = arrayOfNulls<Any>(1)
        decode((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 44, charArrayOf(), out0)
        // Each decoded text becomes a SHA-256 pin; intern() makes equal texts share one String
        // instance.
        val pin0 = SslCertificatePin(HashType.SHA256, (out0[0] as String).intern())

        val out1 = arrayOfNulls<Any>(1)
        decode(44 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), out1)
        val pin1 = SslCertificatePin(HashType.SHA256, (out1[0] as String).intern())

        val out2 = arrayOfNulls<Any>(1)
        decode(44 - Color.alpha(0), charArrayOf(), out2)
        val pin2 = SslCertificatePin(HashType.SHA256, (out2[0] as String).intern())

        val out3 = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getFadingEdgeLength() shr 16) + 44, charArrayOf(), out3)
        val pin3 = SslCertificatePin(HashType.SHA256, (out3[0] as String).intern())

        val out4 = arrayOfNulls<Any>(1)
        decode(43 - TextUtils.lastIndexOf("", '0'), charArrayOf(), out4)
        val pin4 = SslCertificatePin(HashType.SHA256, (out4[0] as String).intern())

        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val out5 = arrayOfNulls<Any>(1)
        decode(44 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), charArrayOf(), out5)
        val pin5 = SslCertificatePin(HashType.SHA256, (out5[0] as String).intern())

        val out6 = arrayOfNulls<Any>(1)
        decode(44 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), out6)
        val pin6 = SslCertificatePin(HashType.SHA256, (out6[0] as String).intern())

        val out7 = arrayOfNulls<Any>(1)
        decode(TextUtils.lastIndexOf("", '0') + 45, charArrayOf(), out7)
        val pin7 = SslCertificatePin(HashType.SHA256, (out7[0] as String).intern())

        val pins = listOf(pin0, pin1, pin2, pin3, pin4, pin5, pin6, pin7)
        // This overwrites the invokeCounterA value set in invoke: with invokeCounterB at 1 it
        // becomes 18.
        val step = invokeCounterB + 17
        invokeCounterA = step % 128

        val hostOut = arrayOfNulls<Any>(1)
        decode(Color.blue(0) + 32, charArrayOf(), hostOut)
        val host = factory.getHost((hostOut[0] as String).intern(), pins)
        // 18 + 101 = 119 is odd, so the first call returns the host and leaves invokeCounterB at
        // 119; an even sum throws NullPointerException instead.
        val last = invokeCounterA + 101
        invokeCounterB = last % 128
        if (last % 2 == 0) {
            throw NullPointerException()
        }
        return host
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 135
        /**
         * Only the low 16 bits of this mask matter, because the XOR with a key is truncated to Int
         * and then to Char before use.
         */
        private const val KEY_MASK = -0x7DADE2C9F702B8BDL

        // Parity counters checked by invoke() and createHost()
        private var invokeCounterA = 0
        private var invokeCounterB = 1

        // Parity counters used while decoding
        private var decodeCounterA = 0
        private var decodeCounterB = 1

        /**
         * key0 and key2 enter the mix after XOR with KEY_MASK; key1 and key3 are passed as the
         * last argument of the reflective call.
         */
        private val key0 = '\u0853'
        private val key1 = '\u1dd3'
        private val key2 = '\u254c'
        private val key3 = '\u1a8b'

        // Decodes the char blocks in pairs through 16 rounds and stores the first `length` chars in out[0]
        private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
            // Each call gets a fresh cursor starting at index 0.
            val cursor = DecodeCursor()
            // The output has the same length as the input; chars are written two at a time at
            // cursor.index and cursor.index + 1.
            val result = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                val step = decodeCounterB + 7
                decodeCounterA = step % 128
                // For every pair, sum starts at 58224 and drops by 40503 after each round,
                // wrapping as a 32-bit Int: it is 17721 after one round and -22782 after two.
                var sum = 58224
                var round: Int
                // On odd parity both halves get the same char and 15 rounds run. On even parity
                // two consecutive chars are taken and all 16 rounds run.
                if (step % 2 != 0) {
                    block[1] = chars[cursor.index]
                    block[0] = chars[cursor.index]
                    round = 1
                } else {
                    block[0] = chars[cursor.index]
                    block[1] = chars[cursor.index + 1]
                    round = 0
                }
                while (round < 16) {
                    val roundStep = decodeCounterA + 9
                    decodeCounterB = roundStep % 128
                    val high = block[1]
                    val low = block[0]
                    val mixed = (low.code + sum) xor
                            ((low.code shl 4) + (key0.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val firstValue: Char = try {
                        val args = arrayOf<Any?>(high.code, mixed, shifted, key1.code)
                        // The method is resolved once and cached under this key, so later rounds
                        // and calls skip class loading and name decoding.
                        var method = RuntimeLinker.methodCache[-1727891620]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val linked = RuntimeLinker.loadClass(
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 13,
                                    KeyEvent.getDeadChar(0, 0) + 1501,
                                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameOut)
                            method = linked.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                            )
                            RuntimeLinker.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception in InvocationTargetException.
                        // Rethrowing its cause surfaces the original error, and other failures
                        // pass through unchanged.
                        throw e.cause ?: e
                    }
                    // The new high half comes from the old high half. The next half-round then
                    // mixes this value into the low half, so the two halves alternate within each
                    // round.
                    block[1] = firstValue
                    val current = block[0]
                    val mixedNext = (firstValue.code + sum) xor
                            ((firstValue.code shl 4) + (key2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedNext = firstValue.code ushr 5
                    val secondValue: Char = try {
                        val args = arrayOf<Any?>(current.code, mixedNext, shiftedNext, key3.code)
                        var method = RuntimeLinker.methodCache[-1727891620]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val linked = RuntimeLinker.loadClass(
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 12,
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1500,
                                    TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameOut)
                            method = linked.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                            )
                            RuntimeLinker.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondValue
                    sum -= 40503
                    round++
                }
                // Writing two chars requires cursor.index + 1 < chars.size, so an odd-length input
                // fails on its last char.
                result[cursor.index] = block[0]
                result[cursor.index + 1] = block[1]
                try {
                    var method = RuntimeLinker.methodCache[632818852]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val linked = RuntimeLinker.loadClass(
                                -16777159 - Color.rgb(0, 0, 0),
                                1543 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                Color.green(0).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = linked.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        RuntimeLinker.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length above chars.size makes the String
            // constructor throw.
            out[0] = String(result, 0, length)
        }

        // Builds a method name from the seed and offset and stores it in out[0]
        private fun decodeName(count: Int, seed: Short, offset: Byte, out: Array<Any?>) {
            // The output holds count * 4 + 1 bytes: one from the seed, then one more for each byte
            // read from nameBytes.
            val size = count * 4 + 1
            var position = offset * 3 + 4
            val source = nameBytes
            var value = seed * 4 + 107
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                value += -position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // The check comes before the next read, so exactly size - 1 bytes of nameBytes are
                // consumed, starting at offset * 3 + 4.
                if (next == size) {
                    // Each byte becomes the char with the same code
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -source[position]
                position++
                index = next
            }
        }
    }
}
