/*
 * Produces three log lines for the continue-with-online-result step and writes them, in a fixed
 * order, into the LogElement it is invoked with. Each line is held in encoded form and rebuilt at
 * call time by decrypt. decrypt converts a shared character table and key through methods looked
 * up by reflection and cached in ReflectionCache, then reverses a pair-wise table substitution and
 * an XOR mask. decodeName supplies the names of those reflected methods. initCipherData must run
 * before any decrypt call, and the init block ensures this when the object is first accessed.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * Writes the log lines of the EMV continue-with-online-result step
 *
 */
object ContinueWithOnlineResultLogWriter : (LogElement) -> Unit {

    /**
     * Key character passed to the reflected Int-to-Char conversion; the code of the resulting Char
     * is the grid width that decrypt uses for every row/column index.
     */
    private var cipherKey = '\u0000'
    /**
     * Substitution grid read row-major at row * columns + column by decrypt, after each entry has
     * been passed through the reflected conversion.
     */
    private var cipherTable: CharArray? = null
    /**
     * Byte deltas that decodeName subtracts one by one to build the names of reflected methods.
     */
    private val methodNameData = byteArrayOf()

    /**
     * Runs after the property initializers above because they are declared first, so the property
     * defaults never overwrite the values set by initCipherData.
     */
    init {
        initCipherData()
    }

    /**
     * Internal rather than private, so code in the same module can reset the key and table;
     * decrypt reads both on every call.
     */
    internal fun initCipherData() {
        cipherKey = '\u50bd'
        cipherTable = charArrayOf()
    }

    /**
     * Delegates to logAll with the given element as receiver, so every decoded line goes to that
     * element.
     */
    override fun invoke(application: LogElement) {
        application.logAll()

    }

    /**
     * Each decrypt call writes its string into a one-slot array, and the string is read back right
     * after the call and logged before the next line is decoded.
     */
    private fun LogElement.logAll() {

        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val first = arrayOfNulls<Any>(1)
        // The sign term is -1, 0 or 1, so the offset is 125, 126 or 127 depending on the clock
        // reading.
        decrypt(
            charArrayOf(),
            (126 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte(),
            9 - KeyEvent.getModifierMetaStateMask().toByte(),
            first
        )
        // The cast holds because decrypt stores a String in slot 0 whenever it returns; intern
        // yields the JVM's canonical instance of that text.
        log((first[0] as String).intern())
        val second = arrayOfNulls<Any>(1)
        decrypt(
            charArrayOf(),
            (MotionEvent.axisFromString("") + 44).toByte(),
            TextUtils.getTrimmedLength("") + 8,
            second
        )
        log((second[0] as String).intern())
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val third = arrayOfNulls<Any>(1)
        // Same sign term as the first line, so the offset is 106, 107 or 108, depending on the
        // zoom-controls timeout.
        decrypt(
            charArrayOf(),
            (107 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte(),
            21 - (ViewConfiguration.getTouchSlop() shr 8),
            third
        )
        log((third[0] as String).intern())

    }

    // Decodes an encoded log line and stores it in result[0]
    private fun decrypt(data: CharArray, offset: Byte, length: Int, result: Array<Any?>) {
        // Fresh for each call; it holds the pair cursor and the row and column fields that the
        // reflected calls fill in.
        val state = CipherState()
        var table = cipherTable
        // Produces a converted copy of the grid by passing every entry through the same reflected
        // method used for the key; the field itself is left unchanged.
        if (table != null) {
            val size = table.size
            val converted = CharArray(size)
            for (index in 0 until size) {
                val value = try {
                    val args = arrayOf<Any?>(table[index].code)
                    // The method is looked up once and cached under this key. The key conversion
                    // below uses the same key, so whichever lookup runs first does the class load
                    // and name decode, and the other reuses the result.
                    var method = ReflectionCache.methodCache[-575367556]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0) + 18,
                            1284 - TextUtils.indexOf("", '0'),
                            (7695 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-575367556] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause gives the caller the
                    // original exception.
                    throw e.cause ?: e
                }
                converted[index] = value
            }
            table = converted
        }
        // The code of this Char is the column count used in every index computation below.
        val columns = try {
            val args = arrayOf<Any?>(cipherKey.code)
            var method = ReflectionCache.methodCache[-575367556]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    MotionEvent.axisFromString("") + 19,
                    1285 - Color.alpha(0),
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7695).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache[-575367556] = method
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val output = CharArray(length)
        val pairsEnd: Int
        // An odd length leaves the final char without a partner, so it is only shifted down by
        // offset. For length 9, pairsEnd is 8: index 8 is handled here and the pairs cover indices
        // 0 to 7.
        if (length % 2 != 0) {
            pairsEnd = length - 1
            output[pairsEnd] = (data[pairsEnd].code - offset).toChar()
        } else {
            pairsEnd = length
        }
        if (pairsEnd > 1) {
            state.index = 0
            while (state.index < pairsEnd) {
                state.firstChar = data[state.index]
                state.secondChar = data[state.index + 1]
                // A pair of equal chars bypasses the grid and is shifted by offset, like the odd
                // tail.
                if (state.firstChar == state.secondChar) {
                    output[state.index] = (state.firstChar.code - offset).toChar()
                    output[state.index + 1] = (state.secondChar.code - offset).toChar()
                } else {
                    // Receives the state and the column count. The row fields read below are never
                    // assigned in this method, so their values come from these reflected calls.
                    val column = try {
                        val args = arrayOf<Any?>(
                            state, state, columns.code, state, state, columns.code, state, state,
                            columns.code, state, state, columns.code, state
                        )
                        var method = ReflectionCache.methodCache[33825412]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                3 - KeyEvent.getModifierMetaStateMask().toByte(),
                                1612 - View.MeasureSpec.getSize(0),
                                (View.resolveSize(0, 0) + 65419).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methodCache[33825412] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A returned column equal to secondColumn takes a branch where a further
                    // reflected call computes the first output index.
                    if (column == state.secondColumn) {
                        val firstIndex = try {
                            val args = arrayOf<Any?>(
                                state, state, columns.code, columns.code, state, state, columns.code,
                                columns.code, state, columns.code, state
                            )
                            var method = ReflectionCache.methodCache[1801869758]
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    16 - TextUtils.lastIndexOf("", '0'),
                                    38 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 12036)
                                        .toChar()
                                ) as Class<*>
                                method = owner.getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache[1801869758] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // With 5 columns, secondRow 2 and secondColumn 3, this is 2 * 5 + 3 = 13.
                        val secondIndex = state.secondRow * columns.code + state.secondColumn
                        output[state.index] = table!![firstIndex]
                        output[state.index + 1] = table!![secondIndex]
                    } else if (state.firstRow != state.secondRow) {
                        val firstIndex = state.firstRow * columns.code + state.secondColumn
                        val secondIndex = state.secondRow * columns.code + state.firstColumn
                        output[state.index] = table!![firstIndex]
                        output[state.index + 1] = table!![secondIndex]
                    } else {
                        // Chars in the same row both step one column left with wrap-around. Adding
                        // columns - 1 before the modulo keeps the result non-negative: column 0 of
                        // 5 becomes (0 + 4) % 5 = 4.
                        state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                        state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                        val firstIndex = state.firstRow * columns.code + state.firstColumn
                        val secondIndex = state.secondRow * columns.code + state.secondColumn
                        output[state.index] = table!![firstIndex]
                        output[state.index + 1] = table!![secondIndex]
                    }
                }
                state.index += 2
            }
        }
        // Every char, including pass-through pairs and the odd tail, is XORed with 0x359a as the
        // last step.
        for (index in 0 until length) {
            output[index] = (output[index].code xor 0x359a).toChar()
        }
        result[0] = String(output)
    }

    // Decodes the name of a reflectively looked up method and stores it in result[0]
    private fun decodeName(sizeSeed: Byte, start: Int, base: Int, result: Array<Any?>) {
        // Builds 1 - sizeSeed * 3 bytes. The first byte is base * 6 + 103, and each later byte is
        // the previous value minus methodNameData[position], where position starts at 4 - start *
        // 3 and rises by one each step. Every call here passes sizeSeed 0, so the loop returns
        // right after writing one byte: 103 for base 0, 109 for base 1.
        var position = 4 - start * 3
        val extra = sizeSeed * 3
        var value = base * 6 + 103
        val source: ByteArray? = methodNameData
        val bytes = ByteArray(1 - extra)
        val last = 0 - extra
        var index: Int
        if (source == null) {
            value = -value + last
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // ISO-8859-1 maps each byte value to exactly one char, so no byte sequence fails
                // to decode.
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value = -source!![position] + value
            position++
            index = next
        }
    }

}
