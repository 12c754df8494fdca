/*
 * Turns a JSON object into an ArrayList of TransactionRecord2. It reads one array out of the
 * object by a key, then reads one nested field from each array element by a second key and hands
 * that field to the Gson context for conversion. Both keys come from decodeChars, which runs the
 * input chars pair by pair through 16 mixing rounds. The round steps are static methods found by
 * reflection and kept in ReflectionCache, and decodeBytes builds their names from encodedBytes.
 * The four keyChar fields are shared state read by every round, and each decoded string is handed
 * back through a one-slot array supplied by the caller.
 */
package com.telvavel.ixvaza.deserializers.v2

import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.JsonApi
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.CharCursor
import support.ReflectionCache
import o.TransactionRecord2

/**
 * Declared over Any, yet deserialize returns ArrayList<TransactionRecord2>, which Kotlin accepts
 * as a narrower override return type.
 */
class PendingMovementListDeserializer : JsonDeserializer<Any> {

@Throws(JsonParseException::class)
override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
): ArrayList<TransactionRecord2> {
        val api = JsonApi
        // Gson throws IllegalStateException here when the root element is not a JSON object.
        val obj: JsonObject = json.asJsonObject

        // decodeChars gives its result through slot 0 of this holder rather than a return value,
        // and the next line reads it back as a String.
        val listKeyHolder = arrayOfNulls<Any>(1)
        // getPackedPositionType(0L) is the group type, 0, so count is 4 and decodeChars keeps that
        // many decoded chars for the key.
        decodeChars(ExpandableListView.getPackedPositionType(0L) + 4, CharArray(0), listKeyHolder)
        // When the key is absent, get returns null and the call on it throws; when the value is
        // not an array, Gson throws IllegalStateException.
        val arr = obj.get((listKeyHolder[0] as String).intern()).asJsonArray

        // Records are added in the order of the array, and an empty array yields an empty list.
        val result = ArrayList<TransactionRecord2>()

        for (element in arr) {
            // Every element must be a JSON object, otherwise Gson throws IllegalStateException for
            // that element.
            val record = element.asJsonObject

            val itemKeyHolder = arrayOfNulls<Any>(1)
            // The field key is decoded anew on each pass of the loop, with the same arguments each
            // time.
            decodeChars(9 - ImageFormat.getBitsPerPixel(0), CharArray(0), itemKeyHolder)
            // Only the nested field is converted, not the whole element, so any adapter registered
            // for TransactionRecord2 on the context handles it.
            result.add(
                    context.deserialize(
                            record.get((itemKeyHolder[0] as String).intern()),
                            TransactionRecord2::class.java
                    )
            )

        }
        return result
    }

    companion object {
        /**
         * Byte source that decodeBytes sums up to build reflected method names.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * keyCharB and keyCharD are mixed into the shifted terms of the two half-rounds, and
         * keyCharC and keyCharA are passed as the last argument of the step method.
         */
        private var keyCharA: Char = '\u68ed'
        private var keyCharB: Char = '\ud7ff'
        private var keyCharC: Char = '\u5173'
        private var keyCharD: Char = '\udaf9'

        // Decodes the chars pair by pair over 16 rounds; each round step is a method
        // looked up by reflection and cached in ReflectionCache.
        private fun decodeChars(count: Int, indices: CharArray, outputHolder: Array<Any?>) {
            // The reflected advance call moves position forward, not this loop, so the loop ends
            // only through that call.
            val cursor = CharCursor()
            // indices is read two chars at a time, so its length is expected to be even, and
            // decoded keeps the same positions as the input.
            val decoded = CharArray(indices.size)
            cursor.position = 0
            val pair = CharArray(2)

            while (cursor.position < indices.size) {

                pair[0] = indices[cursor.position]
                pair[1] = indices[cursor.position + 1]

                // state falls by 40503 each round: 58224, then 17721, then -22782, so it goes
                // negative in Int arithmetic from the third round on.
                var state = 58224

                for (round in 0 until 16) {

                    // Both chars are captured before either is overwritten, so the first
                    // half-round sees the pair as it stood when the round began.
                    val previousChar = pair[1]
                    val currentChar = pair[0]

                    // (keyCharB xor the constant) is cut to its low 16 bits by toInt().toChar()
                    // before being added to currentChar shifted left by 4.
                    val mixed1 =
                        (currentChar.code + state) xor
                                ((currentChar.code shl 4) +
                                        (keyCharB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    // A char code is at most 0xFFFF, so shifted1 lies in 0..2047.
                    val shifted1 = currentChar.code ushr 5

                    val rotated1 = try {
                        // When the cache misses, the step class is loaded and the method resolved
                        // once, then stored under the same key for later rounds and calls.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val stepClass = ReflectionCache.loadClass(
                                View.getDefaultSize(0, 0) + 13,
                                1501 - ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val nameBase: Byte = 1
                            val nameOffset = (-nameBase).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            // The method name comes from decodeBytes with base 1, mode -1 and
                            // count 0.
                            decodeBytes(nameBase, nameOffset.toShort(), (nameOffset + 1).toByte(), nameHolder)
                            // The step is a static method of four ints, since it is invoked with a
                            // null receiver, and its result is cast to Char.
                            method = stepClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, previousChar.code, mixed1, shifted1, keyCharC.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the step's own exception in InvocationTargetException,
                        // and rethrowing the cause lets callers see the original error.
                        throw e.cause ?: e
                    }

                    // pair[1] is replaced before the second half-round, which mixes the new value
                    // rather than the old one.
                    pair[1] = rotated1

                    // pair[0] still holds the char from the start of the round here.
                    val otherChar = pair[0]
                    val mixed2 =
                        (rotated1.code + state) xor
                                ((rotated1.code shl 4) +
                                        (keyCharD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted2 = rotated1.code ushr 5

                    val rotated2 = try {
                        // This half-round uses the same cache key as the first, so both halves
                        // call the same step method.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val length = PointF.length(0.0f, 0.0f)
                            val stepClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 13,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1501,
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val nameBase: Byte = 1
                            val nameOffset = (-nameBase).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(nameBase, nameOffset.toShort(), (nameOffset + 1).toByte(), nameHolder)
                            method = stepClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, otherChar.code, mixed2, shifted2, keyCharA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    pair[0] = rotated2

                    // The state is updated only after both halves, so each round uses one state
                    // value for both halves.
                    state -= 40503
                }

                // Results are written back at the input positions, so decoded keeps the pair order
                // of indices.
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]

                // Moves the cursor on to the next pair
                try {
                    // The advance method is static and takes two Object parameters, and the cursor
                    // is passed for both.
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val cursorClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 57,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1543,
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val nameOffset = (nameBase - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(nameBase, nameOffset.toShort(), (nameOffset + 1).toByte(), nameHolder)
                        method = cursorClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Keeps the first count decoded chars; String throws StringIndexOutOfBoundsException
            // when count is larger than decoded.size.
            outputHolder[0] = String(decoded, 0, count)
        }

        // Builds a method name from the given seed values and encodedBytes.
        private fun decodeBytes(
            base: Byte,
            mode: Short,
            count: Byte,
            outputHolder: Array<Any?>
        ) {
            // The output holds 1 - 3*count bytes, so a count of -1 gives scaled -3, a size of 4
            // and a lastIndex of 3.
            val scaled = count * 3
            // The first output byte is base*4+107, and each later byte adds the next source byte
            // to the running sum.
            var accumulator = base * 4 + 107
            val source = encodedBytes
            // Reading starts at source[mode+5], since cursor is incremented before each read.
            var cursor = mode + 4
            val output = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var outputIndex = -1

            if (source == null) {
                accumulator += cursor
                outputIndex = -1
            }

            // Each pass stores the low 8 bits of the running sum, stops right after writing
            // lastIndex, and otherwise adds the next source byte.
            while (true) {
                outputIndex++
                output[outputIndex] = accumulator.toByte()
                if (outputIndex == lastIndex) {
                    // ISO_8859_1 maps each byte to a single char in 0..255, so the name has
                    // exactly one char per output byte.
                    outputHolder[0] = String(
                        output,
                        Charsets.ISO_8859_1
                    )
                    return
                }
                cursor++
                accumulator += source[cursor]
            }
        }
    }
}
