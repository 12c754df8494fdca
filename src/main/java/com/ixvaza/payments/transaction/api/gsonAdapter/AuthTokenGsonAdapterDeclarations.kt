/*
 * Registers a Gson deserializer for AuthToken that reads one string member from a JSON object and
 * returns it as a Bearer token. getAdapters pairs the deserializer with the AuthToken reflected
 * type. deserialize gets the member key from decodeString. decodeString rebuilds a string through
 * a substitution table, a pairwise grid lookup and a final XOR. Its helper methods are found by
 * reflection and cached under fixed ids in ReflectionCache.methodCache, with their names built by
 * decodeMethodName. The counters in the companion object are shared by every serializer instance
 * and are changed on each call.
 */
package com.ixvaza.payments.transaction.api.gsonAdapter

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.apiclient.core.AuthToken
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeState
import support.ReflectionCache

object AuthTokenGsonAdapterDeclarations {

    /**
     * Each call builds a new list that holds exactly one applier.
     */
    fun getAdapters(): List<GsonAdapterApplier> {
        val list = mutableListOf<GsonAdapterApplier>()
        val serializer = AuthTokenSerializer()
        // The anonymous TypeToken subclass captures AuthToken as a reflected Type, so Gson matches
        // this adapter to that exact type.
        val type = object : TypeToken<AuthToken>() {}.type
        list.add(GsonAdapterApplier(type, serializer))
        return list
    }

    /**
     * Implements only the reading direction, so Gson calls it when it parses AuthToken values.
     */
    internal class AuthTokenSerializer : JsonDeserializer<AuthToken> {

        override fun deserialize(
            authTtoken: JsonElement,
            type: Type,
            context: JsonDeserializationContext
        ): AuthToken {
            val entryParity = 2 % 2
            // Advances the shared counter pair, wrapped to 0..127; with deserializeCounter 0,
            // entryStep is 119, deserializeIndex becomes 119 and entryCheck is 1.
            val entryStep = deserializeCounter + 119
            deserializeIndex = entryStep % 128
            val entryCheck = entryStep % 2
            // asJsonObject throws if the element is not a JSON object, so arrays or primitives
            // fail before any key is derived.
            val token = authTtoken.asJsonObject.let {
                val complex = TypedValue.complexToFloat(0)
                // complexToFloat(0) is 0.0, so the sign term is 0 and shift is 18.
                val shift = (18 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)).toByte()
                val keyLength = TextUtils.indexOf("", "") + 12
                val decodedKey = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), shift, keyLength, decodedKey)
                // The decoded key is interned and used as the member name; if that member is
                // absent, get yields null and reading asString throws.
                AuthToken(
                    it.get((decodedKey[0] as String).intern()).asString,
                    AuthToken.Type.Bearer,
                )
            }
            // Advances the counter pair again on the way out, mirroring the update made on entry.
            val exitStep = deserializeIndex + 27
            deserializeCounter = exitStep % 128
            val exitParity = exitStep % 2
            if (entryCheck == 0) {
                val trap = 13 / 0
            }
            return token
        }

        /**
         * Every value here lives in the companion, so all deserializer instances and calls share
         * and change the same counters and table.
         */
        private companion object {
            private val methodNameBytes = byteArrayOf()
            private const val methodNameSeed = 222
            private var flowCounter = 0
            private var flowIndex = 1
            private var deserializeCounter = 0
            private var deserializeIndex = 1
            private var tableWidthSeed = '\u50bb'
            /**
             * A null table skips the remapping step in decodeString.
             */
            private var substitutionTable: CharArray? = charArrayOf()

            // Decodes an obfuscated string with a substitution table and a digraph cipher
            private fun decodeString(input: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
                val parity = 2 % 2
                val state = DecodeState()
                var table = substitutionTable
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    val step = flowIndex + 115
                    flowCounter = step % 128
                    val stepParity = step % 2
                    // Each table char is passed as an int code to a reflected static method that
                    // returns a Char; the results go into a new array, so substitutionTable itself
                    // is never changed.
                    for (index in 0 until size) {
                        val original = table[index]
                        val converted = try {
                            val args = arrayOf<Any?>(original.code)
                            // The method is cached under id -575367556, so the class load and name
                            // lookup happen only when the cache has no entry for that id.
                            var method = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val holder = ReflectionCache.loadClass(
                                    Color.rgb(0, 0, 0) + 16777234,
                                    1285 - Gravity.getAbsoluteGravity(0, 0),
                                    (TextUtils.getTrimmedLength("") + 7695).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                val nameSalt: Byte = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameSeed.toShort(), nameSalt, (nameSalt + 1).toByte().toInt(), name)
                                method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a helper's exception in an invocation exception, so
                            // the cause is rethrown to keep the helper's own exception type.
                            throw e.cause ?: e
                        }
                        mapped[index] = converted
                    }
                    table = mapped
                }
                val widthSeed = tableWidthSeed
                // The grid width comes from the same cached helper applied to tableWidthSeed;
                // width.code is the row length used in every row*width+column index below.
                val width = try {
                    val args = arrayOf<Any?>(widthSeed.code)
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val classIndex = 17 - ExpandableListView.getPackedPositionChild(0L)
                        val classOffset = MotionEvent.axisFromString("") + 1286
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val holder = ReflectionCache.loadClass(
                            classIndex,
                            classOffset,
                            (7696 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameSalt: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameSalt, (nameSalt + 1).toByte().toInt(), name)
                        method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = CharArray(length)
                val end: Int
                // An odd length leaves one char without a partner, so it is handled alone and the
                // pair loop stops before it; for example, in the lower branch length 5 gives end
                // 4, pairs (0,1) and (2,3), and decoded[4] = input[4] - shift.
                if (length % 2 != 0) {
                    val oddStep = flowIndex + 1
                    flowCounter = oddStep % 128
                    if (oddStep % 2 != 0) {
                        end = length + 111
                        decoded[end] = (input[end].code shr shift.toInt()).toChar()
                    } else {
                        end = length - 1
                        decoded[end] = (input[end].code - shift).toChar()
                    }
                } else {
                    // An even length is fully covered by pairs.
                    end = length
                }
                if (end > 1) {
                    state.position = 0
                    // The input is walked two chars at a time while position stays below end.
                    while (state.position < end) {
                        state.first = input[state.position]
                        state.second = input[state.position + 1]
                        // Two identical chars are only shifted down by shift; with shift 18, a
                        // code of 100 becomes 82.
                        if (state.first == state.second) {
                            val sameStep = flowCounter + 31
                            flowIndex = sameStep % 128
                            val sameParity = sameStep % 2
                            decoded[state.position] = (state.first.code - shift).toChar()
                            decoded[state.position + 1] = (state.second.code - shift).toChar()
                            val afterStep = flowIndex + 49
                            flowCounter = afterStep % 128
                            val afterParity = afterStep % 2
                        } else {
                            // A reflected helper receives the state and the width, and its int
                            // result is compared with state.secondColumn to choose one of three
                            // pair rules.
                            val columnCheck = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                // Cached under its own id 33825412; the method takes 13 arguments
                                // in a fixed Object/int order that must match the getMethod
                                // signature.
                                var method = ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val classIndex = 4 - TextUtils.indexOf("", "", 0, 0)
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val holder = ReflectionCache.loadClass(
                                        classIndex,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1612,
                                        (65418 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                                    ) as Class<*>
                                    val nameSeed: Byte = 0
                                    val nameSalt: Byte = nameSeed
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(nameSeed.toShort(), nameSalt, nameSalt.toInt(), name)
                                    method = holder.getMethod(
                                        name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (columnCheck == state.secondColumn) {
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    // This lookup uses a third cache id, 1801869758, and an
                                    // 11-argument signature that must match the args array above.
                                    var method = ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        val classIndex = 17 - View.combineMeasuredStates(0, 0)
                                        val classOffset = KeyEvent.getModifierMetaStateMask().toByte() + 39
                                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        method = (ReflectionCache.loadClass(
                                            classIndex,
                                            classOffset,
                                            (12037 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                                        ) as Class<*>).getMethod(
                                            "", Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Cells are stored row by row, so with width 5, row 2 and column 3
                                // give index 13.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                decoded[state.position] = table!![firstIndex]
                                decoded[state.position + 1] = table!![secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // For a pair in the same row, each column moves one step left and
                                // wraps around: with width 5, column 0 becomes (0+4)%5 = 4.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                decoded[state.position] = table!![firstIndex]
                                decoded[state.position + 1] = table!![secondIndex]
                            } else {
                                // Otherwise the rows are kept and the columns are swapped; with
                                // width 5, (row 1, col 2) and (row 3, col 4) give indexes 9 and
                                // 17.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                decoded[state.position] = table!![firstIndex]
                                decoded[state.position + 1] = table!![secondIndex]
                            }
                        }
                        state.position += 2
                    }
                }
                // The XOR runs over all length chars, including an odd last char that the pair
                // loop skipped, and it also advances the shared counters.
                for (index in 0 until length) {
                    val xorStep = flowCounter + 23
                    flowIndex = xorStep % 128
                    val xorParity = xorStep % 2
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                // The result goes back through out[0] because the function returns Unit; callers
                // cast it to String.
                out[0] = String(decoded)
            }

            // Rebuilds a reflected method name from the packed byte table
            private fun decodeMethodName(seed: Short, salt: Byte, offset: Int, out: Array<Any?>) {
                val bytes = methodNameBytes
                var value = 109 - offset * 6
                var cursor = 3 - salt * 2
                val doubled = seed * 2
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index = 0
                if (bytes == null) {
                    value = cursor + last
                }
                while (true) {
                    result[index] = value.toByte()
                    if (index == last) {
                        // The java.lang.String constructor with hibyte 0 turns each byte into one
                        // char code from 0 to 255, with no charset decoding.
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    cursor++
                    val delta = bytes[cursor]
                    index++
                    value += delta
                }
            }
        }
    }
}
