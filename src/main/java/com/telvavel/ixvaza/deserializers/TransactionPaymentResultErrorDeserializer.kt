/*
 * Turns a JSON payment-error payload into a TransactionPaymentResultError.Failure for Gson.
 * deserialize reads a nested object, then a message string and an integer code from inside it. It
 * gets each field name, and each detail text, from decode rather than from literals. decode finds
 * its helper methods by reflection through ClassResolver and caches each Method in
 * ClassResolver.methods under a fixed integer id, so each lookup runs only once. Four known codes
 * map to specific error types, any other code becomes Other, and any exception while reading
 * yields a Parsing failure.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.ClassResolver
import support.DecodeState
import core.ErrorDetail
import core.TransactionPaymentResultError

class TransactionPaymentResultErrorDeserializer : JsonDeserializer<TransactionPaymentResultError> {
    companion object {
        /**
         * keyLong, keyInt and keyChar are folded into every output character by decode; they start
         * at zero and get their working values only from initKeys.
         */
        private var keyLong: Long = 0
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'
        private val nameBytes = byteArrayOf()

        init {
            // Runs when the companion is first loaded, so the keys are set before any decode call
            // can read them.
            initKeys()
        }

        @JvmStatic
        internal fun initKeys() {
            keyLong = -8299187509069689423L
            keyInt = -1171367551
            keyChar = '\u5981'
        }

        // Decodes an encoded string constant and stores the result in out[0].
        @JvmStatic
        private fun decode(seed: Char, keyChars: CharArray, stateChars: CharArray, shift: Int, data: CharArray, out: Array<Any?>) {
            // state is shared with the reflected helpers: its index drives the loop and picks the
            // data character, and its value is copied into the key table after each step.
            val state = DecodeState()
            val keyLength = keyChars.size
            val keys = CharArray(keyLength)
            val stateLength = stateChars.size
            val states = CharArray(stateLength)
            // The key and state arrays are copied before being changed, so the caller's arrays
            // stay as passed.
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(stateChars, 0, states, 0, stateLength)
            // Only the first key character is mixed with the seed, and only states[2] is offset by
            // shift, so keyChars needs at least one element and stateChars at least three.
            keys[0] = (keys[0].code xor seed.code).toChar()
            states[2] = (states[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // Looks up the first index helper in the shared cache and resolves it only on
                    // a miss: ClassResolver.resolve picks the class from three values computed
                    // from platform calls, methodName supplies the method name, and the Method is
                    // stored for later iterations and later decode calls.
                    var first = ClassResolver.methods.get(1264827685)
                    if (first == null) {
                        val gravity = Gravity.getAbsoluteGravity(0, 0) + 14
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ClassResolver.resolve(
                            gravity,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 971,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 2, name)
                        first = type.getMethod(name[0] as String, Any::class.java)
                        ClassResolver.methods.put(1264827685, first)
                    }
                    // firstIndex is used directly as an index into states, so the helper's result
                    // must fall within that array.
                    firstIndex = (first as Method).invoke(null, state) as Int
                    var second = ClassResolver.methods.get(1116259111)
                    if (second == null) {
                        val rgb = Color.rgb(0, 0, 0) + 16777255
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ClassResolver.resolve(
                            rgb,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 524,
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 1, name)
                        second = type.getMethod(name[0] as String, Any::class.java)
                        ClassResolver.methods.put(1116259111, second)
                    }
                    secondIndex = (second as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, and falls back to
                    // the caught one when there is no cause.
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four key characters, so index 5 uses
                // keys[1]; keyChars therefore needs at least four elements once data is longer
                // than one character.
                val mixed = keys[state.index % 4].code * 32718
                val stateChar = states[firstIndex]
                try {
                    var update = ClassResolver.methods.get(-1432081152)
                    if (update == null) {
                        val type = ClassResolver.resolve(
                            24 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            Color.alpha(0) + 307,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, name)
                        // Unlike the two index helpers, this method takes the state plus two ints,
                        // the scaled key character and the selected state character.
                        update = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.methods.put(-1432081152, update)
                    }
                    (update as Method).invoke(null, state, mixed, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keys[secondIndex].code * 32718
                // The second pair reads keys at secondIndex but states still at firstIndex.
                val stateCharSecond = states[firstIndex]
                val nextChar: Char
                try {
                    var combine = ClassResolver.methods.get(350408302)
                    if (combine == null) {
                        combine = (ClassResolver.resolve(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 32,
                            130 - TextUtils.indexOf("", '0', 0),
                            (18515 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.methods.put(350408302, combine)
                    }
                    nextChar = (combine as Method).invoke(null, mixedSecond, stateCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // These writes come after combine, so the next iteration sees the updated state
                // and key tables; changing the order would change every later character.
                states[secondIndex] = nextChar
                keys[secondIndex] = state.value
                val position = state.index
                val dataChar = data[state.index]
                // Each output character is the updated key character XOR the data character XOR
                // three terms derived from the companion keys; only the low 16 bits survive the
                // final toInt().toChar().
                result[position] = (keys[secondIndex].code.toLong() xor dataChar.code.toLong()
                        xor (keyLong xor 0x71dff9d7ba2e5981L)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The result has exactly data.size characters, and an empty data array skips the loop
            // entirely.
            out[0] = String(result)
        }

        // Builds a reflective method name from the encoded byte table.
        @JvmStatic
        private fun methodName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // The name has last + 1 bytes and starts at 116 - 3 * third, so third = 2 gives a
            // first byte of 110; with first = 0, the loop writes that single byte and returns
            // without reading source.
            val last = first * 2
            var index = 3 - second * 2
            var current = 116 - third * 3
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                current = index + -last
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 before becoming a char, so negative bytes map
                    // to the upper half of that range.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each later byte is the previous value minus the next source byte, read from
                // index 4 onward because index starts at 3 - second * 2.
                index++
                val step = source[index]
                position++
                current += -step
            }
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransactionPaymentResultError {
        return try {
            // asJsonObject throws when the payload is not an object, and the catch below turns
            // that into a Parsing failure.
            val jsonObject = json.asJsonObject
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val errorsKey = arrayOfNulls<Any>(1)
            decode(
                (MotionEvent.axisFromString("") + 1).toChar(), charArrayOf(), charArrayOf(),
                if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1, charArrayOf(), errorsKey
            )
            // A missing key returns null here and fails on asJsonObject, which also ends in the
            // Parsing branch.
            val erroresObject = jsonObject.get((errorsKey[0] as String).intern()).asJsonObject
            val messageKey = arrayOfNulls<Any>(1)
            decode(
                (TextUtils.indexOf("", '0', 0) + 1).toChar(), charArrayOf(), charArrayOf(),
                -861845079 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf(), messageKey
            )
            val message: String = erroresObject.get((messageKey[0] as String).intern()).asString
            val codeKey = arrayOfNulls<Any>(1)
            decode(
                (23619 - View.getDefaultSize(0, 0)).toChar(), charArrayOf(), charArrayOf(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1, charArrayOf(), codeKey
            )
            // asInt throws on a non-numeric code, which also routes to Parsing rather than to
            // Other.
            val code = erroresObject.get((codeKey[0] as String).intern()).asInt

            // Only 723, 789, 806 and 807 map to dedicated types; these carry the server message
            // with no detail.
            when (code) {
                723 -> TransactionPaymentResultError.Failure(TransactionPaymentResultError.ErrorType.PossibleDuplicate, message)
                789 -> TransactionPaymentResultError.Failure(TransactionPaymentResultError.ErrorType.PeiTokenRequired, message)
                806 -> TransactionPaymentResultError.Failure(TransactionPaymentResultError.ErrorType.LimitTransactionReached, message)
                807 -> TransactionPaymentResultError.Failure(TransactionPaymentResultError.ErrorType.LimitAmountReached, message)
                else -> {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val detailText = arrayOfNulls<Any>(1)
                    decode(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(), charArrayOf(), charArrayOf(),
                        ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), detailText
                    )
                    TransactionPaymentResultError.Failure(
                        TransactionPaymentResultError.ErrorType.Other,
                        message,
                        ErrorDetail("", (detailText[0] as String).intern())
                    )
                }
            }
        } catch (e: Exception) {
            // Any malformed payload is reported as a parsing error
            val detailText = arrayOfNulls<Any>(1)
            // The Parsing result carries no server message, because reading it may be what failed;
            // only the decoded detail text explains the failure.
            decode(
                (android.os.Process.myPid() shr 22).toChar(), charArrayOf(), charArrayOf(),
                1 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf(), detailText
            )
            TransactionPaymentResultError.Failure(
                TransactionPaymentResultError.ErrorType.Parsing,
                "",
                ErrorDetail("", (detailText[0] as String).intern())
            )
        }
    }
}
