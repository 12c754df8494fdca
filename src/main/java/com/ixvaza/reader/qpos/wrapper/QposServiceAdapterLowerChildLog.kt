/*
 * Writes one message to a log element: a prefix string rebuilt at run time, followed directly by
 * the label. The prefix comes from decodeString. It translates a shared character table char by
 * char, slices it, and then applies optional masked per-character transforms, rotation, reversal
 * and a shift. The per-character steps run through static methods found by reflection.
 * buildLookupName produces each method name, and DynamicClassLoader.methodCache keeps the resolved
 * Method objects under integer keys, so each one is resolved once. All instances share the
 * companion's counters, every call rewrites them without synchronization, and their parity chooses
 * between branches.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.math.sign
import support.LambdaBase as ArityFunction
import support.DecodeState
import support.DynamicClassLoader

/**
 * Holds only the label; each invoke logs the decoded prefix followed by that label, and the class
 * keeps no other per-instance state.
 */
internal class QposServiceAdapterLowerChildLog(
    private val label: String
) : ArityFunction(1), Function1<LogElement, Unit> {
    private companion object {
        /**
         * Read by buildLookupName as a sequence of increments, starting at index seed * 3 + 4;
         * each byte is added to the running value to form the next name byte.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val byteMask: Int = 255

        // Parity counters driving the obfuscated control flow
        private var cursorA: Int = 0
        /**
         * Each update sets a counter to another counter plus a constant, modulo 128, so every
         * counter stays within 0 to 127 once written.
         */
        private var cursorB: Int = 1
        private var stateIndex: Int = 0
        private var stateCounter: Int = 1

        /**
         * Source for every decoded string; decodeString never writes to it and works on a
         * translated copy that it then slices by offset and length.
         */
        private var charTable: CharArray? = charArrayOf()

        // Decodes a slice of the character table into a string, stored in out[0]
        @JvmStatic
        private fun decodeString(params: IntArray, reversed: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // params is read as offset, length, shift and rotation, so it needs at least four
            // entries; the decoded string is returned through the one-slot out array.
            val state = DecodeState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = charTable
            if (source != null) {
                // Every char of the table goes through a one-int static method before slicing, so
                // offset and length index the translated table, not the raw one.
                val tableSize = source.size
                val translated = CharArray(tableSize)
                var position = 0
                while (position < tableSize) {
                    val check = cursorA + 47
                    cursorB = check % 128
                    if (check % 2 == 0) {
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(source[position].code)
                            var method = DynamicClassLoader.methodCache.get(-647888390)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = DynamicClassLoader.loadClass(
                                    4 - Color.alpha(0),
                                    packedPosition.sign + 1436,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                val step = (base + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(base, step, (step - 1).toByte().toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                DynamicClassLoader.methodCache.put(-647888390, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the target; rethrowing the
                            // cause surfaces the target's own exception instead of the wrapper,
                            // and the caught exception is rethrown when there is no cause.
                            throw e.cause ?: e
                        }
                        translated[position] = value
                        position /= 0
                        continue
                    }
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(source[position].code)
                        var method = DynamicClassLoader.methodCache.get(-647888390)
                        // Only on a cache miss: the owning class is loaded through
                        // DynamicClassLoader, the method name comes from buildLookupName, and the
                        // Method is cached so later characters and later calls skip this lookup.
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val classId = 5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val classOffset = 1435 - Color.alpha(0)
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = DynamicClassLoader.loadClass(
                                classId,
                                classOffset,
                                (1 - keyTimeout.sign).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val step = (base + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(base, step, (step - 1).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DynamicClassLoader.methodCache.put(-647888390, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    translated[position] = value
                    position++
                }
                source = translated
            }
            var result = CharArray(length)
            // Fails with an index error if offset + length exceeds the table size; with a null
            // table, source stays null and the copy fails as well.
            System.arraycopy(source, offset, result, 0, length)
            // A mask must cover at least length entries. An entry equal to 1 selects one two-int
            // method and any other value selects a second. Both methods receive the current char
            // and the previous output char.
            if (mask != null) {
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    if (mask[state.index] == 1.toByte()) {
                        val position = state.index
                        val current = result[state.index]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = DynamicClassLoader.methodCache.get(-2099486902)
                            if (method == null) {
                                val owner = DynamicClassLoader.loadClass(
                                    24 - TextUtils.getOffsetBefore("", 0),
                                    1334 - TextUtils.lastIndexOf("", '0', 0),
                                    TextUtils.indexOf("", "", 0, 0).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                val step = base
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(base, step, step.toShort(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DynamicClassLoader.methodCache.put(-2099486902, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    } else {
                        val position = state.index
                        val current = result[state.index]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = DynamicClassLoader.methodCache.get(-195520454)
                            if (method == null) {
                                val classId = 4 - ExpandableListView.getPackedPositionType(0L)
                                val uptime = SystemClock.uptimeMillis()
                                val owner = DynamicClassLoader.loadClass(
                                    classId,
                                    1474 - uptime.sign,
                                    Drawable.resolveOpacity(0, 0).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                val step = (base + 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(base, step, (step - 3).toByte().toShort(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DynamicClassLoader.methodCache.put(-195520454, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    }
                    // Chaining uses the transformed char just written, not the input char, so each
                    // output depends on all earlier ones; the first char is paired with code 0.
                    previous = masked[state.index]
                    try {
                        // The loop body has no increment of its own, so the loop ends only if this
                        // call changes state.index, which it can do because the same state object
                        // is passed in.
                        val args = arrayOf<Any?>(state, state)
                        var method = DynamicClassLoader.methodCache.get(470937585)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val uptime = SystemClock.uptimeMillis()
                            val owner = DynamicClassLoader.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                                uptime.sign + 1488,
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val step = (base + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(base, step, (step - 2).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DynamicClassLoader.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }
            if (rotation > 0) {
                val check = cursorB + 71
                cursorA = check % 128
                if (check % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 1, result, length shl rotation, rotation)
                    System.arraycopy(copy, rotation, result, 1, length + rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    // Rotates left by rotation places: with length 5 and rotation 2, copy abcde
                    // becomes cdeab as the first two chars move to the end. rotation must not
                    // exceed length, or split is negative and the copy throws.
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
            }
            if (reversed) {
                val flipped = CharArray(length)
                state.index = 0
                val check = cursorB + 7
                cursorA = check % 128
                while (state.index < length) {
                    // Maps index i to length - 1 - i, so cdeab becomes baedc; writing into a
                    // separate array keeps reads from seeing slots that were already overwritten.
                    flipped[state.index] = result[length - state.index - 1]
                    state.index++
                }
                result = flipped
            }
            if (shift > 0) {
                var position = 0
                while (true) {
                    state.index = position
                    if (state.index >= length) {
                        break
                    }
                    val check = cursorA + 81
                    cursorB = check % 128
                    if (check % 2 == 0) {
                        result[state.index] = (result[state.index].code shl params[2]).toChar()
                        position = state.index shr 1
                        continue
                    }
                    // Lowers each char code by the shift amount, for example 'f' (102) with shift
                    // 2 becomes 'd' (100); codes below the shift wrap around within the 16-bit
                    // char range.
                    result[state.index] = (result[state.index].code - params[2]).toChar()
                    position = state.index + 1
                }
            }
            val decoded = String(result)
            val check = cursorB + 83
            cursorA = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            // Callers read out[0] and cast it to String.
            out[0] = decoded
        }

        // Builds the name of a reflectively looked-up method, stored in out[0]
        @JvmStatic
        private fun buildLookupName(seed: Byte, start: Byte, count: Short, out: Array<Any?>) {
            // The result holds 1 - count * 3 bytes and the loop stops when position reaches last,
            // so count must be zero or negative. Every call here passes 0, which gives a single
            // byte equal to start + 118 with no read of encodedBytes.
            var value = start + 118
            val bytes = encodedBytes
            var source = seed * 3 + 4
            val scaled = count * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            val initial: Int
            if (bytes == null) {
                value += last
                source++
                initial = 0
            } else {
                initial = 0
            }
            var position = initial
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The hibyte form of the String constructor turns each byte into a char whose
                    // high eight bits are zero, so each name byte maps directly to one Latin-1
                    // char.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each following byte is the previous value plus the next table entry, so
                // encodedBytes stores the differences between successive name bytes.
                value += bytes!![source]
                source++
                position = next
            }
        }
    }

    override fun invoke(element: LogElement) {
        // stateIndex is derived from stateCounter here and logMessage derives stateCounter back
        // from stateIndex, so the two counters advance alternately across calls from every
        // instance.
        val check = stateCounter + 71
        stateIndex = check % 128
        val parity = check % 2
        logMessage(element)
        if (parity != 0) {
            val trap = 59 / 0
        }
    }

    private fun logMessage(element: LogElement) {
        val suffix = label
        val builder = StringBuilder()
        val params = intArrayOf()
        val mask = byteArrayOf()
        val prefix = arrayOfNulls<Any>(1)
        // reversed is true, so the decoded slice is flipped before any shift is applied.
        decodeString(params, true, mask, prefix)
        // The prefix is interned and joined to the label with no separator, producing one log line
        // per invoke.
        element.log(builder.append((prefix[0] as String).intern()).append(suffix).toString())
        val check = stateIndex + 49
        stateCounter = check % 128
    }
}
