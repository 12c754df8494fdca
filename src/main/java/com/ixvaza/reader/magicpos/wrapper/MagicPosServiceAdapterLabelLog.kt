/*
 * Logs a decoded text to a LogElement, then attaches a child element built from the label. The
 * text comes from decodeString. It maps the shared decodedChars table char by char through a
 * reflected helper and copies a slice. It may then transform the slice with a running carry, and
 * it rotates, reverses and shifts it as the IntArray and flag direct. Reflected methods are found
 * once, kept in ReflectionCache under fixed keys, and named by decodeChunk from the shared
 * encodedBytes.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.DecodeCursor
import support.ReflectionCache

/**
 * label is only passed on to the child element; implementing both Lambda of arity 1 and Function1
 * lets an instance stand wherever a (LogElement) -> Unit is expected.
 */
internal class MagicPosServiceAdapterLabelLog(
    private val label: String
) : Lambda<Unit>(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement) {
        logElement(element)
    }

    /**
     * out is a one-slot holder that decodeString fills, so the text is ready before it is logged
     * and before the child is attached.
     */
    private fun logElement(element: LogElement) {
        val out = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, byteArrayOf(), out)
        // The cast holds because decodeString stores a String in out[0] whenever it returns
        // normally; intern yields the pooled instance of that text.
        element.log((out[0] as String).intern())
        element.withLowerChild(
            MagicPosServiceAdapterLabelLogChild(label)
        )
    }

    private companion object {

        /**
         * Used as a bit source for seeds: 183 and 0xa is 2, 183 and 0xb is 3, and 183 and 1 is 1.
         */
        private const val encodedLength = 183

        /**
         * Shared table read at the start of every decode; when it is null the per-char mapping
         * pass is skipped.
         */
        private var decodedChars: CharArray? = charArrayOf()

        // Decodes an encoded string into out[0]; reflective lookups are cached by key.
        private fun decodeString(
            intArr: IntArray,
            flag: Boolean,
            byteArr: ByteArray?,
            out: Array<Any?>
        ) {
            // Holds the loop index in an object so the reflected step helper can advance it.
            val cursor = DecodeCursor()
            // intArr holds the slice offset, slice length, a subtraction amount and a rotation
            // count, in that order, so it needs at least four entries.
            val offset = intArr[0]
            val length = intArr[1]
            val adj = intArr[2]
            val rot = intArr[3]
            var source = decodedChars
            // Maps the whole table through the one-int helper into a fresh array, so the shared
            // table itself is not changed.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val ch = source[i]
                    mapped[i] = try {
                        // The Method is resolved on first use and stored under this key, so later
                        // calls skip class loading and getMethod.
                        var method = ReflectionCache.methodCache[-647888390]
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            // The sign expression maps cpuTime to -1, 0 or 1, so a positive CPU
                            // time makes the first argument 4.
                            val cls = ReflectionCache.loadClass(
                                5 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                1434 - TextUtils.indexOf("", '0', 0, 0),
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            // seed is 2 and width 0, so the loop inside decodeChunk does not run.
                            val seed = (encodedLength and 0xa).toByte()
                            val width = (seed - 2).toByte()
                            method = cls.getMethod(
                                decodeChunk(seed.toShort(), width.toInt(), width),
                                Int::class.java
                            )
                            ReflectionCache.methodCache[-647888390] = method
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception, and a
                        // throwable without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            var chars = CharArray(length)
            // offset plus length must not exceed the mapped table's size.
            System.arraycopy(source, offset, chars, 0, length)

            // A byteArr entry of 1 picks the first two-argument helper and any other value picks
            // the second; both get the current char and the previous output char.
            if (byteArr != null) {
                val temp = CharArray(length)
                cursor.index = 0
                // Starts as the zero char, then holds the last produced char, chaining each output
                // to the one before it.
                var carry = '\u0000'

                // The loop ends only once the step helper moves index to length; byteArr needs at
                // least length entries.
                while (cursor.index < length) {
                    if (byteArr[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val ch = chars[cursor.index]
                        temp[position] = try {
                            var method = ReflectionCache.methodCache[-2099486902]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = ReflectionCache.loadClass(
                                    24 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    1335 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                ) as Class<*>
                                // seed is 3 and width 0 here.
                                val seed = (encodedLength and 0xb).toByte()
                                val width = (seed - 3).toByte()
                                method = cls.getMethod(
                                    decodeChunk(seed.toShort(), width.toInt(), width),
                                    Int::class.java,
                                    Int::class.java
                                )
                                ReflectionCache.methodCache[-2099486902] = method
                            }
                            (method as Method).invoke(null, ch.code, carry.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val ch = chars[cursor.index]
                        temp[position] = try {
                            var method = ReflectionCache.methodCache[-195520454]
                            if (method == null) {
                                val realtime = SystemClock.elapsedRealtime()
                                val cls = ReflectionCache.loadClass(
                                    View.getDefaultSize(0, 0) + 4,
                                    1474 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                                    (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                ) as Class<*>
                                // Both seed and width are 0, so decodeChunk starts from 121.
                                val seed = 0.toByte()
                                val width = seed
                                method = cls.getMethod(
                                    decodeChunk(seed.toShort(), width.toInt(), width),
                                    Int::class.java,
                                    Int::class.java
                                )
                                ReflectionCache.methodCache[-195520454] = method
                            }
                            (method as Method).invoke(null, ch.code, carry.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Set before the step helper runs, so the next position sees this position's
                    // output.
                    carry = temp[cursor.index]

                    // The reflected helper receives the cursor; the loop relies on it to move the index on.
                    try {
                        var method = ReflectionCache.methodCache[470937585]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val cls = ReflectionCache.loadClass(
                                4 - ExpandableListView.getPackedPositionGroup(0L),
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1488,
                                View.resolveSizeAndState(0, 0, 0).toChar()
                            ) as Class<*>
                            // seed is 1 and width 0.
                            val seed = (encodedLength and 1).toByte()
                            val width = (seed - 1).toByte()
                            method = cls.getMethod(
                                decodeChunk(seed.toShort(), width.toInt(), width),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache[470937585] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // The transformed chars replace the plain slice for the steps below.
                chars = temp
            }

            // Rotates left by rot. For example, with length 5 and rot 2, abcde becomes cdeab; rot
            // must not exceed length.
            if (rot > 0) {
                val temp = CharArray(length)
                System.arraycopy(chars, 0, temp, 0, length)
                val pivot = length - rot
                System.arraycopy(temp, 0, chars, pivot, rot)
                System.arraycopy(temp, rot, chars, 0, pivot)
            }

            // Reverses the chars, so abc becomes cba.
            if (flag) {
                val temp = CharArray(length)
                for (i in chars.indices) {
                    cursor.index = i
                    temp[cursor.index] = chars[length - i - 1]
                }
                System.arraycopy(temp, 0, chars, 0, length)
            }

            // Takes intArr[2] from every char code, so adj 3 turns d into a.
            if (adj > 0) {
                for (i in chars.indices) {
                    val current = chars[i]
                    cursor.index = i
                    chars[cursor.index] = current - intArr[2]
                }
            }
            // The result goes back through out instead of a return value.
            out[0] = String(chars)
        }

        /**
         * Builds size*3+1 bytes. The first byte is 121 - base, and each later byte subtracts the
         * next encodedBytes entry, read from index 4 - start*3 on, from the running value.
         */
        private fun decodeChunk(base: Short, size: Int, start: Byte): String {
            var result = 4 - start * 3
            val codes: ByteArray? = encodedBytes
            val count = size * 3
            var accumulator = 121 - base
            val resultBytes = ByteArray(count + 1)
            var index = 0
            if (codes == null) {
                accumulator = count + -result
                result++
            }

            // toByte keeps only the low 8 bits, so the running value wraps modulo 256.
            resultBytes[index] = accumulator.toByte()
            while (index != count) {
                accumulator += -codes!![result]
                result++
                index++
                resultBytes[index] = accumulator.toByte()
            }
            // ISO-8859-1 turns each byte into the char with the same unsigned value.
            return String(resultBytes, Charsets.ISO_8859_1)
        }

        /**
         * Read by every decodeChunk call; from index 4 - start*3 it must hold size*3 entries.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
    }
}
