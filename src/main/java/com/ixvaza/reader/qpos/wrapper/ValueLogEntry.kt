/*
 * Logs a key–value pair into a LogElement. invoke calls logEntry, which rebuilds a key string with
 * decode and passes it to log together with the constructor value. decode builds a char array with
 * CharCipherState.prepare from a fixed long key and a seed. It then rewrites every char from index
 * 4 onward through a reflected helper and keeps the first four chars as a rolling key. Helper
 * methods are cached in HiddenClasses.methodCache under fixed keys, and the companion's counters
 * are shared by every instance.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.CharCipherState
import support.HiddenClasses
import kotlin.Unit

/**
 * A one-argument function over LogElement whose value is logged unchanged beside the decoded key.
 */
internal class ValueLogEntry(
    private val value: String,
) : ArityLambda(1), Function1<LogElement, Any> {

    override fun invoke(p1: LogElement): Any {
        val round = invokeRound + 89
        invokeStep = round % 128
        p1.logEntry()

        val result = Unit
        val step = invokeStep + 3
        invokeRound = step % 128
        return result
    }

    /**
     * Both parity branches decode from an empty char array. They differ only in the seed:
     * getKeyRepeatDelay shifted left by 12 or right by 16.
     */
    private fun LogElement.logEntry() {
        val round = invokeRound + 7
        invokeStep = round % 128
        val key: Any?
        if (round % 2 == 0) {
            val out = arrayOfNulls<Any>(1)
            decode(ViewConfiguration.getKeyRepeatDelay() shl 12, charArrayOf(), out)
            key = out[0]
        } else {
            val out = arrayOfNulls<Any>(1)
            decode(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), out)
            key = out[0]
        }
        // The decoded key and the value are passed to log as two separate arguments.
        log((key as String).intern(), value)
        val next = invokeRound + 75
        invokeStep = next % 128
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 196
        private var cipherRound = 0
        private var cipherStep = 1
        private var invokeRound = 0
        private var invokeStep = 1
        /**
         * Used twice: xored with a second constant to seed prepare, and passed unchanged as the
         * third argument of each character step.
         */
        private const val CIPHER_KEY = 1519493881120114965L

        // Restores an encoded string; each character step runs through a helper class loaded at run time.
        private fun decode(seed: Int, data: CharArray, out: Array<Any?>) {
            val state = CharCipherState()
            val chars = CharCipherState.prepare(CIPHER_KEY xor 0x6b41b274e570c68dL, data, seed)
            // Positions 0..3 of the prepared array act as the key, so rewriting starts at index 4.
            state.index = 4
            while (state.index < chars.size) {
                val round = cipherRound + 117
                cipherStep = round % 128
                // offset is the position within the output string, so index 4 gives offset 0.
                state.offset = state.index - 4
                val target = state.index
                // Each char is xored with the key char at index mod 4, so index 6 uses chars[2].
                // The result is widened to Long for the helper.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                chars[target] = try {
                    var method = HiddenClasses.methodCache.get(-1235113930)
                    if (method == null) {
                        val classId = View.combineMeasuredStates(0, 0) + 4
                        val resourceId = 1435 - ExpandableListView.getPackedPositionType(0L)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = HiddenClasses.load(
                            classId,
                            resourceId,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        ) as Class<*>
                        // A nameShift of -1 gives a nameLength of 0, so decodeName builds a
                        // one-byte name.
                        val nameShift: Byte = -1
                        val nameLength = (nameShift + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameShift.toInt(), nameLength, nameLength, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        HiddenClasses.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This helper receives state twice, and it is the only code in the loop that
                // changes state.index.
                try {
                    var method = HiddenClasses.methodCache.get(234402381)
                    if (method == null) {
                        method = (HiddenClasses.load(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 9,
                            ImageFormat.getBitsPerPixel(0) + 175,
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 725).toChar(),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        HiddenClasses.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so a 10-char array gives a 6-char string.
            val result = String(chars, 4, chars.size - 4)
            val round = cipherRound + 19
            cipherStep = round % 128
            if (round % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        // Builds the name of a run-time helper method from the seed bytes.
        private fun decodeName(seed: Int, shift: Byte, length: Byte, out: Array<Any?>) {
            val source = nameBytes
            var index = seed + 4
            val span = length * 3
            var current = shift * 3 + 122
            // With length 0 the buffer holds one byte and last is 0, so the loop writes current
            // once and returns.
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (source == null) {
                current = index + current
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value plus the next source byte, read from index
                // seed + 5 onward.
                current += source[index]
                position = next
            }
        }
    }
}
