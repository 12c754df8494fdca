/*
 * Turns an IBinder into a SmartPosServiceInterface by calling
 * SmartPosServiceInterface.Stub.asInterface, wrapped as a one-argument Kotlin function reference
 * that callers share through the companion's instance. The reference's name and signature strings
 * are not literals: the constructor computes them with nameOf, which runs decodeString using the
 * char table and key character that initTables sets. decodeString also finds helper methods by
 * reflection and caches them in ReflectionCache under integer keys. Because the constructor
 * depends on those tables, the companion fills them before it creates instance. The companion
 * counters index and tempIndex are shared mutable state that every conversion updates.
 */
package com.ixvaza.reader.hardware.selderix.services

import android.media.AudioTrack
import android.os.IBinder
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.DecodeState
import kotlin.jvm.internal.FunctionReferenceImpl
import support.ReflectionCache
import o.SmartPosServiceInterface

/**
 * Arity 1 and the Stub owner make this a one-parameter function reference on Stub, with flags 0;
 * the name and signature arguments are decoded each time the class is constructed.
 */
internal class SmartPosServiceBinderConverter : FunctionReferenceImpl(
    1,
    SmartPosServiceInterface.Stub::class.java,
    nameOf(charArrayOf(), 18 - TextUtils.indexOf("", '0', 0, 0), 11 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)),
    nameOf(charArrayOf(), TextUtils.getOffsetBefore("", 0) + 88, TextUtils.indexOf("", '0') + 81),
    0
), Function1<IBinder?, Any?> {
    /**
     * Delegates to asServiceInterface and updates the shared counters before and after the call.
     */
    override fun invoke(binder: IBinder?): SmartPosServiceInterface? {
        val i1 = index + 87
        tempIndex = i1 % 128
        val service = asServiceInterface(binder)
        val i = tempIndex + 43
        index = i % 128
        // After the companion init, index is even, so tempIndex = (even + 87) % 128 is odd and i =
        // odd + 43 is even, and this branch is skipped in single-threaded use. For example, index
        // 20 gives tempIndex 107, then asServiceInterface sets index to 110, and here i is 150 and
        // index becomes 22.
        if (i % 2 != 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return service
    }

    /**
     * Whatever asInterface returns for the binder, including for a null binder, is passed back
     * unchanged.
     */
    fun asServiceInterface(binder: IBinder?): SmartPosServiceInterface? {
        val i = tempIndex + 3
        index = i % 128
        // tempIndex is odd when invoke calls this, so i = odd + 3 is even and the plain return
        // path runs.
        if (i % 2 != 0) {
            SmartPosServiceInterface.Stub.asInterface(binder)
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return SmartPosServiceInterface.Stub.asInterface(binder)
    }

    companion object {
        /**
         * An empty but non-null array; buildName reads it only when its loop goes past the first
         * byte.
         */
        private val byteTable = byteArrayOf()
        private val tableLimit = 200
        private var seqA = 0
        private var seqB = 1
        private var index = 0
        private var tempIndex = 1
        /**
         * Its decoded code becomes the grid width that decodeString uses for every row and column
         * calculation.
         */
        private var keyChar = '\u0000'
        private var charTable: CharArray? = null

        /**
         * Must run before instance is created, because the constructor's nameOf calls read keyChar
         * and charTable.
         */
        init {
            initTables()
        }

        @JvmField
        val instance = SmartPosServiceBinderConverter()

        /**
         * Runs after instance: i = 1 + 19 = 20, so index becomes 20, which is even, and the
         * division branch is not taken.
         */
        init {
            val i = tempIndex + 19
            index = i % 128
            if (i % 2 != 0) {
                val ignored = 8 / 0
            }
        }

        @JvmStatic
        fun initTables() {
            keyChar = '\u50bd'
            charTable = charArrayOf()
        }

        // Builds a name from the byte table, one byte per character.
        private fun buildName(seed: Byte, offset: Int, step: Byte, out: Array<Any?>) {
            val bytes = byteTable
            val doubled = seed * 2
            var current = offset * 6 + 103
            var position = step + 4
            // The result length is 1 - 2 * seed; every caller passes seed 0, so the array holds
            // one byte and last is 0.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            val cursorStart: Int
            // byteTable is declared non-null, so in practice the else path runs and cursor starts
            // at 0.
            if (bytes == null) {
                current = last + position
                cursorStart = 0
            } else {
                cursorStart = 0
            }
            var cursor = cursorStart
            while (true) {
                // With last at 0, the first pass stores the single byte and returns before reading
                // bytes[position].
                result[cursor] = current.toByte()
                position++
                if (cursor == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has the same
                    // length as result.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                cursor++
                current += bytes[position]
            }
        }

        /**
         * Decodes into a one-slot output array and interns the result, so equal names share one
         * String object.
         */
        private fun nameOf(chars: CharArray, shift: Int, length: Int): String {
            val objArr = arrayOfNulls<Any>(1)
            decodeString(chars, shift.toByte(), length, objArr)
            return (objArr[0] as String).intern()
        }

        // Decodes the characters pairwise through the char table; reflective helpers are cached by key.
        private fun decodeString(chars: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
            // Holds the pair cursor pos, the current two characters chA and chB, and the row and
            // column fields that the branches below read.
            val state = DecodeState()
            var table = charTable
            // initTables sets charTable to an empty array, so this loop runs zero times and table
            // stays an empty, non-null array.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (idx in table.indices) {
                    seqB = (seqA + 3) % 128
                    val charCode = table[idx].code
                    decodedTable[idx] = try {
                        val os6 = arrayOf<Any?>(charCode)
                        // This key is shared with the width lookup below, so whichever reaches it
                        // first performs the reflective search and stores the Method for later
                        // calls.
                        var p6 = ReflectionCache.methodCache[-575367556]
                        if (p6 == null) {
                            val owner = ReflectionCache.findClass(
                                View.MeasureSpec.getMode(0) + 18,
                                1285 - TextUtils.indexOf("", "", 0, 0),
                                (7695 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildName(seed, seed.toInt(), (seed - 1).toByte(), name)
                            p6 = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-575367556] = p6
                        }
                        (p6 as Method).invoke(null, *os6) as Char
                    } catch (t: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause passes the helper's own exception to the caller.
                        throw t.cause ?: t
                    }
                }
                table = decodedTable
            }

            // Passes keyChar's code through the same cached one-int helper; the returned char's
            // code is the grid width used as the modulus below.
            val methodOf = try {
                val os5 = arrayOf<Any?>(keyChar.code)
                var p5 = ReflectionCache.methodCache[-575367556]
                if (p5 == null) {
                    val classIndex = (Process.myTid() shr 22) + 18
                    val classOffset = 1285 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = ReflectionCache.findClass(
                        classIndex,
                        classOffset,
                        (7695 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    buildName(seed, seed.toInt(), (seed - 1).toByte(), name)
                    p5 = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-575367556] = p5
                }
                (p5 as Method).invoke(null, *os5) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val buf = CharArray(length)
            val limit: Int
            // Odd lengths decode their last character alone. For example, length 5 gives limit 4,
            // so buf[4] = chars[4] - shift, and the pairs are 0-1 and 2-3.
            if (length % 2 != 0) {
                limit = length - 1
                buf[limit] = (chars[limit].code - shift).toChar()
            } else {
                limit = length
            }
            // A length of 0 or 1 skips pair decoding entirely; only the final XOR pass touches
            // buf.
            if (limit > 1) {
                state.pos = 0
                while (state.pos < limit) {
                    state.chA = chars[state.pos]
                    state.chB = chars[state.pos + 1]
                    // A pair of identical characters skips the table and just subtracts shift from
                    // each.
                    if (state.chA == state.chB) {
                        buf[state.pos] = (state.chA.code - shift).toChar()
                        buf[state.pos + 1] = (state.chB.code - shift).toChar()
                        seqB = (seqA + 109) % 128
                    } else {
                        val lookupA = try {
                            // The same DecodeState object is passed several times alongside the
                            // width; the row and column fields read after this call are whatever
                            // state holds when it returns.
                            val os4 = arrayOf<Any?>(state, state, methodOf.code, state, state, methodOf.code, state, state, methodOf.code, state, state, methodOf.code, state)
                            var p4 = ReflectionCache.methodCache[33825412]
                            if (p4 == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val classIndex = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val classOffset = 1612 - (ViewConfiguration.getTouchSlop() shr 8)
                                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val owner = ReflectionCache.findClass(
                                    classIndex,
                                    classOffset,
                                    (65420 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val step = (seed + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(seed, step.toInt(), (-step).toByte(), name)
                                p4 = owner.getMethod(name[0] as String, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methodCache[33825412] = p4
                            }
                            (p4 as Method).invoke(null, *os4) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // Three cases follow. The first applies when the returned value equals
                        // colB. The second applies when both characters share a row, where the
                        // columns move back one. Otherwise the rectangle rule swaps the two
                        // columns between the rows.
                        if (lookupA == state.colB) {
                            val lookupB = try {
                                val os3 = arrayOf<Any?>(state, state, methodOf.code, methodOf.code, state, state, methodOf.code, methodOf.code, state, methodOf.code, state)
                                var p3 = ReflectionCache.methodCache[1801869758]
                                if (p3 == null) {
                                    val classIndex = 17 - Gravity.getAbsoluteGravity(0, 0)
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    p3 = (ReflectionCache.findClass(
                                        classIndex,
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 37,
                                        (12036 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methodCache[1801869758] = p3
                                }
                                (p3 as Method).invoke(null, *os3) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            // The table index is row * width + column. For example, with width 5,
                            // rowB 2 and colB 3, the index is 13.
                            val cipherB = state.rowB * methodOf.code + state.colB
                            buf[state.pos] = table!![lookupB]
                            buf[state.pos + 1] = table[cipherB]
                            seqA = (seqB + 53) % 128
                        } else if (state.rowA == state.rowB) {
                            seqB = (seqA + 99) % 128
                            // Adding width - 1 before the modulo moves back one column with
                            // wraparound. For example, with width 5, column 0 becomes (0 + 4) % 5
                            // = 4.
                            state.colA = (state.colA + methodOf.code - 1) % methodOf.code
                            state.colB = (state.colB + methodOf.code - 1) % methodOf.code
                            val cipherA = state.rowA * methodOf.code + state.colA
                            val cipherB = state.rowB * methodOf.code + state.colB
                            buf[state.pos] = table!![cipherA]
                            buf[state.pos + 1] = table[cipherB]
                        } else {
                            // Each character takes its own row with the other character's column.
                            val cipherA = state.rowA * methodOf.code + state.colB
                            val cipherB = state.rowB * methodOf.code + state.colA
                            buf[state.pos] = table!![cipherA]
                            buf[state.pos + 1] = table[cipherB]
                        }
                    }
                    // Moves to the next pair; an odd trailing character was already handled,
                    // because limit is even.
                    state.pos += 2
                }
            }
            for (i4 in 0 until length) {
                // Every decoded character, including ones that took the shift-only paths, is XORed
                // with the same constant.
                buf[i4] = (buf[i4].code xor 13722).toChar()
            }
            // The result is a new String of exactly length characters, which nameOf then interns.
            out[0] = String(buf)
        }
    }
}
