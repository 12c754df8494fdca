/*
 * Wraps a Serializable value with a fixed flag that says whether it is an Android string resource
 * id, and can resolve that id through a Context. If the flag is false, getAsStringResValue builds
 * an exception message with decodeChars and throws it. decodeChars runs a character table through
 * methods found by reflection and cached in MethodLookup.cache under integer keys, then cuts out a
 * slice and rotates, reverses and shifts it. readName gives the method names that those lookups
 * use.
 */
package com.ixvaza.view.dialogs.genericAlert

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.io.Serializable
import java.lang.reflect.Method
import support.IndexHolder
import support.MethodLookup

/**
 * Instances come only from the two companion factories, so the flag never changes after
 * construction; the out variance lets a StringParameter<Int> be used where a
 * StringParameter<Serializable> is expected.
 */
class StringParameter<out T : Serializable> private constructor(private val value: T, val isStringResource: Boolean) : Serializable {

    fun getValue(): T {
        return value
    }

    /**
     * Only StringRes sets the flag to true, and it always wraps an Int, so the cast holds on that
     * path; an instance from PrimitiveValue always reaches the throw below.
     */
    fun getAsStringResValue(context: Context): String {
        if (isStringResource) {
            val string: String = context.getString((value as Int))
            return string
        }
        // decodeChars writes its String into the single slot of out, which is then cast and
        // interned to become the exception message.
        val out = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), false, byteArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    companion object {
        /**
         * NAME_SEED and 7 is 57 and 7, which is 1; it is the seed passed to readName for the
         * per-character table pass.
         */
        private const val NAME_SEED = 57

        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Nullable on purpose: decodeChars skips the per-character pass when this is null.
         */
        private var decodedChars: CharArray? = null

        /**
         * Runs once when the companion loads, so the table is set before any decodeChars call.
         */
        init {
            initDecodedChars()
        }

        private fun initDecodedChars() {
            decodedChars = charArrayOf()
        }

        // Builds a string from a slice of the char table; helper methods are resolved reflectively and cached by key.
        private fun decodeChars(spec: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // holder.index is the loop counter in the mask, reverse and shift passes, and it is
            // also passed to a reflective call at the end of each mask step.
            val holder = IndexHolder()
            // spec must hold at least four entries, in the order offset, length, shift and
            // rotation.
            val offset = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var table = decodedChars
            if (table != null) {
                // Every character of the whole table goes through the one-int method, not just the
                // slice, and the results go into a new array, so decodedChars itself stays
                // unchanged.
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    val source = table[i]
                    decoded[i] = try {
                        // On a cache miss the owner class comes from MethodLookup.loadClass, the
                        // name comes from readName, and the Method is stored under the same key,
                        // so later characters and later calls skip reflection.
                        var method = MethodLookup.cache.get(-647888390)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollBarSize() shr 8) + 4
                            val second = 1434 - KeyEvent.getModifierMetaStateMask().toByte()
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val owner = MethodLookup.loadClass(first, second,
                                ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()) as Class<*>
                            val seed = (NAME_SEED and 7).toByte()
                            // With seed 1 this gives count 0 and start -1.
                            val count = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            readName(seed, count.toShort(), (count - 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodLookup.cache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause brings back the target's
                        // own exception, and other throwables pass through unchanged.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            var chars = CharArray(length)
            // This throws if offset + length goes past the table size.
            System.arraycopy(table, offset, chars, 0, length)
            // mask must be at least length long; a byte of 1 picks the method cached under
            // -2099486902 and any other byte picks the one under -195520454, and both get the
            // current character and the previous output character.
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    if (mask[holder.index] == 1.toByte()) {
                        val position = holder.index
                        val current = chars[holder.index]
                        masked[position] = try {
                            var method = MethodLookup.cache.get(-2099486902)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val owner = MethodLookup.loadClass(
                                    25 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    1335 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar()) as Class<*>
                                // Seed 0 gives count 0 and start -1 for readName.
                                val seed: Byte = 0
                                val count: Byte = seed
                                val name = arrayOfNulls<Any>(1)
                                readName(seed, count.toShort(), (count - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodLookup.cache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        masked[position] = try {
                            var method = MethodLookup.cache.get(-195520454)
                            if (method == null) {
                                val owner = MethodLookup.loadClass(
                                    (android.os.Process.myTid() shr 22) + 4,
                                    1473 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (-1 - TextUtils.lastIndexOf("", '0')).toChar()) as Class<*>
                                // Seed 3 gives count 0 and start -1 for readName.
                                val seed: Byte = 3
                                val count = (seed - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                readName(seed, count.toShort(), (count - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodLookup.cache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the transformed character, not the input, so each output
                    // depends on the chain of outputs before it.
                    previous = masked[holder.index]
                    try {
                        // No statement in this loop increments holder.index, so the loop only
                        // moves forward through this call, which receives holder as both
                        // arguments.
                        var method = MethodLookup.cache.get(470937585)
                        if (method == null) {
                            val owner = MethodLookup.loadClass(
                                KeyEvent.normalizeMetaState(0) + 4,
                                1489 - Color.green(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()) as Class<*>
                            // Seed 2 gives count 0 and start -1 for readName.
                            val seed: Byte = 2
                            val count = (seed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            readName(seed, count.toShort(), (count - 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodLookup.cache.put(470937585, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            var next = 0
            // This is a left rotation by rotation places: with length 5 and rotation 2, split is 3
            // and "abcde" becomes "cdeab"; a rotation larger than length makes split negative, and
            // arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // next carries the counter between steps, and holder.index mirrors it so the bounds
            // check and the indexing use the same value.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    holder.index = next
                    if (holder.index >= length) {
                        break
                    }
                    reversed[holder.index] = chars[length - holder.index - 1]
                    next = holder.index + 1
                }
                chars = reversed
            }
            // Subtracts shift from each character code, so with shift 3, 'd' becomes 'a'; a shift
            // of zero or less leaves the characters as they are.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = chars[holder.index] - shift
                    holder.index++
                }
            }
            // The fixed order is table pass, slice, mask pass, rotation, reverse and shift;
            // changing it changes the output.
            out[0] = String(chars)
        }

        // Builds a reflective method name from the encoded byte table.
        private fun readName(seed: Byte, count: Short, start: Byte, out: Array<Any?>) {
            // The name has count * 2 + 1 bytes; the first byte is seed + 118, and each later byte
            // subtracts the next entry of data, starting at index start + 5.
            val last = count * 2
            val data = encodedData
            var value = seed + 118
            var position = start + 4
            val bytes = ByteArray(last + 1)
            var index = -1
            if (data == null) {
                value += -position
                index = -1
            }
            // Every caller passes count 0, so last is 0, the loop writes one byte and returns
            // before it reads data.
            while (true) {
                position++
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // The hibyte constructor makes one char per byte, with the high byte set to 0.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -data[position]
            }
        }

        /**
         * Sets the flag to false; getValue still returns the value, but getAsStringResValue throws
         * for it.
         */
        fun <T : Serializable> PrimitiveValue(value: T): StringParameter<T> {
            return StringParameter(value, false)
        }

        /**
         * Sets the flag to true, and getAsStringResValue then resolves resId through
         * Context.getString.
         */
        fun StringRes(resId: Int): StringParameter<Int> {
            return StringParameter(resId, true)
        }
    }
}
