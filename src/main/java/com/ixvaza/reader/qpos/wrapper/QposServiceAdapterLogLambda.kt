/*
 * Implements a one-argument function that, given a LogElement, builds a message string and passes
 * it to the element's log method. The message comes from decodeString, which reverses a
 * two-character substitution over cipherTable laid out as a grid whose width comes from cipherKey,
 * then XORs every character with 0x359a. Helper methods are found by reflection with names built
 * by decodeName, then stored in ReflectionCache.methodCache under integer keys and reused when
 * found there. All shared state lives in the companion: the table and key set by initCipherTable
 * during class initialization, and counters each call advances modulo 128.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method


import support.CipherState
import support.ReflectionCache

/**
 * Used through the companion's INSTANCE; instances hold no fields, so every call reads and writes
 * the shared companion counters.
 */
internal class QposServiceAdapterLogLambda internal constructor() : Function1<LogElement, Unit> {

    override fun invoke(p0: LogElement) {
        val i = 2 % 2
        // Advances flowCheck from flowCounter; with flowCounter at 0 this gives i1 = 55, flowCheck
        // = 55 and i2 = 1.
        val i1 = flowCounter + 55
        flowCheck = i1 % 128
        val i2 = i1 % 2
        // All message building and logging happens in logEntry; invoke only updates the counter
        // before it.
        logEntry(p0)
        if (i2 == 0) {
            val i3 = 0 / 0
        }
    }

    companion object {

        /**
         * Its char code is passed to a reflective call, and the Char that call returns becomes the
         * grid width used for every row and column calculation in decodeString.
         */
        private var cipherKey: Char = '\u0000'
        /**
         * Stays null until initCipherTable runs; decodeString builds a remapped copy per call and
         * never writes this field.
         */
        private var cipherTable: CharArray? = null

        /**
         * Read by decodeName as successive deltas, starting at an index derived from its third
         * argument.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Masked with 5 to build decodeName arguments: 251 and 5 = 1, so b1 = 1 and b2 = 0.
         */
        private val nameSeed: Int = 251

        /**
         * decodeString's pair of counters, updated modulo 128 on its branches and on each loop
         * pass.
         */
        private var decodeFlowCheck = 0
        private var decodeFlowCounter = 1
        /**
         * invoke and logEntry's pair; invoke and logEntry write flowCheck from flowCounter, and
         * the end of logEntry writes flowCounter back from flowCheck.
         */
        private var flowCounter = 0
        private var flowCheck = 1

        /**
         * Runs before INSTANCE is created, so the key and table are set before any invoke can
         * reach decodeString.
         */
        init {
            initCipherTable()
        }

        val INSTANCE: QposServiceAdapterLogLambda = QposServiceAdapterLogLambda()

        init {
            // Sets flowCheck from flowCounter plus 75 modulo 128; with flowCounter at 0 this gives
            // 75.
            val i = flowCounter + 75
            flowCheck = i % 128
            if (i % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
        }

        // Decodes an obfuscated string with a digraph substitution over the cipher table.
        private fun decodeString(cs: CharArray, b: Byte, i: Int, os: Array<Any?>) {
            val i1 = 2 % 2
            // Passed by reference into the reflective calls below; its row and column fields are
            // read after those calls without being assigned here, except in the same-row case.
            val state = CipherState()
            var table = cipherTable
            // When cipherTable is null the remap is skipped and table keeps the null value.
            if (table != null) {
                val i2 = decodeFlowCounter + 45
                decodeFlowCheck = i2 % 128
                val length: Int
                val cs1: CharArray
                if (i2 % 2 != 0) {
                    length = table.size
                    cs1 = CharArray(length)
                } else {
                    length = table.size
                    cs1 = CharArray(length)
                }
                // Every table entry is mapped through the same reflective char-to-char method into
                // a fresh array, which then replaces the local table.
                for (i3 in 0 until length) {
                    val c = table[i3]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // On a cache miss the class comes from ReflectionCache.loadClass and the
                        // name from decodeName(0, 0, 0), whose length is 0 * 4 + 1 = 1 character.
                        var method: Any? = ReflectionCache.methodCache.get(-575367556)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16) + 18,
                                AndroidCharacter.getMirror('0').code + 1237,
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 7695).toChar()
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b1.toInt(), b2, b2.toInt(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause, so an exception raised inside the invoked
                        // method surfaces as itself instead of its reflective wrapper.
                        throw e.cause ?: e
                    }
                    cs1[i3] = charValue
                }
                table = cs1
            }
            // Converts cipherKey with the same cache key as the table remap, so the Method found
            // there is reused here.
            val key = cipherKey
            val charValue: Char = try {
                val args = arrayOf<Any?>(key.code)
                var method: Any? = ReflectionCache.methodCache.get(-575367556)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val i2 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 18
                    val i3 = TextUtils.lastIndexOf("", '0', 0, 0) + 1286
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val cls = ReflectionCache.loadClass(
                        i2,
                        i3,
                        (7695 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val b1 = 0.toByte()
                    val b2 = b1
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(b1.toInt(), b2, b2.toInt(), nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An odd length sets the last character aside as cs[i - 1] minus b, leaving an even
            // count for pairing; for i = 5, index 4 is handled here and pairs cover 0 to 3.
            val cArr = CharArray(i)
            val i2: Int
            if (i % 2 != 0) {
                val i3 = decodeFlowCounter + 33
                decodeFlowCheck = i3 % 128
                val i4 = i3 % 2
                i2 = i - 1
                cArr[i2] = (cs[i2].code - b).toChar()
            } else {
                i2 = i
            }
            // Each pass handles two characters, so a length below 2 skips substitution and goes
            // straight to the XOR step.
            if (i2 > 1) {
                state.position = 0
                while (state.position < i2) {
                    val i3 = decodeFlowCheck + 69
                    decodeFlowCounter = i3 % 128
                    val i4 = i3 % 2
                    state.firstChar = cs[state.position]
                    state.secondChar = cs[state.position + 1]
                    // Equal characters in a pair are only shifted down by b and skip the grid
                    // lookup.
                    if (state.firstChar == state.secondChar) {
                        cArr[state.position] = (state.firstChar.code - b).toChar()
                        cArr[state.position + 1] = (state.secondChar.code - b).toChar()
                    } else {
                        // The result is compared with state.secondColumn to choose among three
                        // placement rules; its lookup is cached under 33825412, with name
                        // arguments 1 and 0 derived from nameSeed.
                        val intValue: Int = try {
                            val args = arrayOf<Any?>(
                                state,
                                state,
                                charValue.code,
                                state,
                                state,
                                charValue.code,
                                state,
                                state,
                                charValue.code,
                                state,
                                state,
                                charValue.code,
                                state
                            )
                            var method: Any? = ReflectionCache.methodCache.get(33825412)
                            if (method == null) {
                                val length = PointF.length(0.0f, 0.0f)
                                val cls = ReflectionCache.loadClass(
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4,
                                    1612 - TextUtils.indexOf("", "", 0),
                                    (65419 - KeyEvent.normalizeMetaState(0)).toChar()
                                ) as Class<*>
                                val b1 = (nameSeed and 5).toByte()
                                val b2 = (b1 - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b1.toInt(), b2, b2.toInt(), nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String,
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
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (intValue == state.secondColumn) {
                            // When the first reflective result equals secondColumn, a second call
                            // supplies the first output index, and the second index is secondRow *
                            // width + secondColumn.
                            val intValue1: Int = try {
                                val args = arrayOf<Any?>(
                                    state,
                                    state,
                                    charValue.code,
                                    charValue.code,
                                    state,
                                    state,
                                    charValue.code,
                                    charValue.code,
                                    state,
                                    charValue.code,
                                    state
                                )
                                var method: Any? = ReflectionCache.methodCache.get(1801869758)
                                if (method == null) {
                                    val i5 = (ViewConfiguration.getTouchSlop() shr 8) + 17
                                    val length = PointF.length(0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(
                                        i5,
                                        38 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                        (Color.rgb(0, 0, 0) + 16789252).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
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
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val i5 = state.secondRow * charValue.code + state.secondColumn
                            cArr[state.position] = table!![intValue1]
                            cArr[state.position + 1] = table[i5]
                            val i6 = decodeFlowCounter + 59
                            decodeFlowCheck = i6 % 128
                            val i7 = i6 % 2
                        } else if (state.firstRow == state.secondRow) {
                            // In a shared row each column moves one place left with wrap-around:
                            // with width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes
                            // 2.
                            state.firstColumn = (state.firstColumn + charValue.code - 1) % charValue.code
                            state.secondColumn = (state.secondColumn + charValue.code - 1) % charValue.code
                            val i5 = state.firstRow * charValue.code + state.firstColumn
                            val i6 = state.secondRow * charValue.code + state.secondColumn
                            cArr[state.position] = table!![i5]
                            cArr[state.position + 1] = table[i6]
                        } else {
                            // Otherwise the two columns are swapped, keeping each character's row;
                            // an index is row * width + column, so row 2, column 1 at width 5
                            // reads table[11].
                            val i5 = state.firstRow * charValue.code + state.secondColumn
                            val i6 = state.secondRow * charValue.code + state.firstColumn
                            cArr[state.position] = table!![i5]
                            cArr[state.position + 1] = table[i6]
                        }
                    }
                    // Advances past the pair just written; the loop stops at i2, so an odd
                    // trailing character is never paired.
                    state.position += 2
                }
            }
            // The XOR runs over all i characters, including the trailing one set aside for odd
            // lengths, before the array becomes the String in os[0].
            for (i3 in 0 until i) {
                cArr[i3] = (cArr[i3].code xor 0x359a).toChar()
            }
            os[0] = String(cArr)
        }

        @JvmStatic
        internal fun initCipherTable() {
            cipherKey = '\u50bd'
            cipherTable = charArrayOf()
        }

        private fun logEntry(element: LogElement) {
            val i = 2 % 2
            // The parity of flowCounter + 105 picks one of two argument sets for decodeString;
            // with flowCounter at 0 this is 105, odd, so the second set is used.
            val i1 = flowCounter + 105
            flowCheck = i1 % 128
            val i2 = i1 % 2
            val decoded: Any?
            if (i2 == 0) {
                val cs = charArrayOf()
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so b = 124;
                // MeasureSpec.getSize(1) is 1, giving length 123.
                val b = (123 - TextUtils.indexOf("", 'Y', 0)).toByte()
                val i3 = View.MeasureSpec.getSize(1) * 123
                val os = arrayOfNulls<Any>(1)
                decodeString(cs, b, i3, os)
                decoded = os[0]
            } else {
                val cs = charArrayOf()
                // Here b = -1 + 43 = 42, and the length is getSize(0) + 38 = 38, which is even, so
                // no trailing character is set aside.
                val b = (TextUtils.indexOf("", '0', 0) + 43).toByte()
                val i3 = View.MeasureSpec.getSize(0) + 38
                val os = arrayOfNulls<Any>(1)
                decodeString(cs, b, i3, os)
                decoded = os[0]
            }
            // The decoded string is interned before it is handed to the LogElement.
            element.log((decoded as String).intern())
            // Writes flowCounter back from flowCheck; with flowCheck 55 this gives 160 % 128 = 32
            // for the next call.
            val i3 = flowCheck + 105
            flowCounter = i3 % 128
            val i4 = i3 % 2
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun decodeName(i: Int, b: Byte, i1: Int, os: Array<Any?>) {
            // i2 is the index just before the first delta read, i3 is the output length (b * 4 +
            // 1) and i4 is the first byte value (i * 6 + 103).
            var i2 = 3 - i1 * 4
            val i3 = b * 4 + 1
            var i4 = i * 6 + 103
            val bs = nameBytes
            val bs1 = ByteArray(i3)
            var i5: Int
            if (bs == null) {
                i4 = -i4 + i2
                i5 = 0
            } else {
                i5 = 0
            }
            // Each later byte is the previous value minus the next nameBytes entry; the loop stops
            // once i3 bytes are written, so a length of 1 reads no entries.
            while (true) {
                val i6 = i5 + 1
                bs1[i5] = i4.toByte()
                if (i6 == i3) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has i3
                    // characters.
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i2++
                i4 = -bs[i2] + i4
                i5 = i6
            }
        }
    }

}
