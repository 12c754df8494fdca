/*
 * Logs one line to a LogElement: a decoded label followed by the constructor's text. The
 * companion's decrypt builds the label by copying two key arrays, applying a mask and a shift, and
 * producing one output char per encoded char through four static helper methods found by
 * reflection. These are cached in ReflectionCache.methods under the same integer keys that
 * CertificateNotAfterDetailsLogger uses. decodeString supplies the helper names, and a CipherState
 * carries position and lastChar through each pass.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityFunction
import support.CipherState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * invoke accepts a LogElement and returns Unit; text is appended verbatim after the decoded label.
 */
internal class FlipperNetworkModuleLogger(private val text: String): ArityFunction(1), Function1<Any?, Any?> {
    /**
     * Decodes the label, logs it joined with text, then updates lastIndex.
     */
    private fun logText(element: LogElement) {
        val guard = 2 % 2
        // Rejects a null element before any decoding work starts.
        Intrinsics.checkNotNull(element, "")
        val text = this.text
        val builder = StringBuilder()
        // For a maximum fling velocity below 65536 the shift yields 0, so mask is the char with
        // code 438.
        val mask = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 438).toChar()
        val keyA = charArrayOf()
        val keyB = charArrayOf()
        // Pressed-state durations below 65536 ms give a shift of 0.
        val shift = ViewConfiguration.getPressedStateDuration() shr 16
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decrypt(mask, keyA, keyB, shift, encoded, out)
        // intern() returns the pooled label, and StringBuilder joins it with text without a
        // separator, so text "abc" follows the label directly.
        element.log(builder.append((out[0] as String).intern()).append(text).toString())
        // nextIndex is read but never assigned in this file, so it stays 1, next is 6 and
        // lastIndex becomes 6 on every call.
        val next = nextIndex + 5
        lastIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The cast throws ClassCastException for a non-LogElement and NullPointerException for null;
     * when it returns, the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val guard = 2 % 2
        // With nextIndex fixed at 1, next is 34 and parity is 0 on every call.
        val next = nextIndex + 33
        lastIndex = next % 128
        val parity = next % 2
        logText(p1 as LogElement)
        val terminated = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        return terminated
    }

    /**
     * Shared by every instance: cipherBytes feeds decodeString, the three key fields feed
     * decrypt's XOR, and the counters are rewritten on each call.
     */
    companion object {
        private val cipherBytes = byteArrayOf()
        private val keyOffset = 202
        private var stepCounter = 0
        private var stepIndex = 1
        private var lastIndex = 0
        private var nextIndex = 1
        private val cipherKey: Long = -3501016806282108236L
        private val cipherKeyPart = -1171367551
        private val xorMaskChar = '\u5981'

        // Builds the name of a reflectively resolved helper method from cipherBytes.
        private fun decodeString(start: Short, count: Short, step: Byte, out: Array<Any?>) {
            // The output has count * 2 + 1 bytes and its first byte is 116 - step * 3. The
            // cipherBytes index starts at start + 4 and is bumped before each use, so the first
            // read is at start + 5. Every call site here passes count 0, so the loop returns after
            // one byte without reading cipherBytes.
            var i = start + 4
            var i1 = 116 - step * 3
            val i2 = count * 2 + 1
            val bs = cipherBytes
            val bs1 = ByteArray(i2)
            var i3: Int
            if (bs == null) {
                i3 = 0
                i1 = i2 + i1
            } else {
                i3 = 0
            }
            while (true) {
                i++
                bs1[i3] = i1.toByte()
                i3++
                if (i3 == i2) {
                    // The String(bytes, hibyte) constructor uses 0 as every char's high byte, so
                    // each byte becomes one char.
                    out[0] = java.lang.String(bs1, 0).toString()
                    return
                }
                // Each later byte adds the next cipherBytes entry to the running value.
                i1 += bs[i]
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
            // Requires keyA to have at least one element and keyB at least three; the mask and
            // shift adjust those slots.
            workA[0] = (workA[0].code xor mask.code).toChar()
            workB[2] = workB[2] + shift
            val encodedLength = encoded.size
            val output = CharArray(encodedLength)
            state.position = 0
            // Produces one output char per pass; an empty encoded array yields an empty string,
            // and the counters are updated at the start and end of each pass.
            while (state.position < encodedLength) {
                val next = stepCounter + 109
                stepIndex = next % 128
                val guard2 = next % 2
                // The try expression's value is the helper's Int result, which is later used as an
                // index into workB.
                val indexA = try {
                    val os1 = arrayOf<Any?>(state)
                    // Cache lookup by a fixed key; on a miss the class is loaded, the name is
                    // built by decodeString, and the Method is stored for later passes and calls.
                    var o1 = ReflectionCache.methods.get(1264827685)
                    if (o1 == null) {
                        // The sign of the global-action key timeout is subtracted from 15, which
                        // gives 14 for any positive timeout.
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val targetClass = ReflectionCache.loadClass(
                            (
                                15 -
                                    (
                                        if (globalActionKeyTimeout < 0L) {
                                            -1
                                        } else {
                                            if (globalActionKeyTimeout == 0L) 0 else 1
                                        }
                                        )
                            ),
                            971 + Color.green(0),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        // b is -1 and b1 is 0, so decodeString receives start -1, count 0 and step
                        // 2.
                        val b = (-1).toByte()
                        val b1 = (b + 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeString(b.toShort(), b1.toShort(), (b1 + 2).toByte(), os2)
                        o1 = targetClass.getMethod(os2[0] as String, Any::class.java)
                        ReflectionCache.methods.put(
                            1264827685,
                            o1
                        )
                    }
                    (o1 as Method).invoke(null, *os1) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val indexB = try {
                    val os1 = arrayOf<Any?>(state)
                    var o1 = ReflectionCache.methods.get(1116259111)
                    if (o1 == null) {
                        // Thread priorities run from -20 to 19, so the sum is 0 to 39, shifting by
                        // 6 gives 0, and i4 is 39.
                        val i4 = (
                            (
                                (
                                    android.os.Process.getThreadPriority(
                                        0
                                    ) + 20
                                    ) shr 6
                                ) + 39
                            )
                        // elapsedRealtimeNanos counts from boot and is positive, so the second
                        // argument is 524.
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPositionForGroup =
                            ExpandableListView.getPackedPositionForGroup(0)
                        val targetClass = ReflectionCache.loadClass(
                            i4,
                            525 - (
                                if (elapsedRealtimeNanos < 0L) {
                                    -1
                                } else {
                                    if (elapsedRealtimeNanos == 0L) 0 else 1
                                }
                                ),
                            (
                                (
                                    if (packedPositionForGroup < 0L) {
                                        -1
                                    } else if (packedPositionForGroup ==
                                        0L
                                    ) {
                                        0
                                    } else {
                                        1
                                    }
                                    ).toChar()
                                )
                        ) as Class<*>
                        val b = (-1).toByte()
                        val b1 = (b + 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        // The same start and count as the first helper, but step is 1.
                        decodeString(b.toShort(), b1.toShort(), (b1 + 1).toByte(), os2)
                        o1 = targetClass.getMethod(os2[0] as String, Any::class.java)
                        ReflectionCache.methods.put(
                            1116259111,
                            o1
                        )
                    }
                    (o1 as Method).invoke(null, *os1) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // workA's first four slots are used in turn, so position 6 reads workA[2]; the
                // code is scaled by 32718.
                val scaledA = workA[state.position % 4].code * 32718
                val charA = workB[indexA]
                try {
                    val os1 = arrayOfNulls<Any>(3)
                    // Arguments are packed to match the (Object, int, int) signature: state,
                    // scaledA, then charA's code.
                    os1[2] = charA.code
                    os1[1] = scaledA
                    os1[0] = state
                    var o1 = ReflectionCache.methods.get(-1432081152)
                    if (o1 == null) {
                        val targetClass = ReflectionCache.loadClass(
                            71 -
                                AndroidCharacter.getMirror(
                                    '0'
                                ).code,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 307,
                            (
                                (
                                    1 +
                                        TextUtils.lastIndexOf(
                                            "",
                                            '0',
                                            0,
                                            0
                                        )
                                    ).toChar()
                                )
                        ) as Class<*>
                        val b = (-1).toByte()
                        val b1 = (b + 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        // Here step is b1, which is 0.
                        decodeString(b.toShort(), b1.toShort(), b1, os2)
                        o1 = targetClass.getMethod(os2[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(
                            -1432081152,
                            o1
                        )
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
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
                        val targetClass = ReflectionCache.loadClass(
                            32 -
                                KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 131,
                            (Color.rgb(0, 0, 0) + 16795731).toChar()
                        ) as Class<*>
                        // This helper takes two ints and no state, and its result is cast to Char.
                        o1 = targetClass.getMethod("", Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(
                            350408302,
                            o1
                        )
                    }
                    // The returned char replaces workB[indexB], so later passes read the updated
                    // key.
                    workB[indexB] = (o1 as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // state.lastChar is copied into workA[indexB], the slot the XOR below reads.
                workA[indexB] = state.lastChar
                val i6 = state.position
                val c3 = encoded[state.position]
                // Each output char is the XOR of workA[indexB], the encoded char and three key
                // terms, each first XORed with the same 64-bit constant. The final toChar keeps
                // only the low 16 bits.
                output[i6] = (
                    workA[indexB].code.toLong() xor
                        c3.code.toLong() xor
                        (cipherKey xor 0x71dff9d7ba2e5981L) xor
                        (cipherKeyPart.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (xorMaskChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                state.position++
                val next2 = stepCounter + 25
                // stepCounter is never assigned in this file, so stepIndex becomes 25 after every
                // pass.
                stepIndex = next2 % 128
                val guard3 = next2 % 2
            }
            // The result has exactly as many chars as encoded.
            out[0] = String(output)
        }
    }
}
