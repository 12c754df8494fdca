/*
 * Acts as a one-argument callback that writes a reader error into a LogElement. invoke hands the
 * element to addByteArrays, which builds a message string with decryptChars, logs it, and then
 * forwards the element and the stored ReaderError to GardazoHardwareReader.logError. decryptChars
 * offsets each input char, maps it through a static method resolved by reflection, and may then
 * rotate and reverse the result. Method names come from decodeString, and each resolved Method is
 * cached in ReflectionCache.methods under a fixed int key, so the lookup runs once per key.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.CipherState
import kotlin.Unit
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache

internal class ReaderErrorLogger(
    private val reader: GardazoHardwareReader,
    private val error: ReaderError,
) : ArityLambda(1), Function1<LogElement, Unit> {
    /**
     * Returns Unit once addByteArrays completes; any exception thrown there reaches the caller of
     * the callback.
     */
    override fun invoke(element: LogElement): Unit {
        val i = 2 % 2
        val i1 = state + 53
        flag = i1 % 128
        val i2 = i1 % 2
        addByteArrays(element)
        val terminated = Unit
        if (i2 == 0) {
            val i3 = 30 / 0
        }
        return terminated
    }

    private fun addByteArrays(logger: LogElement) {
        val i = 2 % 2
        val i1 = state + 111
        flag = i1 % 128
        val i2 = i1 % 2
        Intrinsics.checkNotNullParameter(logger, "")
        // For any touch slop below 256 the shift gives 0, so the length is 31; Color.rgb(0, 0, 0)
        // is 0xFF000000, which is -16777216, so the offset is 265.
        val i3 = (ViewConfiguration.getTouchSlop() shr 8) + 31
        val i4 = Color.rgb(0, 0, 0) + 16777481
        val uptimeMillis = SystemClock.uptimeMillis()
        // Subtracts the sign of the uptime, so a positive uptime gives a rotation of 24 and zero
        // gives 25.
        val i5 = 25 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val cs = charArrayOf()
        val os = arrayOfNulls<Any?>(1)
        decryptChars(i3, i4, true, i5, cs, os)
        // The message is logged before reader.logError runs, so this entry comes before anything
        // that call writes to the same element.
        logger.log((os[0] as String).intern())
        reader.logError(logger, error)
        val i6 = state + 63
        flag = i6 % 128
        if (i6 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Holds the byte deltas that decodeString reads; they are used only when the requested
         * output is longer than one byte.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Masked with 5 to form decodeString's start byte: 155 and 5 gives 1.
         */
        private val keyOffset: Int = 155
        private var counter = 0
        private var counterMirror = 1
        private var state = 0
        private var flag = 1
        /**
         * Passed as the second int argument to the per-character reflected method.
         */
        private var seed = 1640644219

        // Decodes the given characters with reflectively resolved helpers, then optionally rotates and reverses them.
        private fun decryptChars(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            input: CharArray,
            out: Array<Any?>,
        ) {
            val i = 2 % 2
            val bundle = CipherState()
            var cs = CharArray(length)
            bundle.index = 0
            // Each pass offsets one input char, maps it through the reflected (int, int) to Char
            // method, then calls a second reflected method on bundle. That second call must
            // advance bundle.index, because this loop has no increment of its own.
            while (bundle.index < length) {
                bundle.current = input[bundle.index]
                cs[bundle.index] = (offset + bundle.current.code).toChar()
                val index = bundle.index
                val c = cs[index]
                val i2 = seed
                val decoded: Char =
                    try {
                        val objArr = arrayOfNulls<Any?>(2)
                        objArr[1] = i2
                        objArr[0] = c.code
                        // Reads the cached Method first; resolveClass and getMethod run only on a
                        // cache miss, and the result is stored under the same key.
                        var f04 = ReflectionCache.methods.get(-697320721)
                        if (f04 == null) {
                            val type = ReflectionCache.resolveClass(
                                View.MeasureSpec.getSize(0) + 4,
                                303 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            ) as Class<*>
                            val b = (keyOffset and 5).toByte()
                            val b1 = (b - 1).toByte()
                            // With keyOffset 155, b is 1 and b1 is 0, so decodeString is called
                            // with start 1 and size 0.
                            f04 = type.getMethod(decodeString(b, b1, b1), Integer.TYPE, Integer.TYPE)
                            ReflectionCache.methods.put(-697320721, f04)
                        }
                        (f04 as Method).invoke(null, *objArr) as Char
                    } catch (th: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the helper's own exception.
                        throw th.cause ?: th
                    }
                cs[index] = decoded
                try {
                    val objArr = arrayOf<Any?>(bundle, bundle)
                    // This key is shared with the reverse loop, so whichever block runs first
                    // fills the cache for both.
                    var f05 = ReflectionCache.methods.get(-1901586004)
                    if (f05 == null) {
                        val type = ReflectionCache.resolveClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 39,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 407,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        f05 = type.getMethod(decodeString(b, b1, b1), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, f05)
                    }
                    (f05 as Method).invoke(null, *objArr)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                val i3 = counter + 67
                counterMirror = i3 % 128
                val i4 = i3 % 2
            }
            // Rotates left by rotation: cs2 keeps the original, its first shift chars move to the
            // end and the rest move to the front, so abcde with rotation 2 becomes cdeab. rotation
            // must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                val i5 = counter + 105
                counterMirror = i5 % 128
                val i6 = i5 % 2
                bundle.shift = rotation
                val cs2 = CharArray(length)
                System.arraycopy(cs, 0, cs2, 0, length)
                System.arraycopy(cs2, 0, cs, length - bundle.shift, bundle.shift)
                System.arraycopy(cs2, bundle.shift, cs, 0, length - bundle.shift)
                val i7 = counter + 7
                counterMirror = i7 % 128
                val i8 = i7 % 2
            }
            if (reverse) {
                val i9 = counter + 89
                counterMirror = i9 % 128
                val i10 = i9 % 2
                // cs3 is filled back to front, so abc becomes cba, and cs is replaced by cs3 only
                // after the loop ends.
                val cs3 = CharArray(length)
                bundle.index = 0
                // The reflected helper advances bundle.index.
                while (bundle.index < length) {
                    val i11 = counter + 53
                    counterMirror = i11 % 128
                    val i12 = i11 % 2
                    cs3[bundle.index] = cs[length - bundle.index - 1]
                    try {
                        val objArr2 = arrayOf<Any?>(bundle, bundle)
                        var f06 = ReflectionCache.methods.get(-1901586004)
                        if (f06 == null) {
                            val type = ReflectionCache.resolveClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 39,
                                407 - (ViewConfiguration.getTapTimeout() shr 16),
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            f06 = type.getMethod(decodeString(b, b1, b1), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, f06)
                        }
                        (f06 as Method).invoke(null, *objArr2)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                val i13 = counter + 79
                counterMirror = i13 % 128
                val i14 = i13 % 2
                cs = cs3
            }
            // The result in out[0] is whatever cs holds after the optional rotation and reversal.
            out[0] = String(cs)
        }

        // Builds a name by summing deltas from encodedBytes; each byte becomes one char (high byte zero).
        private fun decodeString(
            start: Byte,
            position: Byte,
            size: Byte,
        ): String {
            // The output has 1 - 3 * size bytes, and the loop stops when i5 reaches -3 * size.
            // With the size 0 that both callers pass, it writes one byte, 73 - start, and returns
            // without reading encodedBytes.
            val i1 = size * 3
            val bArr = encodedBytes
            var i2 = position * 2 + 4
            var i3 = 73 - start
            val bArr2 = ByteArray(1 - i1)
            val i4 = 0 - i1
            var i5: Int
            // With no delta table, the first byte is seeded from position instead: i3 becomes
            // position * 2 + 4 plus i4.
            if (bArr == null) {
                val i6 = i2
                i2++
                i3 = i6 + i4
                i5 = 0
            } else {
                i5 = 0
            }
            while (true) {
                bArr2[i5] = i3.toByte()
                val i6 = i5 + 1
                if (i5 == i4) {
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                // Each further byte is the running sum of the deltas read from encodedBytes,
                // starting at index position * 2 + 4.
                val b2 = bArr!![i2]
                i2++
                i3 += b2
                i5 = i6
            }
        }
    }
}
