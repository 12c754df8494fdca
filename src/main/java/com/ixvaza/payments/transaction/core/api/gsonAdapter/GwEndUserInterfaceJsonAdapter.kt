/*
 * Turns a GwEndUserInterface value into a JSON string primitive for Gson. Each known constant
 * passes its own seed character and offset to decryptString, which builds the text character by
 * character through helper methods that are looked up reflectively once and then cached in
 * ReflectionCache under fixed integer keys, with decodeString supplying their names. The
 * companion's init block runs initKeys first, because every decoded character is XORed with
 * keyLong, keyInt and keyChar. The counters stateA, stateB, cursorSeed and cursorNext are shared
 * across calls and advance as strings are produced.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.payments.transaction.model.gateway.GwEndUserInterface
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Arrays

import support.DecryptCursor
import support.ReflectionCache

/**
 * Implements only JsonSerializer, so it writes values to JSON but offers no way to read them back.
 */
internal class GwEndUserInterfaceJsonAdapter : JsonSerializer<GwEndUserInterface> {

    /**
     * These fields are plain vars with no synchronization, and every adapter instance and every
     * thread shares them.
     */
    companion object {
        private var bytesKey: Int = 0
        private var cursorNext: Int = 0
        private var cursorSeed: Int = 0
        private val encodedBytes: ByteArray = byteArrayOf()
        private var keyChar: Char = '\u0000'
        private var keyInt: Int = 0
        private var keyLong: Long = 0L
        private var stateA: Int = 0
        private var stateB: Int = 1

        // Builds a short name from encodedBytes and stores it in out[0].
        private fun decodeString(lengthSeed: Short, indexSeed: Short, valueSeed: Byte, out: Array<Any?>) {
            // The result is built by accumulation: it starts from 116 - 3 * valueSeed, then adds
            // each source byte read from indexSeed + 4 onward, and stops when pos reaches last.
            // With lengthSeed 0, the array has one slot and last is 0, so it writes the start
            // value once and returns a one-character string without reading source.
            var index = indexSeed + 4
            val source = encodedBytes
            val length = lengthSeed * 2
            var value = 116 - valueSeed * 3
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var pos = 0
            if (source == null) {
                value += last
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                pos++
                value += source[index]
            }
        }

        // Decodes an obfuscated string through reflectively loaded helpers and stores it in out[0].
        private fun decryptString(seedChar: Char, keyBlock: CharArray, tableBlock: CharArray, offset: Int, encoded: CharArray, out: Array<Any?>) {
            // The key and table arrays are copied so the caller's arrays stay unchanged while the
            // loop rewrites entries.
            val cursor = DecryptCursor()
            val keyChars = Arrays.copyOf(keyBlock, keyBlock.size)
            val tableChars = Arrays.copyOf(tableBlock, tableBlock.size)
            // The seed character is mixed into the first key entry and the offset into the third
            // table entry, so different constants give different results from the same tables.
            keyChars[0] = (keyChars[0].code xor seedChar.code).toChar()
            tableChars[2] = tableChars[2] + offset
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            // Produces one output character per encoded character, with cursor.position as the
            // shared index that the reflective helpers receive.
            while (cursor.position < encoded.size) {
                cursorNext = (cursorSeed + 21) % 128
                val readIndex = try {
                    // The first pass resolves the helper class from ids passed to findClass and
                    // the method name from decodeString, then caches it, so later iterations and
                    // calls skip the lookup.
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        // Each sign test folds a platform result into -1, 0 or 1, which shifts the
                        // class id passed to findClass.
                        val classId = 14 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val nameId = TextUtils.getOffsetBefore("", 0) + 971
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.findClass(classId, nameId,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 3).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown errors, so the underlying cause is rethrown
                    // when there is one.
                    throw e.cause ?: e
                }
                // The second helper's Int result indexes keyChars and tableChars as writeIndex.
                val writeIndex = try {
                    var method = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.findClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 38,
                                525 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(zero.toShort(), minusOne.toShort(), (-minusOne).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key entry is chosen by position modulo 4, so the first four key entries
                // cycle, and it is scaled by 32718 before going to the third helper with the table
                // character.
                val mixed = keyChars[cursor.position % 4].code * 32718
                val tableChar = tableChars[readIndex]
                // This helper's return value is ignored; it receives the cursor, the mixed key
                // value and the table character.
                try {
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val type = ReflectionCache.findClass(Color.green(0) + 23,
                                Color.blue(0) + 307, (-1 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, cursor, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapMix = keyChars[writeIndex].code * 32718
                val swapChar = tableChars[readIndex]
                // The fourth helper combines the scaled key entry at writeIndex with the table
                // character at readIndex into the character stored back into the table.
                val nextChar = try {
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.findClass(TextUtils.lastIndexOf("", '0') + 34,
                                131 - TextUtils.getOffsetBefore("", 0),
                                (18515 - View.combineMeasuredStates(0, 0)).toChar()) as Class<*>)
                                .getMethod("", Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, swapMix, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Rewriting both arrays at writeIndex makes each later character depend on every
                // earlier step, so these steps must keep their order.
                tableChars[writeIndex] = nextChar
                keyChars[writeIndex] = cursor.currentChar
                val position = cursor.position
                val encodedChar = encoded[cursor.position]
                // The output is the updated key entry XORed with the encoded character and the
                // three key fields, each first XORed with the same 64-bit constant; keyInt and
                // keyChar are narrowed back to Int and Char, so only their low bits remain.
                decoded[position] = ((keyChars[writeIndex].code xor encodedChar.code).toLong() xor
                        (keyLong xor 0x71dff9d7ba2e5981L) xor
                        (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.position++
            }
            val text = String(decoded)
            val next = cursorSeed + 121
            cursorNext = next % 128
            if (next % 2 == 0) {
                20 / 0
            }
            // The text is written to out[0] only after the counter update above.
            out[0] = text
        }

        /**
         * Supplies the three values used in the final XOR of every decoded character.
         */
        private fun initKeys() {
            keyLong = 6900770700828033319L
            keyInt = -1171367551
            keyChar = '\u5981'
        }

        /**
         * Sets the counters and keys before any serialize call can run; stateA becomes (1 + 35) %
         * 128 = 36.
         */
        init {
            bytesKey = 164
            cursorSeed = 0
            cursorNext = 1
            stateA = 0
            stateB = 1
            initKeys()
            stateA = (stateB + 35) % 128
        }
    }

    /**
     * The null check depends on shared state: with stateB at 1, next is 94, which is even, so null
     * passes through to the else branch and yields an empty JSON string, while an odd sum throws
     * NullPointerException.
     */
    override fun serialize(src: GwEndUserInterface?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) {
            val next = stateB + 93
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
        val primitive: JsonPrimitive
        val next: Int
        // Each branch derives its seed and offset from platform calls and interns the decoded text
        // before wrapping it.
        when (src) {
            GwEndUserInterface.Pos -> {
                val out = arrayOfNulls<Any>(1)
                decryptString((TextUtils.getCapsMode("", 0, 0) + 38010).toChar(), charArrayOf(), charArrayOf(),
                        (Process.myPid() shr 22) - 1525915399, charArrayOf(), out)
                // The Pos, MPos, WirelessPos, TicketMachine and CallCenterOperator branches return
                // at once and leave stateB unchanged.
                return JsonPrimitive((out[0] as String).intern())
            }
            GwEndUserInterface.MPos -> {
                val out = arrayOfNulls<Any>(1)
                decryptString((MotionEvent.axisFromString("") + 56473).toChar(), charArrayOf(), charArrayOf(),
                        ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf(), out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwEndUserInterface.WirelessPos -> {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val seed = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                val laterCpuTime = Process.getElapsedCpuTime()
                val offset = (if (laterCpuTime < 0L) -1 else if (laterCpuTime == 0L) 0 else 1) - 1
                val out = arrayOfNulls<Any>(1)
                decryptString(seed, charArrayOf(), charArrayOf(), offset, charArrayOf(), out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwEndUserInterface.TicketMachine -> {
                val out = arrayOfNulls<Any>(1)
                decryptString(((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46709).toChar(), charArrayOf(), charArrayOf(),
                        Color.alpha(0), charArrayOf(), out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwEndUserInterface.CallCenterOperator -> {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val seed = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                val out = arrayOfNulls<Any>(1)
                decryptString(seed, charArrayOf(), charArrayOf(), View.resolveSizeAndState(0, 0, 0), charArrayOf(), out)
                return JsonPrimitive((out[0] as String).intern())
            }
            GwEndUserInterface.Web -> {
                val out = arrayOfNulls<Any>(1)
                decryptString((59385 - TextUtils.indexOf("", '0', 0)).toChar(), charArrayOf(), charArrayOf(),
                        1994324391 - TextUtils.getOffsetAfter("", 0), charArrayOf(), out)
                // The Web and SmartPos branches instead fall through so that stateB is updated
                // before returning.
                primitive = JsonPrimitive((out[0] as String).intern())
                next = stateA + 121
            }
            GwEndUserInterface.SmartPos -> {
                val out = arrayOfNulls<Any>(1)
                decryptString((ViewConfiguration.getScrollBarSize() shr 8).toChar(), charArrayOf(), charArrayOf(),
                        TextUtils.indexOf("", ""), charArrayOf(), out)
                primitive = JsonPrimitive((out[0] as String).intern())
                next = stateA + 79
            }
            else -> return JsonPrimitive("")
        }
        // For example, with stateA at 36 the Web branch gives 157 here, so stateB becomes 29.
        stateB = next % 128
        return primitive
    }
}
