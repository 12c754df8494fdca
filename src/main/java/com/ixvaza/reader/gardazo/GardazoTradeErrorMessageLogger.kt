/*
 * Turns a nullable trade result error into one log line on a LogElement. invoke delegates to
 * logTradeError, which builds a prefix through decodeString and appends the error's string form.
 * decodeString maps each char of a shared table through a per-char method resolved by reflection,
 * then copies a window of it. It can also mix that window with a byte mask, rotate it, reverse it
 * and shift it. Resolved Method objects are cached in ReflectionCache under fixed integer keys,
 * with names built by decodeMethodName, and the companion counters are shared by all instances
 * without synchronization.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoTradeResultError
import java.lang.reflect.Method
import support.IndexHolder
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

/**
 * Callback that GardazoTradeErrorChildLogger passes to LogElement.withLowerChild; it keeps the
 * error it was built with and prints it when invoked.
 */
internal class GardazoTradeErrorMessageLogger(
    private val tradeResultError: GardazoTradeResultError?
) : LambdaBase(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement): Unit {
        val parity = 2 % 2
        // Each update adds a constant and keeps the result under 128 with % 128, so from the
        // initial toggle of 1 the step is 44 and invokeCounter becomes 44.
        val step = invokeToggle + 43
        invokeCounter = step % 128
        val stepParity = step % 2
        logTradeError(element)
        val result = Unit
        // The next toggle comes from the counter just set: with a counter of 44 the step is 103,
        // and invokeToggle becomes 103.
        val next = invokeCounter + 59
        invokeToggle = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The message is the decoded prefix followed by the error. StringBuilder.append(Any?) writes a
     * null error as the text null.
     */
    private fun logTradeError(element: LogElement) {
        val parity = 2 % 2
        val error = tradeResultError
        val builder = StringBuilder()
        val params = intArrayOf()
        val mask = byteArrayOf()
        // decodeString returns its String only through slot 0 of this one-element array.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(params, false, mask, decoded)
        // intern() returns the pooled canonical instance, so repeated calls share a single prefix
        // String.
        element.log(builder.append((decoded[0] as String).intern()).append(error).toString())
        val step = invokeToggle + 65
        invokeCounter = step % 128
        val stepParity = step % 2
    }

    companion object {
        /**
         * Signed byte deltas for decodeMethodName; each byte is added to the running code to give
         * the next name character.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 197
        /**
         * Stepped inside decodeString together with decodeToggle to choose branches. Every update
         * takes % 128 of a non-negative sum, so both values stay in 0..127.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        /**
         * Stepped only by invoke and logTradeError, and kept in 0..127 the same way.
         */
        private var invokeCounter = 0
        private var invokeToggle = 1
        /**
         * Character table that decodeString maps char by char before it slices out the requested
         * window.
         */
        private val encodedChars: CharArray? = CharArray(0)

        // Rebuilds a string from the packed character table; the per-character transforms are looked up reflectively.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val parity = 2 % 2
            val holder = IndexHolder()
            // params must hold at least four ints: the start offset into the mapped table, the
            // output length, the amount subtracted from each char, and the rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The mapping pass builds a new array and rebinds only the local source, so the shared
            // encodedChars is never modified.
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = decodeCounter + 99
                    decodeToggle = step % 128
                    if (step % 2 == 0) {
                        val code = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(code.code)
                            var method = ReflectionCache.methods.get(-647888390)
                            if (method == null) {
                                val target = ReflectionCache.loadClass(
                                    Color.rgb(0, 0, 0) + 16777220,
                                    1434 - TextUtils.lastIndexOf("", '0'),
                                    KeyEvent.getDeadChar(0, 0).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                decodeMethodName(seed.toInt(), seed, (seed + 1).toShort(), names)
                                method = target.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-647888390, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        index = 0
                        continue
                    }
                    val code = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(code.code)
                        // The single-int Method is cached under key -647888390. On the first miss
                        // the class is loaded, the name is built and the Method is stored, so
                        // later characters skip reflection setup.
                        var method = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            // Each loadClass argument is the sign of a platform value plus a
                            // constant. For example, a positive scroll friction gives 1 + 3 = 4,
                            // and a positive elapsedRealtime gives 1 + 1434 = 1435.
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val target = ReflectionCache.loadClass(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1434,
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            // With lengthFactor 0 the name is one character long, so
                            // decodeMethodName returns before it reads methodNameBytes.
                            decodeMethodName(seed.toInt(), seed, (seed + 1).toShort(), names)
                            method = target.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                    // Only this branch advances the index, so the table is mapped in order until
                    // every char has been replaced.
                    index++
                }
                source = mapped
            }
            // Copies length chars starting at offset. offset + length must fit within the mapped
            // table, or System.arraycopy throws.
            var result = CharArray(length)
            System.arraycopy(source, offset, result, 0, length)
            // With a mask, each char is combined with the previous output char by one of two
            // cached two-int methods, chosen by whether the mask byte is 1. The mask needs at
            // least length bytes, and a null mask leaves the slice as copied.
            if (mask != null) {
                val step = decodeToggle + 5
                decodeCounter = step % 128
                val stepParity = step % 2
                val mixed = CharArray(length)
                holder.index = 0
                // Starts as char 0 and afterwards holds the last mixed char, so each output
                // depends on the one before it.
                var previous = '\u0000'
                while (holder.index < length) {
                    val loopStep = decodeToggle + 41
                    decodeCounter = loopStep % 128
                    val loopParity = loopStep % 2
                    if (mask[holder.index].toInt() == 1) {
                        val flagStep = decodeToggle + 85
                        decodeCounter = flagStep % 128
                        val flagParity = flagStep % 2
                        val position = holder.index
                        val current = result[holder.index]
                        val value = try {
                            // The current char goes first and the previous output char second.
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val target = ReflectionCache.loadClass(
                                    24 - View.getDefaultSize(0, 0),
                                    1334 - TextUtils.lastIndexOf("", '0'),
                                    Color.argb(0, 0, 0, 0).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                // The start values 1, 1, 0, 3 and 2 across the lookups give each
                                // distinct cache key a different one-character method name.
                                decodeMethodName(seed.toInt(), seed, seed.toShort(), names)
                                method = target.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    } else {
                        val position = holder.index
                        val current = result[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                // Color.alpha(0) is 0, so first is always 4.
                                val first = 4 - Color.alpha(0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val target = ReflectionCache.loadClass(
                                    first,
                                    1474 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                decodeMethodName(seed.toInt(), seed, (seed + 3).toShort(), names)
                                method = target.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    // Reads back the char just stored, so the next position is mixed against it.
                    previous = mixed[holder.index]
                    // This loop has no increment of its own. The two-Object method, which receives
                    // holder twice, must advance holder.index for the loop to end.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0, 0) + 4,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1490,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(seed.toInt(), seed, (seed + 2).toShort(), names)
                            method = target.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            if (rotation > 0) {
                val step = decodeCounter + 61
                decodeToggle = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 1, copy, 0, length)
                    val split = length ushr rotation
                    System.arraycopy(copy, 1, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                } else {
                    // Left-rotates by rotation: with length 5 and rotation 2, split is 3, so abcde
                    // becomes cdeab. rotation must not exceed length.
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
            }
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val step = decodeToggle + 75
                    decodeCounter = step % 128
                    val next: Int
                    if (step % 2 != 0) {
                        reversed[holder.index] = result[(length - holder.index) shl 1]
                        next = holder.index
                    } else {
                        // Fills from the end: with length 3, positions 0, 1 and 2 take source
                        // indexes 2, 1 and 0.
                        reversed[holder.index] = result[length - holder.index - 1]
                        next = holder.index + 1
                    }
                    holder.index = next
                }
                result = reversed
            }
            // Subtracts params[2], the same value as shift, from every char code; for example, a
            // shift of 3 turns d into a.
            if (shift > 0) {
                val step = decodeToggle + 53
                decodeCounter = step % 128
                val stepParity = step % 2
                holder.index = 0
                val loopStep = decodeToggle + 77
                decodeCounter = loopStep % 128
                val loopParity = loopStep % 2
                while (holder.index < length) {
                    result[holder.index] = result[holder.index] - params[2]
                    holder.index++
                }
            }
            // The result leaves through out[0], and logTradeError casts it back to String.
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up method from the byte table.
        private fun decodeMethodName(lengthFactor: Int, startOffset: Byte, startValue: Short, out: Array<Any?>) {
            // The name length is lengthFactor * 4 + 1, so a factor of 0 gives 1 character and a
            // factor of 2 gives 9.
            val length = lengthFactor * 4 + 1
            val table = methodNameBytes
            // The first character code is startValue + 118, and each later code adds the next
            // table byte to the previous one.
            var value = startValue + 118
            // Table reading starts at 4 - startOffset * 3, which is index 4 when startOffset is 0.
            var position = 4 - startOffset * 3
            val bytes = ByteArray(length)
            var index: Int
            if (table == null) {
                var nextPosition = position
                nextPosition++
                index = 0
                value = position + value
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                // Only the low 8 bits are stored. The running Int is not truncated, so the next
                // delta adds to the full sum.
                bytes[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so the
                    // bytes become characters one to one.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // One delta is read per character after the first, so the table needs length - 1
                // bytes from the start position.
                val delta = table!![position]
                position++
                index = next
                value = delta + value
            }
        }
    }
}
