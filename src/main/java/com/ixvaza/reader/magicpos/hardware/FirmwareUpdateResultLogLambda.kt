/*
 * Logs a firmware update result as one line: a prefix built at run time followed by the result's
 * string form. invoke calls logResult, which gets the prefix from decodeString. decodeString
 * fetches helper methods by reflection and keeps them in ReflectionCache.methodCache under fixed
 * int keys, so only the first call does the lookup. The companion counters are shared by all
 * instances and move modulo 128 on each call, but none of them feeds into the logged text.
 */
package com.ixvaza.reader.magicpos.hardware

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import support.DecodeCursor
import support.ReflectionCache
import java.lang.reflect.Method

internal class FirmwareUpdateResultLogLambda(
    private val result: GardazoFirmwareUpdateResult
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        // stepIndex starts at 1, so the first call sets slotIndex to 38. The counters stay in
        // 0..127 because every update is reduced modulo 128.
        val step = stepIndex + 37
        slotIndex = step % 128
        logResult(element)
        val nextStep = stepIndex + 125
        // On the first call, logResult has set stepIndex to (38 + 75) % 128 = 113, so this stores
        // 238 % 128 = 110.
        slotIndex = nextStep % 128
    }

    private fun logResult(element: LogElement) {
        val firmwareResult = result
        val builder = StringBuilder()
        // The framework call gets a constant argument, so decodeString receives the same length on
        // every call.
        val length = 1 - ExpandableListView.getPackedPositionType(0L)
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, encoded, decoded)
        // decodeString returns its String through the one-slot array. The String is interned
        // before the result is appended.
        element.log(builder.append((decoded[0] as String).intern()).append(firmwareResult).toString())
        val step = slotIndex + 75
        stepIndex = step % 128
    }

    private companion object {
        private val decodeTable = byteArrayOf()

        private const val decodeSeed = 98

        private var sequenceNext = 0

        private var sequenceCursor = 1

        private var slotIndex = 0

        private var stepIndex = 1

        private const val decodeKey = -720938365804949612L

        // Decodes an obfuscated string literal through reflectively resolved helper methods.
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // The first four chars of the prepared array work as a repeating mask and are left out
            // of the output, which is why the loop starts at index 4.
            val chars = DecodeCursor.prepare(decodeKey xor 0x6b41b274e570c68dL, encoded, length)
            cursor.index = 4
            while (cursor.index < chars.size) {
                val step = sequenceCursor + 75
                sequenceNext = step % 128
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each char is XORed with the mask char at index % 4. For example, index 6 pairs
                // with chars[2]. The offset passed with it counts payload chars from zero.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = decodeKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The class and method are resolved only when the cache has no entry for this
                    // key. Later calls reuse the stored Method.
                    var method = ReflectionCache.methodCache.get(-1235113930)
                    if (method == null) {
                        val classLength = 4 - TextUtils.indexOf("", "")
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The sign test on elapsedRealtime gives -1, 0 or 1, so the second
                        // argument falls between 1435 and 1437.
                        val decoderClass = ReflectionCache.resolveClass(
                            classLength,
                            1436 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero, (zero - 1).toShort(), name)
                        method = decoderClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the helper, so its cause is rethrown
                    // when one exists, and the wrapper itself otherwise.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                try {
                    // Nothing else in the loop changes cursor.index, so the loop only moves
                    // forward through this helper call on the cursor.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            TextUtils.indexOf("", "", 0) + 9,
                            174 - Drawable.resolveOpacity(0, 0),
                            (725 - Color.argb(0, 0, 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = sequenceNext + 119
                sequenceCursor = nextStep % 128
            }
            // The four mask chars are skipped, so the result holds chars.size - 4 chars.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a method name one byte at a time. The byte count is first * 2 + 1, the first byte
         * comes from second, and each later byte subtracts the next decodeTable entry from the
         * previous value.
         */
        private fun decodeName(first: Byte, second: Byte, offset: Short, out: Array<Any?>) {
            val table = decodeTable
            var index = offset + 4
            val length = first * 2 + 1
            var value = second * 2 + 122
            val bytes = ByteArray(length)
            var written: Int
            if (table == null) {
                value += -length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes were written.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table[index]
                written = next
            }
        }
    }
}
