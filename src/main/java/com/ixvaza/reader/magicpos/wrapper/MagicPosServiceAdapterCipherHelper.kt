/*
 * Takes a LogElement and logs one key/value pair whose text is built at run time from char arrays.
 * invoke casts its argument and hands it to logDetails, which calls decode twice with shift bytes
 * and lengths taken from platform calls, interns both results and passes them to element.log.
 * decode first maps the alphabet through a method found by reflection, then undoes a pair
 * substitution over the input, and finally XORs every char with 0x359a. Reflected methods are
 * cached in ReflectionCache under fixed integer keys, and their names come from decodeName. Shared
 * counters change on calls, and some branches depend on their parity.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.CipherState
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Extends LambdaBase with arity 1 and implements Function1, so it can be passed wherever a
 * one-argument function is expected; as an object, its init runs once before the first call.
 */
internal object MagicPosServiceAdapterCipherHelper : LambdaBase(1), Function1<Any?, Any?> {
    // Substitution table and its encoded row width, set up by initTables().
    private var alphabet: CharArray? = null
    /**
     * This is not the row width itself: decode passes its code through the reflected method and
     * uses the returned char's code as the width.
     */
    private var encodedWidth: Char = '\u0000'
    /**
     * Offsets that decodeName adds in turn to its running byte value.
     */
    private val stringDeltas: ByteArray = byteArrayOf()
    private val nameSeed: Int = 34

    // Round counters stepped by the control flow on every call.
    private var decodeRounds = 0
    /**
     * Each update takes the sum modulo 128, so every counter stays in 0..127, and the parity of
     * the sum chooses between branches.
     */
    private var decodeState = 1
    private var invokeState = 0
    private var invokeRounds = 1

    /**
     * initTables must run before any decode, because decode reads alphabet and encodedWidth.
     */
    init {
        initTables()
        val round = invokeRounds + 67
        invokeState = round % 128
        val parity = round % 2
    }

    // Decodes a pair-substituted string through the alphabet table and stores it in out[0].
    private fun decode(encoded: CharArray, key: Byte, length: Int, out: Array<Any?>) {
        val unused = 2 % 2
        val state = CipherState()
        var table = alphabet
        // The block returns either the first Throwable caught or null on success, so every failure
        // leaves out untouched and is rethrown after the block.
        val failure: Throwable? = run block@{
            val source = table
            // When alphabet is null, the mapping step is skipped and table stays null.
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = source[i]
                    val value: Char
                    try {
                        val method = ReflectionCache.methods.get(-575367556) ?: run {
                            val nameLength = 17 - TextUtils.indexOf("", '0', 0, 0)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val clazz = ReflectionCache.loadClass(nameLength,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1286,
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 7695).toChar()) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0.toShort(), 0.toShort(), nameOut)
                            val m = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, m)
                            m
                        }
                        // Each alphabet char goes in as its code, and the returned char lands at
                        // the same index of mapped.
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        return@block e
                    }
                    mapped[i] = value
                }
                table = mapped
            }
            val widthKey = encodedWidth
            val width: Int
            try {
                val method = ReflectionCache.methods.get(-575367556) ?: run {
                    val clazz = ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() shr 8) + 18,
                            1285 - Color.alpha(0), (7695 - Color.green(0)).toChar()) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0.toShort(), 0.toShort(), nameOut)
                    val m = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, m)
                    m
                }
                width = ((method as Method).invoke(null, widthKey.code) as Char).code
            } catch (e: Throwable) {
                return@block e
            }
            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves one trailing char outside the pairs, so it is undone alone; for
            // example, length 5 on the odd-round branch gives pairLength 4 and result[4] =
            // encoded[4] - key.
            if (length % 2 != 0) {
                val round = decodeRounds + 33
                decodeState = round % 128
                if (round % 2 == 0) {
                    pairLength = length + 114
                    result[pairLength] = (encoded[pairLength].code / key).toChar()
                } else {
                    pairLength = length - 1
                    result[pairLength] = (encoded[pairLength].code - key).toChar()
                }
            } else {
                pairLength = length
            }
            // Walks encoded two chars at a time, so index and index + 1 always form one pair
            // within pairLength.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A pair of equal chars bypasses the table and is undone by shifting each char
                    // by key.
                    if (state.first == state.second) {
                        val round = decodeRounds + 89
                        decodeState = round % 128
                        if (round % 2 == 0) {
                            result[state.index] = (state.first.code shr key.toInt()).toChar()
                            result[state.index - 1] = (state.second.code shr key.toInt()).toChar()
                        } else {
                            result[state.index] = (state.first.code - key).toChar()
                            result[state.index + 1] = (state.second.code - key).toChar()
                        }
                    } else {
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(state, state, width, state, state, width, state, state,
                                    width, state, state, width, state)
                            val method = ReflectionCache.methods.get(33825412) ?: run {
                                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameLength = 4 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
                                val offset = 1612 - (android.os.Process.myTid() shr 22)
                                val uptime = SystemClock.uptimeMillis()
                                val clazz = ReflectionCache.loadClass(nameLength, offset,
                                        (65420 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 0.toShort(), 1.toShort(), nameOut)
                                val m = clazz.getMethod(nameOut[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methods.put(33825412, m)
                                m
                            }
                            // The reflected method reads the row and column fields of state; its
                            // result is checked against secondColumn to choose the table case.
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            return@block e
                        }
                        if (intValue == state.secondColumn) {
                            val intValue2: Int
                            try {
                                val args = arrayOf<Any?>(state, state, width, width, state, state, width, width,
                                        state, width, state)
                                val method = ReflectionCache.methods.get(1801869758) ?: run {
                                    val nameLength = View.MeasureSpec.getSize(0) + 17
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val m = (ReflectionCache.loadClass(nameLength,
                                            38 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                            (12036 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                    Int::class.javaPrimitiveType, Any::class.java,
                                                    Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methods.put(1801869758, m)
                                    m
                                }
                                intValue2 = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                return@block e
                            }
                            // In this case both output chars come from the table: one at the
                            // reflected index, and one at secondRow * width + secondColumn.
                            val i3 = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![intValue2]
                            result[state.index + 1] = table!![i3]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val i3 = state.firstRow * width + state.firstColumn
                            val i4 = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![i3]
                            result[state.index + 1] = table!![i4]
                            val round = decodeState + 75
                            decodeRounds = round % 128
                            val parity = round % 2
                        } else {
                            val i3 = state.firstRow * width + state.secondColumn
                            val i4 = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![i3]
                            result[state.index + 1] = table!![i4]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR runs over all length chars, including the odd trailing one, and comes after
            // the pair step.
            for (idx in 0 until length) {
                val round = decodeRounds + 101
                decodeState = round % 128
                val parity = round % 2
                result[idx] = (result[idx].code xor 0x359a).toChar()
            }
            // Callers read out[0] and cast it to String, so the array must have at least one slot.
            out[0] = String(result)
            return@block null
        }
        if (failure != null) {
            // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
            // so the cause is rethrown when present and the caught Throwable otherwise.
            throw failure.cause ?: failure
        }
    }

    private fun initTables() {
        encodedWidth = '\u50bb'
        alphabet = charArrayOf()
    }

    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        val round = invokeRounds + 123
        invokeState = round % 128
        val parity = round % 2
        // A non-LogElement argument fails this cast before anything is logged; otherwise logging
        // happens before the parity check below.
        logDetails(p1 as LogElement)
        if (parity != 0) {
            val terminated = Unit
            throw NullPointerException()
        }
        return Unit
    }

    private fun logDetails(element: LogElement) {
        val i = 2 % 2
        val round = invokeRounds + 59
        invokeState = round % 128
        val parity = round % 2
        // Rejects a null element before any decoding work is done.
        Intrinsics.checkNotNullParameter(element, "")
        val keyChars = charArrayOf()
        val keyShift = (MotionEvent.axisFromString("") + 4).toByte()
        val keyLength = (android.os.Process.myPid() shr 22) + 8
        val keyOut = arrayOfNulls<Any>(1)
        // decode fills keyOut[0] with the key text, or throws and leaves it null.
        decode(keyChars, keyShift, keyLength, keyOut)
        // Interning makes equal key strings from repeated calls share one instance.
        val key = (keyOut[0] as String).intern()
        val valueChars = charArrayOf()
        val realtime = SystemClock.elapsedRealtimeNanos()
        val valueShift = (85 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toByte()
        val valueLength = 4 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val valueOut = arrayOfNulls<Any>(1)
        decode(valueChars, valueShift, valueLength, valueOut)
        // Exactly one log entry is written per successful call, with the decoded key and value.
        element.log(key, (valueOut[0] as String).intern())
        // invokeRounds is set from invokeState here, so the next call starts from a different
        // round value.
        val end = invokeState + 67
        invokeRounds = end % 128
        val endParity = end % 2
    }

    // Builds a reflective member name from the delta table and stores it in out[0].
    private fun decodeName(count: Int, start: Short, seed: Short, out: Array<Any?>) {
        val deltas = stringDeltas
        // The output holds count * 3 + 1 bytes; with count 0, one byte of value seed * 6 + 103 is
        // written and the loop returns before reading any delta.
        val last = count * 3
        var value = seed * 6 + 103
        // position is incremented before each read, so the first delta used is deltas[4 - start *
        // 3], which is index 4 when start is 0.
        var position = 3 - start * 3
        val bytes = ByteArray(last + 1)
        var index = -1
        if (deltas == null) {
            value = last + value
        }
        while (true) {
            index++
            bytes[index] = value.toByte()
            position++
            if (index == last) {
                // This constructor uses each byte as the low 8 bits of a char with a zero high
                // byte, so every char is in 0..255.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            value += deltas[position]
        }
    }
}
