/*
 * Writes one log line to a LogElement: a text prefix built at run time by decodeString, followed
 * by the held value. invoke hands the work to appendLog and advances the flowIndex and flowCounter
 * pair around that call. All companion state is shared by every instance. decodeString turns a
 * character array into a string with a pair-wise substitution over a character table. It reaches
 * its helper methods by reflection and keeps them in ReflectionCache.methodCache under fixed
 * integer keys, and decodeBytes supplies some of their names. Results come back through
 * one-element arrays rather than return values.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.DecodeState
import support.ReflectionCache

internal class ValueLogAction(private val value: Unit) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        var i = 2 % 2
        // Advances the shared counter pair and keeps it in 0..127. For example, with flowIndex at
        // 0, flowCounter becomes 111 % 128 = 111.
        var i2 = flowIndex + 111
        flowCounter = i2 % 128
        var i3 = i2 % 2
        // The log write itself happens only in appendLog; invoke adds nothing to the message.
        appendLog(element)
        i3 = flowCounter + 109
        flowIndex = i3 % 128
        var i4 = i3 % 2
    }

    /**
     * Builds the message as decoded prefix plus the value and passes it to element.log. The prefix
     * is interned, so repeated calls share one String instance for it.
     */
    private fun appendLog(element: LogElement) {
        var i = 2 % 2
        val current: Unit = value
        val sb = StringBuilder()
        val encoded = CharArray(0)
        // The shift drops the low 16 bits, so a jump-tap timeout below 65536 contributes 0 and the
        // key is 114. A larger timeout would change the key and therefore the decoded text.
        val key = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 114).toByte()
        // Likewise, a window touch slop below 256 shifts to 0, which gives a decoded length of 11.
        val length = 11 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(encoded, key, length, decoded)
        // decodeString stores its result only in decoded[0], and the cast requires that slot to
        // hold a String.
        element.log(sb.append((decoded[0] as String).intern()).append(current).toString())
        val i2 = flowIndex + 71
        flowCounter = i2 % 128
        val i3 = i2 % 2
    }

    companion object {
        /**
         * Per-step increments that decodeBytes adds to its running value to form each following
         * byte.
         */
        private val lookupBytes = byteArrayOf()
        /**
         * Only the low three bits are used: 97 and 7 gives 1.
         */
        private const val mask = 97
        /**
         * sequenceIndex and sequenceCounter pick which branch handles an odd-length input in
         * decodeString.
         */
        private var sequenceIndex: Int = 0
        private var sequenceCounter: Int = 1
        private var flowIndex: Int = 0
        private var flowCounter: Int = 1
        /**
         * Passed through the same reflected helper as the table characters to give the table
         * width.
         */
        private var keyChar: Char = '\u50bc'
        /**
         * Substitution table; each call re-maps it character by character before any lookup.
         */
        private var chars: CharArray = charArrayOf()

        // Decodes an obfuscated string into res[0]; the reflective helpers are looked up once and cached by id.
        private fun decodeString(input: CharArray, offset: Byte, length: Int, res: Array<Any?>) {
            val i = 2 % 2
            val state = DecodeState()
            var table = chars
            if (table != null) {
                // Each table character goes through the reflected helper, so the working table is
                // rebuilt on every call. Any exception from the reflective invoke is rethrown as
                // its cause, so callers see the helper's own exception rather than
                // InvocationTargetException.
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0..<size) {
                    val c = table[index]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        // On a cache miss the class is loaded, the Method is resolved and stored
                        // under this key, so later characters skip the lookup. Both lookup sites
                        // for this key fill the same slot, so whichever runs first supplies the
                        // Method for the other.
                        var method = ReflectionCache.methodCache[-575367556]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = ReflectionCache.loadClass(elapsedRealtimeNanos.compareTo(0L) + 17,
                                elapsedRealtime.compareTo(0L) + 1284,
                                (TextUtils.lastIndexOf("", '0') + 7696).toChar()) as Class<*>
                            // mask and 7 gives 1 and b2 gives 0, so decodeBytes receives seed 1,
                            // position 0 and size 0 and yields a one-character name.
                            val b1 = (mask and 7).toByte()
                            val b2 = (b1 - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b1.toShort(), b2.toInt(), b2.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-575367556] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedChar
                }
                table = decodedTable
            }
            val key = keyChar
            // The table width is itself a Char, and its code is the row length used for every row
            // and column index below.
            val tableWidth = try {
                val args = arrayOf<Any?>(key.code)
                var method = ReflectionCache.methodCache[-575367556]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(Color.blue(0) + 18,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1285,
                        (7695 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()) as Class<*>
                    val b1 = (mask and 7).toByte()
                    val b2 = (b1 - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b1.toShort(), b2.toInt(), b2.toShort(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-575367556] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val count: Int
            // An odd length leaves one unpaired last character. With sequenceCounter at its
            // initial 1, 1 + 121 = 122 is even, so the else branch runs: count becomes length - 1
            // and that character is only shifted down by offset. For length 11, count is 10 and
            // the pair loop covers indices 0..9.
            if (length % 2 != 0) {
                val i3 = sequenceCounter + 121
                sequenceIndex = i3 % 128
                if (i3 % 2 != 0) {
                    count = length + 73
                    result[count] = (input[count].code shl offset.toInt()).toChar()
                } else {
                    count = length - 1
                    result[count] = (input[count].code - offset).toChar()
                }
            } else {
                count = length
            }
            // Characters are handled two at a time, so position advances by 2 and stays below
            // count.
            if (count > 1) {
                state.position = 0
                while (state.position < count) {
                    state.first = input[state.position]
                    state.second = input[state.position + 1]
                    // A pair of equal characters skips the table and is shifted down by offset.
                    if (state.first == state.second) {
                        result[state.position] = (state.first.code - offset).toChar()
                        result[state.position + 1] = (state.second.code - offset).toChar()
                        val i3 = sequenceCounter + 71
                        sequenceIndex = i3 % 128
                        val i4 = i3 % 2
                    } else {
                        // The reflected helper receives the shared DecodeState and the table
                        // width. Its Int result is compared with state.secondColumn to choose one
                        // of three substitution rules.
                        val column = try {
                            val args = arrayOf<Any?>(state, state, tableWidth.code, state, state, tableWidth.code,
                                state, state, tableWidth.code, state, state, tableWidth.code, state)
                            var method = ReflectionCache.methodCache[33825412]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val cls = ReflectionCache.loadClass((if (scrollFriction > 0.0f) 1
                                    else if (scrollFriction == 0.0f) 0 else -1) + 3,
                                    currentThreadTimeMillis.compareTo(-1L) + 1611,
                                    (65419 - View.getDefaultSize(0, 0)).toChar()) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = b1
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(b1.toShort(), b2.toInt(), b2.toShort(), name)
                                method = cls.getMethod(name[0] as String,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java)
                                ReflectionCache.methodCache[33825412] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the matching-column case the first index comes from a second
                        // reflected helper, and the second index is computed directly as row times
                        // width plus column.
                        if (column == state.secondColumn) {
                            val i3 = sequenceIndex + 15
                            sequenceCounter = i3 % 128
                            val i4 = i3 % 2
                            val firstIndex = try {
                                val args = arrayOf<Any?>(state, state, tableWidth.code, tableWidth.code, state, state,
                                    tableWidth.code, tableWidth.code, state, tableWidth.code, state)
                                var method = ReflectionCache.methodCache[1801869758]
                                if (method == null) {
                                    val i5 = (ViewConfiguration.getPressedStateDuration() shr 16) + 17
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    method = (ReflectionCache.loadClass(i5,
                                        39 - globalActionKeyTimeout.compareTo(0L),
                                        (elapsedRealtimeNanos.compareTo(0L) + 12035).toChar()) as Class<*>)
                                        .getMethod("",
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java)
                                    ReflectionCache.methodCache[1801869758] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * tableWidth.code + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + tableWidth.code - 1) % tableWidth.code
                            state.secondColumn = (state.secondColumn + tableWidth.code - 1) % tableWidth.code
                            val firstIndex = state.firstRow * tableWidth.code + state.firstColumn
                            val secondIndex = state.secondRow * tableWidth.code + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise each character takes its own row and the other's column.
                            // For example, with width 5, (row 1, col 3) and (row 2, col 0) read
                            // table[5] and table[13].
                            val firstIndex = state.firstRow * tableWidth.code + state.secondColumn
                            val secondIndex = state.secondRow * tableWidth.code + state.firstColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // After substitution, every output character, including an unpaired last one, is XORed
            // with the same constant.
            for (index in 0..<length) {
                result[index] = result[index].code.xor(13722).toChar()
            }
            res[0] = String(result)
        }

        // Builds a string from the running sum of lookupBytes into res[0].
        private fun decodeBytes(seed: Short, position: Int, size: Short, res: Array<Any?>) {
            val bArr: ByteArray? = lookupBytes
            // value is the first byte, length is the output size, and index is the starting read
            // position in lookupBytes. Size 0 gives length 1, so the loop stores the first value
            // once and returns before reading lookupBytes.
            var value = 109 - seed * 6
            val length = 1 - size * 3
            var index = 3 - position * 2
            val bArr2 = ByteArray(length)
            var count: Int
            if (bArr == null) {
                count = 0
                value = index + length
            } else {
                count = 0
            }
            while (true) {
                // Each byte is the running sum truncated to 8 bits, so sums outside the byte range
                // wrap.
                bArr2[count] = value.toByte()
                count++
                index++
                if (count == length) {
                    // The hibyte form of the String constructor sets each char's high byte to 0,
                    // giving one char per byte in the range 0..255.
                    res[0] = java.lang.String(bArr2, 0).toString()
                    return
                }
                value += bArr!![index]
            }
        }
    }
}
