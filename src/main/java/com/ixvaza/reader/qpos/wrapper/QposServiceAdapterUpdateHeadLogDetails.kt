/*
 * Supplies the child logging callback, which logs the EMV data operation and then the tag list,
 * each paired with a label built by getColor. getColor unpacks a char array from mask and an
 * encoded array. From index 4 on, each char is combined with one of the first four and replaced by
 * a helper resolved by reflection and cached in DecoderRegistry.methods. The first four chars are
 * then dropped. Companion counters shared by all instances are stepped modulo 128 on each call.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement
import support.DecoderRegistry
import support.LambdaBase
import kotlin.Unit
import o.XorDecodeState
import java.lang.reflect.Method
import kotlin.math.sign

internal class QposServiceAdapterUpdateHeadLogDetails(
    private val operation: QPOSService.EMVDataOperation,
    private val tags: List<String>
) :
    LambdaBase(1), Function1<LogElement, Unit> {
    /**
     * From the initial stateA 0, stateB becomes 85, logEntries leaves stateA at (85+77)%128 = 34,
     * and this method then sets it to (85+27)%128 = 112.
     */
    override fun invoke(logElement: LogElement): Unit {
        val step = stateA + 85
        stateB = step % 128
        this.logEntries(logElement)
        val result = Unit
        val next = stateB + 27
        stateA = next % 128
        return result
    }

    /**
     * The operation is logged before the tags, so their lines appear in that order.
     */
    private fun logEntries(logElement: LogElement) {
        val step = stateB + 113
        stateA = step % 128
        logElement.log(
            getColor(
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                charArrayOf()
            ).intern(),
            operation
        )
        // The thread time selects the label seed: a non-negative time gives 0, exactly -1 gives 1,
        // and anything lower gives 2.
        val threadTime = SystemClock.currentThreadTimeMillis()
        logElement.log(
            getColor(
                1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                charArrayOf()
            ).intern(),
            tags
        )
        val next = stateB + 77
        stateA = next % 128
    }

    companion object {
        private val methodNameData: ByteArray? = byteArrayOf()
        private val keySeed = 181
        private var opCounter = 0
        private var opPhase = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * mask is used twice: xored with a constant for unpacking, and passed whole as the third
         * argument of the per-char helper.
         */
        private var mask = -9103364150687587351L

        private fun getColor(seed: Int, encoded: CharArray): String {
            val state = XorDecodeState()
            val chars = XorDecodeState.unpack(mask xor 0x6b41b274e570c68dL, encoded, seed)
            state.position = 4
            val step = opCounter + 51
            opPhase = step % 128
            // Nothing in the loop body changes state.position except possibly the helper that
            // receives state, so termination depends on that call.
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // The first four chars are reused cyclically. At position 6, char 6 is xored with
                // char 2 (6 % 4) and the offset passed is 2.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = mask
                // The decoding helpers are looked up by reflection once and cached.
                val value = try {
                    var method = DecoderRegistry.methods[-1235113930]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val decoderClass = DecoderRegistry.loadClass(
                            5 - elapsedRealtime.sign,
                            1435 - KeyEvent.keyCodeFromString(""),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        // Seed, start and size are all 0, so buildMethodName returns a single-byte
                        // name.
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        method = decoderClass.getMethod(
                            buildMethodName(nameSeed.toInt(), nameLength, nameLength),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        DecoderRegistry.methods[-1235113930] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = value
                try {
                    // Cached under its own key, separate from the char helper, and called after
                    // each replacement with state as both arguments.
                    var method = DecoderRegistry.methods[234402381]
                    if (method == null) {
                        method = (DecoderRegistry.loadClass(
                            Color.alpha(0) + 9,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 174,
                            (725 - KeyEvent.normalizeMetaState(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        DecoderRegistry.methods[234402381] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = opCounter + 77
                opPhase = next % 128
            }
            // Drops the four leading chars, which only served as the xor partners.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Starts at 2*seed + 122 and writes 2*size + 1 bytes, adding the next methodNameData entry
         * for each byte. With size 0 it returns after one byte and never reads the array.
         */
        private fun buildMethodName(seed: Int, start: Byte, size: Byte): String {
            var current = seed * 2 + 122
            val last = size * 2
            var position = 4 - start * 2
            val source = methodNameData
            val bytes = ByteArray(last + 1)
            var count: Int
            if (source == null) {
                current = last + position
                position++
                count = 0
            } else {
                count = 0
            }
            while (true) {
                bytes[count] = current.toByte()
                if (count == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = source!![position]
                count++
                current += delta
                position++
            }
        }
    }
}
