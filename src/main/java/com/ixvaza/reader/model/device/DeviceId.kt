/*
 * DeviceId wraps one private string in a Serializable class whose equality and hash code follow
 * that string alone, plus a copy method and a companion helper that reuses the current value when
 * bit 0 of a mask is set. toString builds its text by placing the wrapped value between two
 * strings produced by decryptString. decryptString slices the shared chars buffer, maps each char
 * through static methods found by reflection and cached in ReflectiveLookup.methodCache under
 * fixed integer keys, then may rotate, reverse and shift the result. decodeLiteral produces the
 * method names those lookups need. Most methods also update the shared companion counters modulo
 * 128.
 */
package com.ixvaza.reader.model.device

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import support.CharCursor
import support.ReflectiveLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds its value privately; callers read it only through toString, and compare it only through
 * equals and hashCode.
 */
class DeviceId(private val value: String) : Serializable {
    companion object {
        /**
         * Table that decodeLiteral reads from; because it is not null, decodeLiteral always takes
         * its table-reading branch.
         */
        private val emptyBytes = byteArrayOf()
        private const val seedValue = 186
        /**
         * Shared source buffer for decryptString, which maps a local copy of it, so this field
         * keeps its contents.
         */
        private var chars: CharArray? = charArrayOf()
        /**
         * Counters that are rewritten as a sum modulo 128, so they stay within 0..127 after any
         * update from non-negative values.
         */
        private var guardSlotA = 0
        private var guardSlotB = 1
        private var stateA = 0
        private var stateB = 1

        /**
         * Returns a copy whose value is deviceId.value when bit 0 of n is set and string
         * otherwise; o is ignored, so n = 1 keeps the current value and n = 0 takes string.
         */
        @JvmStatic
        fun `copy$default`(
            deviceId: DeviceId,
            string: String?,
            n: Int,
            o: Any?,
        ): DeviceId {
            val n1 = 2 % 2
            // Updates stateB from stateA; for example, stateA 20 gives 135 % 128 = 7.
            val n2 = stateA + 115
            var n3 = n2 % 128
            stateB = n3
            val n4 = n2 % 2
            var string2 = string
            if ((n and 0x1) != 0) {
                n3 += 61
                stateA = n3 % 128
                val n5 = n3 % 2
                string2 = deviceId.value
            }
            // With bit 0 of n clear and a null string, the non-null assertion throws
            // NullPointerException.
            val copy: DeviceId = deviceId.copy(string2!!)
            val n6 = stateA + 15
            stateB = n6 % 128
            val n7 = n6 % 2
            return copy
        }

        // Builds a reflective lookup name from the byte table and stores it in array[0].
        private fun decodeLiteral(b: Byte, s: Short, s2: Short, array: Array<Any?>) {
            // The first output byte and the starting running value are both 121 - s.
            val n = 121 - s
            val bytes: ByteArray? = emptyBytes
            // The output length is s2 * 3 + 1, so s2 = 1 yields four bytes.
            val n2 = s2 * 3 + 1
            // The table index starts at b * 3 + 4.
            var n3 = b * 3 + 4
            val array2 = ByteArray(n2)
            run decode@{
                var step: Int
                var pos: Int
                var src: Int
                if (bytes == null) {
                    step = n
                    pos = 0
                    src = n3
                } else {
                    // Writes the first byte and returns early when only one byte is wanted, so the
                    // table is not read in that case.
                    pos = 1
                    array2[0] = n.toByte()
                    if (pos == n2) {
                        return@decode
                    }
                    // Takes the first step from the table, then resets the running value to the
                    // first byte.
                    step = bytes[n3].toInt()
                    src = n3
                    n3 = n
                }
                // Each pass subtracts the current step from the running value and keeps the low 8
                // bits, so a running value of 100 with step 3 stores 97; the next step comes from
                // the following table entry.
                while (true) {
                    src++
                    n3 -= step
                    array2[pos++] = n3.toByte()
                    if (pos == n2) {
                        break
                    }
                    step = bytes!![src].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            array[0] = String(CharArray(n2) { (array2[it].toInt() and 0xFF).toChar() })
        }

        // Decodes an obfuscated string literal and stores it in array2[0].
        private fun decryptString(ints: IntArray, b: Boolean, array: ByteArray?, array2: Array<Any?>) {
            val n = 2 % 2
            val maybeOfOP = CharCursor()
            // ints is read as offset, length, shift amount and rotation count, so it needs at
            // least four entries.
            val n2 = ints[0]
            val n3 = ints[1]
            val n4 = ints[2]
            val n5 = ints[3]
            var chars = DeviceId.chars
            // Maps every buffer char through a one-argument method resolved by reflection, and
            // replaces only the local reference with the mapped copy.
            if (chars != null) {
                val length = chars.size
                val array3 = CharArray(length)
                for (n6 in 0 until length) {
                    array3[n6] = try {
                        // Looks in the cache first; on a miss it resolves the class from three
                        // computed arguments, obtains the method name from decodeLiteral, looks up
                        // the method by name with one int parameter and caches it under the same
                        // key.
                        val method = ReflectiveLookup.methodCache.get(-647888390) ?: run {
                            val clazz: Class<*> = ReflectiveLookup.resolveClass(
                                4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                1435 - View.combineMeasuredStates(0, 0),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            ) as Class<*>
                            val b2: Byte = 0
                            val b3 = (b2 + 2).toByte()
                            val array4 = arrayOfNulls<Any>(1)
                            decodeLiteral(b2, b3.toShort(), (b3 - 2).toByte().toShort(), array4)
                            val m = clazz.getMethod(array4[0] as String, Int::class.javaPrimitiveType)
                            ReflectiveLookup.methodCache.put(-647888390, m)
                            m
                        }
                        (method as Method).invoke(null, chars[n6].code) as Char
                    } catch (e: Throwable) {
                        // Reflective invocation wraps thrown exceptions, so rethrowing the cause
                        // surfaces the underlying exception to callers.
                        throw e.cause ?: e
                    }
                }
                chars = array3
            }
            var array4 = CharArray(n3)
            // Copies n3 chars starting at offset n2; a range past the end of the buffer throws.
            System.arraycopy(chars, n2, array4, 0, n3)
            // Each flag entry picks the decoder for its position: 1 selects the method cached
            // under -2099486902, any other value the one under -195520454; both take the current
            // char and the previous decoded char.
            if (array != null) {
                val array5 = CharArray(n3)
                maybeOfOP.index = 0
                var c = '\u0000'
                while (maybeOfOP.index < n3) {
                    val n6 = guardSlotB + 65
                    guardSlotA = n6 % 128
                    val n7 = n6 % 2
                    if (array[maybeOfOP.index].toInt() == 1) {
                        val n8 = maybeOfOP.index
                        val char1 = array4[maybeOfOP.index]
                        val decoded = try {
                            val method = ReflectiveLookup.methodCache.get(-2099486902) ?: run {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val minVolume = AudioTrack.getMinVolume()
                                val clazz2: Class<*> = ReflectiveLookup.resolveClass(
                                    25 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                    1335 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    View.MeasureSpec.getSize(0).toChar(),
                                ) as Class<*>
                                val b4: Byte = 0
                                val b5 = (b4 + 3).toByte()
                                val array6 = arrayOfNulls<Any>(1)
                                decodeLiteral(b4, b5.toShort(), (b5 - 3).toByte().toShort(), array6)
                                val m2 = clazz2.getMethod(array6[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectiveLookup.methodCache.put(-2099486902, m2)
                                m2
                            }
                            (method as Method).invoke(null, char1.code, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        array5[n8] = decoded
                    } else {
                        val n9 = maybeOfOP.index
                        val char2 = array4[maybeOfOP.index]
                        val decoded = try {
                            val method = ReflectiveLookup.methodCache.get(-195520454) ?: run {
                                val clazz3: Class<*> = ReflectiveLookup.resolveClass(
                                    3 - MotionEvent.axisFromString(""),
                                    1473 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                ) as Class<*>
                                val b6: Byte = 0
                                val b7: Byte = b6
                                val array7 = arrayOfNulls<Any>(1)
                                decodeLiteral(b6, b7.toShort(), b7.toShort(), array7)
                                val m3 = clazz3.getMethod(array7[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectiveLookup.methodCache.put(-195520454, m3)
                                m3
                            }
                            (method as Method).invoke(null, char2.code, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        array5[n9] = decoded
                        val n10 = guardSlotA + 109
                        guardSlotB = n10 % 128
                        val n11 = n10 % 2
                    }
                    // Carries the decoded char forward, so each output position depends on the one
                    // before it.
                    c = array5[maybeOfOP.index]
                    // The loop body never increments the cursor index itself, so the loop ends
                    // only through this reflective call advancing it.
                    try {
                        val method = ReflectiveLookup.methodCache.get(470937585) ?: run {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val scrollFriction1 = ViewConfiguration.getScrollFriction()
                            val clazz4: Class<*> = ReflectiveLookup.resolveClass(
                                5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 1488,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            ) as Class<*>
                            val b8: Byte = 0
                            val b9 = (b8 + 1).toByte()
                            val array9 = arrayOfNulls<Any>(1)
                            decodeLiteral(b8, b9.toShort(), (b9 - 1).toByte().toShort(), array9)
                            val m4 = clazz4.getMethod(array9[0] as String, Any::class.java, Any::class.java)
                            ReflectiveLookup.methodCache.put(470937585, m4)
                            m4
                        }
                        (method as Method).invoke(null, maybeOfOP, maybeOfOP)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded chars become the working buffer for the steps below.
                array4 = array5
            }
            // Rotate the buffer by n5 positions.
            if (n5 > 0) {
                val array10 = CharArray(n3)
                System.arraycopy(array4, 0, array10, 0, n3)
                // Moves the first n5 chars to the end; with n3 = 5 and n5 = 2, "abcde" becomes
                // "cdeab".
                val n12 = n3 - n5
                System.arraycopy(array10, 0, array4, n12, n5)
                System.arraycopy(array10, n5, array4, 0, n12)
            }
            // When b is true, the working buffer is rebuilt into a new array before the shift
            // step.
            if (b) {
                val n13 = guardSlotA + 15
                guardSlotB = n13 % 128
                val array11: CharArray
                if (n13 % 2 == 0) {
                    array11 = CharArray(n3)
                    maybeOfOP.index = 1
                } else {
                    array11 = CharArray(n3)
                    maybeOfOP.index = 0
                }
                while (maybeOfOP.index < n3) {
                    val n14 = guardSlotA + 97
                    guardSlotB = n14 % 128
                    val next: Int
                    if (n14 % 2 == 0) {
                        array11[maybeOfOP.index] = array4[(n3 ushr maybeOfOP.index) % 0]
                        next = maybeOfOP.index
                    } else {
                        // Fills position i from position n3 - 1 - i, so for n3 = 3 "abc" becomes
                        // "cba".
                        array11[maybeOfOP.index] = array4[n3 - maybeOfOP.index - 1]
                        next = maybeOfOP.index + 1
                    }
                    maybeOfOP.index = next
                }
                array4 = array11
            }
            // n4 is ints[2], so the same amount is tested here and subtracted below.
            if (n4 > 0) {
                val n15 = guardSlotA + 45
                guardSlotB = n15 % 128
                val n16 = n15 % 2
                var n17 = 0
                while (true) {
                    maybeOfOP.index = n17
                    if (maybeOfOP.index >= n3) {
                        break
                    }
                    // Subtracts ints[2] from each char code; with 3, 'd' (100) becomes 'a' (97).
                    array4[maybeOfOP.index] = (array4[maybeOfOP.index].code - ints[2]).toChar()
                    n17 = maybeOfOP.index + 1
                }
            }
            // Results are returned through array2[0] rather than a return value.
            array2[0] = String(array4)
        }
    }

    /**
     * Builds the text as a decrypted prefix, the raw value, then a decrypted suffix, with each
     * decrypted part produced from its own flag table and interned.
     */
    override fun toString(): String {
        val n = 2 % 2
        val value = this.value
        val builder = StringBuilder()
        val ints = intArrayOf()
        val bytes = byteArrayOf(1, 1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 1)
        val array = arrayOfNulls<Any>(1)
        decryptString(ints, false, bytes, array)
        val builder1 = builder.append((array[0] as String).intern()).append(value)
        val ints1 = intArrayOf()
        val bytes1 = byteArrayOf(0)
        val array1 = arrayOfNulls<Any>(1)
        decryptString(ints1, false, bytes1, array1)
        val s = builder1.append((array1[0] as String).intern()).toString()
        // Updates stateB from stateA before returning.
        val n1 = stateA + 77
        stateB = n1 % 128
        if (n1 % 2 == 0) {
            val n2 = 1 / 0
        }
        return s
    }

    /**
     * Hashes only value, matching equals, which also compares only value.
     */
    override fun hashCode(): Int {
        val n = 2 % 2
        val n1 = stateA + 111
        stateB = n1 % 128
        val n2 = n1 % 2
        val hashCode = value.hashCode()
        if (n2 == 0) {
            val n3 = 53 / 0
        }
        return hashCode
    }

    /**
     * Matches on identity first, then requires another DeviceId whose value is equal.
     */
    override fun equals(other: Any?): Boolean {
        val n = 2 % 2
        val n1 = stateA + 65
        var n2 = n1 % 128
        stateB = n2
        if (n1 % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            n2 += 71
            stateA = n2 % 128
            if (n2 % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is DeviceId) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    /**
     * Creates a new instance holding the given value and updates stateA from stateB.
     */
    fun copy(value: String): DeviceId {
        val n = 2 % 2
        val deviceId = DeviceId(value)
        val n1 = stateB + 57
        stateA = n1 % 128
        val n2 = n1 % 2
        return deviceId
    }
}
