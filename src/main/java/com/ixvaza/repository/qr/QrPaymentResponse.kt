/*
 * Holds the result of a QR payment, an operation id and a MaterialMoney amount, with value
 * equality over both fields. Its text form joins the fields with three strings that decode
 * rebuilds at runtime. decode reads characters from a static table and calls helper methods found
 * by reflection, caching each Method in ReflectionCache under an integer key. methodName supplies
 * those helpers' names, so decode depends on it and on the tables in the companion object.
 */
package com.ixvaza.repository.qr

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Method
import support.ReflectionCache
import o.StringDecodeState

data class QrPaymentResponse(
        val operationId: String,
        val amount: MaterialMoney
) {
    /**
     * Equality needs an exact class match and equal operationId and amount; the javaClass test
     * returns false for null or any other type before the cast runs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QrPaymentResponse

        if (operationId != other.operationId) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Combines the two field hashes with the usual multiplier 31, so objects that are equal hash
     * alike; field hashes 5 and 7 give 31*5+7 = 162.
     */
    override fun hashCode(): Int {
        var result = operationId.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    /**
     * Produces prefix + operationId + separator + amount + suffix, where each fixed piece comes
     * from a decode call that writes its string into a one-element array; the arguments are built
     * from platform calls on constant inputs.
     */
    override fun toString(): String {
        val operationId = this.operationId
        val amount = this.amount
        val builder = StringBuilder()
        val uptimeMillis = SystemClock.uptimeMillis()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefix = arrayOfNulls<Any>(1)
        decode(
            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toShort(),
            View.MeasureSpec.getSize(0) + 3,
            -682257928 - View.resolveSize(0, 0),
            (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 914789116,
            prefix
        )
        // intern returns the pooled instance of the decoded text, so repeated toString calls share
        // one String object for each piece.
        builder.append((prefix[0] as String).intern()).append(operationId)
        val separator = arrayOfNulls<Any>(1)
        decode(
            (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
            -18 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            -682257965 - View.getDefaultSize(0, 0),
            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
            914789145 - TextUtils.indexOf("", "", 0),
            separator
        )
        builder.append((separator[0] as String).intern()).append(amount)
        val suffix = arrayOfNulls<Any>(1)
        decode(
            (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
            TextUtils.lastIndexOf("", '0', 0, 0) - 25,
            -682257969 - TextUtils.lastIndexOf("", '0', 0),
            (android.os.Process.myPid() shr 22).toByte(),
            914789152 - ImageFormat.getBitsPerPixel(0),
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Each use XORs a value with MASK and then narrows it to Byte, Short or Int, so only the
         * low bits of MASK that fit the target type take effect.
         */
        private const val MASK = 0x38ded71b10092fc0L
        /**
         * A 16-bit source of stored characters that decode reads only when byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Byte deltas that methodName adds one after another; they are read only when a name
         * longer than one character is built.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * XORed with MASK, this gives an index shift into the tables; it is also the second
         * argument when the table index is resolved.
         */
        private val tableOffsetKey = -646954300
        /**
         * Passed with length to the count helper; XORed with MASK, it is also added to a count
         * read from a table.
         */
        private val lengthKey = 269037531
        /**
         * The primary 8-bit source; every stored value is XORed with MASK before use.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        /**
         * Passed with seed to the helper that produces the first character.
         */
        private val seedKey = 950223257

        // Rebuilds an obfuscated string constant through reflectively resolved helper methods.
        private fun decode(shift: Short, length: Int, seed: Int, mask: Byte, offset: Int, out: Array<Any?>) {
            // out[0] receives count characters: the first comes from a reflective helper, and each
            // later one is the previous character plus a stored delta. A count of zero or less
            // leaves the builder untouched.
            val state = StringDecodeState()
            val builder = StringBuilder()
            // The first helper takes length and lengthKey and returns the character count; a
            // result of -1 means the count must be read from a table instead.
            var count = try {
                // Methods are cached under fixed keys, so the class lookup, name building and
                // getMethod run only on the first miss; the same key is reused below for the same
                // two-int helper.
                var method = ReflectionCache.methodCache.get(-1932739849)
                if (method == null) {
                    val type = ReflectionCache.resolveClass(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                        1636 - Color.blue(0),
                        (30707 - KeyEvent.getDeadChar(0, 0)).toChar()
                    ) as Class<*>
                    val first: Byte = 2
                    val second = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    methodName(first.toInt(), second.toShort(), second, name)
                    // The helper is looked up as a public method taking two primitive ints and is
                    // invoked with a null receiver, so it has to be static.
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, length, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown inside the helper in
                // InvocationTargetException; rethrowing its cause surfaces the helper's own
                // exception, and falls back to e when there is no cause.
                throw e.cause ?: e
            }
            val fromBytes = count == -1
            // When fromBytes is set, the start index computed below also moves up by one.
            if (fromBytes) {
                var table = byteTable
                if (table != null) {
                    // Each byte of byteTable passes through a one-int helper into a fresh array,
                    // and byteTable itself is left unchanged.
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        val raw = table[position]
                        decoded[position] = try {
                            var method = ReflectionCache.methodCache.get(-553899606)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = ReflectionCache.resolveClass(
                                    TextUtils.indexOf("", '0', 0, 0) + 21,
                                    1304 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (50760 - TextUtils.getOffsetBefore("", 0)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                methodName(first.toInt(), second.toShort(), second, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable!!
                    // The index comes from the two-int helper applied to offset and
                    // tableOffsetKey; the byte there XORed with MASK, plus lengthKey XOR MASK,
                    // narrowed to Byte, becomes the count.
                    val index = try {
                        var method = ReflectionCache.methodCache.get(-1932739849)
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(
                                4 - Drawable.resolveOpacity(0, 0),
                                1635 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (30706 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            val first: Byte = 2
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first.toInt(), second.toShort(), second, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offset, tableOffsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count = ((source[index].toLong() xor MASK).toByte() + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the count is read from shortTable at offset shifted by
                    // tableOffsetKey XOR MASK and narrowed to Short.
                    count = ((shortTable!![offset + (tableOffsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toShort()
                            + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                // Characters are read backwards from this index; if the key term were 0, offset 10
                // and count 4 with a byte table would start at 10+4-2+0+1 = 13, then read 12 and
                // 11.
                state.index = offset + count - 2 + (tableOffsetKey.toLong() xor MASK).toInt() + (if (fromBytes) 1 else 0)
                // The third helper receives state, seed, seedKey and builder and returns a
                // StringBuilder; state.current after the call is appended as the first character.
                val target = try {
                    var method = ReflectionCache.methodCache.get(1461278001)
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            4 - View.MeasureSpec.getMode(0),
                            989 - (ViewConfiguration.getTapTimeout() shr 16),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(first.toInt(), second.toShort(), second, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // This XORed copy is only tested for null; the loop reads byteTable directly and
                // applies MASK to each element.
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        decoded[position] = (table[position].toLong() xor MASK).toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                // The counter starts at 1 because the first character is already appended, so the
                // loop adds count-1 more.
                state.count = 1
                while (state.count < count) {
                    if (useBytes) {
                        val value = (byteTable!![state.index--].toLong() xor MASK).toByte()
                        // Each character is the previous one plus (stored value + shift),
                        // narrowed, then XORed with mask; a previous of 65, value 3, shift 0 and
                        // mask 0 give 68.
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor MASK).toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result is returned through out[0], the one-element array the caller passes as
            // its output slot.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(seed: Int, start: Short, size: Byte, out: Array<Any?>) {
            // Builds a name of size*4+1 characters: the first is 106-seed, and each later one adds
            // the next nameBytes entry, starting at index start*3+4. Every call here passes size
            // 0, so the loop stores one character and returns without reading nameBytes.
            val source = nameBytes
            var position = start * 3 + 4
            var value = 106 - seed
            val last = size * 4
            val result = ByteArray(last + 1)
            var index = -1
            // When nameBytes is null, the starting value becomes the start position plus last.
            if (source == null) {
                val previous = position
                position++
                value = previous + last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same code from 0 to 255, so
                    // the byte values become the characters unchanged.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = source!![position]
                position++
                value += next
            }
        }
    }
}
