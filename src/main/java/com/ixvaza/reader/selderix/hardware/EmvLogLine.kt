/*
 * Writes one log line for an EMV card read result: a ten-character prefix is rebuilt at run time
 * from a character table and the result's text is appended after it. invoke hands off to addLine,
 * which chooses the table offset, length and key and passes them to decode. decode resolves three
 * static helper methods by reflection and keeps them in ReflectionCache under fixed integer keys.
 * Each character goes through two of those helpers, and the third moves a shared DecodeState from
 * one position to the next.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * Acts as a logging callback: the log framework passes it a LogElement, and it adds a single line
 * built from the EMV result it holds.
 */
internal class EmvLogLine(private val emv: ReadCardResult.Emv) : (LogElement) -> Unit {
    /**
     * addLine does all the logging; nothing else in invoke changes the logged text.
     */
    override fun invoke(logElement: LogElement) {
        val zero = 2 % 2
        val tick = invokeSeed + 101
        invokeTick = tick % 128
        val parity = tick % 2
        addLine(logElement)
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextTick = invokeSeed + 69
        invokeTick = nextTick % 128
        val nextParity = nextTick % 2
    }

    /**
     * The line is the decoded prefix followed by the EMV result's string form, so the entry
     * depends on ReadCardResult.Emv's toString.
     */
    private fun addLine(logElement: LogElement) {
        val zero = 2 % 2
        val emv = this.emv
        val builder = StringBuilder()
        // Color.blue(0) is 0 and makeMeasureSpec(0, 0) is 0, so ten characters are decoded
        // starting at table offset 0.
        val offset = Color.blue(0)
        val length = 10 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val key = (65044 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
        // decode returns its result through this one-slot array rather than as a return value.
        val decoded = arrayOfNulls<Any>(1)
        decode(offset, length, key, decoded)
        // intern() swaps the prefix for the pooled String instance, and append(emv) adds the
        // object's toString output after it.
        logElement.log(
            builder.append((decoded[0] as String).intern()).append(emv)
                .toString()
        )
        val tick = invokeSeed + 11
        invokeTick = tick % 128
        if (tick % 2 != 0) {
            val unused = 2 / 0
        }
    }

    companion object {
        /**
         * decodeMethodName reads from this; with the seed of 0 that every caller passes, it
         * returns before reading any byte.
         */
        private val methodNameBytes = byteArrayOf()
        private val methodNameSeed = 194
        private var decodeTick = 0
        private var decodeTock = 1
        private var invokeTick = 0
        private var invokeSeed = 1
        /**
         * decode reads from this table at offset plus the current position.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument to the second reflective helper for every
         * character.
         */
        private var decodeKey = 1707375810008287373L

        // Decodes an obfuscated string from encodedChars through reflectively resolved helpers.
        private fun decode(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val zero = 2 % 2
            // One DecodeState object is passed to the advancing helper, and its index is the loop
            // counter for both passes, which is why it is set to 0 before each loop.
            val state = DecodeState()
            val values = LongArray(length)
            state.index = 0
            // This loop body never increments state.index itself, so the loop ends only because
            // the helper invoked at the bottom changes it.
            while (state.index < length) {
                val position = state.index
                val encoded = encodedChars[offset + state.index]
                val value: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Looked up by a fixed integer key. On a miss, the class is loaded and the
                    // method name rebuilt, then both are stored so later characters and later
                    // calls skip that work.
                    var method: Any? = ReflectionCache.methodCache.get(-1345157123)
                    if (method == null) {
                        val first = 54 - TextUtils.getOffsetBefore("", 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            first,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1046,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zeroByte.toShort(), zeroByte, (zeroByte + 1).toByte(), name)
                        // The first helper is a static method taking one int; invoke(null, ...)
                        // needs no receiver, and the cast unboxes its Long result.
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1345157123, method)
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val index = state.index.toLong()
                val currentKey = decodeKey
                val mixed: Long
                try {
                    // Combines the first helper's output with the character position, decodeKey
                    // and the caller's key, so a different key or offset changes every decoded
                    // character.
                    val args = arrayOf<Any?>(value, index, currentKey, key.code)
                    var method: Any? = ReflectionCache.methodCache.get(755399885)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 4,
                            1620 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zeroByte.toShort(), zeroByte, (zeroByte + 2).toByte(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(755399885, method)
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // position is captured before the advancing call, so the value lands in the slot
                // of the character just read.
                values[position] = mixed
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The second loop uses the same cache key, so whichever loop resolves the
                    // method first fills the entry for the other.
                    var method: Any? = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            935 - KeyEvent.normalizeMetaState(0),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zeroByte.toShort(), zeroByte, zeroByte, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second pass narrows each long with toInt and then toChar, keeping only the low
            // 16 bits of each value.
            val chars = CharArray(length)
            // Needed because the first pass leaves state.index at length.
            state.index = 0
            while (state.index < length) {
                val tick = decodeTick + 113
                decodeTock = tick % 128
                val parity = tick % 2
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getScrollBarSize() shr 8),
                            935 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zeroByte.toShort(), zeroByte, zeroByte, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val tock = decodeTock + 91
                decodeTick = tock % 128
                val tockParity = tock % 2
            }
            val result = String(chars)
            val tock = decodeTock + 81
            decodeTick = tock % 128
            val tockParity = tock % 2
            // The caller reads out[0], and nothing is written there if any helper call throws.
            out[0] = result
        }

        /**
         * Builds a method name as a running difference: each byte is the previous one minus the
         * next source byte. Every caller passes seed 0, so the array has one byte, last is 0, and
         * the loop returns on its first pass with the single byte shift + 66. Shifts 0, 1 and 2
         * therefore give the three helpers different names.
         */
        private fun decodeMethodName(seed: Short, step: Byte, shift: Byte, out: Array<Any?>) {
            var index = 4 - step * 3
            val scaled = seed * 4
            val source = methodNameBytes
            var current = shift + 66
            // The size is 1 - 4 * seed, so seed 0 gives one byte and a negative seed gives more.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                index++
                current = -current + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // The String(byte[], int) constructor with a high byte of 0 maps each byte to
                    // one char between 0 and 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val value = source[index]
                index++
                current = -value + current
                position = next
            }
        }
    }
}
