package com.telvavel.ixvaza.deserializers

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.IndexHolder
import support.ReflectionCache
import support.SubsidiaryIdentification

/**
 * Turns a JSON object into a list of SubsidiaryIdentification values. deserialize hands off to
 * deserializeList, which gets its lookup key from decodeString, takes the array stored under that
 * key and passes each element to the Gson context. The companion holds two pairs of counters,
 * stateA/stateB and cursorA/cursorB, which the methods update as sums taken modulo 128; the parity
 * of each sum picks a branch. decodeString builds a string from charTable in stages: a
 * per-character reflective mapping, a mask-driven two-argument mapping, then optional rotation,
 * reversal and shifting, with decodeBytes supplying the reflected method names. The companion's
 * init fills charTable before any of this runs.
 */
class SubsidiaryIdentificationListDeserializer : JsonDeserializer<Any> {

    /**
     * The result comes from deserializeList. Which call is reached depends on the parity of stateA
     * + 63, and the other path ends by throwing. Example: with stateA 0 the sum is 63, which is
     * odd, so the first branch is skipped and stateB becomes 63. Then 63 + 117 = 180, stateA
     * becomes 52, and 180 is even, so the list is returned.
     */
    public override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): Any {
        val zero = 2 % 2
        var counter = stateA + 63
        stateB = counter % 128
        if (counter % 2 == 0) {
            deserializeList(element, type, context)
            throw NullPointerException()
        }
        val identifications = deserializeList(element, type, context)
        counter = stateB + 117
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return identifications
    }

    @Throws(JsonParseException::class)
    fun deserializeList(element: JsonElement, type: Type, context: JsonDeserializationContext): ArrayList<SubsidiaryIdentification> {
        val zero = 2 % 2
        val jsonObject = element.asJsonObject
        val strings = arrayOfNulls<Any>(1)
        // decodeString returns its text through strings[0], a one-slot output array. The result is
        // interned before use as the member name.
        decodeString(intArrayOf(), false, byteArrayOf(0, 1, 1, 1), strings)
        val jsonArray = jsonObject[(strings[0] as String).intern()].asJsonArray
        val identifications = ArrayList<SubsidiaryIdentification>()
        val it = jsonArray.iterator()
        var counter = stateA + 77
        stateB = counter % 128
        val parity = counter % 2
        // Each element goes through context.deserialize, so nested fields follow whatever adapters
        // the calling Gson instance has registered. An empty array skips the loop and yields an
        // empty list. The parity of stateA + 79 picks the branch: an odd sum adds the item and
        // keeps looping, an even sum adds it and then throws. Example: stateA 52 gives 131, which
        // is odd.
        while (it.hasNext()) {
            counter = stateA + 79
            stateB = counter % 128
            if (counter % 2 != 0) {
                val item: SubsidiaryIdentification = context.deserialize(it.next(), SubsidiaryIdentification::class.java)
                identifications.add(item)
                continue
            }
            val item: SubsidiaryIdentification = context.deserialize(it.next(), SubsidiaryIdentification::class.java)
            identifications.add(item)
            throw NullPointerException()
        }
        return identifications
    }


    companion object {
        /**
         * Source characters for decodeString. initCharTable sets this from init, and decodeString
         * copies from it and maps it.
         */
        private var charTable: CharArray? = null
        /**
         * Read by decodeBytes as the values subtracted from each step after the first.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val seedLength: Int = 18
        /**
         * Counters used only inside decodeString. Each update stores a sum modulo 128, and the
         * sum's parity chooses between alternative code paths.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * Counters shared by deserialize, deserializeList and init, kept in the range 0 to 127 by
         * the modulo-128 updates.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1

        /**
         * Runs on first use of the companion, so charTable is set before decodeString reads it.
         * With stateA 0 the sum is 9, which is odd, so stateB becomes 9 and no exception is
         * thrown.
         */
        init {
            initCharTable()
            val counter = stateA + 9
            stateB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initCharTable() {
            charTable = charArrayOf()
        }

        // Builds a one-character method name from the seed and stores it in extract[0]
        private fun decodeBytes(first: Short, second: Int, seed: Short, extract: Array<Any?>) {
            // The output length is 1 - 3 * first, and the first byte is seed + 118. Each later
            // byte subtracts the next entry of source, starting at index second * 3 + 4. With
            // first 0, both the length and last are 0, so the loop stores one byte and returns
            // before it reads source.
            var value = seed + 118
            val scaled = first * 3
            var position = second * 3 + 4
            val source = encodedBytes
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                var nextPosition = position
                nextPosition++
                index = -1
                value = -position + last
                position = nextPosition
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    extract[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = source[position]
                position++
                value = -current + value
            }
        }

        // Decodes a string from the char table; the per-character steps are resolved by reflection
        private fun decodeString(
            input: IntArray,
            reverse: Boolean,
            mask: ByteArray?,
            extract: Array<Any?>
        ) {
            val zero = 2 % 2
            val indexHolder = IndexHolder()
            // Layout of input: offset into the char table, output length, adjust, and rotation
            // count. input[4] is also read when adjust is positive, so callers must supply enough
            // entries for the stages they enable.
            val offset = input[0]
            val length = input[1]
            val adjust = input[2]
            val rotation = input[3]

            var chars = charTable
            // Each table character goes through a one-int static method found by reflection. The
            // Method is cached under a fixed key in ReflectionCache.methodCache, so the class load
            // and name lookup happen once per key.
            if (chars != null) {
                val size = chars.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    val c = chars[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methodCache.get(-647888390)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                3 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ExpandableListView.getPackedPositionType(0L) + 1435,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 1, name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target. Rethrowing the cause
                        // gives callers the original exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    converted[i] = charValue
                }
                chars = converted
            }

            var buffer = CharArray(length)
            // Takes length characters starting at offset. arraycopy throws
            // IndexOutOfBoundsException unless offset + length fits within the table.
            System.arraycopy(chars, offset, buffer, 0, length)

            // Each position is mapped by one of two reflected two-int methods. A mask byte equal
            // to 1 picks the first, and any other value picks the second. Both receive the current
            // character and the previous output character, and mask must have at least length
            // entries.
            if (mask != null) {
                val masked = CharArray(length)
                indexHolder.index = 0
                var previous = '\u0000'

                while (indexHolder.index < length) {
                    val counter = cursorA + 9
                    cursorB = counter % 128
                    val parity = counter % 2

                    if (mask[indexHolder.index].toInt() == 1) {
                        val position = indexHolder.index
                        val current = buffer[indexHolder.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-2099486902)
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionType(0L) + 24,
                                    1335 - TextUtils.indexOf("", ""),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 0, name)
                                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = charValue
                    } else {
                        val position = indexHolder.index
                        val current = buffer[indexHolder.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-195520454)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val loaded = ReflectionCache.loadClass(
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 4,
                                    1472 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 3, name)
                                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = charValue
                    }

                    previous = masked[indexHolder.index]

                    // Advances the holder's index
                    try {
                        // The loop's own code never increments index, so the loop ends only
                        // because this reflected call advances the holder. The holder is passed as
                        // both arguments.
                        val args = arrayOf<Any?>(indexHolder, indexHolder)
                        var method = ReflectionCache.methodCache.get(470937585)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                3 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1489,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 2, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                buffer = masked
            }

            if (rotation > 0) {
                val counter = cursorA + 93
                cursorB = counter % 128

                if (counter % 2 == 0) {
                    val tempBuffer = CharArray(length)
                    System.arraycopy(buffer, 1, tempBuffer, 1, length)
                    System.arraycopy(tempBuffer, 0, buffer, length shl rotation, rotation)
                    System.arraycopy(tempBuffer, rotation, buffer, 0, length shr rotation)
                } else {
                    val tempBuffer = CharArray(length)
                    System.arraycopy(buffer, 0, tempBuffer, 0, length)
                    val split = length - rotation
                    System.arraycopy(tempBuffer, 0, buffer, split, rotation)
                    System.arraycopy(tempBuffer, rotation, buffer, 0, split)
                }
            }

            // Mirrors the buffer, so "abc" becomes "cba". An empty buffer stays empty.
            if (reverse) {
                val reversed = CharArray(length)

                indexHolder.index = 0
                while (indexHolder.index < length) {
                    reversed[indexHolder.index] =
                        buffer[length - indexHolder.index - 1]
                    indexHolder.index++
                }

                buffer = reversed
            }

            // The parity of cursorB + 81 chooses the step. An odd sum adds input[4] and sets the
            // next index to index shr 1. An even sum subtracts input[2], the adjust value, and
            // moves to the next index.
            if (adjust > 0) {
                indexHolder.index = 0
                val start = cursorB + 47
                cursorA = start % 128
                val parity = start % 2

                while (indexHolder.index < length) {
                    val counter = cursorB + 81
                    cursorA = counter % 128
                    val next: Int
                    if (counter % 2 != 0) {
                        buffer[indexHolder.index] = (buffer[indexHolder.index].code + input[4]).toChar()
                        next = indexHolder.index shr 1
                    } else {
                        buffer[indexHolder.index] = (buffer[indexHolder.index].code - input[2]).toChar()
                        next = indexHolder.index + 1
                    }
                    indexHolder.index = next
                }
            }

            // The result goes back through extract[0], the same out-parameter pattern used by
            // decodeBytes, and callers cast it to String.
            extract[0] =
                String(buffer)
        }
    }
}
