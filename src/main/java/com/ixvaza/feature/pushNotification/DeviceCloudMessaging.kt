/*
 * Holds a device id and its cloud messaging token as a serializable value, and builds its text
 * form from pieces that decryptString produces at run time. toString calls decryptString three
 * times: once for the text before the id, once for the text before the token and once for the
 * closing text. Each result comes back through a one-slot array. decryptString gets helper methods
 * by reflection through ReflectionLoader, caches them in methodCache under integer keys, and takes
 * their names from decodeName. It decodes chars in pairs, keeping the current position, chars,
 * rows and columns in one PairCipherState.
 */
package com.ixvaza.feature.pushNotification

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.PairCipherState
import support.ReflectionLoader
import java.io.Serializable
import java.lang.reflect.Method

/**
 * deviceId defaults to -1 and the token to null. As a data class, equals, hashCode and copy use
 * both fields, while toString is replaced below.
 */
data class DeviceCloudMessaging(val deviceId: Long = -1, val cloudMessagingToken: String? = null): Serializable{
    override fun toString(): String {
        val builder = StringBuilder()
        val prefix = arrayOfNulls<Any>(1)
        // The byte and length arguments come from platform calls that return fixed values for
        // these inputs. Color.rgb(0, 0, 0) is -16777216, so the offset is 11, and
        // Drawable.resolveOpacity(0, 0) is 0, so 30 chars are requested.
        decryptString(charArrayOf(), (Color.rgb(0, 0, 0) + 16777227).toByte(), Drawable.resolveOpacity(0, 0) + 30, prefix)
        // intern() returns the pooled instance of the decoded text, so repeated toString calls
        // share one copy of each piece. The default id is appended as -1.
        builder.append((prefix[0] as String).intern()).append(deviceId)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val separator = arrayOfNulls<Any>(1)
        // The sign of the scroll friction maps to -1, 0 or 1, giving an offset of 7, 8 or 9.
        // KeyEvent.normalizeMetaState(0) is 0, so the length is 22.
        decryptString(
            charArrayOf(),
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 8).toByte(),
            22 - KeyEvent.normalizeMetaState(0),
            separator
        )
        // A null token is appended as the text null, so toString works on a default instance.
        builder.append((separator[0] as String).intern()).append(cloudMessagingToken)
        val suffix = arrayOfNulls<Any>(1)
        // Color.red(0) is 0, so the offset is 23. Shifting the tap timeout right by 16 gives 0 for
        // any timeout under 65536, so the length is 1, matching the one-char data array.
        decryptString(charArrayOf('\u35ca'), (23 - Color.red(0)).toByte(), 1 - (ViewConfiguration.getTapTimeout() shr 16), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * The source bytes that decodeName steps through after its first byte.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * This char is passed through the same int-to-char mapper as the alphabet, and the mapped
         * code becomes the grid width in decryptString.
         */
        private val pairKey = '\u50bd'
        /**
         * The lookup table for pair decoding, mapped char by char before use. When it is null, the
         * mapping step is skipped.
         */
        private val alphabetChars: CharArray? = charArrayOf()

        /*
         * Decodes an obfuscated string literal into out[0].
         */
        private fun decryptString(data: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            // The reflected helpers receive this object as arguments, and the code reads firstRow,
            // secondRow, firstColumn and secondColumn from it after those calls, so these fields
            // carry results between steps.
            val state = PairCipherState()
            val objectType = Any::class.java
            val intType = Int::class.javaPrimitiveType

            // Each alphabet char is replaced by the char that the reflected static method returns
            // for its code. The mapped copy is used for every lookup below.
            var alphabet: CharArray? = alphabetChars
            if (alphabet != null) {
                val size = alphabet.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val mappedChar = try {
                        val args = arrayOf<Any?>(alphabet[index].code)
                        // The Method is cached under this key. On a miss, the class is loaded and
                        // the method name resolved once, so later chars and later calls skip the
                        // loading. The key lookup at 84 uses the same key, so either site fills
                        // the cache for the other.
                        var method: Any? = ReflectionLoader.methodCache[-575367556]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val loadedClass = ReflectionLoader.loadClass(
                                18 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1285,
                                (7696 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = loadedClass.getMethod(name[0] as String, intType)
                            ReflectionLoader.methodCache[-575367556] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the underlying
                        // failure, or the error itself when it has no cause.
                        throw error.cause ?: error
                    }
                    mapped[index] = mappedChar
                }
                alphabet = mapped
            }

            // key.code serves as the row width of the alphabet grid: a row and column map to the
            // index row * width + column.
            val key = try {
                val args = arrayOf<Any?>(pairKey.code)
                var method: Any? = ReflectionLoader.methodCache[-575367556]
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val loadedClass = ReflectionLoader.loadClass(
                        TextUtils.indexOf("", '0', 0) + 19,
                        1285 - Color.alpha(0),
                        (7696 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    method = loadedClass.getMethod(name[0] as String, intType)
                    ReflectionLoader.methodCache[-575367556] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (error: Throwable) {
                throw error.cause ?: error
            }

            val decrypted = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last char has no partner and is decoded only by subtracting
            // the offset. For length 5, pairedLength is 4 and index 4 is handled here.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decrypted[pairedLength] = (data[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }

            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.firstChar = data[state.position]
                    state.secondChar = data[state.position + 1]

                    // A pair of identical chars needs no grid lookup; each char is shifted down by
                    // the offset.
                    if (state.firstChar == state.secondChar) {
                        decrypted[state.position] = (state.firstChar.code - offset).toChar()
                        decrypted[state.position + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        // The int returned by this helper is compared with state.secondColumn, and
                        // that comparison picks which of the three lookup cases below is used.
                        val pairResult = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            )
                            var method: Any? = ReflectionLoader.methodCache[33825412]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val loadedClass = ReflectionLoader.loadClass(
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3,
                                    TextUtils.getCapsMode("", 0, 0) + 1612,
                                    (ExpandableListView.getPackedPositionType(0L) + 65419).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = loadedClass.getMethod(
                                    name[0] as String, objectType, objectType,
                                    intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType,
                                    objectType
                                )
                                ReflectionLoader.methodCache[33825412] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }

                        // In this case, firstIndex comes from a second reflected helper, while
                        // secondIndex is computed directly from the state's second row and column.
                        if (pairResult == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                var method: Any? = ReflectionLoader.methodCache[1801869758]
                                if (method == null) {
                                    method = (ReflectionLoader.loadClass(
                                        AndroidCharacter.getMirror('0').code - 31,
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 38,
                                        (View.MeasureSpec.getSize(0) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "", objectType, objectType, intType, intType,
                                        objectType, objectType, intType, intType, objectType,
                                        intType, objectType
                                    )
                                    ReflectionLoader.methodCache[1801869758] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (error: Throwable) {
                                throw error.cause ?: error
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decrypted[state.position] = alphabet!![firstIndex]
                            decrypted[state.position + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left, wrapping around. Adding
                            // key.code - 1 before the modulo keeps the result non-negative; with
                            // width 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code

                            val k1 = state.firstRow * key.code + state.firstColumn
                            val k2 = state.secondRow * key.code + state.secondColumn

                            decrypted[state.position] = alphabet!![k1]
                            decrypted[state.position + 1] = alphabet[k2]
                        } else {
                            // Different rows: each char keeps its own row and takes the other
                            // char's column.
                            val k1 = state.firstRow * key.code + state.secondColumn
                            val k2 = state.secondRow * key.code + state.firstColumn

                            decrypted[state.position] = alphabet!![k1]
                            decrypted[state.position + 1] = alphabet[k2]
                        }
                    }
                    // The position advances by a whole pair, so the loop ends exactly at
                    // pairedLength, which is always even.
                    state.position += 2
                }
            }

            // The final XOR applies to every char, including the odd tail and identical pairs,
            // after all pair lookups are done.
            for (index in 0 until length) {
                decrypted[index] = (decrypted[index].code xor 0x359a).toChar()
            }

            out[0] = String(decrypted)
        }

        /**
         * Builds a string of 1 - 4 * second bytes. The first byte is 109 - 6 * third, and each
         * later byte subtracts the next source byte from the running value. With second equal to
         * 0, only one byte is written and source is never read.
         */
        private fun decodeName(first: Int, second: Short, third: Short, out: Array<Any?>) {
            var value = 109 - third * 6
            val source: ByteArray? = encodedBytes
            var sourceIndex = 4 - first * 4
            val scaled = second * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // When the source is null, the start value is taken from the current source index plus
            // -last instead of from third.
            if (source == null) {
                val start = sourceIndex
                index = 0
                sourceIndex++
                value = start + -last
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                // last is -4 * second, so the loop writes indices 0 through last and stops right
                // after writing the final byte.
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val step = -source!![sourceIndex]
                sourceIndex++
                value += step
            }
        }
    }
}
