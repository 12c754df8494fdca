/*
 * Builds a SubsidiaryIdentification from a JSON object holding an int member and a string member
 * whose names are rebuilt at run time by decryptString. decryptString maps each input character to
 * a Long through a reflectively found static helper, XORs it with a mask derived from keyLong, and
 * keeps the low 16 bits as the output character. Helper Methods are cached in ReflectionCache
 * under fixed integer ids, and decodeBuffer supplies their names on first lookup. The companion's
 * init calls initKeys, so keyLong is set before the first deserialize.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.ReflectionCache
import support.StreamCipherState
import support.SubsidiaryIdentification

/**
 * Gson adapter that ignores typeOfT and context and reads both members directly from the object.
 */
class SubsidiaryIdentificationDeserializer : JsonDeserializer<SubsidiaryIdentification> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SubsidiaryIdentification {
        val entry = stateB + 21
        stateA = entry % 128
        // asJsonObject throws IllegalStateException when the element is not a JSON object.
        val jsonObject: JsonObject = json.asJsonObject
        val firstKey = 8941 - (ViewConfiguration.getTapTimeout() shr 16)
        // One-slot out-parameter; decryptString stores the rebuilt member name in firstName[0].
        val firstName = arrayOfNulls<Any>(1)
        decryptString(firstKey, charArrayOf('\uc587', '\ue767'), firstName)
        // An absent member makes get return null, so this line throws a NullPointerException;
        // asInt fails on a value that is not numeric.
        val sessionId = jsonObject.get((firstName[0] as String).intern()).asInt
        val secondKey = KeyEvent.normalizeMetaState(0) + 7789
        val secondName = arrayOfNulls<Any>(1)
        decryptString(secondKey, charArrayOf(), secondName)
        // As with the first member, a missing key throws here, and asString reads the value as
        // text.
        val hashId: String = jsonObject.get((secondName[0] as String).intern()).asString
        // The two values are passed in read order: the int first, then the string.
        val identification = SubsidiaryIdentification(sessionId, hashId)
        val exit = stateA + 57
        stateB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        if (entry % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val after = stateA + 73
        stateB = after % 128
        return identification
    }

    companion object {
        private var keyLong: Long = 0L
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 223

        // Opaque control-flow counters
        private var loopStateA = 0
        private var loopStateB = 1
        private var stateA = 0
        private var stateB = 1

        init {
            initKeys()
            val i = stateA + 121
            stateB = i % 128
        }

        // Decodes an obfuscated string literal into answer[0]; decoder methods are looked up reflectively and cached
        private fun decryptString(key: Int, keyData: CharArray, answer: Array<Any?>) {
            // The key travels to the helpers inside the shared state object, and state.index
            // tracks the current character for both loops.
            val state = StreamCipherState()
            state.key = key
            val length = keyData.size
            val longArr = LongArray(length)
            state.index = 0
            // The loop body never changes state.index directly; any progress toward the end comes
            // from the second reflective call, which receives the state.
            while (state.index < keyData.size) {
                val step = loopStateB + 9
                loopStateA = step % 128
                // The index is captured before the helper calls, so the result is stored at the
                // slot its character came from even after state.index moves.
                val position = state.index
                val c = keyData[state.index]
                val longValue = try {
                    val arguments = arrayOf<Any?>(c.code, state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-524510709)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val classId = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
                        val classOffset = 1438 - TextUtils.indexOf("", '0', 0)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val decoderClass = ReflectionCache.resolveClass(
                            classId,
                            classOffset,
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>
                        // encodedLength and 1 is 223 and 1 = 1, so nameSeed is 1 and nameOffset is
                        // 0.
                        val nameSeed = (encodedLength and 1).toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBuffer(nameSeed, nameOffset.toShort(), nameOffset, methodName)
                        method = decoderClass.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, *arguments) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is keyLong XOR a fixed constant; both are fixed once initKeys has run,
                // so every character is XORed with the same value.
                longArr[position] = longValue xor (keyLong xor 0x59298fe33e296edfL)
                try {
                    val arguments = arrayOf<Any?>(state, state)
                    // Same cache id as the index-advancing call in the second loop, so whichever
                    // runs first stores the Method and the other reuses it.
                    var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val decoderClass = ReflectionCache.resolveClass(
                            4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1600 - Color.argb(0, 0, 0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBuffer(nameSeed, nameOffset.toShort(), nameOffset, methodName)
                        method = decoderClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and turns each Long into a char; toInt().toChar()
            // keeps only the low 16 bits, so 0x12345 becomes 0x2345.
            val cArr = CharArray(length)
            state.index = 0
            while (state.index < keyData.size) {
                val step = loopStateB + 47
                loopStateA = step % 128
                cArr[state.index] = longArr[state.index].toInt().toChar()
                try {
                    val arguments = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val classId = 4 - View.resolveSizeAndState(0, 0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val decoderClass = ReflectionCache.resolveClass(
                            classId,
                            1601 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBuffer(nameSeed, nameOffset.toShort(), nameOffset, methodName)
                        method = decoderClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Output length equals keyData.size, so an empty input yields an empty name.
            answer[0] = String(cArr)
        }

        @JvmStatic
        fun initKeys() {
            // Sets the only key field, which decryptString reads for every character's mask.
            keyLong = 5578706122646924081L
        }

        // Builds the name of a decoder method from encodedBytes into answer[0]
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
        private fun decodeBuffer(seed: Byte, line: Short, offset: Byte, answer: Array<Any?>) {
            var position = offset * 4 + 4
            val bytes = encodedBytes
            val last = line * 4
            var value = 102 - seed * 2
            val sequence = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                value = position + -value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // After the first byte, each value subtracts the next encodedBytes entry, reading
                // from the starting position upward.
                sequence[index] = value.toByte()
                if (index == last) {
                    // With hibyte 0 the deprecated String(byte[], hibyte) constructor gives one
                    // char per byte.
                    answer[0] = java.lang.String(sequence, 0).toString()
                    return
                }
                index++
                value += -bytes[position]
                position++
            }
        }
    }
}
