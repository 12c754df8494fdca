/*
 * Koin definition function that builds a NetworkResponseAdapterFactory from the scope's
 * NetworkErrorApiHandler and a name string rebuilt at call time. invoke delegates to
 * createFactory, which derives the decode arguments from platform calls with fixed inputs and
 * hands them to decodeString. decodeString maps each entry of encodedChars through static methods
 * looked up by reflection, caches each Method in ReflectionCache under an integer key, and gets
 * the method names from decodeName. Mutable counters on the object are updated modulo 128 on each
 * call and shared by all callers of this singleton.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.responseAdapter.NetworkErrorApiHandler
import com.ixvaza.cps.apiclient.responseAdapter.NetworkResponseAdapterFactory
import java.lang.reflect.Method
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.IndexHolder
import support.ReflectionCache
import support.resolve

internal object NetworkResponseAdapterFactoryProvider : Function2<Scope, ParametersHolder, NetworkResponseAdapterFactory> {
    /**
     * Source table for decodeString, read from index start onward, so it must hold at least start
     * + length entries; initCipher resets it.
     */
    private var encodedChars: CharArray = charArrayOf()

    /**
     * Passed unchanged as the third argument of the second reflective step for every character;
     * set by initCipher.
     */
    private var cipherKey: Long = 0L

    /**
     * Signed deltas that decodeName adds to its running value, read from index start * 3 + 4
     * onward.
     */
    private val nameBytes: ByteArray = byteArrayOf()

    private val offset: Int = 164

    /**
     * Written from decodeSeed plus a constant, modulo 128, during decodeString; nothing shown
     * reads it back.
     */
    private var decodeCounter: Int = 0

    /**
     * Only read in the shown code, so it stays 1 and the decodeString sums are fixed: 1 + 25 = 26
     * and 1 + 67 = 68.
     */
    private var decodeSeed: Int = 1

    /**
     * invokeCounter and invokeMirror feed each other: invoke derives invokeMirror from
     * invokeCounter, and invokeCounter is then rebuilt from invokeMirror, so both stay in 0..127
     * after their first update.
     */
    private var invokeCounter: Int = 0

    private var invokeMirror: Int = 1

    /**
     * Runs once, when the object is first used, so encodedChars and cipherKey are set before any
     * decodeString call; invokeCounter starts at (1 + 43) % 128 = 44.
     */
    init {
        initCipher()
        val next = invokeMirror + 43
        invokeCounter = next % 128
    }

    internal fun initCipher() {
        encodedChars = charArrayOf()
        cipherKey = -6217756604532267379L
    }

    /**
     * Each sum is stored modulo 128 and its parity picks a branch. Example from the initial state:
     * invokeCounter 44 gives first = 73 (odd), createFactory sets invokeCounter to (73 + 109) %
     * 128 = 54, then second = 73 + 115 = 188 is even and the factory is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkResponseAdapterFactory {
        val first = invokeCounter + 29
        invokeMirror = first % 128
        if (first % 2 == 0) {
            createFactory(scope, parameters)
            throw NullPointerException()
        }
        val factory = createFactory(scope, parameters)
        val second = invokeMirror + 115
        invokeCounter = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return factory
    }

    private fun createFactory(scope: Scope, parameters: ParametersHolder): NetworkResponseAdapterFactory {
        // The handler is resolved before the name is decoded, so a missing NetworkErrorApiHandler
        // fails before any reflective work.
        val handler = scope.resolve(NetworkErrorApiHandler::class, null, null) as NetworkErrorApiHandler
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Sign of elapsedRealtime minus one; time since boot is positive, so the sign is 1 and
        // decoding starts at table index 0.
        val start = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1
        // Color.alpha(0) is 0, so exactly 29 characters are decoded.
        val length = Color.alpha(0) + 29
        val mask = (MotionEvent.axisFromString("") + 1).toChar()
        // One-slot array that decodeString fills with the result in place of a return value.
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, mask, out)
        // Interning makes every decoded copy of this name the same String instance.
        val name = (out[0] as String).intern()
        val factory = NetworkResponseAdapterFactory(handler, name)
        val next = invokeMirror + 109
        invokeCounter = next % 128
        return factory
    }

    // Rebuilds a string from the encoded character table, running each step through reflectively loaded helpers.
    private fun decodeString(start: Int, length: Int, mask: Char, out: Array<Any?>) {
        // Shared loop counter; neither loop increments it directly, and the third reflective
        // helper, which receives it as both arguments, advances it, so each loop ends only through
        // that call.
        val index = IndexHolder()
        val values = LongArray(length)
        index.position = 0
        while (index.position < length) {
            val slot = index.position
            // Throws ArrayIndexOutOfBoundsException if encodedChars is shorter than start +
            // length.
            val encoded = encodedChars[start + index.position]
            val mixed = try {
                val args = arrayOf<Any?>(encoded.code)
                // On a cache miss the owner class is loaded, the method name decoded and the
                // Method stored, so later characters and later calls skip the lookup.
                var method = ReflectionCache.methods.get(-1345157123)
                if (method == null) {
                    // complexToFloat(0) is 0.0f, so the sign term adds 0 to the first loadClass
                    // argument.
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 54,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1047,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeName(1, 0, 0, names)
                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1345157123, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Reflective calls wrap the helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the original exception, or the wrapper itself when
                // it has no cause.
                throw e.cause ?: e
            }
            val position = index.position.toLong()
            val currentKey = cipherKey
            val decoded = try {
                // Argument order and types must match the long, long, long, int signature
                // requested below, or invoke throws IllegalArgumentException.
                val args = arrayOf<Any?>(mixed, position, currentKey, mask.code)
                var method = ReflectionCache.methods.get(755399885)
                if (method == null) {
                    val classId = 4 - TextUtils.getOffsetAfter("", 0)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        classId,
                        1620 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, names)
                    method = owner.getMethod(
                        names[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(755399885, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // slot was captured before the helpers ran, so the result lands at the position this
            // character was read from even after the counter moves.
            values[slot] = decoded
            try {
                val args = arrayOf<Any?>(index, index)
                var method = ReflectionCache.methods.get(-688781509)
                if (method == null) {
                    val classId = Color.green(0) + 17
                    val methodId = 935 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        classId,
                        methodId,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeName(2, 0, 0, names)
                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass narrows each long to a char through Int, keeping only its low 16 bits.
        val chars = CharArray(length)
        index.position = 0
        while (index.position < length) {
            // With decodeSeed fixed at 1, step is always 26, which is even, so this branch is
            // skipped and the copy below runs.
            val step = decodeSeed + 25
            decodeCounter = step % 128
            if (step % 2 != 0) {
                chars[index.position] = values[index.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.loadClass(
                            17 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            935 - TextUtils.getCapsMode("", 0, 0),
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(2, 0, 0, names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw NullPointerException()
            }
            // Uses the same cache key as the first loop, so the Method resolved there is reused
            // here.
            chars[index.position] = values[index.position].toInt().toChar()
            try {
                val args = arrayOf<Any?>(index, index)
                var method = ReflectionCache.methods.get(-688781509)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        16 - TextUtils.lastIndexOf("", '0', 0),
                        934 - ImageFormat.getBitsPerPixel(0),
                        KeyEvent.normalizeMetaState(0).toChar()
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeName(2, 0, 0, names)
                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val result = String(chars)
        val finalStep = decodeSeed + 67
        decodeCounter = finalStep % 128
        // Written only after every character is copied, so out stays unset if any helper throws.
        out[0] = result
    }

    // Builds a method name from a start value plus the deltas stored in nameBytes.
    private fun decodeName(shift: Short, length: Int, start: Byte, out: Array<Any?>) {
        // The three callers pass shifts 0, 1 and 2, giving start values 68, 67 and 66.
        var value = 68 - shift
        val source = nameBytes
        // Every shown call passes length 0, so the buffer holds one byte and the loop returns
        // after storing the start value without reading nameBytes.
        val last = length * 2
        var sourceIndex = start * 3 + 4
        val bytes = ByteArray(last + 1)
        var index: Int
        if (source == null) {
            value += last
            sourceIndex++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            val nextIndex = index + 1
            if (index == last) {
                // ISO_8859_1 maps each byte to exactly one char, so the name has last + 1
                // characters.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Byte deltas are signed, so a negative entry lowers the next character code.
            value += source[sourceIndex]
            sourceIndex++
            index = nextIndex
        }
    }
}
