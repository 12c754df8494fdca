/*
 * Defines an exception whose default message is computed at construction time: defaultMessage
 * derives an integer key and passes it, with a character array, to decodeString, then interns the
 * String placed in a one-slot result array. decodeString walks the characters twice, turning each
 * into a long through a helper method found by reflection and later back into a char, while a
 * second helper advances a shared DecodeState between characters. A helper missing from
 * ReflectionCache under its integer id is located and stored, with its name built by
 * decodeMethodName from nameDeltas. Companion counters are shared by all instances and change on
 * every decode.
 */
package com.ixvaza.reader.configuration

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import support.DecodeState
import support.ReflectionCache

/**
 * Leaving out msg runs defaultMessage, and so the reflective decode, on every construction;
 * passing a message skips it.
 */
class ConfigurationBundleFileInvalidSignatureException(msg: String = defaultMessage()) :
    Exception(msg) {

    companion object {
        /**
         * Delta table read by decodeMethodName; each entry is added to the running byte value to
         * produce the next character of a method name.
         */
        private val nameDeltas: ByteArray = byteArrayOf()
        private val nameKeyMask: Int = 123
        /**
         * The two passes write these counters modulo 128, and each pass reads the counter the
         * other one writes; the parity of the derived step picks the branch.
         */
        private var firstPassCounter: Int = 0
        private var secondPassCounter: Int = 1
        private var defaultMessageSeed: Int = 0
        private var defaultMessageCounter: Int = 1
        /**
         * Mixed into each intermediate value in the first pass, either as part of a divisor or
         * through an XOR mask.
         */
        private var decodeKey: Long = 5351655127770337229L

        private fun defaultMessage(): String {
            // defaultMessageSeed is never written, so step is 109 on each call and
            // defaultMessageCounter ends at 45.
            val step = defaultMessageSeed + 109
            defaultMessageCounter = step % 128
            val parity = step % 2
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The sign of the packed position, folded to -1, 0 or 1, is added to a constant to
            // form the key.
            val key = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 38453
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            // decodeString is expected to fill result[0] with a String, and the cast below throws
            // if the slot stays null.
            decodeString(key, encoded, result)
            // Interning lets repeated constructions share one canonical message instance.
            val message = (result[0] as String).intern()
            val nextStep = defaultMessageSeed + 45
            defaultMessageCounter = nextStep % 128
            if (nextStep % 2 == 0) {
                val unused = 5 / 4
            } else {
                val unused = 2 % 2
            }
            return message
        }

        // Decodes the encoded characters through helper methods that are resolved by reflection and cached.
        private fun decodeString(key: Int, encoded: CharArray, result: Array<Any?>) {
            val unused = 2 % 2
            // DecodeState carries the key and the current index to the reflective helpers, which
            // receive it as both object arguments.
            val state = DecodeState()
            state.key = key
            val length = encoded.size
            // Holds one long per character; the second pass reads these back by index.
            val values = LongArray(length)
            state.index = 0

            // First pass: turn every character into an intermediate value.
            while (state.index < encoded.size) {
                // secondPassCounter does not change inside this loop, so every character in one
                // pass takes the same branch; on the first call it is 1, so step is 96,
                // firstPassCounter becomes 96 and the else branch runs.
                val step = secondPassCounter + 95
                firstPassCounter = step % 128
                if (step % 2 != 0) {
                    val index = state.index
                    val c = encoded[state.index]
                    val value = try {
                        // The helper takes the character code as an int plus the state twice, and
                        // the cast below unboxes its Long result.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        // This id is shared with the other branch, so whichever branch resolves
                        // the helper first fills the cache for both.
                        var method = ReflectionCache.methodCache.get(-524510709)
                        if (method == null) {
                            // The class key, offset and char for loadClass are built from platform
                            // calls, folded to a sign or shifted, and then added to constants.
                            val classKey = 3 - MotionEvent.axisFromString("")
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.loadClass(
                                classKey,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1439,
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val nameSeed = (nameKeyMask and 5).toByte()
                            val nameOffset = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-524510709, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // and rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    values[index] = value / (decodeKey / 6424824549583974111L)
                    try {
                        // The second helper takes the state twice and its return value is not
                        // used; the loop relies on it to change state.index, because nothing else
                        // in the loop does.
                        var method = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val classKey = 4 - KeyEvent.getDeadChar(0, 0)
                            val classOffset = TextUtils.getOffsetAfter("", 0) + 1600
                            val pointLength = PointF.length(0.0F, 0.0F)
                            val owner = ReflectionCache.loadClass(
                                classKey,
                                classOffset,
                                (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset: Byte = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = state.index
                    val c = encoded[state.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        var method = ReflectionCache.methodCache.get(-524510709)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 4,
                                ExpandableListView.getPackedPositionType(0L) + 1439,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            val nameSeed = (nameKeyMask and 5).toByte()
                            val nameOffset = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-524510709, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // For even steps, the helper's result is combined with an XOR mask built from
                    // decodeKey and a constant.
                    values[index] = value xor (decodeKey xor 0x59298fe33e296edfL)
                    try {
                        var method = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = ReflectionCache.loadClass(
                                5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1599,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset: Byte = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Second pass: turn the intermediate values into characters.
            val chars = CharArray(length)
            // The index is reset so the helper-driven advance starts again from the first slot.
            state.index = 0
            while (state.index < encoded.size) {
                // firstPassCounter stays fixed for this whole loop; after the first call's trace
                // it is 96, so step is 99, secondPassCounter becomes 99 and each character takes
                // the path at the bottom of the loop.
                val step = firstPassCounter + 3
                secondPassCounter = step % 128
                if (step % 2 == 0) {
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = ReflectionCache.loadClass(
                                5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                Color.rgb(0, 0, 0) + 16778816,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset: Byte = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps the low 16 bits of the long, so each value maps to one
                // UTF-16 unit.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 3,
                            1600 - Color.red(0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The String is assembled only after both passes finish, so a failing helper leaves
            // result[0] unset.
            result[0] = String(chars)
        }

        // Builds the name of a reflectively called helper method from the seed and the delta table.
        private fun decodeMethodName(seed: Short, offset: Byte, count: Int, result: Array<Any?>) {
            // offset picks the starting entry in nameDeltas, moving three entries back for each
            // unit; for example, offset 1 starts at entry 1.
            var position = 4 - offset * 3
            // seed sets the first byte, and each unit of seed lowers it by two.
            var value = 102 - seed * 2
            val deltas = nameDeltas
            // count*4+1 bytes are produced: count 0 gives one byte and reads no delta, while count
            // 2 gives nine bytes and reads eight deltas.
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var written: Int
            if (deltas == null) {
                value += size
                position++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // Under ISO-8859-1 each byte maps to exactly one char, so the name has size
                    // characters.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value plus the next delta, truncated to a byte
                // when it is stored.
                value += deltas[position]
                position++
                written = next
            }
        }

    }

}
