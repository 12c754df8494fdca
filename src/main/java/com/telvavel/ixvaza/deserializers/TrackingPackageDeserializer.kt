/*
 * Turns a Gson JSON object into a TrackingPackage. A string read under a key rebuilt at run time
 * by decodeString becomes the ResponseCode, the "status" field is mapped to a TrackingState, and
 * the "shipping" object goes back through the Gson context as AddressDetails. decodeString reaches
 * its per-character helpers through methods looked up reflectively and stored in
 * ReflectionLookup.methodCache under fixed ids, so later calls reuse the cached Method.
 * decodeMethodName supplies the names for those lookups.
 */
package com.telvavel.ixvaza.deserializers

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.AddressDetails
import support.DecodeState
import support.ReflectionLookup
import o.ResponseCode
import o.TrackingPackage
import o.TrackingState

internal class TrackingPackageDeserializer : JsonDeserializer<TrackingPackage> {
    @Throws(JsonParseException::class)
    public override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TrackingPackage {
        // asJsonObject throws IllegalStateException when the element is not a JSON object, so
        // arrays or primitives fail before any field is read.
        val jobject = json.asJsonObject

        // Single-slot array used as an out parameter: decodeString writes its result into index 0.
        val keyName = arrayOfNulls<Any>(1)
        // The arguments are computed from platform calls at run time. With reverse true, the
        // decoded characters are also reversed before the key is stored.
        decodeString(
            KeyEvent.getModifierMetaStateMask().toByte() + 5,
            Process.getGidForName("") + 247,
            true,
            3 - ((Process.getThreadPriority(0) + 20) shr 6),
            charArrayOf(),
            keyName
        )
        // If the object has no member under the decoded key, the lookup yields null and the
        // asString call fails, so deserialize throws instead of returning a package.
        val trackingNumber = jobject[(keyName[0] as String).intern()].asString
        // Any status other than the two known values makes this throw JsonParseException, which
        // aborts the whole deserialize call.
        val state = parseTrackingStatus(jobject)
        val shipping: AddressDetails = context.deserialize(jobject["shipping"], AddressDetails::class.java)

        // The tracking number is wrapped in ResponseCode before the package is built.
        return TrackingPackage(ResponseCode(trackingNumber), state, shipping)
    }

    private companion object {
        /** Key mixed into every character while decoding an encoded string. */
        private var cipherKey = 1640644160

        /** Encoded bytes from which reflective method names are rebuilt. */
        private val methodNameData = byteArrayOf()

        /**
         * Wire values of the "status" field. They are compared exactly and case-sensitively.
         */
        private object Keys {
            object TrackingStatus {
                const val COMPLETED = "completed"
                const val IN_PROGRESS = "in_progress"
            }
        }

        /**
         * For example, "in_progress" gives IN_PROGRESS, but "IN_PROGRESS" or "done" throw.
         */
        private fun parseTrackingStatus(jobject: JsonObject): TrackingState {
            val status = jobject["status"].asString
            return if (status == Keys.TrackingStatus.IN_PROGRESS) {
                TrackingState.IN_PROGRESS
            } else if (status == Keys.TrackingStatus.COMPLETED) {
                TrackingState.COMPLETED
            } else {
                throw JsonParseException("Tacking Status unknown: $status")
            }
        }

        /**
         * Decodes an encoded string into out[0]: every character is shifted by [offset] and mixed
         * with [cipherKey], then the result is optionally rotated and reversed.
         */
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // The loop body never changes state.index itself. Progress relies on the reflective
            // advance call made at the end of each iteration, which receives the state.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                // First stage adds offset to the character code. For example, offset 3 turns code
                // 97 into 100.
                chars[state.index] = (offset + state.current.code).toChar()
                // The index is captured before the advance call so the mixed character is written
                // back to the slot just shifted.
                val position = state.index
                try {
                    // On a cache miss, the owning class is loaded, the method is found by a
                    // decoded name with two int parameters, and it is cached. The null receiver in
                    // invoke means a static method.
                    var mixChar = ReflectionLookup.methodCache.get(-697320721)
                    if (mixChar == null) {
                        val uptime = SystemClock.elapsedRealtime()
                        val owner = ReflectionLookup.loadClass(
                            5 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            303 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        mixChar = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionLookup.methodCache.put(-697320721, mixChar)
                    }
                    // Replaces the shifted character with the helper's result for (code,
                    // cipherKey).
                    chars[position] = (mixChar as Method).invoke(null, chars[position].code, cipherKey) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, such as the target's exception inside
                    // InvocationTargetException, so callers see the helper's own failure.
                    throw e.cause ?: e
                }
                try {
                    var advance = ReflectionLookup.methodCache.get(-1901586004)
                    if (advance == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val uptimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionLookup.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 39,
                            408 - (if (uptimeNanos < 0L) -1 else if (uptimeNanos == 0L) 0 else 1),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.methodCache.put(-1901586004, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2 becomes
            // "cdeab". Rotation must not exceed length, or arraycopy throws
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Builds reversed[i] = chars[length - 1 - i]. For example, "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        // This uses the same cache id as the first loop, so once either branch has
                        // cached the method, the load code here is skipped.
                        var advance = ReflectionLookup.methodCache.get(-1901586004)
                        if (advance == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionLookup.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 38,
                                407 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionLookup.methodCache.put(-1901586004, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        /** Rebuilds a reflective method name from [methodNameData] into out[0]. */
        private fun decodeMethodName(lengthSeed: Int, start: Byte, position: Short, out: Array<Any?>) {
            // Produces last + 1 bytes. The first byte is 73 - start, and each further byte adds
            // the next entry of data, starting at index 4 - position * 3. With lengthSeed 0 only
            // one byte is written and data is never read.
            val last = lengthSeed * 4
            val data = methodNameData
            var index = 4 - position * 3
            var value = 73 - start
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value. Byte
                    // additions wrap modulo 256.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = data[index]
                index++
                value += step
                i = next
            }
        }
    }
}
