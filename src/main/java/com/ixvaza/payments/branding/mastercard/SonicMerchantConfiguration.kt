/*
 * Holds merchant branding constants (a sonic cue, merchant name, country code, category codes and
 * environment) whose strings are built at class load by decryptString from a char array, two seeds
 * and the shared decryptionKey. Each character is shifted by a seed, then passed with the key to a
 * static method found by reflection and cached in ReflectionCache.methodCache, while a second
 * cached reflected method steps the shared DecodeState. The result may then be rotated left and
 * reversed. The key must be set before any constant is built, which the first init block ensures
 * because companion initializers run in declaration order.
 */
package com.ixvaza.payments.branding.mastercard

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import common.PlaybackEnvironment as Environment
import support.ReflectionCache
import java.lang.reflect.Method

class SonicMerchantConfiguration {
    companion object {

        private val encodedBytes: ByteArray = byteArrayOf()

        private val keyLength: Int = 92

        /**
         * stateIndex and tempIndex are written only inside decryptString and never change the
         * string it returns.
         */
        private var stateIndex: Int = 0

        private var tempIndex: Int = 1

        private var outerCounter: Int = 0

        private var innerCounter: Int = 1

        // Key mixed into every decoded character
        private var decryptionKey: Int = 0

        /**
         * This block must stay above the constants: companion initializers run top to bottom, so
         * moving it lower would make every constant decode with a key of 0.
         */
        init {
            initDecryptionKey()
        }

        @JvmField
        val SONIC_CUE: String = decryptString(8 - KeyEvent.normalizeMetaState(0), (163 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)), false, 4 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, charArrayOf()
        ).intern()

        @JvmField
        val MERCHANT_NAME: String = decryptString(8 - TextUtils.getTrimmedLength(""), 160.plus(TextUtils.indexOf("", '0', 0, 0)), true, 6.plus((ViewConfiguration.getKeyRepeatTimeout() shr 16)), charArrayOf()
        ).intern()

        @JvmField
        val COUNTRY_CODE: String = decryptString(3.plus((ViewConfiguration.getScrollBarSize() shr 8)), (129 - TextUtils.getTrimmedLength("")), false, (2 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)), charArrayOf()
        ).intern()

        val MERCHANT_CATEGORY_CODES: Array<String> = arrayOf(
            decryptString(8 - TextUtils.getTrimmedLength(""), (112 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)), true, 7.plus(SystemClock.uptimeMillis().compareTo(0L)), charArrayOf()
            ).intern()
        )
            get() {
                val counter = innerCounter + 119
                val next = counter % 128
                outerCounter = next
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                // The backing array itself is returned, so every caller shares one instance and a
                // write to its element is seen by all.
                val codes = field
                innerCounter = (next + 47) % 128
                return codes
            }

        val ENVIRONMENT: Environment = Environment.PRODUCTION
            get() {
                // outerCounter is assigned twice and only the second value persists; the returned
                // value is always the PRODUCTION backing field.
                val current = innerCounter
                outerCounter = (current + 51) % 128
                val environment = field
                outerCounter = (current + 119) % 128
                return environment
            }

        init {
            // Runs after every constant above has been built, as the last step of companion
            // initialization.
            innerCounter = (outerCounter + 83) % 128
        }

        internal fun initDecryptionKey() {
            decryptionKey = 1640644329
        }

        private fun decryptString(
            length: Int,
            fixedSeed: Int,
            reverseDec: Boolean,
            additionalSeed: Int,
            encoded: CharArray
        ): String {

            // state carries index, current and shift between this method and the reflected
            // advancing method, which receives it as both arguments.
            val state = DecodeState()
            var buffer = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]

                // Adding fixedSeed to the char code and calling toChar keeps only the low 16 bits,
                // so large sums wrap.
                buffer[state.index] = (state.current.code.plus(fixedSeed)).toChar()
                val position = state.index

                buffer[position] = try {
                    // The Method is cached under a fixed integer key, so only the first character
                    // of the first decoded string pays for class resolution and the name lookup.
                    var mixMethod = ReflectionCache.methodCache.get(-697320721)
                    if (mixMethod == null) {
                        val ownerClass = ReflectionCache.resolveClass(
                            5 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            303 - Color.green(0),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(1, 0, 0, methodName)
                        // getMethod finds only public methods, and invoking with a null receiver
                        // requires the target to be static with two int parameters.
                        mixMethod = ownerClass.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-697320721, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, buffer[position].code, decryptionKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original error,
                    // and a failure with no cause is rethrown as it is.
                    throw e.cause ?: e
                }

                // The reflected call on the shared state moves state.index forward
                try {
                    // The same cache key is used in the reversal loop, so both loops share one
                    // resolved Method.
                    var advanceMethod = ReflectionCache.methodCache.get(-1901586004)
                    if (advanceMethod == null) {
                        val ownerClass = ReflectionCache.resolveClass(
                            Color.argb(0, 0, 0, 0) + 39,
                            407 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, methodName)
                        advanceMethod = ownerClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1901586004, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by additionalSeed: with length 5, "abcde" and a shift of 2, tmp[0..1]
            // lands at buffer[3..4] and tmp[2..4] at buffer[0..2], giving "cdeab".
            if (additionalSeed > 0) {

                stateIndex = (tempIndex.plus(91)) % 128

                state.shift = additionalSeed
                val tmp = CharArray(length)
                System.arraycopy(buffer, 0, tmp, 0, length)
                System.arraycopy(
                    tmp,
                    0,
                    buffer,
                    length - state.shift,
                    state.shift
                )
                System.arraycopy(
                    tmp,
                    state.shift,
                    buffer,
                    0,
                    length - state.shift
                )
            }
            // Reverses the buffer in place of the rotation result, so "cdeab" becomes "baedc".
            if (reverseDec) {
                val tmp = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // The loop ends only because the reflected call below advances state.index, as
                    // in the first loop.
                    tmp[state.index] = buffer[length - state.index - 1]

                    try {
                        var advanceMethod = ReflectionCache.methodCache.get(-1901586004)
                        if (advanceMethod == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val ownerClass = ReflectionCache.resolveClass(
                                39 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                407 - ExpandableListView.getPackedPositionGroup(0L),
                                (48 - AndroidCharacter.getMirror('0').code).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, methodName)
                            advanceMethod = ownerClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    tempIndex = (stateIndex.plus(17)) % 128

                }
                // The reversed copy replaces the buffer, so the returned string is built from tmp.
                buffer = tmp
            }

            return String(buffer)
        }

        // Decodes the name of a reflected method into objArr[0]
        private fun decodeBytes(seed: Int, j: Short, i: Byte, objArr: Array<Any?>) {
            // The first output byte is 73 minus seed, and each later byte subtracts the next
            // source byte from the running value.
            var decodedChar = 73 - seed
            var startIndex = 4 + (i * 2)
            // With j of 0, arraySize is 1, so only the first byte is written, the loop never runs
            // and source is not read, as in every call here.
            val arraySize = 1 + (j * 4)
            val source = encodedBytes
            val destArray = ByteArray(arraySize)

            var i2 = 0
            var currentChar = 0

            if (source == null) {
                decodedChar = arraySize
                currentChar = startIndex
            } else {
                destArray[i2++] = decodedChar.toByte()
                if (i2 != arraySize) {
                    currentChar = source[startIndex].toInt()
                }
            }
            while (i2 != arraySize) {
                startIndex += 1
                decodedChar += -currentChar
                destArray[i2++] = decodedChar.toByte()
                if (i2 == arraySize) {
                    break
                }
                // Values are narrowed with toByte, so a running value outside the byte range wraps
                // before being stored.
                currentChar = source!![startIndex].toInt()
            }

            // Each byte becomes one character with a zero high byte
            val chars = CharArray(destArray.size) { (destArray[it].toInt() and 255).toChar() }

            objArr[0] = String(chars)
        }
    }
}
