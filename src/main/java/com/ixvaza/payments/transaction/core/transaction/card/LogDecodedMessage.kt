/*
 * Writes one text to a LogElement: invoke hands the element to logMessage, which builds the text
 * with decodeChars and passes the interned result to LogElement.log. decodeChars first maps every
 * char of tableChars and the keyChar through a static method found by reflection and cached in
 * ReflectionCache.methods. The mapped key's code is then the width of a square table, and pairs of
 * input chars become table entries. Finally every char is XORed with a fixed value. decodeString
 * builds the method names for those lookups. counterA, counterB, stateA and stateB are shared
 * fields that calls read and rewrite modulo 128.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

@Suppress("UNREACHABLE_CODE") internal object LogDecodedMessage : Function1<LogElement, Unit> {
    private val encodedBytes: ByteArray = byteArrayOf()
    private val tableSize: Int = 244
    /**
     * Table read row by row by decodeChars, with rows as wide as the mapped keyChar code;
     * initTables sets it, and decodeChars maps it into a fresh array on each call, leaving this
     * field unchanged.
     */
    private var tableChars: CharArray = CharArray(0)
    /**
     * Its mapped code becomes nextLocal in decodeChars, the table width used for every row and
     * column index.
     */
    private var keyChar: Char = '\u0000'
    /**
     * These counters are rewritten modulo 128 as decodeChars runs; only their parity picks a
     * branch, such as whether pairs start at index 0 or 1.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var stateA: Int = 0
    private var stateB: Int = 1
    init {
        // Runs before the state arithmetic so the key and table are set before any decode can
        // happen.
        initTables()
        val start = stateA + 55
        stateB = start % 128
        if ((start % 2) == 0) {
            throw NullPointerException()
        }
    }
    private fun initTables() {
        keyChar = 20669.toChar()
        tableChars = CharArray(0)
    }
    override fun invoke(p1: LogElement) {
        val dataA = 2 % 2
        // The parity is taken from stateA before logMessage runs, and it is checked only after
        // logging, even though logMessage rewrites stateA.
        val next = stateA + 7
        stateB = next % 128
        val dataB = next % 2
        logMessage(p1)
        if (dataB == 0) {
            throw NullPointerException()
        }
    }
    private fun logMessage(element: LogElement) {
        val dataA = 2 % 2
        val next = stateA + 63
        stateB = next % 128
        val dataB = next % 2
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the modifier evaluates
        // to 40; any maximum fling velocity below 65536 shifts to 0, giving length 26.
        val data = decodeChars(
            CharArray(0),
            (-16777176 - Color.rgb(0, 0, 0)).toByte(),
            26 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        )
        // intern returns the pooled canonical instance of the decoded text, so equal texts logged
        // repeatedly share one String.
        element.log(data.intern())
        val last = stateB + 33
        stateA = last % 128
        if ((last % 2) != 0) {
            val dataC = 56 / 0
        }
    }
    // Builds a string from a running byte value adjusted by the encoded bytes.
    private fun decodeString(offset: Int, delta: Byte, eventId: Short): String {
        val encodedBuilder = encodedBytes
        var stringBuilder = offset + 4
        // guardValue, delta * 2 + 1, is the output length: with delta 0 the loop stores one byte
        // and returns before it reads encodedBytes.
        val guardValue = (delta * 2) + 1
        // tailIndex is the running byte value; each later output byte is the previous one minus
        // the encoded byte at the advancing stringBuilder index.
        var tailIndex = 109 - eventId * 6
        val swappedBuilder = ByteArray(guardValue)
        var shiftIndex = 0
        if (encodedBuilder == null) {
            tailIndex = stringBuilder + -tailIndex
            shiftIndex = 0
        }
        while (true) {
            val secondBuilder = shiftIndex + 1
            // toByte keeps only the low 8 bits of the running value, so it wraps instead of
            // overflowing.
            swappedBuilder[shiftIndex] = tailIndex.toByte()
            stringBuilder += 1
            if (secondBuilder == guardValue) {
                // Each byte becomes a char with a zero high byte.
                return String(CharArray(guardValue) { (swappedBuilder[it].toInt() and 0xff).toChar() })
            }
            tailIndex += -encodedBuilder[stringBuilder]
            shiftIndex = secondBuilder
        }
    }
    // Decodes character pairs through a square character table, then XORs every character.
    private fun decodeChars(offset: CharArray, modifier: Byte, length: Int): String {
        val data = offset
        val data0 = modifier
        val data1 = length
        val dataA = 2 % 2
        // CipherState carries the current pair index, the two chars and their rows and columns
        // between the reflective helpers and the branches below.
        val elementB = CipherState()
        var tableCharsLocal = tableChars
        if (tableCharsLocal != null) {
            val counterNext = counterA + 77
            counterB = counterNext % 128
            val tableLength = if ((counterNext % 2) == 0) {
                tableCharsLocal.size
            } else {
                tableCharsLocal.size
            }
            val dataZ = CharArray(tableLength)
            var dataX = 0
            // Each table char is replaced by the reflective char mapping, and the results go into
            // dataZ, which then stands in for the table in this call.
            while (dataX < tableLength) {
                val mapped = try {
                    val args = arrayOf<Any?>(tableCharsLocal[dataX].code)
                    // The Method is cached under a fixed key: the first call loads the class and
                    // resolves it with getMethod, and later calls reuse the cached object.
                    var method: Any? = ReflectionCache.methods.get(-575367556)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 18,
                            1284 - ImageFormat.getBitsPerPixel(0),
                            (7694 - Process.getGidForName("")).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeString(-1, 0, 1), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown when present.
                    throw e.cause ?: e
                }
                dataZ[dataX] = mapped
                dataX++
            }
            tableCharsLocal = dataZ
        }
        // The key char is mapped through the same cached method key as the table; its code is the
        // side length of the square table.
        val nextLocal = try {
            val args = arrayOf<Any?>(keyChar.code)
            var method: Any? = ReflectionCache.methods.get(-575367556)
            if (method == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val owner = ReflectionCache.loadClass(
                    18 - KeyEvent.normalizeMetaState(0),
                    1285 - TextUtils.indexOf("", "", 0),
                    (7695 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                ) as Class<*>
                method = owner.getMethod(decodeString(-1, 0, 1), Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-575367556, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val dataZ = CharArray(data1)
        val dataY: Int
        // An odd length leaves the last char without a partner, so it is only shifted down by the
        // modifier: length 5 gives dataY 4, pairs at 0 and 2, and char 4 alone.
        if ((data1 % 2) != 0) {
            dataY = data1 - 1
            dataZ[dataY] = (data[dataY].code - data0).toChar()
        } else {
            dataY = data1
        }
        if (dataY > 1) {
            val counterNext = counterB + 99
            counterA = counterNext % 128
            elementB.index = if ((counterNext % 2) != 0) {
                1
            } else {
                0
            }
            while (elementB.index < dataY) {
                elementB.firstChar = data[elementB.index]
                elementB.secondChar = data[elementB.index + 1]
                // An identical pair skips the table, and each char is just shifted down by the
                // modifier.
                if (elementB.firstChar == elementB.secondChar) {
                    dataZ[elementB.index] = (
                            elementB.firstChar.code - data0
                            ).toChar()
                    dataZ[elementB.index + 1] = (
                            elementB.secondChar.code - data0
                            ).toChar()
                    val counterPair = counterA + 87
                    counterB = counterPair % 128
                    val dataS = counterPair % 2
                } else {
                    // This helper receives elementB and the width and returns an Int compared with
                    // secondColumn; the rows and columns read below come from elementB after this
                    // call.
                    val position = try {
                        val args = arrayOf<Any?>(
                            elementB, elementB, nextLocal.code, elementB, elementB, nextLocal.code,
                            elementB, elementB, nextLocal.code, elementB, elementB, nextLocal.code, elementB
                        )
                        var method: Any? = ReflectionCache.methods.get(33825412)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                4 - KeyEvent.normalizeMetaState(0),
                                1611 - ExpandableListView.getPackedPositionChild(0L),
                                (TextUtils.lastIndexOf("", '0', 0) + 65420).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeString(-1, 0, 0),
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(33825412, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The first index comes from another helper; the second is row * width +
                    // column, so width 5, row 2 and column 3 give index 13.
                    if (position == elementB.secondColumn) {
                        val counterColumn = counterB + 123
                        counterA = counterColumn % 128
                        val dataT = counterColumn % 2
                        val firstIndex = try {
                            val args = arrayOf<Any?>(
                                elementB, elementB, nextLocal.code, nextLocal.code, elementB, elementB,
                                nextLocal.code, nextLocal.code, elementB, nextLocal.code, elementB
                            )
                            var method: Any? = ReflectionCache.methods.get(1801869758)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 18,
                                    38 - Drawable.resolveOpacity(0, 0),
                                    (TextUtils.lastIndexOf("", '0', 0) + 12037).toChar()
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(1801869758, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = elementB.secondRow * nextLocal.code + elementB.secondColumn
                        dataZ[elementB.index] = tableCharsLocal[firstIndex]
                        dataZ[elementB.index + 1] = tableCharsLocal[secondIndex]
                    } else if (elementB.firstRow == elementB.secondRow) {
                        elementB.firstColumn = (elementB.firstColumn + nextLocal.code - 1) % nextLocal.code
                        elementB.secondColumn = (elementB.secondColumn + nextLocal.code - 1) %
                                nextLocal.code
                        val firstIndex = elementB.firstRow * nextLocal.code + elementB.firstColumn
                        val secondIndex = elementB.secondRow * nextLocal.code + elementB.secondColumn
                        dataZ[elementB.index] = tableCharsLocal[firstIndex]
                        dataZ[elementB.index + 1] = tableCharsLocal[secondIndex]
                    } else {
                        val firstIndex = elementB.firstRow * nextLocal.code + elementB.secondColumn
                        val secondIndex = elementB.secondRow * nextLocal.code + elementB.firstColumn
                        dataZ[elementB.index] = tableCharsLocal[firstIndex]
                        dataZ[elementB.index + 1] = tableCharsLocal[secondIndex]
                    }
                }
                elementB.index += 2
            }
        }
        val dataW = data1
        var dataV = 0
        // The XOR covers all data1 chars, including the odd tail and the shifted equal pairs,
        // after the pair decoding is complete.
        while (dataV < dataW) {
            dataZ[dataV] = (dataZ[dataV].code xor 13722).toChar()
            dataV++
        }
        return String(dataZ)
    }
}
