/*
 * Shows a printer instructions screen from an inflated view binding and builds the intent that
 * opens it. getIntentBuilder targets this activity and stores the showInstructions flag in a
 * Bundle under a key that decryptString computes at run time. decryptString shifts each input
 * character and passes it through a static method found by reflection and cached in
 * ReflectionHelper.methodCache. It then can rotate and reverse the result, while decodeLiteral
 * supplies the reflected method names. The companion's stateA to stateD counters persist across
 * calls and steer branch choices rather than results.
 */
package com.ixvaza.platformservices.printer.instructions.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.platformservices.printer.instructions.databinding.PrinterInstructionsActivityBinding
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.lang.reflect.Method
import support.DecryptState
import o.IntentBuilder
import support.ReflectionHelper

/**
 * Displays the inflated instructions layout; attachBaseContext, onResume and onPause add nothing
 * beyond the superclass behaviour.
 */
class PrinterInstructionsActivity : AppCompatActivity() {
    /**
     * Being lateinit, reading binding before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PrinterInstructionsActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation has to come before setContentView because the root view handed over belongs to
        // the binding.
        binding = PrinterInstructionsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
    companion object {
        /**
         * The returned builder is aimed at this activity, and its data bundle carries
         * showInstructions under a key that decryptString writes into keyHolder instead of a
         * constant.
         */
        fun getIntentBuilder(showInstructions:Boolean): IntentBuilder {
            val builder = ActivityIntentBuilder()
            builder.setClass(PrinterInstructionsActivity::class.java)
            val bundle = Bundle()
            // This one-slot array acts as an out-parameter, since decryptString stores its result
            // in index 0.
            val keyHolder = arrayOfNulls<Any>(1)
            decryptString(
                70 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getEdgeSlop() shr 16) + 239,
                true,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 12,
                charArrayOf(),
                keyHolder
            )
            // intern returns the canonical String instance for this key text.
            bundle.putBoolean((keyHolder[0] as String).intern(), showInstructions)
            builder.setData(bundle)
            // stateC is never reassigned in this class, so counter is 93, which is odd, and the
            // builder is returned; stateD keeps counter modulo 128.
            val counter = stateC + 93
            stateD = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return builder
        }



        private val KEY_OFFSET: Int = 193
        private val ENCODED_BYTES = byteArrayOf()
        /**
         * These counters are shared by the companion's methods, and every update reduces them
         * modulo 128, keeping them within 0..127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        /**
         * seed is passed unchanged as the second argument of the reflected character-mapping
         * method.
         */
        private var seed = 1640644184

        // Decodes an obfuscated literal and stores the resulting string in result[0].
        private fun decryptString(length: Int, offset: Int, reverse: Boolean, rotation: Int, encoded: CharArray, result: Array<Any?>) {
            // Every failure, including causes unwrapped from reflection, passes through rethrow,
            // so the original throwable propagates.
            try {
                // DecryptState carries index, currentChar and shift, and it is handed to the
                // reflected stepping method so that method can update it.
                val state = DecryptState()
                // decoded has exactly length slots, so encoded must hold at least length chars or
                // the indexing below throws.
                var decoded: CharArray = CharArray(length)
                state.index = 0

                // state.index is never incremented in this loop body, so progress depends on the
                // method invoked at the end of each pass changing it.
                while (state.index < length) {
                    stateA = (stateB + 95) % 128
                    state.currentChar = encoded[state.index]
                    // The first step adds offset to the char code; for example, offset 3 turns
                    // code 65 into 68.
                    decoded[state.index] = (offset + state.currentChar.code).toChar()
                    val position = state.index
                    val current = decoded[position]
                    val key = seed
                    val mapped: Char = try {
                        val args = arrayOf<Any?>(current.code, key)
                        // The mapping Method is looked up once under a fixed cache key and then
                        // stored, so later characters and later calls skip class loading and name
                        // decoding.
                        var method = ReflectionHelper.methodCache.get(-697320721)
                        if (method == null) {
                            val targetClass = ReflectionHelper.loadClass(
                                3 - TextUtils.indexOf("", '0', 0, 0),
                                303 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeLiteral(zero, zero.toInt(), zero.toShort(), nameHolder)
                            // getMethod finds a public method that takes two ints, and invoking it
                            // with a null receiver requires it to be static.
                            method = targetClass.getMethod(nameHolder[0] as String, Int::class.java, Int::class.java)
                            ReflectionHelper.methodCache.put(-697320721, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // invoke wraps exceptions from the target in InvocationTargetException,
                        // and rethrowing the cause surfaces the target's own exception.
                        throw e.cause ?: e
                    }
                    // The mapped character replaces the shifted one at the same position.
                    decoded[position] = mapped
                    try {
                        // The same DecryptState object is passed as both arguments.
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionHelper.methodCache.get(-1901586004)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val targetClass = ReflectionHelper.loadClass(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 38,
                                407 - View.MeasureSpec.getMode(0),
                                Color.green(0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeLiteral(zero, zero.toInt(), (zero + 1).toShort(), nameHolder)
                            method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // This rotates left by rotation: with length 5 and rotation 2, abcde becomes
                // cdeab, because copy[0..2) moves to the tail and copy[2..5) to the front. A
                // rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    stateB = (stateA + 15) % 128
                    state.shift = rotation
                    // A full copy is needed because both arraycopy calls must read the original
                    // order while decoded is being overwritten.
                    val copy: CharArray = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(
                        copy,
                        0,
                        decoded,
                        length - state.shift,
                        state.shift
                    )
                    System.arraycopy(
                        copy,
                        state.shift,
                        decoded,
                        0,
                        length - state.shift
                    )
                }

                // This reverses the characters, so for example cdeab becomes baedc.
                if (reverse) {
                    val counter = stateA + 27
                    stateB = counter % 128
                    val reversed: CharArray
                    // The parity of counter picks the starting index of the copy loop.
                    if (counter % 2 == 0) {
                        reversed = CharArray(length)
                        state.index = 1
                    } else {
                        reversed = CharArray(length)
                        state.index = 0
                    }

                    // As in the first loop, state.index changes here through the reflected call
                    // alone.
                    while (state.index < length) {
                        val step = stateA + 29
                        stateB = step % 128
                        if (step % 2 == 0) {
                            reversed[state.index] =
                                decoded[state.index + length]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionHelper.methodCache.get(-1901586004)
                                if (method == null) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val targetClass = ReflectionHelper.loadClass(
                                        39 - View.MeasureSpec.getMode(0),
                                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 406,
                                        (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeLiteral(zero, zero.toInt(), (zero + 1).toShort(), nameHolder)
                                    method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                    ReflectionHelper.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Index i mirrors to decoded[length - i - 1], so i = 0 reads the last
                            // character.
                            reversed[state.index] =
                                decoded[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionHelper.methodCache.get(-1901586004)
                                if (method == null) {
                                    val targetClass = ReflectionHelper.loadClass(
                                        39 - TextUtils.indexOf("", "", 0, 0),
                                        407 - Color.red(0),
                                        (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeLiteral(zero, zero.toInt(), (zero + 1).toShort(), nameHolder)
                                    method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                    ReflectionHelper.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // From here on, decoded refers to the reversed array.
                    decoded = reversed
                }

                // The resulting string is built from exactly length chars.
                result[0] = String(decoded)
            } catch (thrown: Throwable) {
                throw rethrow(thrown)
            }
        }

        // Builds a method name from ENCODED_BYTES and stores it in result[0].
        private fun decodeLiteral(sizeFactor: Byte, offsetFactor: Int, base: Short, result: Array<Any?>) {
            // The output is sizeFactor * 4 + 1 bytes: the first comes from base plus 72, and each
            // later byte adds the next source byte to the running value, with toByte wrapping
            // overflow.
            var value: Int = base + 72
            val source: ByteArray = ENCODED_BYTES
            // For example, sizeFactor 1 and offsetFactor 2 give 5 bytes whose deltas come from
            // source indices 12 to 15.
            var position: Int = offsetFactor * 4 + 4
            val last: Int = sizeFactor * 4
            val bytes: ByteArray = ByteArray(last + 1)
            var written: Int = 0
            if (source == null) {
                val next = position + 1
                value = position + last
                position = next
            }

            while (true) {
                bytes[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as bytes written.
                    val text: String = String(bytes, Charsets.ISO_8859_1)
                    result[0] = text
                    return
                }

                // written is checked against last before any read, so source is read exactly last
                // times.
                ++written
                val delta = source[position]
                ++position
                value += delta
            }
        }


        /**
         * It is declared to return RuntimeException so callers can write throw rethrow(x), but it
         * throws its argument directly, letting checked throwables pass without wrapping.
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }

}
