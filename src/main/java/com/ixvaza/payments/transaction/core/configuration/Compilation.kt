/*
 * Holds one version-name string as a value type, with destructuring, copy, equality, hashing and
 * text conversion all built on that stored string. Each member also moves a pair of shared
 * companion counters by fixed steps modulo 128. toString builds its text from two fragments
 * produced by decode. decode maps a character table through methods found by reflection and cached
 * in ReflectionLookup, then masks, rotates, reverses and shifts a slice of it, using decodeName to
 * build the reflected method names.
 */
package com.ixvaza.payments.transaction.core.configuration

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.IndexCursor
import support.ReflectionLookup
import java.lang.reflect.Method

class Compilation(versionName: String) {
    /**
     * The constructor argument lives only in this private field, which the versionName getter,
     * component1, copy's default and all the Any overrides read.
     */
    private val storedVersionName: String = versionName

    val versionName: String
        get() {
            // Each access moves the shared counter: flag becomes (flag2 + 101) mod 128, so with
            // the starting flag2 of 1, next is 102, which is even, and the stored name is
            // returned.
            val next = flag2 + 101
            flag = next % 128
            val value = storedVersionName
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * As an operator, component1 lets callers destructure an instance into its version name; it
     * updates flag2 first and then flag from the new flag2.
     */
    operator fun component1(): String {
        val next = flag + 115
        flag2 = next % 128
        val value = storedVersionName
        val after = flag2 + 25
        flag = after % 128
        return value
    }

    /**
     * The new instance is built before the counter step, and the default argument makes copy()
     * with no argument yield an equal Compilation.
     */
    fun copy(versionName: String = storedVersionName): Compilation {
        val compilation = Compilation(versionName)
        val next = flag2 + 23
        flag = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return compilation
    }

    /**
     * The result is a leading fragment from decode, then the stored name, then a trailing
     * fragment; both fragments are interned before being appended.
     */
    override fun toString(): String {
        val name = storedVersionName
        val builder = StringBuilder()
        val prefix = arrayOfNulls<Any>(1)
        // The leading fragment is requested with reversal on and an empty mask, and the trailing
        // fragment with reversal off and a one-element mask.
        decode(intArrayOf(), true, byteArrayOf(), prefix)
        builder.append((prefix[0] as String).intern()).append(name)
        val suffix = arrayOfNulls<Any>(1)
        decode(intArrayOf(), false, byteArrayOf(1), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        val next = flag2 + 11
        flag = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Delegating to the stored string keeps hashCode consistent with equals, which also compares
     * only that string.
     */
    override fun hashCode(): Int {
        val next = flag2 + 109
        flag = next % 128
        val value = storedVersionName
        if (next % 2 != 0) {
            value.hashCode()
            throw NullPointerException()
        }
        return value.hashCode()
    }

    /**
     * flag is read once at entry so the non-Compilation path can derive flag2 from that starting
     * value.
     */
    override fun equals(other: Any?): Boolean {
        val current = flag
        val next = current + 49
        flag2 = next % 128
        if (this === other) {
            return true
        }
        // Any non-Compilation argument, including null, skips this block and yields false.
        if (other is Compilation) {
            if (storedVersionName != other.storedVersionName) {
                val mismatch = flag2 + 95
                flag = mismatch % 128
                return false
            }
            val match = flag2 + 33
            flag = match % 128
            if (match % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        val updated = current + 21
        flag2 = updated % 128
        return false
    }

    companion object {
        // Builds a reflective method name from the seed values and EMPTY_BYTES.
        private fun decodeName(seed: Int, start: Short, count: Byte, out: Array<Any?>) {
            val table: ByteArray? = EMPTY_BYTES
            var value = 121 - seed
            var position = start + 4
            val length = count * 2 + 1
            val bytes = ByteArray(length)
            // A null table folds the starting position into the first value.
            if (table == null) {
                value += position
            }
            var written = 0
            while (true) {
                position++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    // Each byte is widened with and 0xFF, so every character lands in the 0 to 255
                    // range.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                value += table!![position]
                written = next
            }
        }

        // Decodes a string from charTable using the given offsets, mask, reversal and shift.
        private fun decode(
            key: IntArray,
            reverse: Boolean,
            mask: ByteArray?,
            out: Array<Any?>
        ) {
            val cursor = IndexCursor()
            // The four key entries are the slice start, slice length, per-character shift and
            // left-rotation amount.
            val offset = key[0]
            val length = key[1]
            val delta = key[2]
            val rotation = key[3]
            var table = charTable

            // When a table exists, every character is first replaced by the result of a
            // one-argument reflected method, and later steps read from that mapped copy.
            if (table != null) {
                val step = decodeFlag + 67
                decodeFlag2 = step % 128
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    val source = table[position]
                    val decoded = try {
                        // Each reflected Method is looked up once per cache key and stored in
                        // ReflectionLookup.cache, so later calls skip loadClass and getMethod.
                        var method: Any? = ReflectionLookup.cache.get(-647888390)
                        if (method == null) {
                            val owner = ReflectionLookup.loadClass(
                                4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                1435 - TextUtils.getTrimmedLength(""),
                                View.resolveSizeAndState(0, 0, 0).toChar()
                            ) as Class<*>
                            val first = (SALT ushr 2).toByte()
                            val second = (first - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), (second + 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            ReflectionLookup.cache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                    mapped[position] = decoded
                }
                table = mapped
            }

            var chars = CharArray(length)
            // Only length characters from offset onward are kept, so offset + length must fit
            // inside the table or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)

            if (mask != null) {
                val result = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // The loop never increments the cursor directly; it moves on only through the
                // reflected call below, which receives the shared cursor.
                while (cursor.index < length) {
                    // A mask byte of 1 selects one two-argument transform, and any other byte
                    // selects a different one; both take the current character and the previous
                    // output character.
                    if (mask[cursor.index].toInt() == 1) {
                        val step = decodeFlag2 + 67
                        decodeFlag = step % 128
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            var method: Any? = ReflectionLookup.cache.get(-2099486902)
                            if (method == null) {
                                val owner = ReflectionLookup.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 25,
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1335,
                                    Color.green(0).toChar()
                                ) as Class<*>
                                val first = (SALT - 5).toByte()
                                val second = (first - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), (second + 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionLookup.cache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = decoded
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            var method: Any? = ReflectionLookup.cache.get(-195520454)
                            if (method == null) {
                                val first = 4 - View.getDefaultSize(0, 0)
                                val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 1473
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val owner = ReflectionLookup.loadClass(
                                    first,
                                    second,
                                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                                ) as Class<*>
                                val nameSeed = 0.toByte()
                                val nameStart = (nameSeed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toInt(), nameStart.toShort(), (nameStart + 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionLookup.cache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = decoded
                    }
                    previous = result[cursor.index]
                    try {
                        var method: Any? = ReflectionLookup.cache.get(470937585)
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 4
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionLookup.loadClass(
                                first,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1489,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val nameSeed = 1.toByte()
                            val nameStart = (-nameSeed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed.toInt(), nameStart.toShort(), (nameStart + 1).toByte(), name)
                            // Unlike the transforms, this method takes two Object parameters, and
                            // both arguments are the same cursor.
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionLookup.cache.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // Left rotation by rotation places: with length 5 and rotation 2, split is 3, so
            // "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so "cdeab" from the rotation example would become
            // "baedc".
            if (reverse) {
                val step = decodeFlag + 3
                decodeFlag2 = step % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[(length - cursor.index) - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // On each pass the parity of the shared counter decides whether key[2] is added to the
            // current character with the cursor left in place, or subtracted with the cursor then
            // moving on.
            if (delta > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    val step = decodeFlag2 + 79
                    decodeFlag = step % 128
                    if (step % 2 != 0) {
                        chars[cursor.index] = (chars[cursor.index].code + key[2]).toChar()
                    } else {
                        chars[cursor.index] = (chars[cursor.index].code - key[2]).toChar()
                        cursor.index++
                    }
                    val after = decodeFlag + 63
                    decodeFlag2 = after % 128
                }
            }
            // The result is handed back through the one-slot out array, the same pattern
            // decodeName uses.
            out[0] = String(chars)
        }

        private val EMPTY_BYTES = byteArrayOf()

        /**
         * SALT seeds the decodeName arguments for the first two reflected lookups.
         */
        private val SALT = 8

        private val charTable: CharArray? = charArrayOf()
        /**
         * decodeFlag and decodeFlag2 are advanced only inside decode, separately from the flag
         * pair the instance members use.
         */
        private var decodeFlag = 0
        private var decodeFlag2 = 1
        private var flag = 0
        private var flag2 = 1
    }
}
