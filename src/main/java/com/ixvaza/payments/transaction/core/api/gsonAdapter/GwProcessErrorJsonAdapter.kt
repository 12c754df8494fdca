/*
 * Turns a Gson JsonElement into a GwProcessError by reading an integer code from the field named
 * by the constructor's key, then an optional array whose field name is built at run time by
 * secretKey, and, when that array has elements, three optional strings from its first element
 * under names built the same way. secretKey assembles each name from companion tables: it maps
 * encodedChars through a reflected static method, gets an integer offset from another reflected
 * method, and then walks a source array backwards. Methods found by reflection are stored in
 * ReflectionCache.methodCache under fixed integer ids, so each lookup runs only on the first call.
 * The companion counters and tables are shared by every adapter instance.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.apiclient.core.getOptionalJsonArray
import com.ixvaza.cps.apiclient.core.getOptionalString
import com.ixvaza.payments.transaction.model.gateway.GwProcessError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.math.sign
import support.DecodeState
import support.ReflectionCache

class GwProcessErrorJsonAdapter(private val key: String) : JsonDeserializer<GwProcessError> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GwProcessError {
        // The companion counters are advanced modulo 128 on every call, so their values depend on
        // how many times any instance has deserialized before.
        val entryStep = stateA + 117
        stateB = entryStep % 128
        // an even entry step fails once parsing is done
        val failAfterParse = entryStep % 2 == 0
        stateA = (stateB + 3) % 128
        val jsonObject = json.asJsonObject
        // Gson returns null for an absent member, so a missing or non-numeric code field makes
        // this line throw instead of producing an error object.
        val code = jsonObject.get(key).asInt
        val actionsKeyOut = arrayOfNulls<Any>(1)
        // Each field name is produced through a one-element out array that secretKey fills; the
        // framework call only feeds a constant offset into the decoder.
        secretKey(TextUtils.indexOf("", '0', 0, 0) + 128, byteArrayOf(), null, null, actionsKeyOut)
        val actions = jsonObject.getOptionalJsonArray((actionsKeyOut[0] as String).intern())
        // An absent or empty array skips the detailed branch, and the result then carries only the
        // code.
        if (actions != null && actions.size() != 0) {
            // Only the first array element is read, and it must be a JSON object or asJsonObject
            // throws.
            val authorizeAction = actions.get(0).asJsonObject
            val originKeyOut = arrayOfNulls<Any>(1)
            // These framework calls with zero arguments add nothing, so the offset passed here and
            // in the next two lookups is 127.
            secretKey(ExpandableListView.getPackedPositionGroup(0L) + 127, byteArrayOf(), null, null, originKeyOut)
            val origin = authorizeAction.getOptionalString((originKeyOut[0] as String).intern())
            val messageKeyOut = arrayOfNulls<Any>(1)
            secretKey(127 - KeyEvent.getDeadChar(0, 0), byteArrayOf(), null, null, messageKeyOut)
            val message = authorizeAction.getOptionalString((messageKeyOut[0] as String).intern())
            val responseCodeKeyOut = arrayOfNulls<Any>(1)
            secretKey(View.combineMeasuredStates(0, 0) + 127, byteArrayOf(), null, null, responseCodeKeyOut)
            val responseCode = authorizeAction.getOptionalString((responseCodeKeyOut[0] as String).intern())
            // The constructor takes message before origin, which is the reverse of the order in
            // which they were read.
            val error = GwProcessError(code, message, origin, responseCode)
            if (failAfterParse) {
                throw NullPointerException()
            }
            return error
        }
        val error = GwProcessError(code)
        val exitStep = stateB + 19
        stateA = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        if (failAfterParse) {
            throw NullPointerException()
        }
        return error
    }

    companion object {
        private val DECODE_TABLE: ByteArray? = byteArrayOf()

        private val DECODE_MASK = Byte.MAX_VALUE.toInt()
        /**
         * Passed as the argument to the reflected method that yields the integer subtracted from
         * every decoded char.
         */
        private var keyOffset = -5_208_997
        /**
         * Table of source chars that secretKey first remaps through reflection; decoded characters
         * are picked from it by index.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Rolling counters that secretKey rewrites modulo 128; the decoded output never reads
         * them.
         */
        private var seedA = 0
        private var seedB = 1
        /**
         * Rolling counters that deserialize advances modulo 128 and reads to pick its branches.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * Flags that choose which source array secretKey decodes: the byte array first, then the
         * char array, otherwise the int array.
         */
        private var useByteSource = true
        private var useStringSource = true

        // Builds a reflected method name from the decode table into out[0]
        private fun decodeName(lengthSeed: Int, startSeed: Int, indexSeed: Byte, out: Array<Any?>) {
            val table = DECODE_TABLE
            var value = 101 - startSeed * 2
            var tableIndex = 3 - indexSeed * 2
            // The name is three times lengthSeed plus one bytes long, so lengthSeed 0 gives a
            // one-byte name.
            val length = lengthSeed * 3 + 1
            val nameBytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value += -length
            }
            while (true) {
                val next = position + 1
                nameBytes[position] = value.toByte()
                tableIndex++
                if (next == length) {
                    // The two-argument String constructor uses the second argument as the high
                    // byte of every char, so a 0 here maps each byte straight to one char.
                    out[0] = java.lang.String(nameBytes, 0).toString()
                    return
                }
                value += -table!![tableIndex]
                position = next
            }
        }

        // Decodes an obfuscated string from one of the key sources into out[0]
        @Suppress("PrivatePropertyName", "FunctionName")
        private fun `secretKey`(
            keyOffsetParam: Int,
            byteKeySource: ByteArray?,
            charKeySource: CharArray?,
            intKeySource: IntArray?,
            out: Array<Any?>
        ) {
            // DecodeState carries the loop index and length. In the byte and char branches only
            // the reflected step method, which receives the state twice, moves the index forward.
            val state = DecodeState()
            var keyChars = encodedChars
            if (keyChars != null) {
                val length = keyChars.size
                val mappedChars = CharArray(length)
                seedB = (seedA + 7) % 128
                for (i in 0 until length) {
                    mappedChars[i] = try {
                        val charArgs = arrayOf<Any?>(keyChars[i].code)
                        // The method is looked up once under its id and cached; the lookup
                        // arguments are computed from framework calls at run time.
                        val method = ReflectionCache.methodCache[398342046] ?: (ReflectionCache.lookupClass(
                            10 - TextUtils.getOffsetBefore("", 0),
                            SystemClock.elapsedRealtimeNanos().sign + 73,
                            (31282 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType).also {
                            ReflectionCache.methodCache[398342046] = it
                        }
                        (method as Method).invoke(null, *charArgs) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause passes the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                }
                keyChars = mappedChars
            }
            // This integer is subtracted from every output char in all three branches.
            val decodedKey = try {
                val keyArgs = arrayOf<Any?>(keyOffset)
                val method = ReflectionCache.methodCache[-648424628] ?: run {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val decoderClass = ReflectionCache.lookupClass(
                        4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        1436 - zoomControlsTimeout.sign,
                        TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    // With lengthSeed 0 the reflected method name is a single byte long.
                    decodeName(0, 0, 0, nameOut)
                    decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType).also {
                        ReflectionCache.methodCache[-648424628] = it
                    }
                }
                (method as Method).invoke(null, *keyArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteSource) {
                state.length = byteKeySource!!.size
                val decodedValue = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decodedValue[state.index] =
                        (keyChars!![byteKeySource[state.length - 1 - state.index] + keyOffsetParam].code - decodedKey).toChar()
                    try {
                        val stepArgs = arrayOf<Any?>(state, state)
                        val method = ReflectionCache.methodCache[-1829869348] ?: run {
                            val decoderClass = ReflectionCache.lookupClass(
                                TextUtils.lastIndexOf("", '0', 0) + 5,
                                Color.red(0) + 1489,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameOut)
                            decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java).also {
                                ReflectionCache.methodCache[-1829869348] = it
                            }
                        }
                        (method as Method).invoke(null, *stepArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decodedValue)
            } else if (useStringSource) {
                state.length = charKeySource!!.size
                val decodedValue = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decodedValue[state.index] =
                        (keyChars!![charKeySource[state.length - 1 - state.index].code - keyOffsetParam].code - decodedKey).toChar()
                    try {
                        val stepArgs = arrayOf<Any?>(state, state)
                        val method = ReflectionCache.methodCache[-1829869348] ?: run {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // The framework values are mapped through sign-like steps into small
                            // offsets for the class lookup. A positive maximum volume contributes
                            // 1 before the added 3.
                            val decoderClass = ReflectionCache.lookupClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                                zoomControlsTimeout.sign + 1488,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameOut)
                            decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java).also {
                                ReflectionCache.methodCache[-1829869348] = it
                            }
                        }
                        (method as Method).invoke(null, *stepArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decoded = String(decodedValue)
                // This update comes after the loop and does not change the decoded string.
                seedB = (seedA + 87) % 128
                out[0] = decoded
            } else {
                state.length = intKeySource!!.size
                val decodedValue = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // The int branch applies no reflected step and moves the index itself, two
                    // lines below.
                    seedB = (seedA + 113) % 128
                    decodedValue[state.index] =
                        (keyChars!![intKeySource[state.length - 1 - state.index] - keyOffsetParam].code - decodedKey).toChar()
                    state.index++
                }
                out[0] = String(decodedValue)
            }
        }
    }

}
