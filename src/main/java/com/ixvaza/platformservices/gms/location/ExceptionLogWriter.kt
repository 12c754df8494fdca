/*
 * Logs a fixed message to a LogElement, then calls a String-returning Throwable method on the
 * wrapped exception and attaches any non-null text as an ExceptionMessageChild. The method name is
 * built at runtime by decryptString. decryptString resolves two static helper methods by
 * reflection and caches them in ReflectionCache under integer keys, so each lookup happens only on
 * first use. decodeKeyPart supplies the name of one of those helpers. xorKey is file-level state
 * mixed into every decoded character.
 */
package com.ixvaza.platformservices.gms.location

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.ixvaza.logger.context.LogElement
import java.lang.reflect.Method
import support.CharDecoderState
import support.ReflectionCache

private val EMPTY_KEY_BYTES = byteArrayOf()

private var xorKey = 5854475198704109736L

internal class ExceptionLogWriter(
    private val message: String,
    private val exception: Exception
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.log(message)

        // Reads a String-returning Throwable method, resolved by reflection.
        val exceptionMessage = try {
            // One-element holder: decryptString writes its result into index 0 instead of
            // returning it.
            val nameHolder = arrayOfNulls<Any>(1)
            decryptString(49 - AndroidCharacter.getMirror('0').code, charArrayOf(), nameHolder)
            Throwable::class.java
                .getMethod(nameHolder[0] as String)
                .invoke(exception) as String?
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to
            // surface the real failure.
            throw e.cause ?: e
        }

        // Nothing is attached when the reflected call returns null.
        exceptionMessage?.let { element.withChild(ExceptionMessageChild(it)) }
    }

    // Decodes an obfuscated string into result[0].
    private fun decryptString(length: Int, encoded: CharArray, result: Array<Any?>) {
        val setConnectionName = CharDecoderState()
        val chars = CharDecoderState.expand(xorKey xor 0x6b41b274e570c68dL, encoded, length)
        // The first four chars act as a repeating key and are dropped at the end, so decoding
        // starts at index 4.
        setConnectionName.position = 4
        while (setConnectionName.position < chars.size) {
            setConnectionName.offset = setConnectionName.position - 4
            val position = setConnectionName.position
            // Each char is XORed with one of the four leading chars, cycling by position; for
            // example, position 6 pairs with chars[2].
            val mixed = (chars[setConnectionName.position].code xor
                chars[setConnectionName.position % 4].code).toLong()
            val offset = setConnectionName.offset.toLong()
            val key = xorKey
            try {
                // On first use this loads the class and resolves a static method taking three
                // longs; later calls reuse the cached Method.
                var charMethod = ReflectionCache.methods[-1235113930]
                if (charMethod == null) {
                    val decoderClass = ReflectionCache.loadClass(
                        4 - TextUtils.indexOf("", "", 0),
                        1435 - View.MeasureSpec.getMode(0),
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeKeyPart(first, second, second, nameHolder)
                    charMethod = decoderClass.getMethod(
                        nameHolder[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-1235113930] = charMethod
                }
                // Overwriting in place is harmless because only indices 0 to 3 are read as key,
                // and the loop never writes them.
                chars[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char

                // Advances the decoder state to the next character.
                var advanceMethod = ReflectionCache.methods[234402381]
                if (advanceMethod == null) {
                    advanceMethod = (ReflectionCache.loadClass(
                        TextUtils.indexOf("", '0') + 10,
                        Color.red(0) + 174,
                        (725 - KeyEvent.normalizeMetaState(0)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[234402381] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, setConnectionName, setConnectionName)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four-char key prefix.
        result[0] = String(chars, 4, chars.size - 4)
    }

    // Builds a string from EMPTY_KEY_BYTES into result[0].
    private fun decodeKeyPart(start: Byte, lengthByte: Byte, seedByte: Byte, result: Array<Any?>) {
        val scaledLength = lengthByte * 3
        val source = EMPTY_KEY_BYTES
        var value = 122 - seedByte * 2
        var sourceIndex = start + 4
        val out = ByteArray(1 - scaledLength)
        val lastIndex = 0 - scaledLength
        var index: Int
        if (source == null) {
            value += lastIndex
            index = 0
        } else {
            index = 0
        }
        while (true) {
            out[index] = value.toByte()
            sourceIndex++
            val next = index + 1
            if (index == lastIndex) {
                // Each byte is masked to 0 to 255, so each maps to exactly one char.
                result[0] = String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                return
            }
            value += source[sourceIndex]
            index = next
        }
    }

}
