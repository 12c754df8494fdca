/*
 * Turns a GwSensitiveDataScheme into a Gson JsonObject. Every variant gets its encryptedData
 * property. DUKPT adds ksn, RSA_AES nests keyId and encryptedValue in a child object, and TDES
 * adds nothing more. Every JSON key and every Keys constant is built at run time by a decode
 * routine: it unpacks a char array with a 64-bit key, then rewrites each character through helper
 * methods found by reflection. Both decode routines cache those Method handles in
 * ReflectionCache.methods under the same fixed ids, so whichever routine looks one up first serves
 * the other. Keys and the companion each keep their own key and round counters.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.gson.addOptionalProperty
import com.ixvaza.payments.transaction.model.gateway.GwSensitiveDataScheme
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.ReflectionCache
import support.StringDecoder

/**
 * Inside serialize, the unqualified decode resolves to the companion's version, because
 * Keys.decode is private to Keys.
 */
class GwSensitiveDataSchemeJsonAdapter : JsonSerializer<GwSensitiveDataScheme> {
    /**
     * Each constant is computed once, in the init block, the first time Keys is accessed.
     */
    object Keys {
        private val nameTable = byteArrayOf()
        private var roundA = 0
        private var roundB = 1
        private var initRoundA = 0
        private var initRoundB = 1
        /**
         * It starts at 0 and only holds the real key after initDecodeKey runs, which is why init
         * calls it before any decode.
         */
        private var decodeKey = 0L

        @JvmField val TYPE: String
        @JvmField val TDES: String
        @JvmField val RSA_AES: String
        @JvmField val KSN: String
        @JvmField val KEY_ID: String
        @JvmField val KEY: String
        @JvmField val ENCRYPTED_VALUE: String
        @JvmField val ENCRYPTED_DATA: String
        @JvmField val DUKPT: String

        /**
         * Property initializers above run before this block in textual order, so roundA, roundB,
         * initRoundA and initRoundB hold 0, 1, 0, 1 when it starts.
         */
        init {
            initDecodeKey()
            // Each constant is decoded from an empty char array; only the offset differs, taken as
            // the sign (-1, 0 or 1) or a shifted value of a platform call's result.
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            TYPE = decode(
                -(if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                charArrayOf()
            ).intern()
            TDES = decode(1 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern()
            val maxVolume = AudioTrack.getMaxVolume()
            RSA_AES = decode(
                if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1,
                charArrayOf()
            ).intern()
            KSN = decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 1, charArrayOf()).intern()
            KEY_ID = decode(View.resolveSize(0, 0) + 1, charArrayOf()).intern()
            val complexToFloat = TypedValue.complexToFloat(0)
            KEY = decode(
                1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                charArrayOf()
            ).intern()
            ENCRYPTED_VALUE = decode(1 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            ENCRYPTED_DATA = decode(
                if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1,
                charArrayOf()
            ).intern()
            DUKPT = decode(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()).intern()
            // With initRoundB still at 1, round is 92, so initRoundA becomes 92 and the even
            // result skips the throw.
            val round = initRoundB + 91
            initRoundA = round % 128
            if (round % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Internal, so it can be called again; every call sets the same key.
         */
        internal fun initDecodeKey() {
            decodeKey = -4061219503255330862L
        }

        // Decodes an obfuscated string constant through reflectively loaded helpers.
        private fun decode(offset: Int, encoded: CharArray): String {
            val state = StringDecoder()
            // The key passed to unpack is decodeKey xor a fixed mask. The returned array carries
            // four leading pad characters ahead of the text.
            val chars = StringDecoder.unpack(decodeKey xor 0x6b41b274e570c68dL, encoded, offset)
            // Starting at 4 skips the pad, whose characters are later mixed into each text
            // character by index % 4.
            state.index = 4
            // Example: with roundA at 0, roundB becomes 101, and the first loop pass sets roundA
            // to (101 + 39) % 128 = 12.
            val start = roundA + 101
            roundB = start % 128
            // Nothing in this method changes state.index, so the loop ends only if the reflective
            // step method moves it forward.
            while (state.index < chars.size) {
                val step = roundB + 39
                roundA = step % 128
                state.position = state.index - 4
                val target = state.index
                // Example: for index 6 the character is xored with pad character 2, since 6 % 4 =
                // 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = decodeKey
                try {
                    // A hit skips the class load and getMethod, so reflection runs once per id
                    // across both decode routines.
                    var charMethod = ReflectionCache.methods.get(-1235113930)
                    if (charMethod == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        // The three loadClass arguments are derived from platform calls that take
                        // empty strings or zeros.
                        val decoderClass = ReflectionCache.loadClass(
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 1434,
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        // The three arguments are all zero, widened from a single Byte.
                        val name = decodeName(seed, seed.toShort(), seed.toInt())
                        charMethod = decoderClass.getMethod(
                            name,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, charMethod)
                    }
                    // The helper must return a Char; any other type fails the cast and aborts the
                    // decode.
                    chars[target] = (charMethod as Method).invoke(null, mixed, position, key) as Char
                    var stepMethod = ReflectionCache.methods.get(234402381)
                    if (stepMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        stepMethod = (ReflectionCache.loadClass(
                            9 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            174 - View.getDefaultSize(0, 0),
                            (ImageFormat.getBitsPerPixel(0) + 726).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in an outer throwable. Rethrowing its
                    // cause, when present, surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // The result excludes the four pad characters, so an array of size 4 yields an empty
            // string.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * It writes length = 1 - 2*start bytes. The first byte is 122 - 2*end, and each later byte
         * is the previous one minus the next table entry, starting at index seed*4 + 4.
         */
        private fun decodeName(seed: Byte, start: Short, end: Int): String {
            var tableIndex = seed * 4 + 4
            var value = 122 - end * 2
            val length = 1 - start * 2
            val table = nameTable
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                // The check runs after the write, so length must be at least 1. A length of 1
                // returns without reading the table.
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table[tableIndex]
                tableIndex++
                value += -delta
                count = next
            }
        }
    }

    /**
     * Each variant gets the encryptedData property first; the when block then adds that variant's
     * extra fields.
     */
    override fun serialize(
        src: GwSensitiveDataScheme,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val payload = JsonObject()
        // intern makes equal key strings share one instance across calls.
        payload.addProperty(decode(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern(), src.encryptedData)
        when (src) {
            is GwSensitiveDataScheme.DUKPT ->
                payload.addOptionalProperty(
                    decode(1 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern(),
                    src.ksn
                )
            is GwSensitiveDataScheme.RSA_AES -> {
                // keyId and encryptedValue go into this child object, not the top-level payload.
                val aesPayload = JsonObject()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                aesPayload.addProperty(
                    decode(
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1,
                        charArrayOf()
                    ).intern(),
                    src.keyId
                )
                aesPayload.addProperty(
                    decode((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, charArrayOf()).intern(),
                    src.encryptedValue
                )
                val uptimeMillis = SystemClock.uptimeMillis()
                payload.add(
                    decode(
                        if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1,
                        charArrayOf()
                    ).intern(),
                    aesPayload
                )
                // It only advances a counter and does not change the JSON.
                val round = serializeRoundA + 55
                serializeRoundB = round % 128
            }
            is GwSensitiveDataScheme.TDES -> {
                // TDES contributes nothing beyond the shared encryptedData property; this branch
                // just steps the counter.
                val round = serializeRoundB + 117
                serializeRoundA = round % 128
            }
        }
        return payload
    }

    /**
     * These decode routines and counters are separate from the ones in Keys, though both apply the
     * same mask to their key.
     */
    companion object {
        private val nameTable = byteArrayOf()
        private var roundA = 0
        private var roundB = 1
        private var serializeRoundA = 0
        private var serializeRoundB = 1
        /**
         * It is set directly here, unlike Keys, which needs initDecodeKey.
         */
        private var decodeKey = 6888434814821207938L

        // Decodes an obfuscated string constant through reflectively loaded helpers.
        private fun decode(offset: Int, encoded: CharArray): String {
            val state = StringDecoder()
            val chars = StringDecoder.unpack(decodeKey xor 0x6b41b274e570c68dL, encoded, offset)
            state.index = 4
            // Example: with roundA at 0, roundB becomes 7.
            val start = roundA + 7
            roundB = start % 128
            while (state.index < chars.size) {
                state.position = state.index - 4
                val target = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = decodeKey
                try {
                    var charMethod = ReflectionCache.methods.get(-1235113930)
                    if (charMethod == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            1435 - Color.red(0),
                            (Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedMinusOne = (seed - 1).toByte()
                        // The arguments work out to last 0, start -1 and end 0, since (-1 + 1)
                        // converts back to 0.
                        val name = decodeName(seed, seedMinusOne.toShort(), (seedMinusOne + 1).toByte().toShort())
                        charMethod = decoderClass.getMethod(
                            name,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, charMethod)
                    }
                    chars[target] = (charMethod as Method).invoke(null, mixed, position, key) as Char
                    var stepMethod = ReflectionCache.methods.get(234402381)
                    if (stepMethod == null) {
                        stepMethod = (ReflectionCache.loadClass(
                            9 - TextUtils.indexOf("", ""),
                            AndroidCharacter.getMirror('0').code + 126,
                            (TextUtils.indexOf("", '0', 0) + 726).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // As in Keys.decode, the four pad characters are left out of the result.
            val result = String(chars, 4, chars.size - 4)
            // Example: on the first call roundB is 7, so check is 74, roundA becomes 74 and the
            // odd branch is skipped.
            val check = roundB + 67
            roundA = check % 128
            if (check % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val unreachable = 82 / 0
            }
            return result
        }

        /**
         * It writes last*2 + 1 bytes starting at 122 - 2*end. Because tableIndex is incremented
         * before each read, the first table entry used is at start + 5.
         */
        private fun decodeName(last: Byte, start: Short, end: Short): String {
            val lastIndex = last * 2
            val table = nameTable
            var tableIndex = start + 4
            var value = 122 - end * 2
            val bytes = ByteArray(lastIndex + 1)
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                val next = count + 1
                // It compares count rather than next, so the byte at lastIndex is written before
                // returning; with last 0 the table is never read.
                if (count == lastIndex) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                tableIndex++
                value += -table[tableIndex]
                count = next
            }
        }
    }
}
