/*
 * Holds a latitude and longitude pair plus a channel name as an immutable data class, and builds
 * its text form through a string-rebuilding routine in the companion. toString joins a header, the
 * two coordinates and the channel name, with separators that all come from decodeString.
 * decodeString copies a slice of a character table and passes characters through helper methods.
 * It finds those helpers by reflection and caches them by integer key in a shared map. It then
 * optionally rotates, reverses and shifts the slice. decodeMethodName supplies the helper names
 * used for those lookups.
 */
package com.ixvaza.featureRechargesPaymentWebview.model

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2
import o.setAttestKeyAlias

/**
 * As a data class, its equals, hashCode, copy and componentN functions cover all three constructor
 * properties, while the toString below replaces the generated one.
 */
data class LocationModel(
    val latitude: String,
    val longitude: String,
    val channelName: String = decodeString(intArrayOf(), false, byteArrayOf()).intern()
) {

    override fun toString(): String {
        // Pieces are appended in a fixed order: header, latitude, separator, longitude, separator,
        // channelName, trailer; reordering the appends changes the text.
        return StringBuilder()
            .append(
                decodeString(
                    intArrayOf(),
                    true,
                    byteArrayOf(0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1)
                ).intern()
            )
            .append(latitude)
            .append(decodeString(intArrayOf(), false, byteArrayOf()).intern())
            .append(longitude)
            .append(decodeString(intArrayOf(), false, byteArrayOf()).intern())
            .append(channelName)
            .append(decodeString(intArrayOf(), false, byteArrayOf(0)).intern())
            .toString()
    }

    companion object {
        /**
         * Step table read by decodeMethodName.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * Source table for decodeString; when it is null, the per-character mapping pass is
         * skipped and the raw table is sliced.
         */
        private val encodedChars: CharArray? = charArrayOf()

        /**
         * Rebuilds an obfuscated string from the encoded character table, using
         * reflectively resolved helpers for the per-character transformations.
         */
        private fun decodeString(keys: IntArray, reversed: Boolean, flags: ByteArray?): String {
            // The addByteArrays field of this object serves as the loop index of the mixing pass
            // and is advanced only by the reflective call at the end of each iteration.
            val accumulator = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2()
            // The first four entries of keys are read in order as offset, length, shift and
            // rotation.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]

            // Every character of the whole table is mapped before slicing, so the copy below sees
            // mapped values rather than raw ones.
            var table = encodedChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val code = table[index].code
                    mapped[index] = try {
                        // The Method comes from a shared cache keyed by a fixed integer and is
                        // resolved and stored only on a miss, so later calls skip the class and
                        // name lookup.
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-647888390)
                        if (method == null) {
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                4 - View.combineMeasuredStates(0, 0),
                                1435 - ExpandableListView.getPackedPositionType(0L),
                                (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 2, (-1).toShort()), Int::class.javaPrimitiveType)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-647888390, method)
                        }
                        (method as Method).invoke(null, code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException, and
                        // rethrowing the cause surfaces the helper's own exception instead.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            var result = CharArray(length)
            // Copies length characters starting at offset, and throws if offset plus length runs
            // past the table.
            System.arraycopy(table, offset, result, 0, length)

            // When flags is present, it needs at least length entries; an entry of 1 selects one
            // two-argument helper, and any other value selects the other.
            if (flags != null) {
                val mixed = CharArray(length)
                accumulator.addByteArrays = 0
                // previous starts at code 0, so the first character is combined with zero, and
                // after that each output depends on the one before it.
                var previous = '\u0000'
                while (accumulator.addByteArrays < length) {
                    val index = accumulator.addByteArrays
                    val current = result[accumulator.addByteArrays]
                    if (flags[accumulator.addByteArrays] == 1.toByte()) {
                        mixed[index] = try {
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-2099486902)
                            if (method == null) {
                                val type = setAttestKeyAlias.isValidPerfMetric(
                                    View.resolveSize(0, 0) + 24,
                                    (ViewConfiguration.getTapTimeout() shr 16) + 1335,
                                    View.MeasureSpec.getMode(0).toChar()
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeMethodName(0, 3, (-1).toShort()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        mixed[index] = try {
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-195520454)
                            if (method == null) {
                                val type = setAttestKeyAlias.isValidPerfMetric(
                                    3 - TextUtils.lastIndexOf("", '0', 0),
                                    Process.getGidForName("") + 1474,
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeMethodName(0, 0, (-1).toShort()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Read back from mixed so the next character chains on the transformed value,
                    // not on the input.
                    previous = mixed[accumulator.addByteArrays]
                    // Advances the accumulator's index
                    try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(470937585)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val classOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
                            val classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1489
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                classOffset,
                                classLength,
                                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                decodeMethodName(0, 1, (-1).toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(470937585, method)
                        }
                        (method as Method).invoke(null, accumulator, accumulator)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }

            // Moves the first rotation characters to the end: with length 5 and rotation 2,
            // "abcde" gives split 3, so "ab" lands at positions 3 and 4 and "cde" at 0 to 2,
            // giving "cdeab".
            if (rotation > 0) {
                val temp = CharArray(length)
                System.arraycopy(result, 0, temp, 0, length)
                val split = length - rotation
                System.arraycopy(temp, 0, result, split, rotation)
                System.arraycopy(temp, rotation, result, 0, split)
            }

            // Reversal runs after rotation, so "cdeab" would become "baedc".
            if (reversed) {
                val reversedArray = CharArray(length)
                for (i in 0 until length) {
                    reversedArray[i] = result[length - i - 1]
                }
                result = reversedArray
            }

            // Subtracts keys[2] from every character code, so a shift of 3 turns 'd' into 'a';
            // because this works per character, it gives the same result whether it runs before or
            // after the reversal.
            if (shift > 0) {
                for (i in 0 until length) {
                    result[i] = result[i] - keys[2]
                }
            }

            return String(result)
        }

        /**
         * Builds the name of a reflectively looked-up helper method.
         */
        private fun decodeMethodName(offset: Int, base: Int, position: Short): String {
            val table = encodedBytes
            // The first output byte is 121 minus base.
            var value = 121 - base
            val scaled = offset * 4
            var index = position + 4
            // With offset 0 the buffer has one slot and last is 0, so the loop writes a single
            // byte and returns before it reads the table.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                index++
                if (count == last) {
                    // ISO-8859-1 maps each byte to the character with the same code, and negative
                    // bytes map to codes 128 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one plus the next table step, wrapping on the
                // conversion to byte.
                value += table[index]
                count++
            }
        }
    }
}
