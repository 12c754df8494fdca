/*
 * Writes one log line for an EMV application: a decoded text prefix followed by the app's string
 * form. The prefix is built by a 16-round pass over pairs of chars. Each half of a round is
 * computed by a static four-int method, and after each pair a second static method is called with
 * the cursor. Both methods are resolved by reflection, named through decodeLookupName, and stored
 * in ReflectionCache.methods under fixed keys. Only the first lookup per key loads a class, and
 * later calls reuse the cached Method.
 */
package com.ixvaza.reader.selderix.hardware

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import java.lang.reflect.Method
import java.nio.charset.Charset
import support.BlockCursor
import support.ReflectionCache

/**
 * Passed to a LogElement as a callback; each invoke builds a new message, so no per-call data
 * outlives the call.
 */
internal class EmvAppLogger(private val app: EmvApp) : Function1<LogElement, Unit> {
    override fun invoke(elem: LogElement) {
        val builder = StringBuilder()
        // This is the prefix length given to decodeString, which keeps only that many leading
        // decoded chars.
        val length = 9 - KeyEvent.normalizeMetaState(0)
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        `decodeString`(length, encoded, decoded)
        // The decoded prefix is interned, then the app is appended through its toString.
        elem.log(builder.append((decoded[0] as String).intern()).append(app).toString())
    }

    companion object {
        private val secondRoundKey: Char = '\uef4f'
        private val firstMixKey: Char = '\u86a3'
        private val firstRoundKey: Char = '\ub965'
        private val secondMixKey: Char = '3'

        // Decodes pairs of characters in 16 rounds through reflectively loaded helpers.
        private fun `decodeString`(
            `mySubString`: Int,
            `s`: CharArray,
            objArray: Array<Any?>,
        ) {
            // Nothing in this method changes cursor.position after it is reset here, so the loop
            // depends on the per-pair reflected call to move it forward.
            val cursor = BlockCursor()
            val decoded = CharArray(`s`.size)
            cursor.position = 0
            val pair = CharArray(2)
            // s is read two chars at a time, so its length must be even or the read at position +
            // 1 runs past the end.
            while (cursor.position < `s`.size) {
                pair[0] = `s`[cursor.position]
                pair[1] = `s`[cursor.position + 1]
                // sum drops by 40503 each round, so each of the 16 rounds uses a different value:
                // 58224, then 17721, then -22782, and so on.
                var sum = 58224
                for (round in 0..15) {
                    val high = pair[1]
                    val low = pair[0]
                    // The key term is reduced to a Char, so only the low 16 bits of the xor with
                    // the 64-bit constant reach lowMix.
                    val lowMix = (low.code + sum) xor
                            ((low.code shl 4) +
                                    (firstMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val lowShift = low.code ushr 5
                    // The first half-step calls the four-int method with high, lowMix, lowShift
                    // and the round key, and its char result replaces pair[1].
                    val firstResult = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstRoundKey.code
                        args[2] = lowShift
                        args[1] = lowMix
                        args[0] = high.code
                        // If the cache has no entry, the owner class is loaded and the method is
                        // looked up by the name from decodeLookupName(0, 1, 0), then stored.
                        var cachedMethod = ReflectionCache.methods[-1727891620]
                        if (cachedMethod == null) {
                            val owner = ReflectionCache.loadClass(
                                MotionEvent.axisFromString("") + 14,
                                TextUtils.getTrimmedLength("") + 1501,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            `decodeLookupName`(0, 1, 0, name)
                            cachedMethod = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java, Int::class.java, Int::class.java,
                            )
                            ReflectionCache.methods[-1727891620] = cachedMethod
                        }
                        (cachedMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a callee's exception, so its cause is rethrown to
                        // surface the callee's own error.
                        throw e.cause ?: e
                    }
                    pair[1] = firstResult
                    val other = pair[0]
                    // The second half-step is built from the new firstResult, so the two halves
                    // must run in this order.
                    val highMix = (firstResult.code + sum) xor
                            ((firstResult.code shl 4) +
                                    (secondMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val highShift = firstResult.code ushr 5
                    val secondResult = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondRoundKey.code
                        args[2] = highShift
                        args[1] = highMix
                        args[0] = other.code
                        // This uses the same cache key and lookup name as the first half-step, so
                        // whichever half runs first fills the entry for both.
                        var cachedMethod = ReflectionCache.methods[-1727891620]
                        if (cachedMethod == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.loadClass(
                                14 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1501,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            `decodeLookupName`(0, 1, 0, name)
                            cachedMethod = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java, Int::class.java, Int::class.java,
                            )
                            ReflectionCache.methods[-1727891620] = cachedMethod
                        }
                        (cachedMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = secondResult
                    sum -= 40503
                }
                // The pair is written back only after all 16 rounds, at the same two positions it
                // was read from.
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                try {
                    // The same cursor is passed as both arguments, and it is the only object that
                    // call receives.
                    var cachedMethod = ReflectionCache.methods[632818852]
                    if (cachedMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 58,
                            ExpandableListView.getPackedPositionChild(0L) + 1544,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        `decodeLookupName`(0, 0, 0, name)
                        cachedMethod = owner.getMethod(
                            name[0] as String,
                            Any::class.java, Any::class.java,
                        )
                        ReflectionCache.methods[632818852] = cachedMethod
                    }
                    (cachedMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first mySubString decoded chars become the result, so mySubString must not
            // exceed s.size.
            objArray[0] = String(decoded, 0, `mySubString`)
        }

        private val `encodedBytes`: ByteArray = byteArrayOf()

        private val `encodedLength`: Int = 236

        // Builds the name of a reflectively looked up method.
        private fun `decodeLookupName`(
            lengthSeed: Byte,
            valueSeed: Int,
            offsetSeed: Short,
            objArray: Array<Any?>,
        ) {
            // decodeLookupName(0, 1, 0) gives length 1 and value 111, so one byte is written and
            // the loop stops before source is read.
            val length = 1 - lengthSeed * 2
            var offset = 3 - offsetSeed * 4
            var value = valueSeed * 4 + 107
            val source: ByteArray = encodedBytes
            val output = ByteArray(length)
            var index = 0
            if (source == null) {
                value = -value + offset
            }
            while (true) {
                offset++
                val next = index + 1
                output[index] = value.toByte()
                if (next == length) {
                    break
                }
                // Each further byte is the previous value minus the next source byte, with offset
                // advanced before each read.
                value = -source[offset] + value
                index = next
            }
            // ISO-8859-1 maps each byte to exactly one char.
            objArray[0] = String(output, Charset.forName("ISO8859_1"))
        }
    }
}
