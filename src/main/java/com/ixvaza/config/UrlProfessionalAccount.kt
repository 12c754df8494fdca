/*
 * Supplies an account URL string that is assembled at run time from encoded character data instead
 * of being held as a literal. The property getter reads appConfiguration.upgradeUrl, chooses a
 * parameter set and whether a mask or a reversal applies, and passes them to decryptString.
 * decryptString first translates the whole key table through a reflective helper, then slices,
 * masks, rotates, reverses and shifts the result. Each helper method is resolved once through
 * ReflectionCache under a fixed integer key and reused, and methodName builds the names those
 * lookups ask for. The companion counters are mutable state shared by every call and every
 * instance.
 */
package com.ixvaza.config

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.legacy.IUrlProfessionalAccount
import com.model.ixvaza.config.AppConfiguration
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

class UrlProfessionalAccount(
    private val appConfiguration: AppConfiguration
) : IUrlProfessionalAccount {

    companion object {
        /**
         * Table that methodName walks, adding each byte to a running value; the calls in this file
         * pass size 0, so they return before reading it.
         */
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 57
        /**
         * These counters are only ever set to (another counter + constant) % 128, so they stay in
         * 0..127, and some branches below depend on their parity.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        private var getterToggle = 0
        private var getterCounter = 1
        /**
         * Source table for decryptString; when non-null, each char passes through a one-argument
         * reflective helper before any slicing, and the field itself is never reassigned.
         */
        private var keyChars: CharArray? = charArrayOf()

        // Rebuilds an obfuscated string from the key table, using helper methods looked up by reflection.
        private fun decryptString(params: IntArray, reverse: Boolean, mask: ByteArray?): String {
            // Holds the loop index in an object so that the reflective step helper called at the
            // end of each mask iteration can receive it.
            val holder = IndexHolder()
            // params must have at least four entries: start offset into the key table, slice
            // length, a shift subtracted from each char, and a rotation amount.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var key: CharArray? = keyChars
            if (key != null) {
                val size = key.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    val c = key[i]
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is cached under this key, so the class lookup and getMethod
                        // run only on the first miss in the process.
                        var method: Any? = ReflectionCache.cache.get(-647888390)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.resolveClass(
                                4 - TextUtils.getCapsMode("", 0, 0),
                                packedPositionForGroup.compareTo(0L) + 1435,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            // With offset 0, seed 1 and size 0, methodName returns a one-character
                            // name whose byte value is 1 + 118 = 119.
                            method = type.getMethod(
                                methodName(first.toInt(), second.toInt(), (second - 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache.put(-647888390, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the helper's own failure.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                // Only this local copy is translated; keyChars keeps its original content for the
                // next call.
                key = decoded
            }
            var result = CharArray(length)
            // Copies length chars starting at start, so start + length must not exceed the key
            // table size.
            System.arraycopy(key, start, result, 0, length)
            // A mask makes each output char depend on the current char and the previous output
            // char, with the mask byte at that position choosing between two helpers.
            if (mask != null) {
                val step = decodeCounter + 83
                decodeToggle = step % 128
                val masked: CharArray
                val firstIndex: Int
                // When step is even, the loop starts at index 1 and masked[0] keeps its default
                // zero char.
                if (step % 2 == 0) {
                    masked = CharArray(length)
                    firstIndex = 1
                } else {
                    masked = CharArray(length)
                    firstIndex = 0
                }
                holder.index = firstIndex
                // Starts as the zero char and afterwards holds the last output char, chaining
                // every position to the one before it.
                var previous = '\u0000'
                while (holder.index < length) {
                    val next = decodeToggle + 77
                    decodeCounter = next % 128
                    // A mask byte of exactly 1 selects the helper cached under -2099486902; any
                    // other value selects the one cached under -195520454.
                    if (mask[holder.index].toInt() == 1) {
                        val inner = decodeCounter + 125
                        decodeToggle = inner % 128
                        val position = holder.index
                        val current = result[holder.index]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.cache.get(-2099486902)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val type = ReflectionCache.resolveClass(
                                    24 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    1336 - currentThreadTimeMillis.compareTo(-1L),
                                    (Process.myPid() shr 22).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                method = type.getMethod(
                                    methodName(first.toInt(), second.toInt(), second),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.cache.put(-2099486902, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    } else {
                        val position = holder.index
                        val current = result[holder.index]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.cache.get(-195520454)
                            if (method == null) {
                                val first = (ViewConfiguration.getTouchSlop() shr 8) + 4
                                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1473
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val type = ReflectionCache.resolveClass(
                                    first,
                                    second,
                                    (1 - uptimeMillis.compareTo(0L)).toChar()
                                ) as Class<*>
                                val low: Byte = 0
                                val high = (low + 3).toByte()
                                method = type.getMethod(
                                    methodName(low.toInt(), high.toInt(), (high - 3).toByte()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.cache.put(-195520454, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    }
                    // Reads back the char just written so the next position's helper receives it
                    // as its second argument.
                    previous = masked[holder.index]
                    try {
                        // The loop has no increment of its own, so it only ends if this helper,
                        // given the holder twice, advances holder.index.
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = ReflectionCache.cache.get(470937585)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = ReflectionCache.resolveClass(
                                globalActionKeyTimeout.compareTo(0L) + 3,
                                TextUtils.lastIndexOf("", '0', 0) + 1490,
                                View.resolveSizeAndState(0, 0, 0).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high = (low + 2).toByte()
                            method = type.getMethod(
                                methodName(low.toInt(), high.toInt(), (high - 2).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.cache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The masked array replaces the slice for all later steps.
                result = masked
            }
            var index = 0
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab", because copy[2..4] lands at 0 and copy[0..1] lands at 3; rotation must not
            // exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    holder.index = index
                    if (holder.index >= length) {
                        break
                    }
                    val step = decodeToggle + 103
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        reversed[holder.index] = result[length ushr holder.index]
                        index = holder.index
                        continue
                    }
                    // Mirrors positions: with length 4, index 0 takes result[3] and index 3 takes
                    // result[0].
                    reversed[holder.index] = result[length - holder.index - 1]
                    index = holder.index + 1
                }
                result = reversed
            }
            // Only a positive shift is applied; zero or negative leaves the chars unchanged.
            if (shift > 0) {
                var position = 0
                while (true) {
                    holder.index = position
                    if (holder.index >= length) {
                        break
                    }
                    // Subtracts the shift from each char code, for example 'd' with shift 3
                    // becomes 'a'.
                    result[holder.index] = result[holder.index] - params[2]
                    position = holder.index + 1
                }
            }
            return String(result)
        }

        // Builds a reflective method name from the byte table.
        private fun methodName(offset: Int, seed: Int, size: Byte): String {
            // For offset 0 the walk starts at position 3; the first output byte is seed + 118, and
            // each later byte adds the next table byte to the running value.
            var position = 3 - offset * 4
            val source = METHOD_NAME_BYTES
            var value = seed + 118
            val scaled = size * 3
            // With size 0, scaled is 0, the array holds one byte and last is 0, so the loop
            // returns after writing that single byte.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i: Int
            if (source == null) {
                value = position + value
                i = 0
            } else {
                i = 0
            }
            while (true) {
                out[i] = value.toByte()
                val next = i + 1
                position++
                if (i == last) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // the name's chars equal the computed byte values.
                    return String(out, Charsets.ISO_8859_1)
                }
                // The bytes are cumulative: each name char is the previous char's value plus the
                // next table entry.
                value += source[position]
                i = next
            }
        }
    }

    override val urlProfessionalAccount: String
        get() {
            // When upgradeUrl is true, decryptString runs with a mask and no reversal; otherwise
            // it runs with reversal and no mask.
            if (appConfiguration.upgradeUrl) {
                val step = getterCounter + 13
                getterToggle = step % 128
                val params = intArrayOf()
                val mask = byteArrayOf()
                // intern returns the pooled instance, so repeated reads with equal content yield
                // the same String object.
                val result = decryptString(params, false, mask).intern()
                val next = getterCounter + 69
                getterToggle = next % 128
                if (next % 2 != 0) {
                    92 / 0
                }
                return result
            }
            val params = intArrayOf()
            // The non-upgrade path uses no mask, so only slicing, rotation, reversal and shift
            // shape this result.
            return decryptString(params, true, null).intern()
        }

}
