/*
 * Holds one URL string as a serializable value object with data-class style members: equality and
 * hashing use only that string, and copy and component1 return it or a new holder of it. toString
 * joins the URL between a prefix and a suffix that the private decode routine rebuilds from the
 * companion's char table. decode reshapes text through a fixed sequence: char mapping, slicing,
 * per-char chaining, rotation, reversal and shifting. Its method calls are resolved through
 * ClassResolver and kept in its methodCache. Every member also advances the companion's counters
 * modulo 128, so those counters are state shared across all instances.
 */
package com.ixvaza.featureBuyReader.model

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.ClassResolver
import support.IndexHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Only urlValue is instance state; the companion's counters are static, so Java serialization does
 * not write them and every instance shares them.
 */
class BuyReaderURL(private val urlValue: String) : Serializable {

    /**
     * Returns urlValue unchanged; the arithmetic around it only moves stateD and stateC, each kept
     * in 0..127 by the modulo.
     */
    val url: String
        get() {
            val i = 2 % 2
            val i1 = stateC + 15
            val i2 = i1 % 128
            stateD = i2
            val i3 = i1 % 2
            val value = urlValue
            val i4 = i2 + 115
            stateC = i4 % 128
            val i5 = i4 % 2
            return value
        }

    /**
     * Result is prefix + urlValue + suffix, each piece rebuilt by decode into a one-slot array and
     * interned before appending.
     */
    override fun toString(): String {
        val i = 2 % 2
        val urlValue2 = urlValue
        val sb = StringBuilder()
        val prefix = arrayOfNulls<Any>(1)
        decode(intArrayOf(), false, byteArrayOf(), prefix)
        val builder = sb.append((prefix[0] as String).intern()).append(urlValue2)
        val suffix = arrayOfNulls<Any>(1)
        decode(intArrayOf(), false, byteArrayOf(0), suffix)
        val s = builder.append((suffix[0] as String).intern()).toString()
        val i1 = stateD + 63
        stateC = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 98 / 0
        }
        return s
    }

    /**
     * Hash comes only from urlValue, matching equals, so two holders with the same string hash
     * alike.
     */
    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = stateD + 67
        stateC = i1 % 128
        val hashCode: Int
        if (i1 % 2 != 0) {
            hashCode = urlValue.hashCode()
            val i2 = 67 / 0
        } else {
            hashCode = urlValue.hashCode()
        }
        val i2 = stateC + 113
        stateD = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    /**
     * Equality is decided by identity first, then by type, then by comparing the two url strings.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        val i1 = stateC + 15
        var i2 = i1 % 128
        stateD = i2
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            i2 += 5
            val i3 = i2 % 128
            stateC = i3
            val i4 = i2 % 2
            val i5 = i3 + 69
            stateD = i5 % 128
            val i6 = i5 % 2
            return true
        }
        // Any non-BuyReaderURL, including null, is unequal.
        if (other !is BuyReaderURL) {
            return false
        }
        if (urlValue != other.urlValue) {
            return false
        }
        val i3 = stateD + 51
        stateC = i3 % 128
        val i4 = i3 % 2
        return true
    }

    /**
     * Builds a new holder; with no argument it carries the same string as this one.
     */
    fun copy(url: String = urlValue): BuyReaderURL {
        val i = 2 % 2
        val copied = BuyReaderURL(url)
        val i1 = stateC + 5
        stateD = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return copied
    }

    /**
     * Destructuring support: val (u) = holder yields urlValue.
     */
    operator fun component1(): String {
        val i = 2 % 2
        val i1 = stateC
        val i2 = i1 + 23
        stateD = i2 % 128
        val i3 = i2 % 2
        val value = urlValue
        val i4 = i1 + 91
        stateD = i4 % 128
        val i5 = i4 % 2
        return value
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed: Int = 77
        /**
         * decodeState and decodeSeed are advanced only inside decode; stateC and stateD are
         * advanced by the instance members; each stays in 0..127.
         */
        private var decodeState: Int = 0
        private var decodeSeed: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        /**
         * Source table for decode; when it is null, decode slices the null reference directly with
         * no mapping pass.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Rebuilds a string from the shared char table and stores it in out[0].
        private fun decode(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            // Steps run in a fixed order: map the whole table, copy the slice at params[0] with
            // length params[1], chain chars if flags is given, rotate left by params[3], reverse
            // if asked, then subtract params[2] from each char code.
            val i = 2 % 2
            // One index object is shared by the chaining, reversal and shift loops, so each loop
            // resets holder.index before use.
            val holder = IndexHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                // Every char of the table is converted by a one-int method, so the whole table is
                // mapped even when only a short slice is used.
                for (index in 0 until size) {
                    val c = source[index]
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // Lookup by reflection happens only when methodCache.get returns null for
                        // this key; the found Method is then put back under the same key.
                        var method: Any? = ClassResolver.methodCache.get(-647888390)
                        if (method == null) {
                            val type = ClassResolver.resolve(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1435,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toShort(), (b1 - 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-647888390, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // the cause is rethrown to surface the real error; a failure with no cause
                        // is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                source = mapped
            }
            var result = CharArray(length)
            // Requires start + length to fit the table; otherwise System.arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, start, result, 0, length)
            // With flags present, each output char is computed from its input char and the
            // previous output char, and flags picks which of two two-int methods does it.
            if (flags != null) {
                val i5 = decodeSeed + 69
                decodeState = i5 % 128
                val i6 = i5 % 2
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    if (flags[holder.index].toInt() == 1) {
                        val index = holder.index
                        val current = result[holder.index]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ClassResolver.methodCache.get(-2099486902)
                            if (method == null) {
                                val first = 24 - TextUtils.getCapsMode("", 0, 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val type = ClassResolver.resolve(
                                    first,
                                    1336 - uptimeMillis.compareTo(0L),
                                    (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b, b1.toShort(), b1, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-2099486902, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val index = holder.index
                        val current = result[holder.index]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ClassResolver.methodCache.get(-195520454)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val type = ClassResolver.resolve(
                                    5 - elapsedCpuTime.compareTo(0L),
                                    1473 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b + 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b, b1.toShort(), (b1 - 3).toByte(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-195520454, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // Feeding each result into the next step chains the chars, so a change early
                    // in the slice alters every char after it.
                    previous = decoded[holder.index]
                    try {
                        // Nothing else in this loop changes holder.index; the loop ends only if
                        // this invoked method, given the holder twice, advances it.
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = ClassResolver.methodCache.get(470937585)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ClassResolver.resolve(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                                uptimeMillis.compareTo(0L) + 1488,
                                packedPositionForGroup.compareTo(0L).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toShort(), (b1 - 2).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val i7 = decodeState + 107
                decodeSeed = i7 % 128
                val i8 = i7 % 2
                result = decoded
            }
            // Left rotation by params[3]: for length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab"; a rotation above length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
                val i6 = decodeSeed + 37
                decodeState = i6 % 128
                val i7 = i6 % 2
            }
            // Writes result[length - i - 1] into slot i, so "abc" becomes "cba".
            if (reverse) {
                val i5 = decodeState + 89
                decodeSeed = i5 % 128
                val i6 = i5 % 2
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    holder.index = next
                    if (holder.index >= length) {
                        break
                    }
                    reversed[holder.index] = result[length - holder.index - 1]
                    next = holder.index + 1
                }
                result = reversed
            }
            // Lowers each char code by params[2]; with shift 3, 'd' (100) becomes 'a' (97); a
            // shift of zero or less leaves the chars unchanged.
            if (shift > 0) {
                var next = 0
                while (true) {
                    holder.index = next
                    if (holder.index >= length) {
                        break
                    }
                    result[holder.index] = (result[holder.index].code - params[2]).toChar()
                    next = holder.index + 1
                }
            }
            out[0] = String(result)
        }

        // Rebuilds a reflective method name from nameBytes and stores it in out[0].
        private fun decodeName(offsetSeed: Byte, base: Short, indexSeed: Byte, out: Array<Any?>) {
            // Bytes are produced by running subtraction: the first is base + 118, each later one
            // is the previous value minus the next nameBytes entry, starting at index 4 -
            // indexSeed * 2.
            var index = 4 - indexSeed * 2
            var value = base + 118
            // Length is offsetSeed * 2 + 1, so a zero offsetSeed gives one byte and the loop below
            // never reads nameBytes.
            val size = offsetSeed * 2 + 1
            val source = nameBytes
            val bytes = ByteArray(size)
            var position = 0
            // Example: base 2 gives 120; with size 3 and steps 1 then 2, the bytes are 120, 119,
            // 117.
            bytes[position++] = value.toByte()
            if (position != size) {
                var step = source[index].toInt()
                while (true) {
                    value += -step
                    index++
                    bytes[position++] = value.toByte()
                    if (position == size) {
                        break
                    }
                    step = source[index].toInt()
                }
            }
            // ISO-8859-1 turns each byte into the char with the same code 0..255, so the
            // byte-to-char mapping is one to one.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
