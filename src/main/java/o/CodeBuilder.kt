/*
 * Builds a single code string from two TLV inputs: the constructor parses both, picks a primary
 * and an optional secondary element by comparing each tag with strings that decodeChars produces,
 * and joins their formatted text with the uppercased text of the elements matching neither tag.
 * decodeChars turns a char array into text by pair-wise lookups in a character table and a final
 * XOR. It resolves its helper methods through ReflectionCache, whose methods map it fills on first
 * use. The companion's init runs initTables before any constructor can call decodeChars, so
 * tableChars and tableWidth are set when decoding starts. The cursor and slot counters live in the
 * companion, so every instance shares them and each call changes them.
 */
package o

import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import java.lang.reflect.Method
import java.util.Locale
import support.ReflectionCache
import support.DecoderState

/**
 * Implements CardRequest; all the work happens in the init block at the end, and code() later
 * returns the string it built.
 */
class CodeBuilder(tlvData: String, baseTlvData: String) : CardRequest {
    /**
     * Set only when a parsed element's tag matches the second decoded tag; stays null otherwise,
     * and then contributes no text.
     */
    private var secondary: TagLengthValue? = null
    /**
     * Starts as the first element of baseTlvData and is replaced by any element of tlvData whose
     * tag matches the first decoded tag.
     */
    private lateinit var primary: TagLengthValue
    /**
     * Concatenation of primary, secondary and upper text, fixed at construction.
     */
    private val builtCode: String
    /**
     * Formatted text of all elements matching neither tag, uppercased with the default locale.
     */
    lateinit var upper: String

    fun code(): String {
        val parity = 2 % 2
        val step = cursorA + 79
        cursorB = step % 128
        if (step % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return builtCode
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private const val seed = 203
        /**
         * slotA and slotB are advanced alternately inside decodeChars, each kept in 0..127 by the
         * modulo.
         */
        private var slotA = 0
        private var slotB = 1
        /**
         * cursorA and cursorB are the matching pair used by the constructor, code() and the
         * companion's init.
         */
        private var cursorA = 0
        private var cursorB = 1
        /**
         * Filled by initTables; decodeChars converts each entry through a reflected call before
         * using it as the lookup grid.
         */
        private var tableChars: CharArray? = null
        /**
         * Key from which decodeChars derives the grid width via a reflected call.
         */
        private var tableWidth = '\u0000'

        init {
            initTables()
            val step = cursorA + 73
            cursorB = step % 128
            if (step % 2 == 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
        }

        internal fun initTables() {
            tableWidth = '\u50ba'
            tableChars = charArrayOf()
        }

        // Decodes an obfuscated char sequence; the result is stored in out[0].
        private fun decodeChars(input: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            val parity = 2 % 2
            // Per-call holder of the index, the current pair, and the row and column fields read
            // below.
            val state = DecoderState()
            var table = tableChars
            // Each table char is mapped through the cached reflected method into a new array,
            // leaving tableChars itself untouched.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // Cache lookup by a fixed int key; on a miss the class and method are
                        // resolved once and stored, so later calls reuse them.
                        var method = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                18 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                1285 - (ViewConfiguration.getTapTimeout() shr 16),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 7696).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), one, (one - 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps what the target throws in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception, and anything else
                        // is rethrown as is.
                        val cause = e.cause
                        cause?.let { throw it }
                        throw e
                    }
                    decodedTable[index] = charValue
                }
                table = decodedTable
            }
            // The same reflected method turns tableWidth into the char whose code is the grid
            // width used in every index calculation.
            val key = tableWidth
            val width = try {
                val args = arrayOf<Any?>(key.code)
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val classSeed = TextUtils.indexOf("", '0') + 19
                    val classIndex = 1285 - TextUtils.indexOf("", "", 0, 0)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val type = ReflectionCache.loadClass(
                        classSeed,
                        classIndex,
                        ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 7695).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(zero.toInt(), one, (one - 1).toByte(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                cause?.let { throw it }
                throw e
            }
            // The output has exactly length chars, each filled from the input char or pair at the
            // same position.
            val result = CharArray(length)
            val pairsEnd: Int
            // An odd length leaves a final unpaired char, which is only shifted down by offset;
            // for length 5 the pairs cover 0..3 and result[4] = input[4] - offset.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                result[pairsEnd] = (input[pairsEnd].code - offset).toChar()
            } else {
                pairsEnd = length
            }
            if (pairsEnd > 1) {
                val step = slotA + 89
                slotB = step % 128
                val stepParity = step % 2
                state.index = 0
                while (state.index < pairsEnd) {
                    val loopStep = slotB + 97
                    slotA = loopStep % 128
                    if (loopStep % 2 != 0) {
                        state.first = input[state.index]
                        state.second = input[state.index % 1]
                    } else {
                        state.first = input[state.index]
                        state.second = input[state.index + 1]
                    }
                    // An identical pair is not looked up in the table; both chars are just shifted
                    // down by offset.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                        val sameStep = slotB + 49
                        slotA = sameStep % 128
                        val sameParity = sameStep % 2
                    } else {
                        // The reflected call gets state and width; the branches below then read
                        // rowA, rowB, colA and colB from state.
                        val position = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    4 - (KeyEvent.getMaxKeyCode() shr 16),
                                    1611 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (AndroidCharacter.getMirror('0').code + 65371).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val same = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(zero.toInt(), same, same, name)
                                method = type.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            cause?.let { throw it }
                            throw e
                        }
                        // When the returned value equals colB, the first index comes from a second
                        // reflected call and the second from rowB * width + colB.
                        if (position == state.colB) {
                            val matchStep = slotA + 91
                            slotB = matchStep % 128
                            val matchParity = matchStep % 2
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    method = (ReflectionCache.loadClass(
                                        18 - threadTime.compareTo(-1L),
                                        38 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        (12035 - TextUtils.indexOf("", '0')).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                cause?.let { throw it }
                                throw e
                            }
                            // Row-major index: with width 5, rowB 2 and colB 3 this is 2 * 5 + 3 =
                            // 13.
                            val secondIndex = state.rowB * width.code + state.colB
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else if (state.rowA == state.rowB) {
                            // Adding width - 1 instead of subtracting 1 keeps a non-negative
                            // column non-negative before the modulo.
                            state.colA = (state.colA + width.code - 1) % width.code
                            state.colB = (state.colB + width.code - 1) % width.code
                            val firstIndex = state.rowA * width.code + state.colA
                            val secondIndex = state.rowB * width.code + state.colB
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else {
                            val firstIndex = state.rowA * width.code + state.colB
                            val secondIndex = state.rowB * width.code + state.colA
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every output char, table-derived or shifted, is finally XORed with the same
            // constant.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a short obfuscated name from encodedBytes; the result is stored in out[0].
        private fun decodeBytes(lengthSeed: Int, valueSeed: Byte, indexSeed: Byte, out: Array<Any?>) {
            // Output length is 1 - 4 * lengthSeed, so lengthSeed 0 gives one byte and each step
            // below zero adds four.
            val scaled = lengthSeed * 4
            var value = 109 - valueSeed * 6
            val source = encodedBytes
            var sourceIndex = 3 - indexSeed * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = -1
            if (source == null) {
                value += -sourceIndex
                pos = -1
            }
            // Writes the current value, stops once the last slot is filled, and otherwise
            // subtracts the next source byte to get the following one.
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                sourceIndex++
                value += -source[sourceIndex]
            }
        }
    }

    /**
     * All parsing and joining happens here, in order: the default from baseTlvData, a scan of
     * tlvData, then assembly of builtCode.
     */
    init {
        var secondaryText = ""
        // baseTlvData is only used to supply the default primary element.
        val baseTags = TlvParser.parse(baseTlvData)
        primary = baseTags.first() as TagLengthValue
        // Each element goes to exactly one place: primary, secondary or the rest text; for the two
        // chosen tags a later element overwrites an earlier one.
        val iterator = TlvParser.parse(tlvData).iterator()
        var rest = ""
        while (iterator.hasNext()) {
            val step = cursorB + 75
            cursorA = step % 128
            val stepParity = step % 2
            val tlv = iterator.next()
            val tag = tlv.tag
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf('\u0001', '\u0000'),
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47).toByte(),
                2 - TextUtils.getOffsetBefore("", 0),
                decoded
            )
            // Kotlin == compares string contents, so interning does not change the match.
            if (tag == (decoded[0] as String).intern()) {
                primary = tlv
            } else {
                val otherDecoded = arrayOfNulls<Any>(1)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                decodeChars(
                    charArrayOf('\u0002', '\u0000'),
                    (zoomControlsTimeout.compareTo(0L) + 52).toByte(),
                    2 - (ViewConfiguration.getTapTimeout() shr 16),
                    otherDecoded
                )
                // A match with the second decoded tag makes this element secondary and skips
                // appending it.
                if (tag == (otherDecoded[0] as String).intern()) {
                    val matchStep = cursorB + 3
                    cursorA = matchStep % 128
                    val matchParity = matchStep % 2
                    secondary = tlv
                    continue
                }
                rest += TlvFormatter.format(tlv)
                val restStep = cursorB + 37
                cursorA = restStep % 128
                if (restStep % 2 != 0) {
                    continue
                }
            }
            val parity = 2 % 2
        }
        // Locale.getDefault() makes the uppercasing follow the device's locale, so the same input
        // can give different text under different locales.
        val upperText = rest.uppercase(Locale.getDefault())
        upper = upperText
        val primaryText = TlvFormatter.format(primary)
        val secondary = this.secondary
        // Secondary text stays empty when no secondary element was found or its formatted text is
        // null.
        if (secondary != null) {
            val secondaryStep = cursorA + 123
            cursorB = secondaryStep % 128
            val secondaryParity = secondaryStep % 2
            val text = TlvFormatter.format(secondary)
            if (text == null) {
                val nullStep = cursorB + 43
                cursorA = nullStep % 128
                if (nullStep % 2 != 0) {
                    val failure = 88 / 0
                }
                val parity = 2 % 2
            } else {
                secondaryText = text
            }
        }
        // The order is fixed: primary, then secondary, then the uppercased rest; for example "A1"
        // + "" + "C3" gives "A1C3".
        builtCode = primaryText + secondaryText + upper
        val endStep = cursorA + 35
        cursorB = endStep % 128
        val endParity = endStep % 2
    }
}
