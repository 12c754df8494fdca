/*
 * Supplies a TVRDecoder whose EmvBitStringDecoder base is constructed with a string assembled at
 * construction time rather than written as a literal. initialString derives a length, an offset
 * and a rotation amount from platform values and hands them to decodeChars. decodeChars adds the
 * offset to each input char, passes the result through a reflectively resolved method together
 * with seedKey, then rotates the buffer and, when asked, reverses it. Reflective Method lookups
 * are memoized in ReflectCache.methodCache under fixed integer keys, and decodeString produces the
 * method names. The companion's cursor field is shared mutable state written on every step.
 */
package com.ixvaza.cps.others.tlv.binaryFoo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.EmvBitStringDecoder
import support.DecodeState
import support.ReflectCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Each construction calls initialString, so the argument string is rebuilt per instance; intern()
 * makes every instance share one canonical String object for equal content.
 */
class TVRDecoder : EmvBitStringDecoder(initialString(), true) {

    companion object {
        private val stringData = byteArrayOf()
        private val stringSeed: Int = 99
        /**
         * In the shown code cursor is only written, each time as (cursorBase + constant) % 128;
         * since cursorBase is never reassigned here, it takes fixed values such as 106, 100 and
         * 30.
         */
        private var cursor = 0
        private var cursorBase = 1
        /**
         * seedKey is passed as the second int to the per-character transform, so changing it
         * changes every decoded character.
         */
        private var seedKey: Int = 1640644300

        private fun initialString(): String {
            val i = 14 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val i1 = 129 - (ViewConfiguration.getTapTimeout() shr 16)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // sign() of elapsedRealtimeNanos is 1.0 for any positive uptime and 0.0 only at zero,
            // so the rotation amount i2 is 9 or 8.
            val i2 = 8 + sign(elapsedRealtimeNanos.toDouble()).toInt()
            val cs = CharArray(0)
            val os = arrayOfNulls<Any>(1)
            // Results come back through os[0] rather than a return value, so os needs at least one
            // slot.
            decodeChars(i, i1, true, i2, cs, os)
            return (os[0] as String).intern()
        }

        // Decodes the obfuscated characters in cs into os[0], optionally rotating and reversing them
        private fun decodeChars(
            i: Int,
            i1: Int,
            z: Boolean,
            shift: Int,
            cs: CharArray,
            os: Array<Any?>
        ) {
            var bundle = 2
            bundle %= 2
            val bundle1 = DecodeState()
            var cs1 = CharArray(i)
            bundle1.index = 0
            // The loop never increments bundle1.index itself; it advances only if the method
            // invoked at the end of each pass changes index on the DecodeState it is given.
            while (bundle1.index < i) {
                bundle = cursorBase + 105
                cursor = bundle % 128
                bundle %= 2
                bundle1.current = cs[bundle1.index]
                // First step per character: add the offset i1 to the source code unit and truncate
                // to a Char, e.g. offset 3 on code 65 gives 68.
                cs1[bundle1.index] = (i1 + bundle1.current.code).toChar()
                val idx = bundle1.index
                val value = cs1[idx]
                val key = seedKey

                // Transforms the character through a cached reflective call
                val charValue = try {
                    val os1 = arrayOfNulls<Any>(2)
                    os1[1] = key
                    os1[0] = value.code
                    // The first pass resolves the class and method name and stores the Method;
                    // later passes reuse the cached Method without another reflective lookup.
                    var method = ReflectCache.methodCache.get(-697320721)
                    if (method == null) {
                        val decoderClass = ReflectCache.resolveClass(
                            View.resolveSizeAndState(0, 0, 0) + 4,
                            302 - TextUtils.indexOf("", '0'),
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        // The method name comes from decodeString; with b of 0 its loop writes a
                        // single byte and returns without reading stringData.
                        decodeString(b, b1.toInt(), (-b1).toByte().toInt(), os2)
                        method = decoderClass.getMethod(
                            os2[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectCache.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *os1) as Char
                } catch (th: Throwable) {
                    // Reflective invoke wraps thrown exceptions, so the cause is rethrown when
                    // present to surface the original error; a Throwable without a cause is
                    // rethrown as is.
                    throw th.cause ?: th
                }
                // The transformed char overwrites the offset value at the same index, so the
                // offset result is only an intermediate.
                cs1[idx] = charValue

                // Updates the decode state through a cached reflective call
                try {
                    // The same DecodeState is passed as both arguments, letting the invoked method
                    // read and update its index, current and shift fields in place.
                    val os1 = arrayOf<Any?>(bundle1, bundle1)
                    var method = ReflectCache.methodCache.get(-1901586004)
                    if (method == null) {
                        val i5 = 38 - android.os.Process.getGidForName("")
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val decoderClass = ReflectCache.resolveClass(
                            i5,
                            406 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeString(b, b1.toInt(), (b1 + 1).toByte().toInt(), os2)
                        method = decoderClass.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        ReflectCache.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *os1)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }

            // Rotation left by shift: chars from position shift onward move to the front and the
            // first shift chars move to the end, e.g. i 5 and shift 2 turn abcde into cdeab; a
            // shift larger than i makes arraycopy throw.
            if (shift > 0) {
                bundle = cursorBase + 99
                cursor = bundle % 128
                val firstReplace = bundle % 2
                bundle1.shift = shift
                // A copy is needed because the source and destination ranges overlap in cs1, and
                // copying in place would overwrite chars before they are read.
                val csCopy = CharArray(i)
                System.arraycopy(cs1, 0, csCopy, 0, i)
                System.arraycopy(
                    csCopy,
                    0,
                    cs1,
                    i - bundle1.shift,
                    bundle1.shift
                )
                System.arraycopy(
                    csCopy,
                    bundle1.shift,
                    cs1,
                    0,
                    i - bundle1.shift
                )
            }

            if (z) {
                val csCopy = CharArray(i)
                bundle1.index = 0
                while (bundle1.index < i) {
                    bundle = cursorBase + 29
                    cursor = bundle % 128
                    val secondReplace = bundle % 2

                    // With cursorBase at 1, bundle is 30 and secondReplace is 0, so the else
                    // branch with the plain reversal is the one taken.
                    if (secondReplace != 0) {
                        csCopy[bundle1.index] = cs1[(i shl bundle1.index) shr 1]

                        try {
                            val os1 = arrayOf<Any?>(bundle1, bundle1)
                            // This uses the same cache key as the update call in the first loop,
                            // so whichever site runs first supplies the Method to the others.
                            var method = ReflectCache.methodCache.get(-1901586004)
                            if (method == null) {
                                val i4 = 38 - android.os.Process.getGidForName("")
                                val i5 = -16776809 - Color.rgb(0, 0, 0)
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val decoderClass = ReflectCache.resolveClass(
                                    i4,
                                    i5,
                                    ((if (globalActionKeyTimeout < 0L) -1
                                    else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                decodeString(b, b1.toInt(), (b1 + 1).toByte().toInt(), os2)
                                method = decoderClass.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                                ReflectCache.methodCache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *os1)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    } else {
                        // Reversal: position k takes the char at i - k - 1, e.g. cdeab becomes
                        // baedc.
                        csCopy[bundle1.index] = cs1[i - bundle1.index - 1]

                        try {
                            val os1 = arrayOf<Any?>(bundle1, bundle1)
                            var method = ReflectCache.methodCache.get(-1901586004)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val decoderClass = ReflectCache.resolveClass(
                                    39 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (android.os.Process.myTid() shr 22) + 407,
                                    (android.os.Process.myTid() shr 22).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                decodeString(b, b1.toInt(), (b1 + 1).toByte().toInt(), os2)
                                method = decoderClass.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                                ReflectCache.methodCache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *os1)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                }
                // The reversed copy replaces cs1 only after the loop, since reading and writing
                // one array would mix reversed and unreversed chars.
                cs1 = csCopy
            }
            // String(CharArray) copies the chars, so later changes to cs1 would not affect the
            // result.
            os[0] = String(cs1)
        }

        // Builds a string from the byte offsets in stringData into os[0]
        private fun decodeString(b: Byte, i: Int, i1: Int, os: Array<Any?>) {
            // i2 is incremented before each read, so the first byte read from stringData is at
            // index i + 5.
            var i2 = i + 4
            val bs = stringData
            // The output has b * 2 + 1 bytes: a start byte from 73 - i1, then each following byte
            // adds the next stringData entry to the previous one, a running sum truncated to a
            // byte.
            val i3 = b * 2
            var i4 = 73 - i1
            val bs1 = ByteArray(i3 + 1)
            var i5 = -1
            if (bs == null) {
                i4 += i3
            }
            while (true) {
                i5++
                bs1[i5] = i4.toByte()
                i2++
                if (i5 == i3) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, so a
                    // negative byte becomes a char in the range 128 to 255.
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i4 += bs[i2]
            }
        }
    }
}
