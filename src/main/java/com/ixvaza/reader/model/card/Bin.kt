/*
 * Bin wraps a short digit string that is checked on construction, and it compares and hashes by
 * that string alone. Its text form and its validation message are built at runtime by
 * decodeString. decodeString reads charTable, passes each character through static methods found
 * by reflection and cached in ReflectionCache, and joins the results into a String. decodeBytes
 * supplies the names of those methods. charTable and key must be set by initTables before any
 * decoding runs.
 */
package com.ixvaza.reader.model.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

data class Bin(val aBin: String) {

    /**
     * Construction throws RuntimeException with INVALID_BIN_MESSAGE when isValidBin rejects the
     * string, so every Bin instance holds 1 to 8 characters that Character.isDigit accepts, which
     * includes non-ASCII Unicode digits.
     */
    init {
        if (!isValidBin(aBin)) {
            throw RuntimeException(INVALID_BIN_MESSAGE)
        }
    }

    /**
     * Equality depends only on aBin, which matches hashCode, so equal Bins hash alike in sets and
     * maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Bin) {
            return false
        }

        // The cast and the !! cannot fail after the is-check, and the double negation reduces to
        // aBin == that.aBin.
        val that = other as Bin?

        return !if (aBin != that!!.aBin) true else false

    }

    override fun hashCode(): Int {
        return aBin.hashCode()
    }

    override fun toString(): String {
        // The sign of the scroll friction picks the prefix offset: a positive friction gives 34,
        // zero gives 33, and negative gives 32. Color.red(0) is 0, so the length is 9.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 33,
            9 - Color.red(0),
            ((android.os.Process.myTid() shr 22) + 35025).toChar(),
            prefix
        )
        // intern() returns the pooled instance of the decoded prefix before it is joined with
        // aBin.
        val builder = StringBuilder().append((prefix[0] as String).intern()).append(aBin)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val suffix = arrayOfNulls<Any>(1)
        // elapsedRealtimeNanos counts up from boot, so it is normally positive and the offset is
        // 43. A double-tap timeout below 65536 shifts to 0, which makes the length 1.
        decodeString(
            44 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1,
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 55258).toChar(),
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * This is a plain prefix test on the raw digits, so a Bin always starts with itself and never
     * with a longer Bin.
     */
    fun startsWith(anotherBin: Bin): Boolean {
        return aBin.startsWith(anotherBin.aBin)
    }

    companion object {

        private val encodedBytes = byteArrayOf()

        private var charTable = CharArray(0)

        private var key: Long = 0L

        /**
         * Companion properties and init blocks run in textual order, so this block must stay above
         * INVALID_BIN_MESSAGE for the tables to be set before that message is decoded.
         */
        init {
            initTables()
        }

        @JvmField
        val INVALID_BIN_MESSAGE: String = run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                -1 - ImageFormat.getBitsPerPixel(0),
                ExpandableListView.getPackedPositionChild(0L) + 35,
                Color.red(0).toChar(),
                out
            )
            (out[0] as String).intern()
        }

        /**
         * The inner run returns true at the first non-digit, and its result is negated. So
         * "12345678" passes, while "", "123456789" and "12a" fail.
         */
        private fun isValidBin(aBin: String): Boolean {
            return aBin.length > 0 && aBin.length < 9
                    && !run {
                for (i in 0 until aBin.length) {
                    if (!Character.isDigit(aBin[i])) {
                        return@run true
                    }
                }
                return@run false
            }
        }

        private fun initTables() {
            charTable = charArrayOf()
            // key is passed unchanged as the currentKey argument of every mix call.
            key = -1450666447561791654L
        }

        // Decodes `length` characters of the char table starting at `offset` through reflectively loaded helpers.
        private fun decodeString(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
            try {
                val holder = IndexHolder()
                // The first loop fills one long per output character, and the second loop narrows
                // each long to a char.
                val values = LongArray(length)
                // holder.index is changed only by the reflected advance method, which gets holder
                // as both of its arguments, so each loop ends only if that call moves the index
                // forward.
                holder.index = 0
                while (holder.index < length) {
                    val position = holder.index
                    // offset + length must stay within charTable, or this read throws
                    // ArrayIndexOutOfBoundsException, which the catch rethrows.
                    val encoded = charTable[offset + holder.index]

                    // Each helper is looked up once under a fixed key in ReflectionCache.methods,
                    // and later calls reuse the cached Method.
                    var toLong = ReflectionCache.methods[-1345157123]
                    if (toLong == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val helperClass = ReflectionCache.loadClass(
                            54 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            1047 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // With half 0, decodeBytes writes only its starting byte and returns a
                        // one-character name without reading encodedBytes.
                        decodeBytes(0, 1, 0, name)
                        toLong = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1345157123] = toLong
                    }
                    // invoke(null, ...) calls a static method, and encoded.code passes the UTF-16
                    // value of the character as an Int.
                    val encodedValue = (toLong as Method).invoke(null, encoded.code) as Long

                    val index = holder.index.toLong()
                    val currentKey = key
                    var mix = ReflectionCache.methods[755399885]
                    if (mix == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val helperClass = ReflectionCache.loadClass(
                            4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            Color.red(0) + 1620,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        mix = helperClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[755399885] = mix
                    }
                    // position is captured before advance runs, so each result lands at the index
                    // it was computed for.
                    values[position] = (mix as Method).invoke(null, encodedValue, index, currentKey, seed.code) as Long

                    // Both loops use cache key -688781509 for advance, so the second loop normally
                    // finds the method already cached.
                    var advance = ReflectionCache.methods[-688781509]
                    if (advance == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17,
                            935 - TextUtils.getOffsetBefore("", 0),
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 2, 0, name)
                        advance = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-688781509] = advance
                    }
                    (advance as Method).invoke(null, holder, holder)
                }

                val chars = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // toInt().toChar() keeps only the low 16 bits of each long.
                    chars[holder.index] = values[holder.index].toInt().toChar()

                    var advance = ReflectionCache.methods[-688781509]
                    if (advance == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionCache.loadClass(
                            18 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            935 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 2, 0, name)
                        advance = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-688781509] = advance
                    }
                    (advance as Method).invoke(null, holder, holder)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause surfaces the underlying error,
                // and other errors pass through unchanged.
                throw e.cause ?: e
            }
        }

        // Builds a helper method name from the encoded byte table.
        private fun decodeBytes(offset: Int, base: Byte, half: Byte, out: Array<Any?>) {
            // The name starts at 68 - base, and each later byte adds encodedBytes[index] to the
            // previous one, starting at index 4 - offset * 3. The result holds half * 2 + 1 bytes.
            var value = 68 - base
            val last = half * 2
            var index = 4 - offset * 3
            val source = encodedBytes
            val result = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte, masked
                    // to 0..255, straight to one char.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += source[index]
                index++
            }
        }
    }
}
