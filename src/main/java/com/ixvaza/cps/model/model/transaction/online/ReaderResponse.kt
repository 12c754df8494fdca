/*
 * Models the reader's outcome for an online transaction: an approval flag paired with the
 * ServerTlvResponse it came from. Two companion factories build denied responses. Each gets its
 * code string from decryptCode and wraps it through fromCode, while toString assembles its text
 * through decryptLabel. Both decrypt routines run a 16-round transform over pairs of chars. The
 * per-round and per-pair steps are Methods loaded through ReflectionCache and kept under integer
 * keys, so only the first call for each key looks them up. Companion counters held modulo 128 are
 * shared by all instances and are stepped on each property read, factory call and decrypt pass.
 */
package com.ixvaza.cps.model.model.transaction.online

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Holds a server TLV response together with the reader's approval flag; both are read-only after
 * construction, but reading either one also steps the shared companion counters.
 */
class ReaderResponse constructor(serverTlvResponse: ServerTlvResponse, approved: Boolean) {

    /** A value that a reader response carries, as the response's log blocks read it. */
    class Payload<T>(val value: T)

    /**
     * Returns the constructor's approved flag; a read sets accessCounterB to (accessCounterA + 29)
     * % 128 and then to (accessCounterA + 35) % 128, so accessCounterA 0 gives 29 and then 35.
     */
    val isApproved: Boolean = approved
        get() {
            val counter = accessCounterA
            accessCounterB = (counter + 29) % 128
            val value = field
            val check = counter + 35
            accessCounterB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }
    /**
     * Returns the stored response unchanged; a read sets accessCounterA from accessCounterB, so
     * accessCounterB 1 gives 120 and then 52.
     */
    val serverTlvResponse: ServerTlvResponse = serverTlvResponse
        get() {
            val counter = accessCounterB
            accessCounterA = (counter + 119) % 128
            val response = field
            accessCounterA = (counter + 51) % 128
            return response
        }

    
    override fun toString(): String {
        val simpleName = ReaderResponse::class.java.simpleName
        val responseType = serverTlvResponse.responseType
        // The text joins the simple class name, a decrypted label, the response type and a second
        // decrypted label, in that order; intern() hands back the pooled copy of each label.
        val result = simpleName +
                decryptLabel(ImageFormat.getBitsPerPixel(0) + 33, charArrayOf()).intern() +
                responseType +
                decryptLabel(1 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf('\ucc9e', '\u037f')).intern()
        val check = accessCounterA + 89
        accessCounterB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * XORed with each key char's code as a Long, then narrowed to Int and to Char, so only its
         * low 16 bits reach a round.
         */
        private const val ROUND_MASK = -0x7dade2c9f702b8bdL

        /**
         * Delta source for labelMethodName; every call here passes lengthSeed 0, so it is never
         * indexed.
         */
        private val labelMethodNameBytes = byteArrayOf()
        private const val LABEL_SEED = 103
        /**
         * Stepped modulo 128 inside decryptLabel's loops; the parity of labelRoundB + 91 chooses
         * how each pair is loaded.
         */
        private var labelRoundA = 0
        private var labelRoundB = 1
        private var accessCounterA = 0
        private var accessCounterB = 1
        private var labelKey1 = '\u0000'
        private var labelKey2 = '\u0000'
        private var labelKey3 = '\u0000'
        private var labelKey4 = '\u0000'

        /**
         * Read by codeMethodName as deltas and, at index 1, as the source of the seeds passed to
         * it.
         */
        private val codeMethodNameBytes = byteArrayOf()
        private const val CODE_SEED = 110
        private var codeRoundA = 0
        private var codeRoundB = 1
        private var factoryCounterA = 0
        private var factoryCounterB = 1
        /**
         * Fixed keys for decryptCode, set at declaration rather than by an init call like the
         * label keys.
         */
        private val codeKey1 = '\uadb1'
        private val codeKey2 = '\u1fa1'
        private val codeKey3 = '\ue500'
        private val codeKey4 = '\u99f4'

        init {
            initLabelKeys()
            accessCounterB = (accessCounterA + 105) % 128
        }

        internal fun initLabelKeys() {
            labelKey4 = '\ud044'
            labelKey1 = '\ue6cb'
            labelKey2 = '\u328c'
            labelKey3 = '\u3014'
        }

        /**
         * Builds a denied response from a decrypted code; the parity of factoryCounterB + 15 picks
         * the length argument, e.g. factoryCounterB 1 gives 16, which is even, so the second
         * branch runs.
         */
        fun unableToGoOnline(): com.ixvaza.cps.model.model.transaction.online.ReaderResponse {
            val step = factoryCounterB + 15
            factoryCounterA = step % 128
            val code = if (step % 2 != 0) {
                decryptCode(-16777208 % Color.rgb(0, 0, 1), charArrayOf())
            } else {
                decryptCode(-16777208 - Color.rgb(0, 0, 0), charArrayOf())
            }
            val response = fromCode(code.intern())
            val check = factoryCounterA + 11
            factoryCounterB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return response
        }

        /**
         * Same shape as unableToGoOnline with step factoryCounterB + 63, e.g. 1 gives 64 and the
         * second branch; no counter check follows fromCode here.
         */
        fun offlineDenied(): com.ixvaza.cps.model.model.transaction.online.ReaderResponse {
            val step = factoryCounterB + 63
            factoryCounterA = step % 128
            val code = if (step % 2 != 0) {
                decryptCode(127 / (ViewConfiguration.getWindowTouchSlop() ushr 31), charArrayOf())
            } else {
                decryptCode(8 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf())
            }
            return fromCode(code.intern())
        }

        /**
         * Passes the code as the second ServerTlvResponse argument and approved as false, so both
         * factories return non-approved responses; factoryCounterA is then stepped from
         * factoryCounterB.
         */
        private fun fromCode(code: String): com.ixvaza.cps.model.model.transaction.online.ReaderResponse {
            val response = ReaderResponse(ServerTlvResponse("", code), false)
            factoryCounterA = (factoryCounterB + 97) % 128
            return response
        }

        // Decrypts an embedded string: each char pair goes through 16 rounds computed by a reflectively loaded helper.
        private fun decryptLabel(length: Int, chars: CharArray): String {
            val state = CipherState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            // Consumes chars two at a time, pair[0] as the low half and pair[1] as the high half;
            // nothing else in the loop body changes state.index, so progress depends on the
            // reflective call at its end.
            while (state.index < chars.size) {
                val step = labelRoundB + 91
                labelRoundA = step % 128
                if (step % 2 != 0) {
                    pair[0] = chars[state.index]
                    pair[0] = chars[state.index]
                } else {
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                }
                // sum starts at 58224 and drops by 40503 per round: 17721 after round one, -22782
                // after round two. As an Int it keeps going negative instead of wrapping at 16
                // bits.
                var sum = 58224
                repeat(16) {
                    labelRoundB = (labelRoundA + 79) % 128
                    val high = pair[1]
                    val low = pair[0]
                    // Mixes the low half with the round sum and a term from labelKey1; the result
                    // is the second argument of the helper call that yields the new high half.
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (labelKey1.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val newHigh = try {
                        // Key -1727891620 is shared by both half-rounds here and in decryptCode,
                        // so whichever call fills it first supplies the Method for all of them.
                        var method = ReflectionCache.cache.get(-1727891620)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = ReflectionCache.loadClass(
                                12 - TextUtils.indexOf("", '0', 0),
                                1501 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (1 - zoomControlsTimeout.sign).toChar()
                            ) as Class<*>
                            method = cls.getMethod(
                                labelMethodName(0, 0, 1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, high.code, mixedLow, low.code ushr 5, labelKey2.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective exception so callers see the helper's own
                        // failure; without a cause, the caught Throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                    // The high half is replaced before the second half-round, which mixes this new
                    // value, so the two half-rounds cannot be swapped.
                    pair[1] = newHigh
                    val current = pair[0]
                    val mixedHigh = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (labelKey3.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val newLow = try {
                        var method = ReflectionCache.cache.get(-1727891620)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = ReflectionCache.loadClass(
                                13 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1501,
                                (1 - zoomControlsTimeout.sign).toChar()
                            ) as Class<*>
                            method = cls.getMethod(
                                labelMethodName(0, 0, 1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, current.code, mixedHigh, newHigh.code ushr 5, labelKey4.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    sum -= 40503
                    labelRoundB = (labelRoundA + 81) % 128
                }
                // The halves are written back only after all 16 rounds, at the same positions they
                // were read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    // Key 632818852 holds a method taking two Objects; it receives the same
                    // CipherState twice once each pair is stored.
                    var method = ReflectionCache.cache.get(632818852)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            57 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            1543 - (ViewConfiguration.getScrollBarSize() shr 8),
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        method = cls.getMethod(labelMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(632818852, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars of decoded, so length must not exceed chars.size.
            return String(decoded, 0, length)
        }

        /**
         * Builds an ISO-8859-1 name of lengthSeed * 3 + 1 bytes. The first byte is valueSeed * 4 +
         * 107, and each later byte subtracts the next source byte from the previous one, reading
         * from index indexSeed * 4 + 4. With lengthSeed 0, one byte is written and the source is
         * never read.
         */
        private fun labelMethodName(lengthSeed: Int, indexSeed: Int, valueSeed: Short): String {
            val last = lengthSeed * 3
            val source = labelMethodNameBytes
            var value = valueSeed * 4 + 107
            var index = indexSeed * 4 + 4
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index] + value
                index++
            }
        }

        /**
         * Runs the same pair transform as decryptLabel, keyed by the fixed codeKey fields. Both
         * halves of each pair are always loaded, so chars needs an even length or the read at
         * state.index + 1 goes past the end.
         */
        private fun decryptCode(length: Int, chars: CharArray): String {
            val state = CipherState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            codeRoundA = (codeRoundB + 65) % 128
            while (state.index < chars.size) {
                codeRoundA = (codeRoundB + 47) % 128
                pair[0] = chars[state.index]
                pair[1] = chars[state.index + 1]
                var sum = 58224
                repeat(16) {
                    val high = pair[1]
                    val low = pair[0]
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (codeKey1.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val newHigh = try {
                        var method = ReflectionCache.cache.get(-1727891620)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 13,
                                (ViewConfiguration.getTapTimeout() shr 16) + 1501,
                                (elapsedRealtime.sign - 1).toChar()
                            ) as Class<*>
                            // codeMethodNameBytes[1] minus one, narrowed to a byte, serves as all
                            // three seeds of the name.
                            val seed = (codeMethodNameBytes[1] - 1).toByte()
                            method = cls.getMethod(
                                codeMethodName(seed.toInt(), seed.toInt(), seed),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, high.code, mixedLow, low.code ushr 5, codeKey2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newHigh
                    val current = pair[0]
                    val mixedHigh = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (codeKey3.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val newLow = try {
                        var method = ReflectionCache.cache.get(-1727891620)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                Color.argb(0, 0, 0, 0) + 13,
                                1501 - KeyEvent.getDeadChar(0, 0),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                            ) as Class<*>
                            val seed = (codeMethodNameBytes[1] - 1).toByte()
                            method = cls.getMethod(
                                codeMethodName(seed.toInt(), seed.toInt(), seed),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, current.code, mixedHigh, newHigh.code ushr 5, codeKey4.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    sum -= 40503
                }
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    var method = ReflectionCache.cache.get(632818852)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            Color.red(0) + 57,
                            1543 - Color.green(0),
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        // Unlike the round lookups, this one passes the unlowered byte as
                        // valueSeed and only the lowered one as the other seeds.
                        val seed = codeMethodNameBytes[1]
                        val lowered = (seed - 1).toByte()
                        method = cls.getMethod(
                            codeMethodName(lowered.toInt(), seed.toInt(), lowered),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.cache.put(632818852, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Chains the round counters across pairs: starting from codeRoundB 1, codeRoundA
                // becomes 66, then 48 in the loop, and codeRoundB becomes 103 here.
                codeRoundB = (codeRoundA + 55) % 128
            }
            return String(decoded, 0, length)
        }

        /**
         * Builds an ISO-8859-1 name of 1 - 2 * lengthSeed bytes, so lengthSeed must be zero or
         * negative; e.g. -2 gives 5 bytes. The first byte is 111 - valueSeed * 4. Each later byte
         * subtracts source[index] from the previous one. Since index is incremented before any
         * read, the first read is at 4 - indexSeed * 2.
         */
        private fun codeMethodName(indexSeed: Int, valueSeed: Int, lengthSeed: Byte): String {
            val source = codeMethodNameBytes
            var index = 3 - indexSeed * 2
            val doubled = lengthSeed * 2
            var value = 111 - valueSeed * 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -source[index] + value
                position = next
            }
        }
    }
}
