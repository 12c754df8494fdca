/*
 * Converts a CommissionsModel to and from Gson JSON, carrying only its url. The serializer writes
 * url under a property name that its companion's decode routine builds at runtime. The
 * deserializer finds an attributes object, either through JsonApi.getAttributeDataFromObj or from
 * a nested object, and reads url from it, with every key name also built by a decode call. Each
 * decode routine calls static round functions on classes resolved through ReflectionCache and
 * caches the Method objects in ReflectionCache.methodCache under fixed integer keys, so each
 * lookup runs only on a cache miss. Each companion keeps mutable counters, advanced modulo 128,
 * that are shared by all instances of its class.
 */
package com.ixvaza.featureCommissionsWebview.data.api

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.JsonApi
import com.ixvaza.featureCommissionsWebview.model.CommissionsModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import common.CounterHolder
import support.IndexHolder
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Commissions object that holds the declarations for
 * GSON adapters.
 * */
object CommissionsGsonAdapterDeclarations {
    /**
     * Commissions serializer for a [CommissionsModel].
     * */
    class CommissionsSerializer : JsonSerializer<CommissionsModel> {
        /**
         * Builds a new JsonObject holding a single property whose value is src.url. The three
         * decode arguments come from platform calls, each reduced to -1, 0 or 1 by comparing it
         * with zero.
         */
        override fun serialize(
            src: CommissionsModel,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            val json = JsonObject()
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) yields 0f, so start is 0.
            val start = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // On a running device elapsedRealtime is positive, so the sign term is 1 and length
            // becomes 1 + 2 = 3.
            val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // With positive CPU time the sign term is 1, so seed is the Char with code 50952.
            val seed = (50953 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
            // intern() returns the canonical String instance, so repeated calls hand Gson the same
            // key object.
            json.addProperty(decode(start, length, seed).intern(), src.url)
            val result = json
            // Updates the shared branchState counter from branchSeed. The returned JSON does not
            // depend on it.
            val step = branchSeed + 15
            branchState = step % 128
            return result
        }

        /**
         * State shared by every CommissionsSerializer: the two cipher counters are rewritten on
         * each decode call, and encoded and key are inputs to decode.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private var cipherCounter = 0
            private var cipherStep = 1
            private var branchState = 0
            private var branchSeed = 1
            /**
             * decode reads length chars from this array, beginning at index start.
             */
            private var encoded = charArrayOf()
            /**
             * Passed unchanged to the second round function for every character.
             */
            private var key = -8024696388845566374L

            // Decodes an obfuscated string constant through reflectively resolved round functions.
            private fun decode(start: Int, length: Int, seed: Char): String {
                // The holder is the loop index. Nothing in this loop increments it directly; only
                // the third reflected call can advance holder.counter, so the loop ends only if
                // that call does so.
                val holder = CounterHolder()
                // First pass: one Long per output character, filled in by the two round functions.
                val values = LongArray(length)
                holder.counter = 0
                while (holder.counter < length) {
                    // Refreshes cipherStep on every character, and the second pass later reads it
                    // to pick its branch. On the first call cipherCounter is 0, so cipherStep
                    // becomes 89.
                    val step = cipherCounter + 89
                    cipherStep = step % 128
                    val position = holder.counter
                    val encodedChar = encoded[start + holder.counter]
                    val expanded = try {
                        // On a cache miss the class is resolved from three computed arguments, the
                        // method is looked up by a name from methodName, and the result is stored
                        // under the same key so later characters skip the lookup.
                        var method: Any? = ReflectionCache.methodCache[-1345157123]
                        if (method == null) {
                            // For any scrollbar size below 256 the shift yields 0, which leaves
                            // 54.
                            val first = 54 - (ViewConfiguration.getScrollBarSize() shr 8)
                            // lastIndexOf on an empty string finds nothing and returns -1, so
                            // second is 1047.
                            val second = 1046 - TextUtils.lastIndexOf("", '0')
                            val minVolume = AudioTrack.getMinVolume()
                            val target = ReflectionCache.resolveClass(
                                first,
                                second,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            // The method takes a single int. It is invoked with a null receiver,
                            // so it must be static.
                            method = target.getMethod(methodName(0, 0, 1), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1345157123] = method
                        }
                        (method as Method).invoke(null, encodedChar.code) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the round function's own exception.
                        throw e.cause ?: e
                    }
                    // The second round function combines the first one's output with the
                    // character's position, the key and the seed.
                    val index = holder.counter.toLong()
                    val cipherKey = key
                    val decoded = try {
                        var method: Any? = ReflectionCache.methodCache[755399885]
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                1620 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                KeyEvent.getDeadChar(0, 0).toChar()
                            ) as Class<*>
                            // Looked up with the signature (long, long, long, int) to match the
                            // four values passed below.
                            method = target.getMethod(
                                methodName(0, 0, 2),
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[755399885] = method
                        }
                        (method as Method).invoke(null, expanded, index, cipherKey, seed.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = decoded
                    // The advance call receives the holder as both arguments and is expected to
                    // move holder.counter forward.
                    try {
                        var method: Any? = ReflectionCache.methodCache[-688781509]
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val first = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 17
                            val second = 935 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val target = ReflectionCache.resolveClass(
                                first,
                                second,
                                (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            method = target.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-688781509] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass: narrows each Long to a char and rebuilds the string.
                val chars = CharArray(length)
                holder.counter = 0
                // Continuing the first-call trace, cipherCounter becomes (89 + 117) % 128 = 78.
                val step = cipherStep + 117
                cipherCounter = step % 128
                while (holder.counter < length) {
                    // cipherStep does not change in this loop, so loopStep and the chosen branch
                    // stay the same for every character in one call. With cipherStep 89, loopStep
                    // is 126, which is even, so the odd branch is skipped.
                    val loopStep = cipherStep + 37
                    cipherCounter = loopStep % 128
                    // When loopStep is odd, this branch writes one character, advances the holder
                    // and then throws NullPointerException.
                    if (loopStep % 2 != 0) {
                        chars[holder.counter] = values[holder.counter].toInt().toChar()
                        try {
                            var method: Any? = ReflectionCache.methodCache[-688781509]
                            if (method == null) {
                                val target = ReflectionCache.resolveClass(
                                    Color.alpha(0) + 17,
                                    Color.alpha(0) + 935,
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar()
                                ) as Class<*>
                                method = target.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-688781509] = method
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        throw NullPointerException()
                    }
                    // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                    chars[holder.counter] = values[holder.counter].toInt().toChar()
                    try {
                        var method: Any? = ReflectionCache.methodCache[-688781509]
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                17 - Color.red(0),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 935,
                                KeyEvent.getDeadChar(0, 0).toChar()
                            ) as Class<*>
                            method = target.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-688781509] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(chars)
            }

            // Builds the name of a reflectively resolved method.
            private fun methodName(offset: Int, lengthFactor: Short, initial: Byte): String {
                var value = initial + 66
                val bytes = nameBytes
                // With lengthFactor 0, scaled and last are both 0, so the array has one byte and
                // the loop returns right after writing it.
                val scaled = lengthFactor * 4
                var position = 3 - offset * 2
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var written: Int
                if (bytes == null) {
                    written = 0
                    value = position + -last
                } else {
                    written = 0
                }
                // Writes the current byte and returns once written reaches last. Otherwise it
                // moves on and derives the next byte from nameBytes[position].
                while (true) {
                    result[written] = value.toByte()
                    position++
                    if (written == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    written++
                    value += -bytes[position]
                }
            }
        }
    }

    /**
     * Commissions deserializer for a [CommissionsModel].
     * */
    class CommissionsDeserializer : JsonDeserializer<CommissionsModel> {
        /**
         * Both branches below yield a JsonObject of attributes. Only the url string is read from
         * it, and a missing key or a non-object value makes Gson's accessors throw.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CommissionsModel {
            val jsonObject = json.asJsonObject
            val attributes: JsonObject
            // Color.rgb(0, 0, 0) is opaque black, -16777216 as an Int, so the length argument is
            // 4. An empty encoded array gives the decode loop nothing to process.
            if (jsonObject.has(decode(Color.rgb(0, 0, 0) + 16777220, charArrayOf()).intern())) {
                // branchState is never written in this class and stays 0, so step is 99, which is
                // odd, and execution continues to the JsonApi call below.
                val step = branchState + 99
                branchSeed = step % 128
                if (step % 2 == 0) {
                    JsonApi.getAttributeDataFromObj(jsonObject)
                    throw NullPointerException()
                }
                attributes = JsonApi.getAttributeDataFromObj(jsonObject)
            } else {
                // Used when the first key is absent: the attributes come from a nested object
                // under a second decoded key. If getDeadChar(0, 0) returns 0, the length argument
                // is 10.
                attributes = json.asJsonObject
                    .get(decode(10 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern())
                    .asJsonObject
            }
            // If axisFromString returns -1 for an unknown name, the length argument is 3.
            val url = attributes.get(decode(MotionEvent.axisFromString("") + 4, charArrayOf()).intern()).asString
            val result = CommissionsModel(url)
            // With branchState at 0, exitStep is 19, which is odd, so the model is returned.
            val exitStep = branchState + 19
            branchSeed = exitStep % 128
            if (exitStep % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        companion object {
            /**
             * XORed with each 16-bit key char. toInt().toChar() then keeps only the low 16 bits of
             * the result.
             */
            private const val KEY_MASK = -0x7dade2c9f702b8bdL

            private val nameBytes = byteArrayOf()
            private var cipherCounter = 0
            private var cipherStep = 1
            private var branchState = 0
            private var branchSeed = 1
            /**
             * Four 16-bit round keys: key0 and key2 are mixed into the left and right halves, and
             * key1 and key3 are passed to the reflected round function.
             */
            private var key3 = '\u9c3f'
            private var key0 = '\uf05d'
            private var key1 = '\u0e5a'
            private var key2 = '\u1792'

            // Decodes an obfuscated string constant through reflectively resolved round functions.
            private fun decode(length: Int, encoded: CharArray): String {
                val holder = IndexHolder()
                val decoded = CharArray(encoded.size)
                holder.index = 0
                val block = CharArray(2)
                // Each pass reads encoded[index + 1] and writes decoded[index + 1], so encoded
                // needs an even size and holder.index has to stay aligned to pairs.
                while (holder.index < encoded.size) {
                    val step = cipherStep + 121
                    cipherCounter = step % 128
                    var sum = 58224
                    var round: Int
                    // cipherStep is only read in this class and stays 1, so step is 122, which is
                    // even, and the two-char branch loads both halves starting from round 0.
                    if (step % 2 != 0) {
                        block[1] = encoded[holder.index]
                        block[1] = encoded[holder.index]
                        round = 1
                    } else {
                        block[0] = encoded[holder.index]
                        block[1] = encoded[holder.index + 1]
                        round = 0
                    }
                    while (round < 16) {
                        // Rewrites the shared counter on every round. The block computation does
                        // not read it.
                        cipherCounter = (cipherStep + 25) % 128
                        val right = block[1]
                        val left = block[0]
                        // The left half is mixed with sum and with its own value shifted left by 4
                        // plus the masked key0. The round function then receives this together
                        // with left ushr 5 and key1.
                        val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val firstKey = key1
                        // Returns the new right half as a Char, derived from the old right half
                        // and the mixed terms.
                        val newRight = try {
                            var method: Any? = ReflectionCache.methodCache[-1727891620]
                            if (method == null) {
                                val target = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13,
                                    ExpandableListView.getPackedPositionChild(0L) + 1502,
                                    TextUtils.getCapsMode("", 0, 0).toChar()
                                ) as Class<*>
                                method = target.getMethod(
                                    methodName(0, 1, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[-1727891620] = method
                            }
                            (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[1] = newRight
                        val previousLeft = block[0]
                        // Second half-round: the same mixing applied to the new right half, using
                        // key2 and key3 to produce the new left half.
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val secondKey = key3
                        val newLeft = try {
                            var method: Any? = ReflectionCache.methodCache[-1727891620]
                            if (method == null) {
                                val target = ReflectionCache.resolveClass(
                                    12 - android.os.Process.getGidForName(""),
                                    Color.argb(0, 0, 0, 0) + 1501,
                                    View.MeasureSpec.getSize(0).toChar()
                                ) as Class<*>
                                method = target.getMethod(
                                    methodName(0, 1, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[-1727891620] = method
                            }
                            (method as Method).invoke(null, previousLeft.code, mixedRight, shiftedRight, secondKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        // Int arithmetic, so sum goes negative after two rounds (58224 − 81006 =
                        // −22782) and keeps falling. The round function receives sum only through
                        // the mixed value.
                        sum -= 40503
                        round++
                    }
                    decoded[holder.index] = block[0]
                    decoded[holder.index + 1] = block[1]
                    // The loop relies on this reflected call to advance holder.index past the pair
                    // it just stored.
                    try {
                        var method: Any? = ReflectionCache.methodCache[632818852]
                        if (method == null) {
                            val first = View.MeasureSpec.getSize(0) + 57
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val target = ReflectionCache.resolveClass(
                                first,
                                1544 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            method = target.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[632818852] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length must not exceed encoded.size, or String's range check throws.
                return String(decoded, 0, length)
            }

            // Builds the name of a reflectively resolved method.
            private fun methodName(offset: Int, initial: Int, length: Byte): String {
                val bytes = nameBytes
                var value = initial * 4 + 107
                var position = offset * 3 + 4
                val size = length * 3 + 1
                val result = ByteArray(size)
                var delta: Int
                var written: Int
                if (bytes == null) {
                    value = position
                    delta = size
                    written = 0
                } else {
                    written = 1
                    result[0] = value.toByte()
                    // When length is 0 the size is 1, so the name is that single first byte and
                    // the method returns here.
                    if (written == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    delta = bytes[position].toInt()
                }
                // Each step subtracts delta, writes the byte and stops when the array is full.
                // Otherwise it reads the next delta from nameBytes.
                while (true) {
                    position++
                    value -= delta
                    result[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    delta = bytes[position].toInt()
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }
    }
}
