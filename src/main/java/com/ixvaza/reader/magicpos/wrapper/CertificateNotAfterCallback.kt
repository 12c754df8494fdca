/*
 * Logs a TLV list held in a shared reference under a key string that is built at runtime instead
 * of stored as a literal. invoke is the entry point: it advances two counters, calls logValue and
 * returns Unit. logValue picks a seed by counter parity and hands it to decodeChars, which runs
 * each input char through two static methods found by reflection and cached in
 * DecoderRuntime.methodCache, then mixes their output with timeSeed. decodeStringTable supplies
 * the names used in those lookups, and the companion counters are shared by all instances.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import java.lang.reflect.Method
import o.DecoderRuntime
import support.DecoderState
import support.LambdaBase
import support.NullChecks
import kotlin.jvm.internal.Ref
import kotlin.Unit

/**
 * A one-argument Function1 whose argument must be a LogElement, or the cast in invoke throws
 * ClassCastException. holder is a Kotlin Ref.ObjectRef, so the list logged is whatever
 * holder.element points to when invoke runs, not when this callback was created.
 */
internal class CertificateNotAfterCallback(
    private val holder: Ref.ObjectRef<List<Tlv>>
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Worked trace from the initial companion values: stateB 1 gives i1 26, so stateA becomes 26.
     * logValue then sets stateB to 101. Back here i3 is 26 + 33 = 59, stateB becomes 59, and
     * because 59 is odd the method returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        val i1 = stateB + 25
        stateA = i1 % 128
        val i2 = i1 % 2
        logValue(p1 as LogElement)
        val terminated = Unit
        val i3 = stateA + 33
        stateB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    // Logs the held TLV list under a key decoded at runtime.
    private fun logValue(element: LogElement) {
        val i = 2 % 2
        // stateA is read after invoke has just set it. On the first call it is 26, so i1 is 101,
        // stateB becomes 101, i2 is 1 and the else branch below runs.
        val i1 = stateA + 75
        stateB = i1 % 128
        val i2 = i1 % 2
        NullChecks.checkParameter(element, "")
        val key: Any?
        if (i2 == 0) {
            val seed = 5013 shr (ViewConfiguration.getPressedStateDuration() - 22)
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decodeChars(seed, cs, os)
            key = os[0]
        } else {
            val seed = (ViewConfiguration.getPressedStateDuration() shr 16) + 25189
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decodeChars(seed, cs, os)
            key = os[0]
        }
        // intern() returns the pooled canonical instance of the decoded key. holder.element is
        // read at this point, so reassigning the holder before invoke changes what gets logged.
        element.logSensitive((key as String).intern(), holder.element)
    }

    companion object {

        /**
         * Every write stores a sum of non-negative values modulo 128, so these four counters
         * always stay in 0..127. They are not synchronised, and every instance shares them.
         */
        private var opIndexEven: Int = 0
        private var opIndexOdd: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Never reassigned in the code shown. decodeChars combines it with a fixed mask before
         * mixing it into each decoded value.
         */
        private var timeSeed: Long = -6604751110944449193L

        private val ENCODED_BYTES: ByteArray = byteArrayOf()
        private val KEY_SEED: Int = 68

        // Decodes the given chars into a string through reflectively resolved runtime methods.
        private fun decodeChars(
            seed: Int,
            cs: CharArray,
            os: Array<Any?>,
        ) {
            val i = 2 % 2
            // state is shared between this loop and the reflected methods. Each call passes it
            // twice, and the loops test state.index but never change it themselves.
            val state = DecoderState()
            state.key = seed
            val length = cs.size
            val ls = LongArray(length)
            state.index = 0
            // The loop ends only if the method cached under -1484494165 advances state.index,
            // because neither branch increments it here.
            while (state.index < cs.size) {
                val i1 = opIndexEven + 45
                opIndexOdd = i1 % 128
                // The parity of opIndexEven + 45 selects the branch. Both branches call the same
                // two cached methods and differ only in how the first method's Long is combined
                // with timeSeed: modulo in one, xor in the other.
                if (i1 % 2 == 0) {
                    val idx = state.index
                    val c = cs[state.index]
                    val longValue: Long
                    try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        // Cache lookup by int key. On a miss the class comes from
                        // DecoderRuntime.loadClass with arguments built from platform calls, the
                        // method name comes from decodeStringTable, and the resolved Method is
                        // stored. Both branches fill the same key, so later calls skip the lookup.
                        var method: Any? = DecoderRuntime.methodCache.get(-524510709)
                        if (method == null) {
                            val runtimeClass = DecoderRuntime.loadClass(
                                TextUtils.indexOf("", "", 0) + 4,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1439,
                                Color.red(0).toChar()
                            ) as Class<*>
                            val b: Byte = 1
                            val b1: Byte = (b - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeStringTable(b.toInt(), b1.toShort(), (b1 - 1).toByte(), names)
                            method = runtimeClass.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-524510709, method)
                        }
                        // invoke with a null receiver means the target is static. Its result must
                        // be a Long, or the cast throws.
                        longValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // original exception, and the wrapper itself is thrown only when it has no
                        // cause.
                        throw e.cause ?: e
                    }
                    ls[idx] = longValue % (timeSeed and 0x59298fe33e296edfL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = DecoderRuntime.methodCache.get(-1484494165)
                        if (method == null) {
                            val i2 = 4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val i3 = (ViewConfiguration.getTouchSlop() shr 8) + 1600
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val runtimeClass = DecoderRuntime.loadClass(
                                i2,
                                i3,
                                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val names = arrayOfNulls<Any>(1)
                            decodeStringTable(b.toInt(), b1.toShort(), (b1 - 1).toByte(), names)
                            // The second method takes only (state, state), and its return value is
                            // ignored. It is called for its effect on state.
                            method = runtimeClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            DecoderRuntime.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val idx = state.index
                    val c = cs[state.index]
                    val longValue: Long
                    try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        var method: Any? = DecoderRuntime.methodCache.get(-524510709)
                        if (method == null) {
                            val runtimeClass = DecoderRuntime.loadClass(
                                4 - TextUtils.indexOf("", "", 0, 0),
                                KeyEvent.keyCodeFromString("") + 1439,
                                Color.red(0).toChar()
                            ) as Class<*>
                            val b: Byte = 1
                            val b1: Byte = (b - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeStringTable(b.toInt(), b1.toShort(), (b1 - 1).toByte(), names)
                            method = runtimeClass.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-524510709, method)
                        }
                        longValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ls[idx] = longValue xor (timeSeed xor 0x59298fe33e296edfL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = DecoderRuntime.methodCache.get(-1484494165)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val runtimeClass = DecoderRuntime.loadClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3,
                                1599 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val names = arrayOfNulls<Any>(1)
                            decodeStringTable(b.toInt(), b1.toShort(), (b1 - 1).toByte(), names)
                            method = runtimeClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            DecoderRuntime.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass turns each stored Long into a char, one per input char. Again it
            // depends on the cached method to advance state.index.
            val cs1 = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                val i1 = opIndexOdd + 119
                opIndexEven = i1 % 128
                val i2 = i1 % 2
                // toInt().toChar() keeps only the low 16 bits of each Long, so any higher bits are
                // dropped.
                cs1[state.index] = ls[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DecoderRuntime.methodCache.get(-1484494165)
                    if (method == null) {
                        val runtimeClass = DecoderRuntime.loadClass(
                            4 - ExpandableListView.getPackedPositionType(0L),
                            1600 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val names = arrayOfNulls<Any>(1)
                        decodeStringTable(b.toInt(), b1.toShort(), (b1 - 1).toByte(), names)
                        method = runtimeClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        DecoderRuntime.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through os[0] instead of a return value, and its length
            // always equals cs.size.
            os[0] = String(cs1)
        }

        // Builds a short method name from the encoded byte table.
        @Suppress("SameParameterValue")
        @JvmStatic
        private fun decodeStringTable(
            i: Int,
            s: Short,
            b: Byte,
            os: Array<Any?>
        ) {
            // The output length is 1 - 3*s bytes. Every caller passes s = 0, so bs1 holds one byte
            // and i4 is 0. The loop therefore writes that byte and returns before ever reading
            // ENCODED_BYTES. The value of i argues into i3, so callers passing 1 and 0 get
            // different bytes.
            var i1: Int = b + 4
            val i2: Int = s * 3
            var i3: Int = 102 - i * 2
            val bs: ByteArray? = ENCODED_BYTES
            val bs1 = ByteArray(1 - i2)
            val i4 = 0 - i2
            var i5 = -1
            if (bs == null) {
                i3 += i1
                i5 = -1
            }
            while (true) {
                i5++
                bs1[i5] = i3.toByte()
                i1++
                if (i5 == i4) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has the same
                    // length as bs1.
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i3 = bs!![i1] + i3
            }
        }
    }
}
