/*
 * Builds log lines for a LogElement: LowerChildLogAction attaches a new ValueLogAction as a lower
 * child, and ValueLogAction logs a decoded text prefix followed by its captured value. The decoded
 * prefix comes from decode, which maps a square character table through a reflectively looked-up
 * method, turns character pairs into table cells by row and column rules, and then xors every
 * character with a fixed mask. decodeName supplies the member names for those reflective lookups
 * by running sums over cipherBytes. Each Method is cached in ReflectionCache under an integer id
 * on first use, and the companion's counters, kept modulo 128, are shared by every instance and
 * call.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.LambdaBase as FunctionBase
import support.ReflectionCache
import kotlin.Unit

/**
 * Holds one Unit value and passes 1 to the base constructor, matching the single LogElement
 * parameter of invoke.
 */
internal class LowerChildLogAction internal constructor(
    private val value: Unit
) : FunctionBase(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement): Unit {
        // Each call creates a fresh ValueLogAction carrying the same value, so every lower child
        // logs independently.
        element.withLowerChild(ValueLogAction(value))
        return Unit
    }
}

/**
 * Logs one line made of a decoded prefix and the captured value; appending Unit adds its toString
 * text, kotlin.Unit.
 */
internal class ValueLogAction internal constructor(
    private val value: Unit
) : FunctionBase(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement): Unit {
        // Moves invokeState into invokeCounter modulo 128, and the parity of the sum picks the
        // exit path. With invokeState at its initial 0, step is 111, invokeCounter becomes 111,
        // parity is 1, and invoke returns Unit.
        val step = invokeState + 111
        invokeCounter = step % 128
        val parity = step % 2
        // Runs before the parity check, so the line is logged on both exit paths.
        logValue(element)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Decodes the prefix into out[0], interns it, appends the captured value and logs the result,
     * then advances invokeState from invokeCounter.
     */
    private fun logValue(element: LogElement) {
        val captured = value
        val builder = StringBuilder()
        val encoded = charArrayOf()
        // resolveSizeAndState returns 0 for a zero size under a zero (unspecified) spec, which
        // makes the offset 79; decode subtracts this offset from characters it does not look up in
        // the table.
        val offset = (79 - View.resolveSizeAndState(0, 0, 0)).toByte()
        // decode reads chars up to this length, so the encoded array must hold at least that many
        // entries.
        val length = KeyEvent.keyCodeFromString("") + 11
        val out = arrayOfNulls<Any>(1)
        decode(encoded, offset, length, out)
        element.log(builder.append((out[0] as String).intern()).append(captured).toString())
        // With invokeCounter at 111, step is 166, invokeState becomes 38, and the even step lets
        // the method return.
        val step = invokeCounter + 55
        invokeState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Read by decodeName as signed byte deltas that are subtracted one after another.
         */
        private val cipherBytes: ByteArray = byteArrayOf()
        /**
         * Only its low three bits are used, as the seed for decodeName.
         */
        private val cipherKey = 33
        /**
         * flowState and flowSeed are each recomputed from the other modulo 128 inside decode; only
         * their parity chooses a branch.
         */
        private var flowState = 0
        private var flowSeed = 1
        private var invokeState = 0
        private var invokeCounter = 1
        /**
         * Mapped through the cached reflective method to give key, whose code is both the table's
         * side length and the column modulus.
         */
        private var keySeed = '\u50bc'
        /**
         * The square table, read row by row: the cell for row r and column c sits at r * key + c.
         */
        private var alphabet: CharArray = charArrayOf()

        /**
         * Decodes an encoded string: characters are taken pairwise and mapped through a
         * square substitution table, then each character is xor-ed with a fixed mask.
         */
        private fun decode(chars: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            // Carries the pair cursor, the two characters of the current pair and their rows and
            // columns between steps and reflective calls.
            val state = CipherState()
            var table = alphabet
            // Maps each table character through the method cached under -575367556 into a new
            // array, leaving alphabet itself untouched.
            if (table != null) {
                val branch = flowSeed + 75
                flowState = branch % 128
                val size: Int
                val copy: CharArray
                var position: Int
                if (branch % 2 != 0) {
                    size = table.size
                    copy = CharArray(size)
                    position = 1
                } else {
                    size = table.size
                    copy = CharArray(size)
                    position = 0
                }
                while (position < size) {
                    val step = flowSeed + 11
                    flowState = step % 128
                    // flowSeed does not change inside this loop, so the parity is the same for
                    // every position; with flowSeed at 1, step is 12 and the lower path, which
                    // advances position, runs.
                    if (step % 2 != 0) {
                        val c = table[position]
                        val mapped = try {
                            val args = arrayOf<Any?>(c.code)
                            // On the first use, the class is loaded and the method is found by a
                            // name from decodeName, then stored, so later lookups skip reflection.
                            var method = ReflectionCache.methods.get(-575367556)
                            if (method == null) {
                                val first = 18 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val second = Color.argb(0, 0, 0, 0) + 1285
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                // A positive elapsedRealtimeNanos gives 7694 + 1 = 7695, the same
                                // character the other branch builds from 7695 - getSize(0).
                                val loaded = ReflectionCache.loadClass(first, second,
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                            + 7694).toChar()) as Class<*>
                                // nameSeed keeps the low three bits of cipherKey and nameStart is
                                // one less; they set where decodeName starts and how many bytes it
                                // writes.
                                val nameSeed = (cipherKey and 7).toByte()
                                val nameStart = (nameSeed - 1).toByte()
                                val names = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toInt(), nameStart.toShort(), nameStart.toShort(), names)
                                method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            // Rethrows the callee's own exception when reflection wraps it, or the
                            // throwable itself when it has no cause.
                            throw t.cause ?: t
                        }
                        copy[position] = mapped
                        continue
                    }
                    val c = table[position]
                    val mapped = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(18
                                    - KeyEvent.getDeadChar(0, 0), TextUtils.getOffsetAfter("", 0) + 1285,
                                (7695 - View.MeasureSpec.getSize(0)).toChar()) as Class<*>
                            val nameSeed = (cipherKey and 7).toByte()
                            val nameStart = (nameSeed - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(nameSeed.toInt(), nameStart.toShort(), nameStart.toShort(), names)
                            method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    copy[position] = mapped
                    position++
                }
                // Later lookups read the mapped copy, so alphabet is mapped again on every decode
                // call.
                table = copy
            }
            // Uses the same cached method as the table mapping, this time on keySeed.
            val key = try {
                val args = arrayOf<Any?>(keySeed.code)
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(18
                            - (ViewConfiguration.getScrollBarSize() shr 8),
                        ExpandableListView.getPackedPositionType(0L) + 1285,
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7695).toChar()) as Class<*>
                    val nameSeed = (cipherKey and 7).toByte()
                    val nameStart = (nameSeed - 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toInt(), nameStart.toShort(), nameStart.toShort(), names)
                    method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // An odd length leaves the last character without a partner; it is only shifted back
            // by offset, and end keeps it out of the pair loop. For length 11, pairs cover indices
            // 0 to 9 and index 10 is handled here.
            val result = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                val step = flowSeed + 41
                flowState = step % 128
                end = length - 1
                result[end] = (chars[end].code - offset).toChar()
            } else {
                end = length
            }
            // Needs at least one full pair; otherwise only the shift and the xor below apply.
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // A pair of identical characters skips the table and only has the offset
                    // removed.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - offset).toChar()
                        result[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        // The branches below read firstRow, secondRow, firstColumn and
                        // secondColumn, and nothing in this method assigns them before this call,
                        // so they are what this call leaves in state.
                        val firstColumn = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            )
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionType(0L) + 4
                                val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1612
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val loaded = ReflectionCache.loadClass(first, second,
                                    (65419 - (if (degrees > 0.0) 1
                                    else if (degrees == 0.0) 0 else -1)).toChar()) as Class<*>
                                val nameSeed = 0.toByte()
                                val nameStart = nameSeed
                                val names = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toInt(), nameStart.toShort(), nameStart.toShort(), names)
                                method = loaded.getMethod(names[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // Same-column case: the first cell's index comes from a second cached
                        // method, and the second is computed directly from its row and column.
                        if (firstColumn == state.secondColumn) {
                            val step = flowState + 91
                            flowSeed = step % 128
                            val shiftedIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(16
                                            - TextUtils.indexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0') + 39,
                                        (12084 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            result[state.index] = table[shiftedIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by a whole pair, so end must be even, which the odd-length step
                    // above ensures.
                    state.index += 2
                }
            }
            // The xor is the last step and covers every position, including the unpaired last
            // character.
            for (i in 0 until length) {
                val step = flowState + 67
                flowSeed = step % 128
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /** Builds a reflective member name from the running sums over [cipherBytes]. */
        private fun decodeName(seed: Int, start: Short, count: Short, out: Array<Any?>) {
            // index starts at 3 - 2 * start and value at 109 - 6 * seed, and 2 * count + 1 bytes
            // are written.
            var index = 3 - start * 2
            var value = 109 - seed * 6
            val data = cipherBytes
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            var written: Int
            if (data == null) {
                value = size + -index
                written = 0
            } else {
                written = 0
            }
            // Each pass writes the low byte of value and then subtracts the next cipherBytes
            // entry, so each byte is the previous one minus one delta.
            while (true) {
                index++
                bytes[written] = value.toByte()
                if (++written == size) {
                    // This String constructor uses 0 as the high byte, so each byte becomes a
                    // character from its unsigned low 8 bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // index is already incremented, so the first delta read is at position 4 - 2 *
                // start.
                value += -data[index]
            }
        }
    }
}
