/*
 * Registers a Koin module whose view model factory builds TermsAndConditionsViewModel from an
 * injected dependency.
 */
package com.ixvaza.terms_and_conditions.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecryptState
import support.ReflectionLoader
import java.io.Serializable
import java.lang.reflect.Method

data class TermsNeedSignResponse(
    val needSign: Boolean
) : Serializable {
    /**
     * The result is the prefix, then the needSign value, then the suffix; each decrypt call writes
     * its string into slot 0 of a one-element array.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val maxVolume = AudioTrack.getMaxVolume()
        val prefix = arrayOfNulls<Any>(1)
        // With a positive max volume the sign term is 1, so the first char is 18417 - 1 = 18416;
        // TextUtils.indexOf on an empty string returns -1, making the shift -445655790.
        decrypt(
            (18417 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
            charArrayOf(),
            charArrayOf(),
            -445655791 - TextUtils.indexOf("", '0'),
            charArrayOf(),
            prefix
        )
        val withValue = builder.append((prefix[0] as String).intern()).append(needSign)
        val suffix = arrayOfNulls<Any>(1)
        // Thread priorities lie in -20..19, so adding 20 and shifting right by 6 gives 0 and the
        // char is 22439.
        decrypt(
            (((Process.getThreadPriority(0) + 20) shr 6) + 22439).toChar(),
            charArrayOf(),
            charArrayOf(),
            -389191770 - TextUtils.indexOf("", '0', 0, 0),
            charArrayOf('\u7629'),
            suffix
        )
        return withValue.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
        /**
         * Each of these constants is XORed with the same 64-bit mask inside decrypt before use, so
         * only the masked values reach the output chars.
         */
        private const val KEY_LONG = 8205551751029217665L
        private const val KEY_INT = -1171367551
        private const val KEY_CHAR = '\uc6ec'
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string into out[0], using helper methods looked up by reflection.
        private fun decrypt(c: Char, key: CharArray, seed: CharArray, shift: Int, data: CharArray, out: Array<Any?>) {
            // state.position is the loop cursor shared with the reflected helpers, which receive
            // state as their object argument.
            val state = DecryptState()
            // Working copies let the loop rewrite key and seed chars without touching the caller's
            // arrays.
            val keyCopy = CharArray(key.size)
            val seedCopy = CharArray(seed.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(seed, 0, seedCopy, 0, seed.size)
            keyCopy[0] = (keyCopy[0].code xor c.code).toChar()
            seedCopy[2] = (seedCopy[2].code + shift.toChar().code).toChar()
            val result = CharArray(data.size)
            state.position = 0
            while (state.position < data.size) {
                val first: Int = try {
                    // Each helper Method is resolved on first use and cached under its own int
                    // key; later iterations and later calls reuse it.
                    var method: Any? = ReflectionLoader.methodCache.get(1264827685)
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            14 - (Process.myTid() shr 22),
                            971 - ExpandableListView.getPackedPositionType(0L),
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (b1 + 3).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionLoader.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                val second: Int = try {
                    var method: Any? = ReflectionLoader.methodCache.get(1116259111)
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            39 - (ViewConfiguration.getScrollBarSize() shr 8),
                            572 - AndroidCharacter.getMirror('0').code,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (-b1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionLoader.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char at position mod 4 is scaled by 32718 and passed with the seed char
                // at index first to the third helper, whose return value is ignored.
                val mixed = keyCopy[state.position % 4].code * 32718
                val seedChar = seedCopy[first]
                try {
                    var method: Any? = ReflectionLoader.methodCache.get(-1432081152)
                    if (method == null) {
                        val first22 = 22 - ImageFormat.getBitsPerPixel(0)
                        val second308 = ImageFormat.getBitsPerPixel(0) + 308
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionLoader.loadClass(
                            first22,
                            second308,
                            (1 - java.lang.Long.signum(uptimeMillis)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (b1 + 1).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionLoader.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixed, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fourth helper turns the scaled key char at index second and the seed char at
                // index first into the new seed char stored at index second.
                val mixedSecond = keyCopy[second].code * 32718
                val seedCharSecond = seedCopy[first]
                val nextSeed: Char = try {
                    var method: Any? = ReflectionLoader.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            33 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            131 - Drawable.resolveOpacity(0, 0),
                            (TextUtils.lastIndexOf("", '0', 0) + 18516).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionLoader.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixedSecond, seedCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                seedCopy[second] = nextSeed
                // The key slot at second takes state.nextChar, and that char becomes the XOR key
                // for this position.
                keyCopy[second] = state.nextChar
                val position = state.position
                val encoded = data[state.position]
                // The output char is the key char XOR the encoded char, further XORed with each
                // companion constant after masking and narrowing it to long, int or char width.
                result[position] = ((keyCopy[second].code xor encoded.code).toLong()
                        xor (KEY_LONG xor 0x71dff9d7ba2e5981L)
                        xor (KEY_INT.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            out[0] = String(result)
        }

        // Builds a method name from NAME_BYTES into out[0].
        private fun decodeName(b: Byte, s: Short, i: Int, out: Array<Any?>) {
            // With the callers' arguments, i is 2, 1 or 0, giving a start value of 110, 113 or
            // 116.
            var value = 116 - i * 3
            val source = NAME_BYTES
            var pos = s + 4
            // b is 0 in every call here, so count and last are 0 and bytes holds one element.
            val count = b * 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            // NAME_BYTES is non-null, so this offset is skipped.
            if (source == null) {
                value = -pos + value
            }
            while (true) {
                bytes[index] = value.toByte()
                // The first pass fills index 0 and returns at once when last is 0, so NAME_BYTES
                // is never indexed; the String(bytes, hibyte) constructor maps each byte to one
                // char.
                if (index == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                pos++
                val step = source!![pos]
                index++
                value = -step + value
            }
        }
    }
}
