/*
 * Logs a require-read-mode step under a key that is produced at runtime instead of being written
 * as a literal. invoke delegates to logReadMode, which has decodeString fill a one-element output
 * array, interns the result and logs it together with the step. decodeString transforms a buffer
 * from CharDecoderState.prepare position by position through two helper methods found by
 * reflection and cached in ReflectionCache, with buildName supplying the first helper's name. The
 * tick and tock counters live in the companion, so every instance and thread shares and updates
 * them as these methods run.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep
import java.lang.reflect.Method
import support.CharDecoderState
import support.ReflectionCache

internal class ReadModeLogger(private val step: RequireReadModeStep) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // Each counter update is reduced modulo 128, which keeps the shared counters in the range
        // 0 to 127.
        val entry = invokeTick + 47
        invokeTock = entry % 128
        logReadMode(element)
        val exit = invokeTick + 21
        invokeTock = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun logReadMode(element: LogElement) {
        val entry = invokeTock + 107
        invokeTick = entry % 128
        // makeMeasureSpec(0, 0) yields 0, so offset is 1.
        val offset = 1 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val chars = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        // the log key is resolved at runtime
        decodeString(offset, chars, out)
        // Interning makes equal keys share one String instance; the cast relies on decodeString
        // having stored a String, which it does as its last step.
        element.log((out[0] as String).intern(), step)
        val exit = invokeTick + 101
        invokeTock = exit % 128
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameKey: Int = 25
        private var decodeTick: Int = 0
        private var decodeTock: Int = 1
        private var invokeTick: Int = 0
        private var invokeTock: Int = 1
        private var decodeKey: Long = 6330384446316897382L

        // Decodes the characters through reflectively resolved helper methods, skipping a 4-char header.
        private fun decodeString(
            offset: Int,
            chars: CharArray,
            out: Array<Any?>,
        ) {
            val state = CharDecoderState()
            // prepare receives decodeKey xored with a fixed constant, the empty input chars and
            // the offset; the first four entries of its result serve as a header.
            val decoded = CharDecoderState.prepare(decodeKey xor 0x6b41b274e570c68dL, chars, offset)
            // Decoding starts past the four-entry header; state.position is kept as index minus 4,
            // the position within the output.
            state.index = 4
            // The loop body never increments state.index itself, so progress depends on the second
            // reflective call, which receives the state object.
            while (state.index < decoded.size) {
                val tick = decodeTock + 61
                decodeTick = tick % 128
                state.position = state.index - 4
                val target = state.index
                // Each entry from index 4 on is xored with header entry index % 4; for example,
                // index 6 uses header entry 2 and is passed with position 2 and the current
                // decodeKey.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = decodeKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = position
                    args[0] = mixed
                    // Resolved methods are cached under integer ids in ReflectionCache.methods, so
                    // class loading and name building run only on a cache miss.
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 4,
                            View.resolveSizeAndState(0, 0, 0) + 1435,
                            (MotionEvent.axisFromString("") + 1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        // buildName is called with all seeds zero; its result names a static
                        // method taking three long parameters, invoked with a null receiver.
                        buildName(seed.toShort(), seedCopy.toInt(), seedCopy.toInt(), nameOut)
                        method = decoderClass.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                // The result overwrites the buffer at the index captured before the state helper
                // runs, even if that helper later moves state.index.
                decoded[target] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            9 - TextUtils.getOffsetAfter("", 0),
                            174 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (724 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val tock = decodeTick + 47
                decodeTock = tock % 128
            }
            // The output drops the four-entry header; a buffer of exactly four entries yields an
            // empty string, and one shorter than four makes the String constructor throw.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the seed values and the name bytes.
        private fun buildName(
            lengthSeed: Short,
            indexSeed: Int,
            valueSeed: Int,
            out: Array<Any?>
        ) {
            // The starting value is valueSeed * 3 + 122, the source index is 4 - indexSeed * 3 and
            // the length is 1 - lengthSeed * 4, so zero seeds give index 4 and length 1.
            var value = valueSeed * 3 + 122
            val source = nameBytes
            var sourceIndex = 4 - indexSeed * 3
            val length = 1 - lengthSeed * 4
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                var next = sourceIndex
                next++
                written = 0
                value = -sourceIndex + value
                sourceIndex = next
            } else {
                written = 0
            }
            // Each pass stores the current value as one byte and returns once length bytes are
            // written; with length 1 it returns before reading source, while any longer length
            // would index past the empty nameBytes and throw.
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as bytes.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val b = source[sourceIndex]
                sourceIndex++
                written = next
                // Every following byte is the previous value minus the next source byte, truncated
                // to a byte when it is stored.
                value = -b + value
            }
        }
    }

}
