/*
 * Logs a decoded label on a LogElement, then passes that element's withLowerChild a
 * TranslationAppearAnimatorLambda that carries the same attributes map. invoke updates companion
 * counters and delegates to cipherCallOn, which gets the label from decodeChars. decodeChars finds
 * its helper methods by reflection through ReflectionRegistry.methodCache and calls decodeBytes to
 * build each method name the first time it is needed. The companion's counters, key table and key
 * char are shared by every instance, and cached methods persist across calls, so only the first
 * decode through each cache key does a lookup.
 */
package com.ixvaza.reader.selderix.hardware

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CharPairState
import support.ReflectionRegistry

/**
 * Implements Function1<LogElement, Unit>, so an instance can be passed wherever a LogElement block
 * is expected; attributes is never read here, only forwarded to the child lambda.
 */
internal class TranslationAppearAnimator (
    private var attributes: Map<String, Any>
) : Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        val i = 2 % 2
        val i1 = cipherIndex + 51
        // iconCounter takes (cipherIndex + 51) % 128; with the initial cipherIndex of 1 that is
        // 52, and it stays within 0..127 while cipherIndex is non-negative.
        iconCounter = i1 % 128
        val i2 = i1 % 2
        cipherCallOn(p1)
        if (i2 != 0) {
            val i3 = 20 / 0
        }
    }

    /**
     * Holds the tables and counters shared by all instances; decodeBytes and decodeChars are
     * private here, and cipherCallOn is the only caller of decodeChars in this class.
     */
    companion object Decoder {
        private var slotA = 0
        private var slotB = 1
        /**
         * Passed through the cached one-int helper at the start of decodeChars; the code of the
         * returned char is the grid width used for every row and column index.
         */
        private var charKey = '\u50bc'
        private var cipherIndex = 1
        private var iconCounter = 0
        /**
         * Each char of this table is remapped through the same helper, and the remapped copy is
         * the grid read as row * width + column.
         */
        private var intArrayKey: CharArray = charArrayOf()
        private val tableBytes = byteArrayOf()
        private val tableSize = 78

        /** Builds a lookup name from the byte table and stores it in objectArray[0]. */
        @JvmStatic
        private fun decodeBytes(
            objectKey: Int,
            key: Byte,
            startOffset: Short,
            objectArray: Array<Any?>
        ) {
            // i is the read cursor into tableBytes and is advanced before each read, so the first
            // byte read is at index 4 - objectKey * 4.
            var i = 3 - objectKey * 4
            val bs = tableBytes
            val i1 = key * 3
            // length is the running byte value: it seeds the first output byte, and each later
            // byte is the previous one plus the next table byte, held as Int and truncated by
            // toByte.
            var length = 109 - startOffset * 6
            // The output has 1 - key * 3 bytes and i2 is its last index; every caller in this file
            // passes key 0, so one byte is written and the loop returns before it reads
            // tableBytes.
            val bArr = ByteArray(1 - i1)
            val i2 = 0 - i1
            var i3: Int
            if (bs == null) {
                i3 = 0
                length += i2
            } else {
                i3 = 0
            }
            while (true) {
                bArr[i3] = length.toByte()
                i++
                if (i3 == i2) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, so the
                    // string has exactly one char per byte.
                    objectArray[0] = String(bArr, Charsets.ISO_8859_1)
                    return
                }
                i3++
                length += bs[i]
            }
        }

        /** Decodes character pairs against the key table and stores the result in objectArray[0]. */
        @JvmStatic
        private fun decodeChars(
            objectRef: CharArray,
            key: Byte,
            startOffset: Int,
            objectArray: Array<Any?>
        ) {
            val i = 2 % 2
            // state holds the pair position, the two chars and their row and column fields, and it
            // is passed as an argument to the reflective helpers below.
            val state = CharPairState()
            var cArr = intArrayKey
            // The key table is remapped into a fresh array, so intArrayKey itself is unchanged;
            // from here on cArr refers to the copy for all grid lookups.
            if (cArr != null) {
                val length = cArr.size
                val cArr2 = CharArray(length)
                for (i1 in 0 until length) {
                    val c = cArr[i1]
                    val charValue: Char
                    try {
                        val os1 = arrayOf<Any?>(c.code)
                        // The method under key -575367556 is resolved once and then cached; the
                        // charKey step below uses the same key, so it finds the method already
                        // stored whenever this loop has run.
                        var method: Any? = ReflectionRegistry.methodCache.get(-575367556)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val type = ReflectionRegistry.loadClass(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 17,
                                (ViewConfiguration.getTapTimeout() shr 16) + 1285,
                                (7694 - TextUtils.lastIndexOf("", '0')).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val os2 = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1, (b1 + 1).toByte().toShort(), os2)
                            // The method must be static and take one int, because it is invoked
                            // with a null receiver and the char code as its only argument; its
                            // result is cast to Char.
                            method = type.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-575367556, method)
                        }
                        charValue = (method as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the target's
                        // own exception; any other Throwable is rethrown as it is.
                        throw e.cause ?: e
                    }
                    cArr2[i1] = charValue
                }
                cArr = cArr2
            }

            val charKey1 = charKey
            val charValue1: Char
            try {
                val os1 = arrayOf<Any?>(charKey1.code)
                var method: Any? = ReflectionRegistry.methodCache.get(-575367556)
                if (method == null) {
                    val i1 = 18 - View.MeasureSpec.getSize(0)
                    val i2 = 1285 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val minVolume = AudioTrack.getMinVolume()
                    val type = ReflectionRegistry.loadClass(
                        i1,
                        i2,
                        (7695 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val os2 = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), b1, (b1 + 1).toByte().toShort(), os2)
                    method = type.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache.put(-575367556, method)
                }
                // The code of charValue1 is the grid width: indices below are row * width +
                // column, and column shifts wrap modulo this width.
                charValue1 = (method as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // startOffset is the output length, so objectRef must hold at least that many chars.
            val cArr3 = CharArray(startOffset)
            var i2: Int
            // With an odd length the last char has no partner, so it is only shifted down by key
            // and the pair loop stops one short; for length 5, index 4 is handled here and pairs
            // (0,1) and (2,3) run below.
            if (startOffset % 2 != 0) {
                val i3 = slotB + 115
                slotA = i3 % 128
                val i4 = i3 % 2
                i2 = startOffset - 1
                cArr3[i2] = (objectRef[i2].code - key).toChar()
            } else {
                i2 = startOffset
            }
            // The pair loop runs only when at least two chars remain; lengths 0 and 1 go straight
            // to the final XOR.
            if (i2 > 1) {
                val i3 = slotB + 119
                slotA = i3 % 128
                val i4 = i3 % 2
                state.position = 0
                while (state.position < i2) {
                    state.first = objectRef[state.position]
                    state.second = objectRef[state.position + 1]
                    // A pair of equal chars skips the grid, and each char is simply shifted down
                    // by key.
                    if (state.first == state.second) {
                        cArr3[state.position] = (state.first.code - key).toChar()
                        cArr3[state.position + 1] = (state.second.code - key).toChar()
                    } else {
                        val intValue: Int
                        try {
                            val os1 = arrayOfNulls<Any>(13)
                            os1[12] = state
                            os1[11] = charValue1.code
                            os1[10] = state
                            os1[9] = state
                            os1[8] = charValue1.code
                            os1[7] = state
                            os1[6] = state
                            os1[5] = charValue1.code
                            os1[4] = state
                            os1[3] = state
                            os1[2] = charValue1.code
                            os1[1] = state
                            os1[0] = state
                            var method: Any? = ReflectionRegistry.methodCache.get(33825412)
                            if (method == null) {
                                val i5 = 4 - Gravity.getAbsoluteGravity(0, 0)
                                val i6 = 1612 - View.resolveSizeAndState(0, 0, 0)
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val type = ReflectionRegistry.loadClass(
                                    i5,
                                    i6,
                                    (65420 - (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val os2 = arrayOfNulls<Any>(1)
                                decodeBytes(b.toInt(), b1, b1.toShort(), os2)
                                method = type.getMethod(
                                    os2[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionRegistry.methodCache.put(33825412, method)
                            }
                            intValue = (method as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The first helper's result is compared with state.secondColumn to pick
                        // the case; on a match a second helper gives the first output index, and
                        // the second index is computed directly as secondRow * width +
                        // secondColumn.
                        if (intValue == state.secondColumn) {
                            val intValue1: Int
                            try {
                                val os1 = arrayOfNulls<Any>(11)
                                os1[10] = state
                                os1[9] = charValue1.code
                                os1[8] = state
                                os1[7] = charValue1.code
                                os1[6] = charValue1.code
                                os1[5] = state
                                os1[4] = state
                                os1[3] = charValue1.code
                                os1[2] = charValue1.code
                                os1[1] = state
                                os1[0] = state
                                var method: Any? = ReflectionRegistry.methodCache.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionRegistry.loadClass(
                                        16 - MotionEvent.axisFromString(""),
                                        38 - TextUtils.indexOf("", "", 0, 0),
                                        (TextUtils.lastIndexOf("", '0') + 12037).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionRegistry.methodCache.put(1801869758, method)
                                }
                                intValue1 = (method as Method).invoke(null, *os1) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val i5 = state.secondRow * charValue1.code + state.secondColumn
                            cArr3[state.position] = cArr[intValue1]
                            cArr3[state.position + 1] = cArr[i5]
                        } else if (state.firstRow == state.secondRow) {
                            val i5 = slotA + 77
                            slotB = i5 % 128
                            val i6 = i5 % 2
                            state.firstColumn = (state.firstColumn + charValue1.code - 1) % charValue1.code
                            state.secondColumn = (state.secondColumn + charValue1.code - 1) % charValue1.code
                            val i7 = state.firstRow * charValue1.code + state.firstColumn
                            val i8 = state.secondRow * charValue1.code + state.secondColumn
                            cArr3[state.position] = cArr[i7]
                            cArr3[state.position + 1] = cArr[i8]
                        } else {
                            val i5 = state.firstRow * charValue1.code + state.secondColumn
                            val i6 = state.secondRow * charValue1.code + state.firstColumn
                            cArr3[state.position] = cArr[i5]
                            cArr3[state.position + 1] = cArr[i6]
                        }
                    }
                    // i2 is always even, because an odd length was cut by one above, so stepping
                    // by two keeps position + 1 below i2.
                    state.position += 2
                }
            }

            for (i4 in 0 until startOffset) {
                // Every output char, the odd trailing one included, is XORed with 0x359a last, so
                // the grid and shift results above are only intermediate values.
                cArr3[i4] = (cArr3[i4].code xor 0x359a).toChar()
            }

            objectArray[0] = String(cArr3)
        }
    }

    private fun cipherCallOn(
        it: LogElement
    ) {
        val i = 2 % 2
        val cs = charArrayOf()
        // b is the key subtracted in decodeChars: 31 plus the group of packed position 0L.
        val b = (ExpandableListView.getPackedPositionGroup(0L) + 31).toByte()
        val uptimeMillis = SystemClock.uptimeMillis()
        // The sign of the uptime is added to 15, so a positive uptime gives an output length of
        // 16.
        val i1 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 15
        val bArr = arrayOfNulls<Any>(1)
        decodeChars(cs, b, i1, bArr)

        // intern returns the canonical instance, so repeated calls log the same String object for
        // equal text; the label is logged before the child lambda is handed to withLowerChild.
        it.log((bArr[0] as String).intern())
        it.withLowerChild(
            TranslationAppearAnimatorLambda(attributes)
        )
        val i2 = cipherIndex + 105
        // Same mod-128 counter step as invoke, here with an offset of 105.
        iconCounter = i2 % 128
        val i3 = i2 % 2
    }
}
