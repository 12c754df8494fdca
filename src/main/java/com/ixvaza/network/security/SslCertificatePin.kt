/*
 * Builds a pin string from hashType.type, a separator string produced at runtime, and hashValue,
 * in that order. getTypedHash calls decryptString. decryptString prepares a char array from
 * decryptKey and rewrites each character with a helper method found by reflection and cached in
 * ReflectionCache. buildDecodedString supplies that helper's name. The companion counters are
 * shared by every instance and change on each call, with no locking.
 */
package com.ixvaza.network.security

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.DecryptionState
import support.ReflectionCache

class SslCertificatePin(private val hashType: HashType, private val hashValue: String) {
    /**
     * Concatenates hashType.type, the string decryptString leaves in result[0], and hashValue;
     * intern() makes equal decoded strings share one instance.
     */
    fun getTypedHash(): String {
        val guard = 2 % 2
        val type = hashType.type
        val hash = hashValue
        val builder = StringBuilder().append(type)
        // For a scroll bar size below 256, shr 8 gives 0, so flag is 1.
        val flag = 1 - (ViewConfiguration.getScrollBarSize() shr 8)
        val encoded = CharArray(0)
        val result = arrayOfNulls<Any>(1)
        decryptString(flag, encoded, result)
        // result[0] must hold a String; if decryptString leaves anything else, the cast throws
        // ClassCastException.
        val typedHash = builder.append((result[0] as String).intern()).append(hash).toString()
        val counter = hashCounter + 111
        hashIndex = counter % 128
        val guard2 = counter % 2
        return typedHash
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val xorKey = 249
        private var lastState = 0
        private var nextState = 1
        private var hashCounter = 0
        private var hashIndex = 1
        /**
         * Passed XORed with a constant to prepare, and passed unchanged as the third long argument
         * of the per-character helper.
         */
        private var decryptKey = -6552959458283380376L

        // Decodes an obfuscated string into out[0]; the helpers used per character are resolved by reflection and cached.
        private fun decryptString(seed: Int, chars: CharArray, out: Array<Any?>) {
            val guard = 2 % 2
            val state = DecryptionState()
            // The first four slots of decoded act only as a mixing key. That is why position
            // starts at 4 and the output skips them.
            val decoded = DecryptionState.prepare(decryptKey xor 0x6B41B274E570C68D, chars, seed)
            state.position = 4
            val step = nextState + 85
            lastState = step % 128
            val guard2 = step % 2
            while (state.position < decoded.size) {
                val loopStep = nextState + 15
                lastState = loopStep % 128
                val guard3 = loopStep % 2
                state.keyIndex = state.position - 4
                val position = state.position
                // Each char is XORed with the key slot at position % 4. For example, position 6
                // pairs with slot 2. Slots 0 to 3 are never rewritten, so every char sees the same
                // key.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val keyIndex = state.keyIndex.toLong()
                val key = decryptKey
                val charValue: Char
                try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = key
                    arguments[1] = keyIndex
                    arguments[0] = mixed
                    // The method is resolved once under a fixed cache id and reused. Its class
                    // comes from loadClass and its name from buildDecodedString, and it must take
                    // three long parameters.
                    var method: Any? = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val classFlag = 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val classOffset = 1435 - TextUtils.indexOf("", "")
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val loadedClass = ReflectionCache.loadClass(
                            classFlag,
                            classOffset,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        buildDecodedString(zero.toInt(), zeroCopy, zeroCopy.toShort(), name)
                        method = loadedClass.getMethod(
                            name[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    // Invoked statically with (mixed, keyIndex, key); its boxed result is cast to
                    // Char.
                    charValue = (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the real failure in InvocationTargetException, so the cause
                    // is rethrown when present.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[position] = charValue
                try {
                    // Nothing else in the loop changes state.position, so this call must advance
                    // it or the loop never ends.
                    val arguments = arrayOf<Any>(state, state)
                    var method: Any? = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            KeyEvent.keyCodeFromString("") + 9,
                            174 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (724 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The output skips the four key slots.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun buildDecodedString(shift: Int, stride: Byte, step: Short, out: Array<Any?>) {
            val source = encodedBytes
            var sourceIndex = 4 - shift * 3
            val doubled = stride * 2
            var value = 122 - step * 3
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                var next = sourceIndex
                next++
                index = 0
                value = -sourceIndex + last
                sourceIndex = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // This deprecated constructor uses 0 as every char's high byte, so each byte
                    // maps to exactly one char.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                val current = source[sourceIndex]
                sourceIndex++
                value = -current + value
            }
        }
    }
}
