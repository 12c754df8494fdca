/*
 * Turns JSON into a KeyValuePair. It reads a nested object under a key decoded at run time, then
 * two strings from it under further decoded keys. The first string is wrapped in EntityId, and the
 * second has the PEM end marker and line breaks stripped. decodeString unpacks its input through
 * KeyDecoder, removes a four-character seed by XOR, and passes each character through a
 * reflectively found helper cached in ReflectionLookup.methodCache.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.EntityId
import o.KeyDecoder
import o.KeyValuePair
import support.ReflectionLookup

internal class TransactionKeyDeserializer : JsonDeserializer<KeyValuePair> {
    public override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): KeyValuePair {
        val jobject = json.asJsonObject

        // Out parameter: decodeString stores the decoded key in index 0.
        val dataName = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.getDeadChar(0, 0), charArrayOf(), dataName)
        // Both the nested member and the two strings below must exist, or the field access fails
        // and deserialize throws.
        val data = jobject[(dataName[0] as String).intern()].asJsonObject

        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val keyIdName = arrayOfNulls<Any>(1)
        // The length argument comes from the sign of the zoom controls timeout.
        decodeString(
            1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
            charArrayOf(),
            keyIdName
        )
        val keyId = data[(keyIdName[0] as String).intern()].asString

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val pemName = arrayOfNulls<Any>(1)
        decodeString(
            if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1,
            charArrayOf(),
            pemName
        )
        var pem = data[(pemName[0] as String).intern()].asString

        // Each removal runs separately, so both "\r\n" and lone "\n" line breaks disappear along
        // with the end marker.
        pem = pem.replace("", "").replace("-----END PUBLIC KEY-----", "").replace("\n", "").replace("\r", "")


        // The key id becomes an EntityId, and the cleaned key text is the pair's value.
        return KeyValuePair(EntityId(keyId), pem)
    }

    private companion object {
        /** Key mixed into every character while decoding an encoded string. */
        private var cipherKey = 1176336022757721087L

        /** Encoded bytes from which reflective method names are rebuilt. */
        private val methodNameData = byteArrayOf()

        /** Decodes an encoded string into out[0]; the first four decoded characters are a seed. */
        private fun decodeString(length: Int, data: CharArray, out: Array<Any?>) {
            val state = KeyDecoder()
            // The unpacked array holds the seed in slots 0 to 3, followed by the encoded
            // characters.
            val chars = KeyDecoder.unpack(cipherKey xor 0x6b41b274e570c68dL, data, length)
            // Decoding starts after the seed. Writes only go to positions 4 and above, so the seed
            // slots read through position % 4 stay unchanged.
            state.position = 4
            while (state.position < chars.size) {
                // The offset counts output characters from zero. For example, position 9 gives
                // offset 5 and XORs with seed slot 1.
                state.offset = state.position - 4
                val position = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                try {
                    var decodeChar = ReflectionLookup.methodCache.get(-1235113930)
                    if (decodeChar == null) {
                        val uptime = SystemClock.elapsedRealtime()
                        val owner = ReflectionLookup.loadClass(
                            Color.green(0) + 4,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1434,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        decodeChar = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionLookup.methodCache.put(-1235113930, decodeChar)
                    }
                    // The helper takes three longs (the XORed code, the offset and cipherKey), and
                    // its char result replaces the slot.
                    chars[position] = (decodeChar as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    // As in the other decoder, the loop advances state.position only through this
                    // reflective call.
                    var advance = ReflectionLookup.methodCache.get(234402381)
                    if (advance == null) {
                        advance = (ReflectionLookup.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 10,
                            MotionEvent.axisFromString("") + 175,
                            (725 - (Process.myPid() shr 22)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionLookup.methodCache.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four seed characters. The unpacked array needs at least four characters,
            // or String throws.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /** Rebuilds a reflective method name from [methodNameData] into out[0]. */
        private fun decodeMethodName(start: Short, lengthSeed: Short, seed: Int, out: Array<Any?>) {
            // With lengthSeed 0 the length is 1, so the loop returns after one byte without
            // reading data.
            val length = 1 - lengthSeed * 2
            val data = methodNameData
            var index = 3 - start * 4
            var value = seed * 3 + 122
            val bytes = ByteArray(length)
            var i = 0
            while (true) {
                val next = i + 1
                bytes[i] = value.toByte()
                // The index is incremented before any read, so with start 0 the first entry read
                // is at 4.
                index++
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Unlike the other decoder, each step subtracts the data entry. The sum wraps when
                // stored as a byte.
                value += -data[index]
                i = next
            }
        }
    }
}
