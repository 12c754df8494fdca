/*
 * Builds the ordered list of OkHttp interceptors for ConsumerInterceptors, as a function with the
 * shape of a Koin definition that takes a scope and parameters. Two HeaderInterceptor instances
 * are resolved from the scope under string qualifiers that decodeString produces at runtime. The
 * configuration's last-to-add interceptors come next, and a LoggingInterceptor is appended last
 * when useLogging is true. The companion decoders share the encodedChars and encodedBytes tables,
 * and cache reflected helper methods in ReflectionCache under integer ids so each lookup happens
 * once.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.apiclient.config.ConsumerInterceptors
import com.ixvaza.cps.apiclient.core.HeaderInterceptor
import com.telvavel.ixvaza.logging.LoggingInterceptor
import com.telvavel.ixvaza.logging.NetworkMessageLogger
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.payments.transaction.core.configuration.ApiConfiguration

import java.lang.reflect.Method

import okhttp3.Interceptor

import support.DecodeCursor
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import support.ReflectionCache
import org.koin.core.parameter.ParametersHolder
import support.resolve

/**
 * Implements Function2<Scope, ParametersHolder, ConsumerInterceptors> so an instance can be passed
 * wherever a Koin definition lambda is expected; configuration and useLogging are fixed at
 * construction.
 */
internal class ConsumerInterceptorsFactory(
    private val configuration: ApiConfiguration,
    private val useLogging: Boolean) : Function2<Scope,
        ParametersHolder, ConsumerInterceptors> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsumerInterceptors {
        return createInterceptors(scope, parameters)
    }

    private fun createInterceptors(scope: Scope, parameters: ParametersHolder): ConsumerInterceptors {
        // Interceptors are added in a fixed order: the two header interceptors, then the
        // configured ones, then logging.
        val interceptors = mutableListOf<Interceptor>().apply {
            // decodeString returns nothing and writes its result into slot 0, so a one-element
            // array serves as the out parameter.
            val firstName = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), true, byteArrayOf(), firstName)
            // intern gives the canonical String instance for the decoded qualifier text.
            val firstQualifier = (firstName[0] as String).intern()
            // No parameters are passed, so the HeaderInterceptor definition under this qualifier
            // must be resolvable without arguments.
            add(scope.resolve(HeaderInterceptor::class, StringQualifier(firstQualifier), null))
            val secondName = arrayOfNulls<Any>(1)
            // Differs from the first call only in passing false for reverse, so the reversal step
            // is skipped.
            decodeString(intArrayOf(), false, byteArrayOf(), secondName)
            val secondQualifier = (secondName[0] as String).intern()
            add(
                scope.resolve(
                    HeaderInterceptor::class,
                    StringQualifier(secondQualifier), null)
            )
            // Configured interceptors always follow both header interceptors.
            addAll(configuration.lastToAddInterceptors.interceptors)
            // Logging is appended only when enabled and, when present, is the final list entry.
            if (useLogging) {
                // Both logging dependencies are resolved without a qualifier and cast to their
                // concrete types.
                add(
                    LoggingInterceptor(
                        scope.resolve(
                            NetworkMessageLogger::class,
                            null,
                            null
                        ) as NetworkMessageLogger,
                        scope.resolve(LogContextFactory::class, null, null) as LogContextFactory
                    )
                )
            }
        }

        return ConsumerInterceptors(interceptors)
    }

    private companion object {
        // Tables read by the string and method-name decoders below.
        private var encodedChars: CharArray? = charArrayOf()
        private val encodedBytes = byteArrayOf()
        /**
         * Masked with small constants below to get name seeds: 123 and 5 is 1, 123 and 7 is 3, 123
         * and 6 is 2.
         */
        private const val keyMask = 123

        // Rebuilds a reflected method name from the byte table.
        private fun decodeName(seed: Byte, index: Int, count: Int, out: Array<Any?>) {
            // The first output byte is the seed offset by 118; toByte later keeps only its low 8
            // bits.
            var value = seed + 118
            val bytes: ByteArray? = encodedBytes
            // The result holds count*4 + 1 bytes, and the loop stops once index last has been
            // written.
            val last = count * 4
            var position = index * 2 + 4
            val result = ByteArray(last + 1)
            var written: Int
            // Without a byte table the starting value is negated around last and the read position
            // moves one further.
            if (bytes == null) {
                value = -value + last
                position++
                written = 0
            } else {
                written = 0
            }
            // Each step writes the current value, then subtracts the next table byte from it. At
            // every call in this file count is 0, so last is 0 and the loop returns after the
            // first byte without reading the table.
            while (true) {
                result[written] = value.toByte()
                if (written == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has last + 1
                    // characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                written++
                value = -bytes!![position] + value
                position++
            }
        }

        // Rebuilds a string from the character table: slice, optional mask pass, rotation, reversal and shift.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // params holds start, length, shift and rotation in slots 0 to 3.
            val cursor = DecodeCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            // Each table character is mapped through a reflected static method taking one int, and
            // the mapped table replaces the original for slicing.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (position in table.indices) {
                    val encoded = table[position]
                    val decoded = try {
                        // The method is cached under a fixed id; only a missing entry triggers
                        // class loading and name decoding.
                        var method: Any? = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            // The arguments are derived from platform calls; each if-chain is a
                            // sign function giving -1, 0 or 1.
                            val target = ReflectionCache.loadClass(
                                4 - (KeyEvent.getMaxKeyCode() shr 16),
                                1435 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val nameSeed = (keyMask and 5).toByte()
                            val nameIndex = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // Both index and count are 0 here (nameSeed 1 minus 1), so the name is
                            // a single byte.
                            decodeName(nameSeed, nameIndex.toInt(), nameIndex.toInt(), name)
                            // getMethod finds only public methods, and invoking with a null
                            // receiver requires the method to be static.
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors from the target in InvocationTargetException;
                        // rethrowing its cause surfaces the original error, while lookup or cast
                        // failures without a cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = decoded
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // Requires start + length to be within the table size, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            // A mask entry of 1 selects one two-argument transform and any other value selects the
            // other; both receive the current char and the previous output char.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                // The chain starts from char code 0 for the first position.
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (mask[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            var method: Any? = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val fraction = TypedValue.complexToFloat(0)
                                val uptime = SystemClock.uptimeMillis()
                                val target = ReflectionCache.loadClass(
                                    24 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1334,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                ) as Class<*>
                                val nameSeed = 0.toByte()
                                val nameIndex = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed, nameIndex.toInt(), nameIndex.toInt(), name)
                                // Seed and index are both 0, so this name is also a single byte.
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = decoded
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            var method: Any? = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val uptime = SystemClock.uptimeMillis()
                                val target = ReflectionCache.loadClass(
                                    5 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                    1474 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                    View.resolveSize(0, 0).toChar()
                                ) as Class<*>
                                val nameSeed = (keyMask and 7).toByte()
                                val nameIndex = (nameSeed - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed, nameIndex.toInt(), nameIndex.toInt(), name)
                                // Index is 3 minus 3, so count is 0 and the name is one byte.
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = decoded
                    }
                    // Chaining uses the transformed output, not the input character, so every
                    // position depends on all earlier outputs.
                    previous = masked[cursor.index]
                    // The cursor is advanced by the reflected method.
                    try {
                        var method: Any? = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val target = ReflectionCache.loadClass(
                                3 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                1488 - TextUtils.lastIndexOf("", '0', 0, 0),
                                View.resolveSizeAndState(0, 0, 0).toChar()
                            ) as Class<*>
                            val nameSeed = (keyMask and 6).toByte()
                            val nameIndex = (nameSeed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameIndex.toInt(), nameIndex.toInt(), name)
                            // Looked up with two Object parameters and invoked with the same
                            // cursor as both arguments.
                            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // Rotates left by rotation: "abcde" with rotation 2 has split 3, becoming "cdeab".
            // rotation must not exceed length, or split is negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // Position i takes the character at length - 1 - i; for length 4, position 0
                    // reads index 3.
                    reversed[cursor.index] = chars[(length - cursor.index) - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Subtracts the shift from each char code, for example 'd' (100) with shift 3
                    // becomes 'a' (97); a negative code wraps as a 16-bit char.
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            // The fully transformed characters become the result in slot 0.
            out[0] = String(chars)
        }
    }
}
