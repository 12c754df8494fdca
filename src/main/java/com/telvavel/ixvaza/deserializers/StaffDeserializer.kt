/*
 * Builds a StaffData from one JSON object by reading each field and handing it to the matching
 * StaffData.Builder setter, then calling build. Some keys are written literally. Others are
 * produced at run time by decode, which runs a 16-round transform over two-char blocks. decode
 * looks up its round step and its index step by reflection, caches them in
 * ReflectionCache.methodCache, and takes their names from buildName. Required fields go through
 * get(...).asX, so a missing or wrongly typed value throws. Optional fields are read through
 * getOptionalBoolean and getOptionalString, and their setters run only when a value is present.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.core.getOptionalBoolean
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Method
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat

import support.DecodeState
import support.ReflectionCache
import o.StaffData
import support.Subsidiary

internal class StaffDeserializer : JsonDeserializer<StaffData> {
    /**
     * Declared for Java callers; exceptions from the asInt and asString reads, or from the
     * reflective calls in decode, also propagate out of here unchanged.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext,
    ): StaffData = (
            StaffData.Builder().apply {
                // While the key repeat delay is below 65536, the shr 16 gives 0, so the length is
                // 2, which matches the two encoded chars.
                contentDigest(
                    jsonElement.asJsonObject.get(
                        decode(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2,
                            charArrayOf('\u0448', '\u3d4c'),
                        ).intern(),
                    ).asInt,
                )
                staffName(
                    jsonElement.asJsonObject.get(
                        decode(8 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
                    ).asString,
                )
                storeAlias(
                    jsonElement.asJsonObject.get(
                        decode(-16777208 - Color.rgb(0, 0, 0), charArrayOf()).intern(),
                    ).asString,
                )
                merchantId(
                    jsonElement.asJsonObject.get(
                        decode(5 - View.MeasureSpec.getSize(0), charArrayOf()).intern(),
                    ).asString,
                )
                // Literal keys; asInt throws when the value is not a number.
                subsystemVersion(jsonElement.asJsonObject.get("roleId").asInt)
                sN(jsonElement.asJsonObject.get("roleName").asString)
                logoRes(
                    jsonElement.asJsonObject.get(
                        decode((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12, charArrayOf()).intern(),
                    ).asInt,
                )
                providerName(
                    jsonElement.asJsonObject.get(
                        decode(
                            ViewConfiguration.getScrollFriction().let {
                                // Maps the friction's sign to 1, 0 or -1, so for a positive
                                // friction the length argument is 14.
                                if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1
                            } + 13,
                            charArrayOf(),
                        ).intern(),
                    ).asString,
                )
                // An absent flag skips the setter entirely, so the builder keeps whatever default
                // it has.
                jsonElement.asJsonObject.getOptionalBoolean("active")?.let { trxOrderName(it) }
                jsonElement.asJsonObject.getOptionalBoolean("enable")?.let { iqBaseConfig(it) }
                jsonElement.asJsonObject.getOptionalString("lastLogin")?.let {
                    try {
                        // A new formatter is made on every call, so no instance is shared between
                        // threads. It uses the default locale and time zone, it is lenient by
                        // default so out-of-range fields roll over, and text after a matching
                        // prefix is ignored.
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                        ).parse(it)?.let { date -> formats(date) }
                    } catch (e: ParseException) {
                        // An unparseable last login is left unset.
                    }
                }
                jsonElement.asJsonObject.getOptionalString("idNumber")?.let { taskId(it) }
                // Parsed with a fresh Gson rather than the context, so adapters registered on the
                // calling Gson are not used here; a missing "privileges" key throws.
                val privilegeList: List<String> = GsonBuilder().create().fromJson(
                    jsonElement.asJsonObject.get("privileges").asJsonArray,
                    object :
                        TypeToken<List<String>>() {
                    }.type,
                )
                configurationList(privilegeList)
                // Goes through the context, so any adapter registered for Subsidiary on the
                // calling Gson is applied to each element.
                val subsidiaryList: List<Subsidiary> = jsonDeserializationContext.deserialize(
                    jsonElement.asJsonObject.get(decode(Color.alpha(0) + 12, charArrayOf()).intern()).asJsonArray,
                    object :
                        TypeToken<List<Subsidiary>>() {
                    }.type,
                )
                consultingModel(subsidiaryList)
            }
            ).build()

    /**
     * Holds the fixed round keys and masks shared by both halves of every decode round.
     */
    private companion object {
        private val firstKey = '\uf220'
        private val firstMask = '\u1a52'
        private val secondKey = '\uf7ef'
        private val secondMask = '\u60e8'
        // Never null, so the null branch in buildName is not taken.
        private val nameBytes = byteArrayOf()

        // Decodes an encoded key in two-char blocks over 16 rounds; the round function and the
        // index step are looked up reflectively and cached.
        private fun decode(length: Int, encoded: CharArray): String {
            // decode sets state.index only once, to 0; the loop ends only if the reflected advance
            // call moves it forward.
            val state = DecodeState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < encoded.size) {
                block[0] = encoded[state.index]
                // Reads two chars per block, so an encoded array of odd length throws
                // ArrayIndexOutOfBoundsException.
                block[1] = encoded[state.index + 1]
                // sum falls by 40503 per round, so after the 16 rounds it reaches 58224 - 16 ×
                // 40503 = -589824, which still fits in an Int.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    // The xor with the 64-bit constant is cut to a Char, so only its low 16 bits
                    // affect the added term.
                    val firstMixed = (left.code + sum) xor
                        ((left.code shl 4) + (firstMask.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    // A char code shifted right by 5 always lies between 0 and 2047.
                    val firstShifted = left.code ushr 5
                    val newRight = try {
                        val firstArgs = arrayOf<Any?>(right.code, firstMixed, firstShifted, firstKey.code)
                        // Both halves of a round use the same cache key, so whichever half loads
                        // the method first also supplies it to the other.
                        var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 13,
                                1500 - TextUtils.lastIndexOf("", '0', 0),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            ) as Class<*>
                            val seed: Byte = -1
                            // buildName gets offset -1, seed 1 and count 0. With count 0, last is
                            // 0 and it returns one byte with value 1 × 4 + 107 = 111.
                            val count = (-seed).toByte()
                            method = roundClass.getMethod(
                                buildName(seed.toInt(), count, (count - 1).toByte()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *firstArgs) as Char
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException so callers see the exception the
                        // reflected method threw; a Throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    // The right half is stored before the second half is computed, because
                    // secondMixed and secondShifted are derived from newRight.
                    block[1] = newRight
                    val leftAgain = block[0]
                    val secondMixed = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMask.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val secondShifted = newRight.code ushr 5
                    val newLeft = try {
                        val secondArgs = arrayOf<Any?>(leftAgain.code, secondMixed, secondShifted, secondKey.code)
                        var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                13 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                Gravity.getAbsoluteGravity(0, 0) + 1501,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            ) as Class<*>
                            val seed: Byte = -1
                            val count = (-seed).toByte()
                            method = roundClass.getMethod(
                                buildName(seed.toInt(), count, (count - 1).toByte()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *secondArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The step is applied only after both halves, so each round uses a single sum
                    // value.
                    sum -= 40503
                }
                // Each finished block goes back to the same two positions it was read from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    // The same state object is passed as both arguments, so the reflected call
                    // both reads and updates its index.
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        // resolveSizeAndState with an unspecified spec of size 0 returns 0, so
                        // classId is 57; getMinVolume returns 0.0f, so the middle argument is
                        // 1543.
                        val classId = 57 - View.resolveSizeAndState(0, 0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val advanceClass = ReflectionCache.loadClass(
                            classId,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1543,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                        ) as Class<*>
                        val seed: Byte = -1
                        // count is 0, so buildName(-1, 0, 0) returns one byte with value 0 × 4 +
                        // 107 = 107.
                        val count = (seed + 1).toByte()
                        method = advanceClass.getMethod(buildName(seed.toInt(), count, count), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length longer than encoded.size throws StringIndexOutOfBoundsException, while a
            // shorter one drops the trailing decoded chars.
            return String(decoded, 0, length)
        }

        // Builds a short method name from the seed values and the name bytes.
        private fun buildName(offset: Int, seed: Byte, count: Byte): String {
            val source = nameBytes
            // In every call shown, count is 0, so last is 0 and the loop writes one byte and
            // returns on its first pass.
            val last = count * 3
            var position = offset + 4
            var value = seed * 4 + 107
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value += -last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // The high-byte constructor with 0 makes each char equal to its byte masked to
                    // 0 through 255.
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                value += -source[position]
            }
        }
    }
}
