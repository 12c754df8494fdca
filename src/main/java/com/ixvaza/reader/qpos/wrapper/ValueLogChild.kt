/*
 * Writes one level of a log tree for a string value. Invoking it on a LogElement logs a label
 * string that decode rebuilds from the companion's character table, then opens a lower child whose
 * content a ValueLogEntry writes for the same value. decode runs its stages in a fixed order: a
 * per-character transform of the whole table, a slice, an optional masked chaining pass, a
 * rotation, a reversal and a subtraction of the shift key. Its per-character steps call reflected
 * methods that HiddenClasses.load supplies, and these are kept in HiddenClasses.methodCache under
 * fixed integer keys. The companion's counters are shared by all instances.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.CipherCursor
import support.HiddenClasses
import kotlin.Unit

/**
 * A one-argument function over LogElement, and the arity 1 given to ArityLambda matches Function1.
 * The constructor value is passed unchanged to the nested ValueLogEntry.
 */
internal class ValueLogChild(private val value: String) :
    ArityLambda(
        1
    ), Function1<LogElement, Any> {

    /**
     * Returns Unit after writing the child entries. The counters on each side of the work are
     * reduced mod 128, so they stay in 0..127.
     */
    override fun invoke(p1: LogElement): Any {
        // For example, an invokeRound of 120 gives 147, which stores 19 in invokeStep.
        val round = invokeRound + 27
        invokeStep = round % 128
        p1.logChild()
        if (round % 2 != 0) {
            throw NullPointerException()
        }

        val result = Unit
        val step = invokeStep + 71
        invokeRound = step % 128
        return result
    }

    /**
     * Logs the decoded label on the receiver, then writes the value inside a lower child so that
     * it nests under that label.
     */
    private fun LogElement.logChild() {
        val out = arrayOfNulls<Any>(1)
        decode(intArrayOf(), false, byteArrayOf(), out)
        // intern returns the canonical String instance for the decoded text.
        log((out[0] as String).intern())
        withLowerChild {
            // A new ValueLogEntry is applied to the lower child's receiver, so the entry is logged
            // into that child and not into this element.
            ValueLogEntry(value)(this)
        }
        val round = invokeStep + 113
        invokeRound = round % 128
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        /**
         * Masked with small constants to give the shift and length passed to decodeName. 75 and 5
         * is 1, 75 and 6 is 2, and 75 and 7 is 3. Each call then subtracts the same amount, so
         * every name length here comes out as 0.
         */
        private const val NAME_SEED = 75
        /**
         * Rolling counters held in 0..127 by their mod-128 updates. The parity of a round chooses
         * a branch in decode.
         */
        private var cipherRound = 0
        private var cipherStep = 1
        private var invokeStep = 0
        private var invokeRound = 1
        /**
         * decode transforms this table as a whole and then slices it with the key's start and
         * length.
         */
        private val charTable: CharArray? = charArrayOf()

        // Restores an encoded string from the character table; character steps run through helper classes loaded at run time.
        private fun decode(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // The mask loop hands the cursor to a reflected method as both of its arguments. That
            // call is the loop's only advance of cursor.index.
            val cursor = CipherCursor()
            // key carries four ints. start and length pick the slice, shift is subtracted from
            // each char at the end, and rotation moves the first rotation chars to the back.
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = charTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var position = 0
                while (position < size) {
                    val round = cipherRound + 11
                    cipherStep = round % 128
                    // Round parity chooses between two branches that both transform
                    // table[position] through the method cached under -647888390. They differ in
                    // how position advances and in the arguments used to load the class on a cache
                    // miss.
                    if (round % 2 == 0) {
                        val c = table[position]
                        decoded[position] = try {
                            var method = HiddenClasses.methodCache.get(-647888390)
                            if (method == null) {
                                val classId = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
                                // The packed position is reduced to its sign, -1, 0 or 1, before
                                // it is subtracted from 1434.
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = HiddenClasses.load(
                                    classId,
                                    1434 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                ) as Class<*>
                                val nameShift = (NAME_SEED and 5).toByte()
                                val nameLength = (nameShift - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameShift.toInt(), nameLength.toInt(), nameLength.toInt(), name)
                                // The resolved method takes one int, the character code, and its
                                // result is cast back to Char.
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                HiddenClasses.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps the helper's exceptions. Rethrowing the cause
                            // surfaces the helper's own exception, and the wrapper is rethrown
                            // when there is no cause.
                            throw e.cause ?: e
                        }
                        position = position shl 1
                    } else {
                        val c = table[position]
                        decoded[position] = try {
                            var method = HiddenClasses.methodCache.get(-647888390)
                            if (method == null) {
                                val classId = 3 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val resourceId = 1435 - (ViewConfiguration.getTouchSlop() shr 8)
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val type = HiddenClasses.load(
                                    classId,
                                    resourceId,
                                    (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                ) as Class<*>
                                val nameShift = (NAME_SEED and 5).toByte()
                                val nameLength = (nameShift - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameShift.toInt(), nameLength.toInt(), nameLength.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                HiddenClasses.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                    }
                }
                // For the rest of this call the transformed copy stands in for charTable, and
                // charTable itself is not written.
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length chars starting at start. If start plus length runs past the table
            // size, arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            // With a mask, each char is combined with the previous output char, which chains the
            // results. A mask byte of 1 selects the helper under -2099486902, and any other byte
            // selects the one under -195520454.
            if (mask != null) {
                val step = cipherStep + 43
                cipherRound = step % 128
                val masked = CharArray(length)
                cursor.index = 0
                // previous starts as the zero char, so the first character is combined with 0.
                var previous = '\u0000'
                while (cursor.index < length) {
                    val round = cipherRound + 35
                    cipherStep = round % 128
                    if (mask[cursor.index].toInt() == 1) {
                        val target = cursor.index
                        val c = chars[cursor.index]
                        masked[target] = try {
                            var method = HiddenClasses.methodCache.get(-2099486902)
                            if (method == null) {
                                val type = HiddenClasses.load(
                                    Color.rgb(0, 0, 0) + 16777240,
                                    MotionEvent.axisFromString("") + 1336,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                ) as Class<*>
                                // A shift of 0 with a length of 0 gives a one-byte name, and the
                                // method found takes two ints: the char code and the previous
                                // code.
                                val nameShift: Byte = 0
                                val nameLength = nameShift
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameShift.toInt(), nameLength.toInt(), nameLength.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                HiddenClasses.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val target = cursor.index
                        val c = chars[cursor.index]
                        masked[target] = try {
                            var method = HiddenClasses.methodCache.get(-195520454)
                            if (method == null) {
                                val type = HiddenClasses.load(
                                    4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    TextUtils.getOffsetBefore("", 0) + 1473,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                ) as Class<*>
                                val nameShift = (NAME_SEED and 7).toByte()
                                val nameLength = (nameShift - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameShift.toInt(), nameLength.toInt(), nameLength.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                HiddenClasses.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The output char, not the input, becomes previous for the next position, so
                    // each result depends on all the ones before it.
                    previous = masked[cursor.index]
                    try {
                        var method = HiddenClasses.methodCache.get(470937585)
                        if (method == null) {
                            val type = HiddenClasses.load(
                                4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                1489 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                            ) as Class<*>
                            val nameShift = (NAME_SEED and 6).toByte()
                            val nameLength = (nameShift - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameShift.toInt(), nameLength.toInt(), nameLength.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            HiddenClasses.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val end = cipherRound + 105
                cipherStep = end % 128
                // From here the masked array replaces the sliced chars for the remaining stages.
                chars = masked
            }
            var next: Int
            // Left rotation by rotation places. For example, length 5 and rotation 2 give split 3
            // and turn abcde into cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                next = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                next = 0
            }
            // Writes the chars in reverse order, so abc becomes cba. next is 0 on both rotation
            // paths, so the loop starts at index 0.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                chars = reversed
            }
            // Lowers each char by key[2], which is the same value as shift. Char minus Int wraps
            // within 16 bits.
            if (shift > 0) {
                val first = cipherRound + 1
                cipherStep = first % 128
                cursor.index = 0
                val second = cipherStep + 121
                cipherRound = second % 128
                while (cursor.index < length) {
                    val round = cipherStep + 21
                    cipherRound = round % 128
                    chars[cursor.index] = chars[cursor.index] - key[2]
                    cursor.index++
                }
            }
            // The result goes back through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Builds the name of a run-time helper method from the seed bytes.
        private fun decodeName(seed: Int, shift: Int, length: Int, out: Array<Any?>) {
            val source = nameBytes
            var current = seed + 118
            // span and last are both the negation of three times length. With length 0, the buffer
            // holds one byte and last is 0.
            val span = length * 3
            var index = shift * 2 + 4
            // With length 0, position moves from -1 to 0, the loop writes current once and returns
            // before it reads source.
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var position = -1
            if (source == null) {
                var following = index
                following++
                current = last + -index
                index = following
                position = -1
            }
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same code, 0..255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next source byte.
                val b = source[index]
                index++
                current += -b
            }
        }
    }
}
