/*
 * Supplies a HeaderInterceptor to Koin, built around a string that is decoded when the definition
 * runs instead of being held as plain text. invoke delegates to createInterceptor, which hands the
 * encoded chars to decodeString. decodeString steps a CharCipherState through each char using two
 * helper methods found by reflection; decodeName builds their names, and the Method objects are
 * cached in ReflectionCache. charKey feeds the per-char mask and is assigned by initserviceNetwork
 * from the init block, so it is set before any decode. The counter fields are updated on each
 * call, and their parity decides the exception branches.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.apiclient.core.HeaderInterceptor
import java.lang.reflect.Method
import support.CharCipherState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.LambdaBase
import support.ReflectionCache

internal object ServiceGeneratorModuleHeaderInterceptor : LambdaBase(2), Function2<Scope, ParametersHolder, HeaderInterceptor> {
    /**
     * Zero until initserviceNetwork runs; the init block calls it first, so each decode sees the
     * assigned value.
     */
    private var charKey: Long = 0L
    private val nameSeed: Int = 143
    /**
     * Offsets that decodeName adds between bytes; with the start value of 0 used here only one
     * byte is built, so the array is never indexed.
     */
    private val nameDeltas = byteArrayOf()
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    /**
     * callCounterA and callCounterB are derived from each other modulo 128 in invoke and
     * createInterceptor; only their parity matters to the throw checks.
     */
    private var callCounterA = 0
    private var callCounterB = 1

    init {
       initserviceNetwork()
        // Starting from callCounterB = 1, step is 104, so callCounterA becomes 104 and the even
        // step skips the throw.
        val step = callCounterB + 103
        callCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(
        host: Scope,
        chain: ParametersHolder
    ): HeaderInterceptor {
        callCounterA = (callCounterB + 49) % 128
        val interceptor = createInterceptor(host, chain)
        val step = callCounterB + 33
        callCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return interceptor
    }

    @JvmStatic
    internal fun initserviceNetwork() {
        // Must be assigned before decodeString runs, because every char's mask is computed from
        // this value.
        charKey = 1677145373268376335L
    }

    private fun createInterceptor(host: Scope, chain: ParametersHolder): HeaderInterceptor {
        // The seed is computed at runtime from a framework call and becomes the starting seed of
        // the cipher state.
        val seed = 52667 - KeyEvent.getDeadChar(0, 0)
        val encoded = charArrayOf()
        val holder = arrayOfNulls<Any>(1)
        decodeString(seed, encoded, holder)
        // decodeString leaves its result in holder[0]; intern() returns the pooled canonical
        // instance of that string.
        val value = (holder[0] as String).intern()
        val interceptor = HeaderInterceptor(value)
        // Recomputes callCounterB from callCounterA, which sets the odd value that invoke's
        // following parity check adds 33 to.
        callCounterB = (callCounterA + 115) % 128
        return interceptor
    }

    // Decrypts an obfuscated string constant into out[0], resolving the cipher helpers by reflection.
    private fun decodeString(seed: Int, data: CharArray, out: Array<Any?>) {
        val state = CharCipherState()
        state.seed = seed
        // codes holds one long per input char from the first pass; the second pass narrows each
        // one to a char.
        val length = data.size
        val codes = LongArray(length)
        state.index = 0
        // Nothing in this loop assigns state.index; it relies on the helper called at the end of
        // each iteration to advance it.
        while (state.index < data.size) {
            val position = state.index
            val ch = data[state.index]
            val code = try {
                // The helper Method is resolved once and then reused from ReflectionCache under
                // this key on later chars and later calls.
                var method = ReflectionCache.methods[-524510709]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        -16777212 - Color.rgb(0, 0, 0),
                        1439 - (ViewConfiguration.getTouchSlop() shr 8),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    // decodeName supplies the helper's method name; getMethod throws
                    // NoSuchMethodException if no public method of that name and signature exists.
                    decodeName(0, 0, 1, nameHolder)
                    method = owner.getMethod(
                        nameHolder[0] as String,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methods[-524510709] = method
                }
                (method as Method).invoke(null, ch.code, state, state) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception, or the throwable
                // itself when it has no cause.
                throw e.cause ?: e
            }
            // position was captured before the helpers ran, so the code is stored at the index
            // being processed even though the state moves on.
            codes[position] = code xor (charKey xor 0x59298fe33e296edfL)
            try {
                // Second helper takes only the state; it is the call that moves state.index
                // forward.
                var method = ReflectionCache.methods[-1484494165]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        1600 - View.combineMeasuredStates(0, 0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameHolder)
                    method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1484494165] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        state.index = 0
        // Second pass: state.index is reset to 0 and advanced by the same cached helper, so every
        // entry of codes is turned into a char.
        while (state.index < data.size) {
            decodeCounterA = (decodeCounterB + 109) % 128
            // toInt().toChar() keeps only the low 16 bits of each decoded long.
            chars[state.index] = codes[state.index].toInt().toChar()
            try {
                // Same cache key as the advancing helper in the first pass, so this lookup finds
                // the cached Method and does not resolve the class again.
                var method = ReflectionCache.methods[-1484494165]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        4 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                        1601 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameHolder)
                    method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1484494165] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val value = String(chars)
        decodeCounterA = (decodeCounterB + 107) % 128
        // The result goes back through out[0] instead of a return value; callers read and cast
        // holder[0].
        out[0] = value
    }

    // Builds the name of a reflectively called method into out[0].
    private fun decodeName(seed: Byte, start: Int, base: Int, out: Array<Any?>) {
        // base shifts the single byte value by two per unit, so calls with base 0 and base 1 yield
        // different names.
        var value = 102 - base * 2
        var position = 3 - seed * 4
        val deltas = nameDeltas
        // With start 0 the length is 1, so the loop writes one byte and returns before nameDeltas
        // is read.
        val length = 1 - start * 4
        val bytes = ByteArray(length)
        var written: Int
        if (deltas == null) {
            written = 0
            value = position + value
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            position++
            bytes[written] = value.toByte()
            if (next == length) {
                // ISO-8859-1 maps each byte to the char of the same value, so the name has exactly
                // length chars.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val delta = deltas[position]
            written = next
            value += delta
        }
    }
}
