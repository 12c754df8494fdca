package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectReaderStep

import java.lang.reflect.Method

import support.LambdaBase as ArityLambda
import support.LoopState
import support.MethodCache
import support.NullChecks
import kotlin.Unit

/**
 * Acts as a one-argument function over a LogElement that logs a message together with the captured
 * ConnectReaderStep and returns Unit. invoke delegates to the private logWithStep extension, which
 * builds the message text at run time through decryptString rather than from a literal.
 * decryptString resolves its helper methods reflectively, naming each one through decodeBytes, and
 * caches every resolved Method in MethodCache.methods under a fixed integer key so later calls
 * skip the lookup. The companion's counters choose which branch each call takes, and that state is
 * shared by every instance of the class.
 */
internal class CardTransactionImplReaderLogEntry(
    private val step: ConnectReaderStep,
) : ArityLambda(1), Function1<LogElement, Unit> {
    /**
     * Logs for one element and then yields Unit; the counter arithmetic before and after only
     * rewrites stateSlot and does not affect the value returned.
     */
    override fun invoke(logElement: LogElement): Unit {
        val i = 2 % 2
        // With stateCounter at its initial 1, this stores 84 into stateSlot, and the later update
        // stores 112; stateCounter is only read in this class, so these values repeat on every
        // call.
        val i1 = stateCounter + 83
        stateSlot = i1 % 128
        val i2 = i1 % 2
        logElement.logWithStep()
        val terminated = Unit
        val i3 = stateCounter + 111
        stateSlot = i3 % 128
        val i4 = i3 % 2
        return terminated
    }

    companion object {
        /**
         * Written from invoke and logWithStep as a remainder modulo 128, so it stays within
         * 0..127.
         */
        private var stateSlot: Int = 0
        /**
         * Written by decryptString as a remainder modulo 128, so it stays within 0..127.
         */
        private var opSlot: Int = 0
        /**
         * Source characters read by decryptString at offset i plus the loop index; the caller must
         * keep i + length within its size.
         */
        private var keyChars: CharArray = CharArray(0)
        /**
         * Byte table read by decodeBytes, walking forward from index s + 5.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Its parity decides the branch in logWithStep: 1 + 45 = 46 is even, so the second branch
         * runs.
         */
        private var stateCounter: Int = 1
        /**
         * Passed unchanged as the third argument of the second reflective helper for every
         * character.
         */
        private var keyLong: Long = 4853932942331368001L
        /**
         * Its parity picks decryptString's branch: 1 + 5 = 6 is even, so the branch that indexes
         * keyChars by i plus the index runs.
         */
        private var opCounter: Int = 1

        /**
         * Masked with 1 and with 2 to form the first byte handed to decodeBytes; 223 has both low
         * bits set, so the masks give 1 and 2.
         */
        private const val KEY_SEED: Int = 223

        // Builds a string from keyChars, each char passed through reflectively resolved helpers.
        private fun decryptString(i: Int, i1: Int, c: Char, o: Array<Any?>) {
            val i2 = 2 % 2
            // state carries the loop index so the reflective helper at the end of each iteration
            // can move it; the loop only ends if that helper advances state.index, as nothing else
            // here changes it.
            val state = LoopState()
            // Holds one long per output character; i1 is both the output length and the array
            // size.
            val ls = LongArray(i1)
            state.index = 0
            // Updates opSlot only; the branch test below uses opCounter + 5 instead.
            val i3 = opCounter + 91
            opSlot = i3 % 128
            val i4 = i3 % 2
            while (state.index < i1) {
                val i5 = opCounter + 5
                opSlot = i5 % 128
                // Both branches do the same three steps per character and differ only in how
                // keyChars is indexed and in the platform calls used to build the resolveClass
                // arguments.
                if (i5 % 2 != 0) {
                    val position = state.index
                    val c1 = keyChars[i % state.index]
                    val longValue: Long = try {
                        val args = arrayOf<Any?>(c1.code)
                        // Looks up the cached first helper, which maps a source char code to a
                        // long; on a miss it resolves the class, gets the method name from
                        // decodeBytes and caches the Method.
                        var method: Any? = MethodCache.methods.get(-1345157123)
                        if (method == null) {
                            // These platform calls settle to fixed values on a running device:
                            // MeasureSpec.getMode(0) is 0, elapsed time since boot is positive,
                            // and Color.rgb(0, 0, 0) is -16777216, so the arguments are 54, 1047
                            // and char 0.
                            val i7 = 54 - View.MeasureSpec.getMode(0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val target = MethodCache.resolveClass(
                                i7,
                                1048 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            ) as Class<*>
                            // With KEY_SEED 223, b is 1 and b1 is -1, so decodeBytes gets s = -1
                            // and i = 0, which yields a one-byte name.
                            val b = (KEY_SEED and 1).toByte()
                            val b1 = (-b).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toShort(), (b1 + 1).toByte().toInt(), os2)
                            method = target.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the helper in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception, falling back to the caught one when there is no cause.
                        throw e.cause ?: e
                    }
                    val l = state.index.toLong()
                    val keyLong1 = keyLong
                    val longValue1: Long = try {
                        // Arguments are the first helper's long, the index, keyLong and the code
                        // of c, matching the long, long, long, int signature looked up below.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = c.code
                        args[2] = keyLong1
                        args[1] = l
                        args[0] = longValue
                        var method: Any? = MethodCache.methods.get(755399885)
                        if (method == null) {
                            // getScrollBarFadeDuration() shr 16 is 0 for any duration under 65536,
                            // getDeadChar(0, 0) returns 0, and indexOf on an empty string is -1,
                            // so the arguments come to 4, 1620 and char 0.
                            val target = MethodCache.resolveClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                                1620 - KeyEvent.getDeadChar(0, 0),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            ) as Class<*>
                            // Here b is 2 and b1 is -1, again giving decodeBytes s = -1 and i = 0.
                            val b = (KEY_SEED and 2).toByte()
                            val b1 = (b - 3).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toShort(), (b1 + 1).toByte().toInt(), os2)
                            method = target.getMethod(
                                os2[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            MethodCache.methods.put(755399885, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The transformed value for this position stays a long until the second loop
                    // narrows it to a char.
                    ls[position] = longValue1
                    try {
                        // The third helper receives the shared LoopState twice; it is the only
                        // step in the iteration that can move state.index forward.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodCache.methods.get(-688781509)
                        if (method == null) {
                            val i7 = (ViewConfiguration.getTapTimeout() shr 16) + 17
                            val i8 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 935
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val target = MethodCache.resolveClass(
                                i7,
                                i8,
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                            ) as Class<*>
                            val b = 0.toByte()
                            val b1 = (b - 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toShort(), (b1 + 1).toByte().toInt(), os2)
                            method = target.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    // This branch reads keyChars at offset i plus the index, so characters i
                    // through i + i1 - 1 are consumed in order.
                    val c1 = keyChars[i + state.index]
                    val longValue: Long = try {
                        val args = arrayOf<Any?>(c1.code)
                        // Both branches use the same cache keys, so whichever branch resolves a
                        // helper first fixes the Method that both branches use afterwards.
                        var method: Any? = MethodCache.methods.get(-1345157123)
                        if (method == null) {
                            val i7 = 54 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val target = MethodCache.resolveClass(
                                i7,
                                1047 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            ) as Class<*>
                            val b = (KEY_SEED and 1).toByte()
                            val b1 = (-b).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toShort(), (b1 + 1).toByte().toInt(), os2)
                            method = target.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val l = state.index.toLong()
                    val keyLong1 = keyLong
                    val longValue1: Long = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = c.code
                        args[2] = keyLong1
                        args[1] = l
                        args[0] = longValue
                        var method: Any? = MethodCache.methods.get(755399885)
                        if (method == null) {
                            val target = MethodCache.resolveClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1620,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                            ) as Class<*>
                            val b = (KEY_SEED and 2).toByte()
                            val b1 = (b - 3).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toShort(), (b1 + 1).toByte().toInt(), os2)
                            method = target.getMethod(
                                os2[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            MethodCache.methods.put(755399885, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ls[position] = longValue1
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodCache.methods.get(-688781509)
                        if (method == null) {
                            val target = MethodCache.resolveClass(
                                16 - KeyEvent.getModifierMetaStateMask().toByte(),
                                935 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            ) as Class<*>
                            val b = 0.toByte()
                            val b1 = (b - 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toShort(), (b1 + 1).toByte().toInt(), os2)
                            method = target.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: each stored long is narrowed to Int and then to Char, keeping its low
            // 16 bits; for example 0x10041 becomes 0x0041.
            val cs = CharArray(i1)
            state.index = 0
            while (state.index < i1) {
                cs[state.index] = ls[state.index].toInt().toChar()
                // The index again moves only through the reflective helper, cached under the same
                // key as in the first loop.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.methods.get(-688781509)
                    if (method == null) {
                        val i5 = KeyEvent.getModifierMetaStateMask().toByte() + 18
                        val i6 = 935 - TextUtils.getCapsMode("", 0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val target = MethodCache.resolveClass(
                            i5,
                            i6,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = (b - 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1.toShort(), (b1 + 1).toByte().toInt(), os2)
                        method = target.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through o[0] rather than a return value; callers read and cast
            // it.
            o[0] = String(cs)
        }

        // Decodes a reflective method name from encodedBytes.
        private fun decodeBytes(b: Byte, s: Short, i: Int, o: Array<Any?>) {
            // Fills a byte buffer of length 1 - 2i with a running value that starts at b + 66 and,
            // after each write, has the next byte of encodedBytes subtracted, reading from index s
            // + 5 onward.
            val bs = encodedBytes
            val i1 = i * 2
            var i2 = s + 4
            var i3 = b + 66
            // With i = 0 the buffer holds one byte, so the loop writes b + 66 and returns at once
            // without reading encodedBytes; every call in this class passes i = 0.
            val bs1 = ByteArray(1 - i1)
            val i4 = 0 - i1
            val i5: Int
            if (bs == null) {
                i3 = -i3 + i4
                i5 = 0
            } else {
                i5 = 0
            }
            var index = i5
            while (true) {
                i2++
                bs1[index] = i3.toByte()
                // index counts up from 0 to i4 = -2i, so the buffer is full exactly when the loop
                // returns.
                if (index == i4) {
                    // Each byte maps to the char with the same low 8 bits.
                    o[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                val b1 = bs[i2]
                index++
                i3 = -b1 + i3
            }
        }
    }

    /**
     * Builds the message through decryptString and logs it with the step; the branch is chosen by
     * the parity of stateCounter + 45.
     */
    private fun LogElement.logWithStep() {
        val i = 2 % 2
        val i1 = stateCounter + 45
        stateSlot = i1 % 128
        val i2 = i1 % 2
        NullChecks.checkParameterNotNull(this, "")
        // convertQuartSecToDecDegrees(0) is 0.0, so the comparison below passes 0 as the keyChars
        // offset in the branch that runs.
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val s: String
        // With stateCounter at 1, i2 is 0, so the else branch runs.
        if (i2 != 0) {
            val i3 = 65 shl (ViewConfiguration.getFadingEdgeLength() shl 123)
            val c = ExpandableListView.getPackedPositionType(0L).toChar()
            val os = arrayOfNulls<Any>(1)
            decryptString(
                if (convertQuartSecToDecDegrees > 1.0) 1 else if (convertQuartSecToDecDegrees == 1.0) 0 else -1,
                i3,
                c,
                os,
            )
            // intern returns the pooled instance, so equal messages share one String object.
            s = (os[0] as String).intern()
        } else {
            // getFadingEdgeLength() shr 16 is 0 for any length under 65536, which gives a
            // 20-character message.
            val i3 = 20 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val c = ExpandableListView.getPackedPositionType(0L).toChar()
            val os = arrayOfNulls<Any>(1)
            decryptString(
                if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1,
                i3,
                c,
                os,
            )
            s = (os[0] as String).intern()
        }
        // Hands the built message and the captured step to LogElement.log.
        log(s, step)
    }
}
