/*
 * Converts a JSON element into a ReaderConfigurationUpdate. It pulls an attribute object out of
 * the element through JsonApi and reads the serial number under a key name that decrypt builds at
 * runtime. Status, firmware version, POS id and reader version come from typed accessors on that
 * same attribute object. decrypt runs a Feistel-style block transform whose steps are reached by
 * reflection: readName produces the method names, and MethodLookup resolves the methods and caches
 * them under fixed ids. The working halves and the block position live in one CipherState, which
 * is passed into those reflective calls.
 */
package com.ixvaza.featureReaderConfig.api.gsonadapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.JsonApi
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import support.CipherState
import support.MethodLookup
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Holds no per-instance state, so one instance can be registered once and reused; the arrays it
 * decodes from sit in the companion object.
 */
class ReaderConfigurationDeserializer : JsonDeserializer<ReaderConfigurationUpdate> {

    /**
     * Only p0 is read; the declared type and the context are ignored, so no nested values are
     * handed back to Gson.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        p0: JsonElement,
        p1: Type?,
        p2: JsonDeserializationContext?
    ): ReaderConfigurationUpdate {
        var result: ReaderConfigurationUpdate
        // Gson's asJsonObject throws IllegalStateException when p0 is not a JSON object, so arrays
        // and primitives fail here before any decoding runs.
        val attr = JsonApi.getAttributeDataFromObj(p0.asJsonObject)
        // decrypt returns its result through the first slot of this one-element array instead of a
        // return value.
        val keyName = arrayOfNulls<Any>(1)
        decrypt(ExpandableListView.getPackedPositionChild(0L) + 13, intArrayOf(), keyName)
        // The cast assumes decrypt stored a String, and intern yields the canonical shared
        // instance of that key.
        val stringName = (keyName[0] as String).intern()
        val serial = attr.get(stringName).asString
        val statusCode = attr.getReaderStatus()
        val versionCode = attr.getReaderFirmwareVersion()
        val posId = attr.getPosId()
        val readerVersion = attr.getReaderVersion()
        // Named arguments pair each accessor result with its field, so a change in the
        // constructor's parameter order cannot swap values.
        result = ReaderConfigurationUpdate(
            version = readerVersion,
            configurationVersion = versionCode,
            status = statusCode,
            terminalId = posId,
            serialNumber = serial,
        )
        return result
    }

    companion object {
        /**
         * Source bytes for readName, read as a running difference from a seed.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Raw key words; each one passes through a reflective transform before the rounds use it.
         */
        private val cipherKey = intArrayOf()

        // Decodes an encrypted string of the given length; the result is stored in out[0]
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)

            // The first pass over the key only determines the size of the working key
            val firstPass = IntArray(cipherKey.size)
            // Each key word goes through a one-int static method found by reflection. Only the
            // first miss on id -1936319349 resolves and caches it, and later iterations reuse the
            // cached Method.
            for (i in cipherKey.indices) {
                val value: Int
                try {
                    var method = MethodLookup.methodCache.get(-1936319349)
                    if (method == null) {
                        val owner = MethodLookup.findClass(
                            3 - ImageFormat.getBitsPerPixel(0),
                            Color.blue(0) + 1612,
                            (65419 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readName(0.toByte(), 0.toShort(), 1.toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.java)
                        MethodLookup.methodCache.put(-1936319349, method)
                    }
                    value = (method as Method).invoke(null, cipherKey[i]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException, so
                    // throwing its cause surfaces the original failure.
                    throw e.cause ?: e
                }
                firstPass[i] = value
            }
            val workingKey = IntArray(firstPass.size)

            // Repeats the same transform with the same cache id, so this pass normally hits the
            // Method cached by the first pass; these values become the working key.
            val secondPass = IntArray(cipherKey.size)
            for (i in cipherKey.indices) {
                val value: Int
                try {
                    var method = MethodLookup.methodCache.get(-1936319349)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = MethodLookup.findClass(
                            4 - ExpandableListView.getPackedPositionGroup(0L),
                            1612 - Color.blue(0),
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                    + 65420).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readName(0.toByte(), 0.toShort(), 1.toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.java)
                        MethodLookup.methodCache.put(-1936319349, method)
                    }
                    value = (method as Method).invoke(null, cipherKey[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondPass[i] = value
            }
            // firstPass has cipherKey.size entries, so the whole second pass is copied into
            // workingKey.
            System.arraycopy(secondPass, 0, workingKey, 0, firstPass.size)

            state.index = 0
            // Each block consumes data[index] and data[index + 1], so an odd-length data array
            // would read past its end; the index is advanced by the reflective call at the bottom
            // of the loop.
            while (state.index < data.size) {
                // Each int is split into a high and a low 16-bit char, and the next two lines join
                // them back. For example 0x00410042 gives chars 0x41 and 0x42, and (0x41 shl 16) +
                // 0x42 is 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key is permuted before and after each block, so every block sees a different
                // arrangement of the same words.
                CipherState.permuteKey(workingKey)
                for (round in 0 until 16) {
                    // In each of the 16 rounds, left is mixed with round key word round and passed
                    // through roundFunction. A reflective call then combines that result with the
                    // state, and the halves rotate so the new right is that call's result.
                    state.left = state.left xor workingKey[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value: Int
                    try {
                        var method = MethodLookup.methodCache.get(1613117724)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val maxVolume1 = AudioTrack.getMaxVolume()
                            val owner = MethodLookup.findClass(
                                3 - MotionEvent.axisFromString(""),
                                1613 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                ((if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) + 65418).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readName(0.toByte(), 0.toShort(), 0.toByte(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodLookup.methodCache.put(1613117724, method)
                        }
                        value = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the rotation from the last round, then mixes in key words 16 and 17, so
                // workingKey must hold at least 18 words.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor workingKey[16]
                state.left = state.left xor workingKey[17]
                // ushr shifts in zeros, so the high char holds exactly the upper 16 bits even when
                // the half is negative.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(workingKey)
                // Output chars go at twice the block index, four per block, which matches chars
                // being sized at two chars per data int.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodLookup.methodCache.get(-1698675553)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = MethodLookup.findClass(
                            View.resolveSize(0, 0) + 30,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 904,
                            Color.green(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readName(0.toByte(), 0.toShort(), 3.toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodLookup.methodCache.put(-1698675553, method)
                    }
                    // Advances the block position held in the state
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops any trailing chars from the last
            // block.
            out[0] = String(chars, 0, length)
        }

        // Builds a short method name from the encoded name bytes; the result is stored in out[0]
        private fun readName(offset: Byte, size: Short, seed: Byte, out: Array<Any?>) {
            // Reading starts at offset * 2 + 4 and yields size * 4 + 1 bytes. With size 0 only the
            // seed byte is produced and the loop does not run.
            var index = offset * 2 + 4
            val length = size * 4 + 1
            val source = nameBytes
            // The first byte is seed + 114, and each later byte is the previous byte minus the
            // next source byte. For example, seed 1 gives 115, and a source byte of 3 then gives
            // 112.
            var delta = seed + 114
            val bytes = ByteArray(length)
            var value = delta
            var written = 0
            bytes[written++] = value.toByte()
            while (written != length) {
                delta = source[index].toInt()
                value -= delta
                index++
                bytes[written++] = value.toByte()
            }
            // The hibyte constructor builds each char as (0 shl 8) or (byte and 0xff), mapping
            // bytes straight to chars 0 to 255 with no charset decoding.
            out[0] = java.lang.String(bytes, 0).toString()
        }
    }
}
