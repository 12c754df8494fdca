/*
 * Writes three fixed messages to a LogElement, each as its own log call and always in the same
 * order. The companion creates one shared instance. Its init block loads the key fields through
 * initKeys before that instance can be used. invoke hands the element to logMessages, which
 * decodes each message with decode and interns it before logging. decode resolves its four mixing
 * helpers by reflection through ReflectionCache and names them with decodeName. The guard counter
 * fields are shared state that is updated on every call.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache

/**
 * Holds no per-instance state; everything it uses lives in the companion, so the shared instance
 * is enough.
 */
internal class SmartPosMessagesLogger : (LogElement) -> Unit {
    override fun invoke(param: LogElement) {
        // Worked first call: guardState is 53 after the companion init, so step is 116,
        // guardCounter becomes 116 and parity is 0, so the branch is skipped. Parity is taken
        // before logMessages changes the counters.
        val step = guardState + 63
        guardCounter = step % 128
        val parity = step % 2
        logMessages(param)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 214

        // Branch counters that steer the guard checks below.
        private var decodeGuardCounter = 0
        private var decodeGuardState = 1
        private var guardCounter = 0
        private var guardState = 1

        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        @JvmField
        val instance: SmartPosMessagesLogger

        init {
            // The key fields start at zero, so initKeys must run before any decode. Placing it
            // first in init ensures this happens before instance exists.
            initKeys()
            instance = SmartPosMessagesLogger()
            // guardCounter is still 0 here, so step is 53, which is odd, and no exception is
            // thrown. guardState is left at 53.
            val step = guardCounter + 53
            guardState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Internal and repeatable: each call writes the same three constants, so calling it again
         * only resets the keys to those values.
         */
        internal fun initKeys() {
            keyLong = 8205551751029217665L
            keyInt = 218248641
            keyChar = '\u5981'
        }

        private fun logMessages(element: LogElement) {
            // Continuing the worked call: guardCounter 116 gives step 223, so guardState becomes
            // 95. The end of this method sets guardCounter back to 95 + 21 = 116.
            val step = guardCounter + 107
            guardState = step % 128
            Intrinsics.checkNotNullParameter(element, "")

            // Each message comes from its own decode call with its own seed and offset. The three
            // results are logged as separate entries in this fixed order.
            val first = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                charArrayOf(),
                charArrayOf(),
                ViewConfiguration.getMinimumFlingVelocity() shr 16,
                charArrayOf(),
                first
            )
            element.log((first[0] as String).intern())

            val second = arrayOfNulls<Any>(1)
            decode(
                (TextUtils.getTrimmedLength("") + 64996).toChar(),
                charArrayOf(),
                charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0),
                charArrayOf(),
                second
            )
            element.log((second[0] as String).intern())

            val third = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) - 52091661,
                charArrayOf(),
                third
            )
            element.log((third[0] as String).intern())

            val endStep = guardState + 21
            guardCounter = endStep % 128
        }

        // Decodes a scrambled string; the mixing steps are resolved by reflection and cached.
        private fun decode(seed: Char, key: CharArray, table: CharArray, offset: Int, input: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val inputLength = input.size
            val output = CharArray(inputLength)
            state.index = 0
            // This counter bookkeeping feeds no branch in this method; it only updates the shared
            // fields before and during the loop.
            val step = decodeGuardCounter + 63
            decodeGuardState = step % 128
            while (state.index < inputLength) {
                val loopStep = decodeGuardState + 125
                decodeGuardCounter = loopStep % 128
                val indexA: Int
                val indexB: Int
                // Both index helpers are resolved and called inside one try, so a failure in
                // either is unwrapped and rethrown the same way.
                try {
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 14,
                            971 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset: Byte = nameSeed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    // Each helper is called statically with state as its only argument, and its
                    // Int result indexes tableCopy or keyCopy below.
                    indexA = (method as Method).invoke(null, state) as Int

                    var indexMethod = ReflectionCache.methods.get(1116259111)
                    if (indexMethod == null) {
                        val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 39
                        val second = 524 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.loadClass(
                            first,
                            second,
                            packedPosition.compareTo(0L).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset: Byte = (nameSeed - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), nameOut)
                        indexMethod = type.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, indexMethod)
                    }
                    indexB = (indexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key index wraps every four characters. Multiplying by 32718 yields the first
                // int argument for the third helper.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[indexA]
                try {
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Color.rgb(0, 0, 0) + 16777239,
                            307 - Color.alpha(0),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        // 214 and 0xb gives 2, so nameOffset is 0. With length 0, decodeName again
                        // produces a single-byte name.
                        val nameSeed: Byte = (NAME_SEED and 0xb).toByte()
                        val nameOffset: Byte = (nameSeed - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val keyMixed = keyCopy[indexB].code * 32718
                val nextTableChar = tableCopy[indexA]
                val charValue: Char
                try {
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        val first = 33 - View.MeasureSpec.getSize(0)
                        val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 131
                        // The float's sign is reduced to 1, 0 or -1 and subtracted from 18515 to
                        // form the char argument for loadClass.
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            first,
                            second,
                            (18515 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    charValue = (method as Method).invoke(null, keyMixed, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The table write, then the key write from state.carry, must come before the
                // output line, which reads the updated keyCopy[indexB].
                tableCopy[indexB] = charValue
                keyCopy[indexB] = state.carry
                val position = state.index
                val inputChar = input[state.index]
                val mask = 0x71dff9d7ba2e5981L
                // This is the same per-character mix as in the sibling logger: the new key char
                // XOR the input char XOR the three masked key fields, truncated to 16 bits.
                output[position] = ((keyCopy[indexB].code xor inputChar.code).toLong()
                        xor (keyLong xor mask)
                        xor (keyInt.toLong() xor mask).toInt().toLong()
                        xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // Unlike the sibling logger, the result is stored without a parity check after the
            // loop.
            out[0] = String(output)
        }

        // Rebuilds a reflected method name from NAME_BYTES.
        private fun decodeName(seed: Int, offset: Byte, length: Short, out: Array<Any?>) {
            // The result has 1 - 4 * length bytes, and the loop ends when index reaches -4 *
            // length. Each later byte adds source[position] to the previous value, with position
            // advanced before each write, so the first read is at 4 - 2 * offset. Every call here
            // passes length 0, so one byte is written and source is never read.
            val lengthFactor = length * 4
            var value = seed * 3 + 110
            val source = NAME_BYTES
            var position = 3 - offset * 2
            val result = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var index: Int
            if (source == null) {
                value += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte becomes one character through ISO-8859-1, and the resulting string
                    // is passed to getMethod as the helper's name.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = source[position] + value
                index = next
            }
        }
    }
}
