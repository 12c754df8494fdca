/*
 * Turns a Gson JSON tree into a GwRefundResponse. deserialize hands the work to deserializeRefund,
 * which reads a nested object from the root and then two optional string members from that nested
 * object, and passes them to the GwRefundResponse constructor. The member names are not written as
 * literals: decodeString rebuilds each one at run time from the companion's char table.
 * decodeString calls helper methods found by reflection through HiddenClassLoader and cached in
 * its methodCache, and decodeMethodName supplies the names for those lookups. The companion
 * counters flowSeed, flowMark, decodeSeed and decodeMark are rewritten modulo 128 as calls
 * proceed, and every instance shares them.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.apiclient.core.getOptionalString
import com.ixvaza.payments.transaction.model.gateway.GwRefundResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeCursor
import support.HiddenClassLoader

/**
 * Implements Gson's JsonDeserializer for GwRefundResponse and holds no instance state, so all
 * mutable values live in the companion.
 */
class GwRefundResponseJsonAdapter : JsonDeserializer<GwRefundResponse> {

    /**
     * Gson calls this entry point, and deserializeRefund does the parsing. Around that call the
     * method moves flowMark forward from flowSeed by 13 and then by 37, taking the remainder by
     * 128 each time.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): GwRefundResponse {
        val first = flowSeed + 13
        flowMark = first % 128
        val parity = first % 2
        val response = deserializeRefund(json, typeOfT, context)
        if (parity == 0) {
            81 / 0
        }
        val second = flowSeed + 37
        flowMark = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return response
    }

    fun deserializeRefund(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): GwRefundResponse {
        // Gson throws IllegalStateException here when the input is not a JSON object, so arrays,
        // primitives and JSON null are rejected at this point.
        val root = json.asJsonObject
        val refundKey = arrayOfNulls<Any>(1)
        // decodeString returns nothing, so it writes the decoded name into refundKey[0] and the
        // one-element array serves as an out parameter.
        decodeString(intArrayOf(), false, byteArrayOf(0, 1, 1, 1), refundKey)
        // JsonObject.get returns null for an absent member, so a response without this nested
        // object fails here instead of giving an empty result.
        val asJsonObject = root.get((refundKey[0] as String).intern()).asJsonObject
        val firstKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, byteArrayOf(), firstKey)
        // Both fields come from the nested object, not from the root.
        val authorizationCode = asJsonObject.getOptionalString((firstKey[0] as String).intern())
        val secondKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, byteArrayOf(), secondKey)
        val rrn = asJsonObject.getOptionalString((secondKey[0] as String).intern())
        val response = GwRefundResponse(authorizationCode, rrn)
        // Writes flowSeed from flowMark, the reverse direction of deserialize, so each of the two
        // methods feeds the other's counter.
        val step = flowMark + 115
        flowSeed = step % 128
        if (step % 2 != 0) {
            74 / 0
        }
        return response
    }

    companion object {
        /**
         * Source table for decodeString, set by initChars when the companion is first initialised.
         */
        private var cachedChars: CharArray? = null
        /**
         * Byte deltas that decodeMethodName reads after its first output byte.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        private val keyOffset: Int = 244
        /**
         * Counters stepped by decodeString; the modulo on every write keeps each one in 0..127.
         */
        private var decodeSeed = 0
        private var decodeMark = 1
        private var flowSeed = 0
        private var flowMark = 1

        /**
         * Runs on first use of the companion, so cachedChars is set before deserializeRefund can
         * call decodeString.
         */
        init {
            initChars()
            val step = flowSeed + 121
            flowMark = step % 128
        }

        @JvmStatic
        internal fun initChars() {
            cachedChars = charArrayOf()
        }

        // Rebuilds a string from the shared char table; the decoded value is stored in out[0].
        private fun decodeString(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // key carries four values: the start index in the table, the output length, a per-char
            // subtraction and a rotation count. It must therefore have at least four entries.
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var source = cachedChars
            // When the table exists, each char is first mapped through a one-argument reflective
            // method into a new array, so cachedChars itself keeps its contents.
            if (source != null) {
                val step = decodeSeed + 47
                decodeMark = step % 128
                val count = source.size
                val converted = CharArray(count)
                for (i in 0 until count) {
                    val c = source[i]
                    converted[i] = try {
                        // Every reflective call follows one pattern: check methodCache under a
                        // fixed key, otherwise load the class through HiddenClassLoader, resolve
                        // the name with decodeMethodName, look the method up and store it. A
                        // cached method is then reused without another lookup.
                        var method = HiddenClassLoader.methodCache.get(-647888390)
                        if (method == null) {
                            val offset = 4 - TextUtils.getOffsetBefore("", 0)
                            val length1 = PointF.length(0.0f, 0.0f)
                            val minVolume = AudioTrack.getMinVolume()
                            // The three loadClass arguments are built from platform calls, and the
                            // inline if-chains reduce a float to its sign of -1, 0 or 1.
                            val loaded = HiddenClassLoader.loadClass(
                                offset,
                                (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 1435,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toInt(), (second + 1).toByte(), nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            HiddenClassLoader.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the invoked method's exception in
                        // InvocationTargetException, so its cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                }
                source = converted
            }
            var chars = CharArray(length)
            // Copies length chars starting at index start; if start plus length runs past the
            // table size, arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(source, start, chars, 0, length)
            // The mask is indexed at every output position, so it must be at least length long. A
            // 1 selects one two-argument transform, and any other value selects the second.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.position = 0
                // Each transform also receives the previous output char, so the result at a
                // position depends on every earlier one; the first position gets char zero.
                var previous = '\u0000'
                while (cursor.position < length) {
                    if (mask[cursor.position] == 1.toByte()) {
                        val position = cursor.position
                        val current = chars[cursor.position]
                        val decoded = try {
                            var method = HiddenClassLoader.methodCache.get(-2099486902)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val loaded = HiddenClassLoader.loadClass(
                                    25 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    1335 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    TextUtils.indexOf("", "").toChar()
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toInt(), second, nameOut)
                                method = loaded.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                HiddenClassLoader.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = decoded
                    } else {
                        val position = cursor.position
                        val current = chars[cursor.position]
                        val decoded = try {
                            var method = HiddenClassLoader.methodCache.get(-195520454)
                            if (method == null) {
                                val loaded = HiddenClassLoader.loadClass(
                                    4 - View.MeasureSpec.getMode(0),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 1473,
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toInt(), (second + 3).toByte(), nameOut)
                                method = loaded.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                HiddenClassLoader.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = decoded
                    }
                    // The char just written to the output, not the input char, becomes the
                    // chaining value for the next position.
                    previous = masked[cursor.position]
                    try {
                        var method = HiddenClassLoader.methodCache.get(470937585)
                        if (method == null) {
                            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 4
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val loaded = HiddenClassLoader.loadClass(
                                measureSpec,
                                1490 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toInt(), (second + 2).toByte(), nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            HiddenClassLoader.methodCache.put(470937585, method)
                        }
                        // Advances the cursor to the next position.
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeSeed + 123
                    decodeMark = step % 128
                }
                chars = masked
            }
            // Rotates left by rotation places. For length 5 and rotation 2, split is 3, copy[0..1]
            // lands at chars[3..4] and copy[2..4] at chars[0..2], so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Output index i receives chars[length - 1 - i], so abc becomes cba. The counter step
            // decides whether the loop starts at index 0 or 1.
            if (reverse) {
                val step = decodeMark + 113
                decodeSeed = step % 128
                val reversed: CharArray
                var startIndex: Int
                if (step % 2 != 0) {
                    reversed = CharArray(length)
                    startIndex = 1
                } else {
                    reversed = CharArray(length)
                    startIndex = 0
                }
                while (true) {
                    cursor.position = startIndex
                    if (cursor.position >= length) {
                        break
                    }
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    startIndex = cursor.position + 1
                }
                chars = reversed
            }
            // Subtracts shift from every char code; with shift 3 the char d becomes a.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - key[2]
                    cursor.position++
                    val step = decodeMark + 49
                    decodeSeed = step % 128
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective method name from the byte table; the result is stored in out[0].
        private fun decodeMethodName(s: Short, i: Int, b: Byte, out: Array<Any?>) {
            // The first byte is b plus 118. The table position starts at s plus 4 and is
            // incremented before each read, so the first table byte read is at s plus 5.
            var value = b + 118
            var pos = s + 4
            val data = methodNameData
            // The output length is i*4+1. Every caller here passes i as 0, so the loop writes a
            // single byte and returns before any table read.
            val size = i * 4 + 1
            val result = ByteArray(size)
            var written: Int
            // When the table is null, the start byte is raised by size.
            if (data == null) {
                value += size
                written = 0
            } else {
                written = 0
            }
            while (true) {
                pos++
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    // This String constructor takes each byte as the low eight bits of a char
                    // whose high byte is zero.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each later output byte is the previous one plus the next table delta. The sum is
                // kept in an Int and cut to a byte by toByte when stored.
                value += data!![pos]
                written = next
            }
        }
    }
}
