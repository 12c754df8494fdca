/*
 * Logs a fixed text for a boolean flag on the given element, then attaches a QposFlagValueLog for
 * the same flag as a lower child. The text is decoded from a char array prepared by
 * CharCipherState. Each char after the first four goes through one reflectively found method, and
 * a second found method is then called on the shared state. Both methods are resolved once and
 * kept in DynamicLoader.methodCache under fixed keys.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CharCipherState
import support.DynamicLoader

internal class QposFlagChildLog(private val flag: Boolean) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime is never negative, so length is 0 once the clock has advanced and 1 only
        // when it reads exactly zero.
        val length = 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        // intern() makes repeated logs of this decoded text share one String instance.
        element.log(decode(length, charArrayOf()).intern())
        element.withLowerChild(QposFlagValueLog(flag))
    }

    private companion object {
        private val nameTable = byteArrayOf()
        private val keySeed = -6733940203335234325L

        // Decodes an encoded text; each character is resolved through a dynamically loaded method.
        private fun decode(length: Int, encoded: CharArray): String {
            val state = CharCipherState()
            // The decoded text lives at index 4 onward, and the first four chars act as a key that
            // is never overwritten, because the loop starts at 4.
            val chars = CharCipherState.initialize(keySeed xor 0x6b41b274e570c68dL, encoded, length)
            state.position = 4
            while (state.position < chars.size) {
                state.index = state.position - 4
                val position = state.position
                // Each char is XORed with one of the four key chars, e.g. position 6 uses
                // chars[2].
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val index = state.index.toLong()
                val seed = keySeed
                val decodedChar = try {
                    // The reflective lookup runs only when the cache has no entry, and the Method
                    // is then reused by every later decode.
                    var method = DynamicLoader.methodCache[-1235113930]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = DynamicLoader.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                            TextUtils.getOffsetAfter("", 0) + 1435,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        method = target.getMethod(
                            decodeName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        DynamicLoader.methodCache[-1235113930] = method
                    }
                    (method as Method).invoke(null, mixed, index, seed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, and rethrowing the
                    // cause surfaces the called method's own exception.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                // Nothing else in the loop advances state.position, so this call on the shared
                // state must move it forward for the loop to end.
                try {
                    var method = DynamicLoader.methodCache[234402381]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (DynamicLoader.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 9,
                            174 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (Color.blue(0) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        DynamicLoader.methodCache[234402381] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so a 9-char working array yields a 5-char string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the name table.
        private fun decodeName(offsetSeed: Int, lengthSeed: Int, valueSeed: Int): String {
            // Builds lengthSeed * 4 + 1 bytes. The first is valueSeed * 3 + 122 and each next byte
            // subtracts a table byte, starting at offset 4 - offsetSeed * 4. With all seeds 0, as
            // called above, it returns one byte without reading the table.
            val last = lengthSeed * 4
            val table = nameTable
            var value = valueSeed * 3 + 122
            var offset = 4 - offsetSeed * 4
            val bytes = ByteArray(last + 1)
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                if (count == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table[offset]
                count++
                offset++
                value += -delta
            }
        }
    }
}
