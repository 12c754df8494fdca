/*
 * Logs a card reader's info and its transaction request into a LogElement, each under a label
 * string built at runtime. invoke casts its argument to LogElement and passes it to log. log
 * derives a key from a ViewConfiguration value, has decodeString fill a one-slot out array, then
 * logs the interned label with the matching object. decodeString turns each input character into a
 * long through a method found by reflection and cached in ReflectionSupport.methodCache, with the
 * method's name produced by decodeMethodName. Each assignment to the shared companion counters
 * reduces them modulo 128.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.CharDecoderState
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionSupport
import kotlin.Unit

internal class CertificateNotAfterHandler(
    private val readerInfo: ReaderInfo,
    private val request: ReaderTransactionRequest
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Returns Unit to satisfy Function1; an argument that is not a LogElement fails the cast with
     * ClassCastException before anything is logged.
     */
    override fun invoke(p1: Any?): Any? {
        // The flag and the counter each feed the other's next value, and the modulo keeps both
        // within 0..127.
        val step = handlerCounter + 101
        handlerFlag = step % 128
        log(p1 as LogElement)
        val result = Unit
        val next = handlerCounter + 59
        handlerFlag = next % 128
        return result
    }

    private fun log(element: LogElement) {
        val step = handlerFlag + 37
        handlerCounter = step % 128
        // Rejects a null element before any decoding starts.
        Intrinsics.checkNotNullParameter(element, "")
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The key is 4002 minus the sign of the scroll friction, so a positive friction gives 4001
        // and zero gives 4002.
        val infoKey = 4002 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val infoChars = charArrayOf()
        val infoOut = arrayOfNulls<Any>(1)
        decodeString(infoKey, infoChars, infoOut)
        // intern() makes repeated calls share one String instance for the label.
        element.log((infoOut[0] as String).intern(), readerInfo)
        // Shifting the maximum fling velocity right by 16 yields 0 for any velocity below 65536,
        // which gives a key of 41161.
        val requestKey = 41161 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val requestChars = charArrayOf()
        val requestOut = arrayOfNulls<Any>(1)
        decodeString(requestKey, requestChars, requestOut)
        element.log((requestOut[0] as String).intern(), request)
        val check = handlerFlag + 67
        handlerCounter = check % 128
        if (check % 2 == 0) {
            @Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
            val unused = 31 / 0
        }
    }

    companion object {
        /**
         * Source bytes for decodeMethodName; with the seeds passed here, that method returns
         * before it reads them.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val SEED = 121
        private var cipherCounter = 0
        private var cipherPhase = 1
        private var handlerFlag = 0
        private var handlerCounter = 1
        /**
         * Combined with a constant in decodeString before each per-character value is XORed with
         * it.
         */
        private var xorKey = -5847718754485810220L

        /**
         * Fills out[0] with the decoded String; chars supplies both the length and the input, and
         * key only seeds the state. The first pass computes a long per character and the second
         * narrows each long to a char. On an empty chars array neither loop runs and no reflection
         * happens.
         */
        private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
            val state = CharDecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val step = cipherCounter + 27
                cipherPhase = step % 128
                val position = state.index
                val c = chars[state.index]
                val value: Long
                // Each character is transformed by a method resolved once through reflection and cached.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // The fixed integer cache key means the class load and getMethod run only on
                    // the first character ever processed, not on every call.
                    var method = ReflectionSupport.methodCache.get(-524510709)
                    if (method == null) {
                        val type = ReflectionSupport.loadClass(
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            TextUtils.getTrimmedLength("") + 1439,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionSupport.methodCache.put(-524510709, method)
                    }
                    // Static invoke that receives the character code and the shared state twice;
                    // it must return a boxed Long or the cast fails.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException, so
                    // rethrowing the cause gives callers the original error; a throwable without a
                    // cause, such as a lookup failure, is rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The stored value is the reflected result XORed with xorKey, after xorKey has
                // itself been XORed with the constant.
                values[position] = value xor (xorKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Nothing in this loop writes state.index, so the loop ends only if this call
                    // advances it. The second loop uses the same cache key, so whichever loop
                    // resolves the method first supplies it to the other.
                    var method = ReflectionSupport.methodCache.get(-1484494165)
                    if (method == null) {
                        val classId = 4 - View.MeasureSpec.getMode(0)
                        val classOffset = TextUtils.indexOf("", "", 0) + 1600
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionSupport.loadClass(
                            classId,
                            classOffset,
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val step = cipherCounter + 121
                cipherPhase = step % 128
                // toInt keeps the low 32 bits and toChar keeps the low 16, so only the bottom 16
                // bits of each long reach the output.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionSupport.methodCache.get(-1484494165)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionSupport.loadClass(
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 5,
                            Color.green(0) + 1600,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val decoded = String(result)
            val step = cipherPhase + 25
            cipherCounter = step % 128
            out[0] = decoded
        }

        /**
         * Builds a short String from the seeds and nameBytes: the length is 1 - seedA*3 and the
         * first byte is seedC*2 + 100. With seedA 0, as in every call here, the length is 1, so
         * the loop writes that one byte and returns before reading data. A seedC of 1 gives byte
         * 102 instead of 100.
         */
        private fun decodeMethodName(seedA: Short, seedB: Int, seedC: Short, out: Array<Any?>) {
            var position = 4 - seedB * 3
            val data = nameBytes
            var value = seedC * 2 + 100
            val length = 1 - seedA * 3
            val bytes = ByteArray(length)
            var index: Int
            if (data == null) {
                var next = position
                next++
                index = 0
                value = position + length
                position = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    // Masking with 0xFF maps each byte to a char in 0..255 instead of
                    // sign-extending it.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                val b = data!![position]
                position++
                value = b + value
            }
        }
    }
}
