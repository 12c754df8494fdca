/*
 * Turns a JSON error payload into a TextTriple for Gson. It first tries an array-based layout and
 * falls back to a nested single-object layout when that attempt throws JsonParseException. Every
 * JSON member name is built at runtime by decryptString, which fills a one-slot array that the
 * caller reads back as a String and interns. decryptString resolves its helper steps by
 * reflection, caching each Method in ReflectionCache under a fixed integer id, and decodeString
 * supplies those method names. The companion counters cursorA/cursorB and
 * fieldCounterA/fieldCounterB are shared by every instance and advanced modulo 128 on each call.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.getOptionalJsonArray
import com.telvavel.ixvaza.core.getOptionalJsonObject
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecryptState
import support.ReflectionCache
import o.TextTriple

/**
 * Implements Gson's JsonDeserializer for TextTriple and holds no per-instance state; all mutable
 * fields live in the companion object.
 */
class RemoteErrorDeserializer : JsonDeserializer<TextTriple> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?) : TextTriple {

        // Advances the shared cursor: cursorB becomes (cursorA + 71) mod 128, so cursorA 100 gives
        // 171, stored as 43.
        val step = cursorA + 71
        cursorB = step % 128

        val error = try {

            parseJsonApiError(json)
        }
        catch (e: JsonParseException) {

            // If the legacy parse also fails, its JsonParseException leaves this method, because
            // it is thrown from inside the catch block.
            return parseLegacyApiError(json)
        }

        val next = cursorB + 1
        cursorA = next % 128
        if (next % 2 != 0) {

            throw NullPointerException()
        }

        return error
    }

    @Throws(JsonParseException::class)
    private fun parseJsonApiError(root: JsonElement) : TextTriple {

        // The parity of step selects which of two decryptString calls builds the array's member
        // name; both branches then read an optional array from the root object.
        val step = cursorA + 27
        cursorB = step % 128

        val arr: JsonArray?
        if (step % 2 == 0) {

            val rootObject: JsonObject = root.asJsonObject
            val key = arrayOfNulls<Any>(1)
            // On Int, a shift count of 109 is masked to its low five bits, so ushr 109 behaves as
            // ushr 13.
            decryptString(((ViewConfiguration.getTapTimeout() ushr 109) * 29173).toChar(), charArrayOf(), charArrayOf(),
                    ViewConfiguration.getKeyRepeatDelay() shr 124, charArrayOf(), key)
            arr = rootObject.getOptionalJsonArray((key[0] as String).intern())
        }
        else {

            val rootObject: JsonObject = root.asJsonObject
            val key = arrayOfNulls<Any>(1)
            decryptString((29702 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), charArrayOf(), charArrayOf(),
                    ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), key)
            arr = rootObject.getOptionalJsonArray((key[0] as String).intern())
        }

        // A null from getOptionalJsonArray and an empty array both raise the JsonParseException
        // that sends deserialize to the legacy layout.
        if(arr == null || arr.size() <= 0) {

            throw JsonParseException("Invalid JsonApiError type")
        }

        // Only the first error of the array is read
        val obj = arr[0].asJsonObject

        val thirdKey = arrayOfNulls<Any>(1)
        // complexToFloat(0) is 0.0f, so the sign mapping below passes 0 as the shift.
        val scale = TypedValue.complexToFloat(0)
        decryptString((ExpandableListView.getPackedPositionType(0L) + 49808).toChar(), charArrayOf(), charArrayOf(),
                if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1, charArrayOf(), thirdKey)
        // JsonObject.get returns null for a missing member, so an absent field makes asString
        // throw NullPointerException rather than JsonParseException. The fields are looked up in
        // the order third, first, second, but they are passed to TextTriple in first, second,
        // third order.
        val thirdText = obj[(thirdKey[0] as String).intern()].asString

        val firstKey = arrayOfNulls<Any>(1)
        // The sign of the elapsed CPU time (-1, 0 or 1) is added to a fixed base to form the shift
        // argument.
        val cpuTime = Process.getElapsedCpuTime()
        decryptString((37888 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), charArrayOf(), charArrayOf(),
                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 1842326756, charArrayOf(), firstKey)
        val firstText = obj[(firstKey[0] as String).intern()].asString

        val secondKey = arrayOfNulls<Any>(1)
        decryptString((KeyEvent.keyCodeFromString("") + 48039).toChar(), charArrayOf(), charArrayOf(),
                ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), secondKey)
        val secondText = obj[(secondKey[0] as String).intern()].asString

        val result = TextTriple(firstText, secondText, thirdText)

        // Cursor update: cursorA = (cursorB + 3) mod 128, so cursorB 126 gives 129, stored as 1.
        val next = cursorB + 3
        cursorA = next % 128

        return result
    }

    @Throws(JsonParseException::class)
    private fun parseLegacyApiError(root: JsonElement) : TextTriple {

        // cursorA is advanced from cursorB, and the parity of step picks one of two decodings for
        // the nested legacy object's member name.
        val step = cursorB + 7
        cursorA = step % 128

        // Check if legacy type
        val legacyNode: JsonObject?
        if (step % 2 != 0) {

            val rootObject: JsonObject = root.asJsonObject
            val key = arrayOfNulls<Any>(1)
            decryptString((KeyEvent.getMaxKeyCode() - 25).toChar(), charArrayOf(), charArrayOf(),
                    Process.getThreadPriority(1) * 87 - 67, charArrayOf(), key)
            legacyNode = rootObject.getOptionalJsonObject((key[0] as String).intern())
        }
        else {

            val rootObject: JsonObject = root.asJsonObject
            val key = arrayOfNulls<Any>(1)
            decryptString((KeyEvent.getMaxKeyCode() shr 16).toChar(), charArrayOf(), charArrayOf(),
                    (Process.getThreadPriority(0) + 20) shr 6, charArrayOf(), key)
            legacyNode = rootObject.getOptionalJsonObject((key[0] as String).intern())
        }

        // Without the nested object the payload matches neither layout, so parsing fails outright.
        if (legacyNode == null) {

            throw JsonParseException("Invalid LegacyApiError type")
        }

        val textKey = arrayOfNulls<Any>(1)
        decryptString(KeyEvent.getDeadChar(0, 0).toChar(), charArrayOf(), charArrayOf(),
                645071704 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), textKey)
        // A missing text member fails with the same message. Unlike the array layout, a missing
        // field here raises JsonParseException rather than NullPointerException.
        val legacyText = legacyNode.getOptionalString((textKey[0] as String).intern()) ?: throw JsonParseException("Invalid LegacyApiError type")

        // If we get here, it's a legacy error
        val result = TextTriple(null, legacyText)

        // Cursor update: cursorB = (cursorA + 33) mod 128.
        val next = cursorA + 33
        cursorB = next % 128

        return result
    }

    companion object {
        /**
         * Delta table read by decodeString; it is empty, and decodeString reads it only when span
         * is non-zero.
         */
        private val encodedBytes = byteArrayOf()
        private val seedValue = 197
        /**
         * fieldCounterA/B advance once per output character inside decryptString, while cursorA/B
         * advance in the parse methods.
         */
        private var fieldCounterA = 0
        private var fieldCounterB = 1
        private var cursorA = 0
        private var cursorB = 1
        /**
         * keyLong, keyInt and keyChar are each XORed with the same 64-bit mask before being folded
         * into every output character.
         */
        private var keyLong = -8241138027751726492
        private var keyInt = -1171367551
        private var keyChar = '\u5981'

        // Decodes a lookup key at runtime; the key steps are resolved by reflection
        private fun decryptString(seed: Char, keyChars: CharArray, tableChars: CharArray, shift: Int, outData: CharArray, outString: Array<Any?>) {
            val state = DecryptState()
            val keyLength = keyChars.size
            val keys = CharArray(keyLength)
            val tableLength = tableChars.size
            val table = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(tableChars, 0, table, 0, tableLength)
            // The seed is XORed into the first key char, and shift is added to table slot 2,
            // before any character is produced.
            keys[0] = (keys[0].code xor seed.code).toChar()
            table[2] = (table[2].code + shift.toChar().code).toChar()
            val length = outData.size
            val data = CharArray(length)
            // One output char is produced per element of outData; state.index is both the loop
            // counter and the position read from and written to.
            state.index = 0
            while (state.index < length) {
                // Per-character counter step: fieldCounterB = (fieldCounterA + 17) mod 128, so 120
                // gives 137, stored as 9.
                val step = fieldCounterA + 17
                fieldCounterB = step % 128

                val first: Int
                val second: Int
                try {
                    // Each reflective Method is looked up once, stored under a fixed integer id in
                    // ReflectionCache.cache, and reused on later characters and calls.
                    var method = ReflectionCache.cache.get(1264827685)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(14 - TextUtils.getTrimmedLength(""),
                                -16776245 - Color.rgb(0, 0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()) as Class<*>
                        val low: Byte = 0
                        val high = (low + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(low, high.toInt(), (high - 2).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache.put(1264827685, method)
                    }
                    // The first reflected call, given state, yields the index into table; the
                    // second yields the index into keys.
                    first = (method as Method).invoke(null, state) as Int

                    var secondMethod = ReflectionCache.cache.get(1116259111)
                    if (secondMethod == null) {
                        val owner = ReflectionCache.loadClass(39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                524 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(low, high.toInt(), (high - 1).toByte().toShort(), name)
                        secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache.put(1116259111, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                }
                catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the underlying exception, or the original throwable when
                    // there is no cause.
                    throw e.cause ?: e
                }

                // The key char at index mod 4 is scaled by 32718 and passed, with a table char, to
                // a reflected step that updates state in place; its return value is unused.
                val mixed = keys[state.index % 4].code * 32718
                val tableChar = table[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = state
                    var method = ReflectionCache.cache.get(-1432081152)
                    if (method == null) {
                        val classId = 23 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val classOffset = KeyEvent.getDeadChar(0, 0) + 307
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(classId, classOffset,
                                ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()) as Class<*>
                        val low: Byte = 0
                        val high = low
                        val name = arrayOfNulls<Any>(1)
                        decodeString(low, high.toInt(), high.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                }
                catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The next reflected step returns a char that replaces table[second], while
                // keys[second] takes state.current as updated by the earlier step.
                val mixedSecond = keys[second].code * 32718
                val tableCharSecond = table[first]
                val nextChar: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableCharSecond.code
                    args[0] = mixedSecond
                    var method = ReflectionCache.cache.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 33,
                                ImageFormat.getBitsPerPixel(0) + 132, (18515 - View.resolveSize(0, 0)).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(350408302, method)
                    }
                    nextChar = (method as Method).invoke(null, *args) as Char
                }
                catch (e: Throwable) {
                    throw e.cause ?: e
                }

                table[second] = nextChar
                keys[second] = state.current
                val position = state.index
                val dataChar = outData[state.index]
                // The output char is the low 16 bits of the XOR of the new key char, the input
                // char and the three masked key fields. keyInt and keyChar are narrowed to Int and
                // Char after masking, so only their low 32 and 16 bits contribute.
                data[position] = (keys[second].code.toLong() xor dataChar.code.toLong()
                        xor (keyLong xor 0x71dff9d7ba2e5981L)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++

                val after = fieldCounterB + 59
                fieldCounterA = after % 128
            }
            outString[0] = String(data)
        }

        /**
         * Builds a Latin-1 string of 1 - 3*span bytes: the first byte is 116 - 3*step, and each
         * later byte adds the next delta from source, starting at position 4 - 3*base. With span
         * 0, as in every call above, one byte is written and the loop returns before reading
         * source.
         */
        private fun decodeString(base: Byte, step: Int, span: Short, outString: Array<Any?>) {
            val source = encodedBytes
            var value = 116 - step * 3
            val scaled = span * 3
            var position = 4 - base * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                val start = position
                position++
                value = start + last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                // last equals -3*span, the final index of bytes, so the loop stops once the array
                // is full.
                if (index == last) {
                    outString[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = source[position]
                position++
                value += delta
            }
        }
    }
}
