/*
 * Writes two lines to a LogElement: a decoded label on its own, then a second decoded label
 * followed by the constructor's index. Each label comes from the companion's decrypt, which copies
 * two key arrays, adjusts them with a mask and a shift, and builds one output char per encoded
 * char by calling four static helper methods found by reflection. Each helper is resolved once
 * under a fixed integer key in ReflectionCache.methods and reused on later passes and calls, with
 * its name built by decodeString from cipherBytes. A CipherState carries position and lastChar
 * between the helpers and the loop.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityFunction
import support.CipherState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * A one-argument function object: invoke accepts a LogElement and returns Unit, and index is used
 * only as the number appended to the second log line.
 */
internal class CertificateNotAfterDetailsLogger(private val index: Int): ArityFunction(1), Function1<Any?, Any?> {
    /**
     * Logs the two lines in order, decoding each label just before it is written, then advances
     * the shared lastIndex counter.
     */
    private fun logDetails(element: LogElement) {
        val guard = 2 % 2
        // Rejects a null element before any decoding work starts.
        Intrinsics.checkNotNull(element, "")
        val mask = View.MeasureSpec.getMode(0).toChar()
        val keyA = charArrayOf()
        val keyB = charArrayOf()
        // getAbsoluteGravity(0, 0) returns 0 because 0 has no relative-direction bits, so shift is
        // -69793743.
        val shift = -69793743 + Gravity.getAbsoluteGravity(0, 0)
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        // decrypt writes its result into out[0], so the String cast below depends on decrypt
        // returning normally.
        decrypt(mask, keyA, keyB, shift, encoded, out)
        // intern() returns the pooled copy of the decoded label, so repeated calls log the same
        // String instance.
        element.log((out[0] as String).intern())
        val value = index
        val builder = StringBuilder()
        val mask2 = TextUtils.indexOf("", "", 0).toChar()
        val keyA2 = charArrayOf()
        val keyB2 = charArrayOf()
        // TextUtils.lastIndexOf returns -1 when '0' is not found in the empty text, so shift2 is
        // -1 - (-1) = 0.
        val shift2 = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
        val encoded2 = charArrayOf()
        val out2 = arrayOfNulls<Any>(1)
        decrypt(mask2, keyA2, keyB2, shift2, encoded2, out2)
        // append(Int) writes index in decimal, so an index of 7 gives the second label immediately
        // followed by 7.
        element.log(builder.append((out2[0] as String).intern()).append(value).toString())
        // Updates the companion's lastIndex from nextIndex; with nextIndex at 1, next is 116 and
        // lastIndex becomes 116.
        val next = nextIndex + 115
        lastIndex = next % 128
        if (next % 2 != 0) {
            val unused = 24 / 0
        }
    }

    /**
     * The cast throws ClassCastException for a non-LogElement and NullPointerException for null
     * before logDetails runs; when it returns, the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val guard = 2 % 2
        // On the first call nextIndex is 1, so next is 34, lastIndex becomes 34 and parity is 0.
        val next = nextIndex + 33
        lastIndex = next % 128
        val parity = next % 2
        logDetails(p1 as LogElement)
        val terminated = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        // lastIndex now holds what logDetails stored; on the first call that is 116, so next2 is
        // 211 and nextIndex becomes 83 for the next call.
        val next2 = lastIndex + 95
        nextIndex = next2 % 128
        if (next2 % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    /**
     * Shared by every instance: cipherBytes feeds decodeString, the three key fields feed
     * decrypt's XOR, and the Int counters are read and rewritten on each call.
     */
    companion object {
        private val cipherBytes = byteArrayOf()
        private val keyOffset = 84
        private var stepCounter = 0
        private var stepIndex = 1
        private var lastIndex = 0
        private var nextIndex = 1
        private val cipherKey: Long = 8205551751029217665L
        private val cipherKeyPart = -1171367551
        private val xorMaskChar = '\u5577'

        // Builds the name of a reflectively resolved helper method from cipherBytes.
        private fun decodeString(seedA: Byte, seedB: Byte, seedC: Byte, out: Array<Any?>) {
            // The output has 1 - 2 * seedC bytes and the loop stops after writing its last slot,
            // index -2 * seedC. The first byte is seedA * 3 + 110, and reading of cipherBytes
            // starts at 4 - 2 * seedB. With seedC 0 the result has one byte and cipherBytes is
            // never read.
            val i = seedC * 2
            var i1 = seedA * 3 + 110
            var i2 = 3 - seedB * 2
            val bs = cipherBytes
            val bs1 = ByteArray(1 - i)
            val i3 = 0 - i
            var i4: Int
            if (bs == null) {
                i1 = -i1 + i2
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                // Each pass writes the running byte, then moves the cipherBytes index forward
                // before it is read.
                bs1[i4] = i1.toByte()
                i2++
                val i5 = i4 + 1
                if (i4 == i3) {
                    // The String(bytes, hibyte) constructor uses 0 as every char's high byte, so
                    // each byte becomes one char of the name.
                    out[0] = java.lang.String(bs1, 0).toString()
                    return
                }
                // Each following byte is the previous one minus the next cipherBytes entry.
                i1 = -bs[i2] + i1
                i4 = i5
            }
        }

        // Decodes an encoded string; the cipher steps are resolved by reflection and cached.
        private fun decrypt(
            mask: Char,
            keyA: CharArray,
            keyB: CharArray,
            shift: Int,
            encoded: CharArray,
            out: Array<Any?>,
        ) {
            val guard = 2 % 2
            val state = CipherState()
            // keyA and keyB are copied so the caller's arrays stay as they were; only workA and
            // workB change during decoding.
            val lengthA = keyA.size
            val workA = CharArray(lengthA)
            val lengthB = keyB.size
            val workB = CharArray(lengthB)
            System.arraycopy(keyA, 0, workA, 0, lengthA)
            System.arraycopy(keyB, 0, workB, 0, lengthB)
            // Requires keyA to have at least one element and keyB at least three. The mask is
            // XORed into workA's first char and the shift is added to workB's third.
            workA[0] = (workA[0].code xor mask.code).toChar()
            workB[2] = workB[2] + shift
            val encodedLength = encoded.size
            val output = CharArray(encodedLength)
            // position indexes encoded and output together and advances by one per pass.
            state.position = 0
            val next = stepCounter + 1
            stepIndex = next % 128
            val guard2 = next % 2
            // Produces one output char per pass; an empty encoded array skips the loop and yields
            // an empty string.
            while (state.position < encodedLength) {
                val next2 = stepCounter + 81
                stepIndex = next2 % 128
                val guard3 = next2 % 2
                var indexA = 0
                var indexB = 0
                try {
                    val os1 = arrayOf<Any?>(state)
                    // Cache lookup by a fixed key. On a miss, the declaring class is loaded
                    // through ReflectionCache.loadClass, the method name is built by decodeString,
                    // and the Method is stored so later passes and calls skip the lookup. The
                    // three other helpers below follow the same pattern.
                    var o1 = ReflectionCache.methods.get(1264827685)
                    if (o1 == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // The sign of AudioTrack.getMaxVolume() is mapped to 1, 0 or -1 and added
                        // to 13.
                        val offsetA = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 13
                        // Any double-tap timeout below 65536 ms shifts to 0, which gives offsetB
                        // 971.
                        val offsetB = 971 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val maxVolume1 = AudioTrack.getMaxVolume()
                        val targetClass = ReflectionCache.loadClass(
                            offsetA,
                            offsetB,
                            (
                                (
                                    (
                                        (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) -
                                            1
                                    ).toChar()
                                )
                            )
                        ) as Class<*>
                        // The seeds come from cipherBytes[0], so this branch needs cipherBytes to
                        // be non-empty.
                        val b = cipherBytes[0]
                        val b1 = b
                        val os2 = arrayOfNulls<Any>(1)
                        decodeString(b, b1, b1, os2)
                        // The helper takes one Object parameter and is invoked with a null
                        // receiver, so it must be static.
                        o1 = targetClass.getMethod(os2[0] as String, Any::class.java)
                        ReflectionCache.methods.put(
                            1264827685,
                            o1
                        )
                    }
                    // The helper's Int result is used below as an index into workB, so it must lie
                    // within keyB's length.
                    indexA = (o1 as Method).invoke(null, *os1) as Int
                    val os2 = arrayOf<Any?>(state)
                    var o2 = ReflectionCache.methods.get(1116259111)
                    if (o2 == null) {
                        val targetClass = ReflectionCache.loadClass(
                            39 - TextUtils.getOffsetAfter("", 0),
                            524 - Color.alpha(0),
                            (
                                (
                                    ViewConfiguration.getMinimumFlingVelocity() shr
                                        16
                                    ).toChar()
                                )
                        ) as Class<*>
                        val b = cipherBytes[0]
                        val b1 = b
                        val os3 = arrayOfNulls<Any>(1)
                        decodeString((b + 1).toByte(), b1, b1, os3)
                        o2 = targetClass.getMethod(os3[0] as String, Any::class.java)
                        ReflectionCache.methods.put(
                            1116259111,
                            o2
                        )
                    }
                    indexB = (o2 as Method).invoke(null, *os2) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                // workA's first four slots are used in turn, so position 5 reads workA[1]; the
                // char code is scaled by 32718.
                val scaledA = workA[state.position % 4].code * 32718
                val charA = workB[indexA]
                try {
                    // Arguments are packed to match the (Object, int, int) signature looked up
                    // below: state, scaledA, then charA's code.
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = charA.code
                    os1[1] = scaledA
                    os1[0] = state
                    var o1 = ReflectionCache.methods.get(-1432081152)
                    if (o1 == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val targetClass = ReflectionCache.loadClass(
                            (
                                22 +
                                    (
                                        if (currentThreadTimeMillis < -1L) {
                                            -1
                                        } else {
                                            if (currentThreadTimeMillis == -1L) 0 else 1
                                        }
                                        )
                                ),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 307,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val b = cipherBytes[0]
                        val os2 = arrayOfNulls<Any>(1)
                        decodeString(2.toByte(), b, b, os2)
                        o1 = targetClass.getMethod(os2[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(
                            -1432081152,
                            o1
                        )
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                // scaledB reads workA at indexB, while charB reads workB at indexA, the same slot
                // charA used.
                val scaledB = workA[indexB].code * 32718
                val charB = workB[indexA]
                try {
                    val os1 = arrayOfNulls<Any>(2)
                    os1[1] = charB.code
                    os1[0] = scaledB
                    var o1 = ReflectionCache.methods.get(350408302)
                    if (o1 == null) {
                        // For long-press timeouts below 65536 ms the shift is 0, so offsetC is 33.
                        val offsetC = 33 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        // Color.rgb(0, 0, 0) is opaque black, -16777216 as an Int, so offsetD is
                        // 131.
                        val offsetD = Color.rgb(0, 0, 0) + 16777347
                        val minVolume = AudioTrack.getMinVolume()
                        o1 = (
                            ReflectionCache.loadClass(
                                offsetC,
                                offsetD,
                                (
                                    (
                                        18515 -
                                            (
                                                if (minVolume > 0.0f) {
                                                    1
                                                } else {
                                                    if (minVolume == 0.0f) 0 else -1
                                                }
                                                )
                                        ).toChar()
                                )
                            ) as Class<*>
                            ).getMethod("", Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(
                            350408302,
                            o1
                        )
                    }
                    // The returned char replaces workB[indexB], so later passes read the updated
                    // key.
                    workB[indexB] = (o1 as Method).invoke(null, *os1) as Char
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                // state.lastChar is copied into workA[indexB], the slot the XOR below reads.
                workA[indexB] = state.lastChar
                val i8 = state.position
                val c3 = encoded[state.position]
                // Each output char is the XOR of workA[indexB], the encoded char and three key
                // terms, each first XORed with the same 64-bit constant. The last two terms are
                // narrowed to Int and Char before widening, and the final toChar keeps only the
                // low 16 bits.
                output[i8] = (
                    workA[indexB].code.toLong() xor
                        c3.code.toLong() xor
                        (cipherKey xor 0x71dff9d7ba2e5981L) xor
                        (cipherKeyPart.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (xorMaskChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                state.position++
            }
            // The result has exactly as many chars as encoded.
            out[0] = String(output)
        }
    }
}
