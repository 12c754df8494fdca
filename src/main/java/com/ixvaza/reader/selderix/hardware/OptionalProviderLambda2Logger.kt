/*
 * Logs a label followed by a list of EMV application names to a LogElement passed to invoke. The
 * label is built by decodeChars: each char of a table is turned into a long by two helper methods
 * found by reflection and cached in ReflectionCache, then narrowed back to a char. decodeName
 * supplies the helper method names. Companion counters shared across all calls are updated and
 * tested for parity on each call, and a parity test in invoke can throw after the log entry is
 * written.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.LongHolder
import support.ReflectionCache

/**
 * The captured names are appended as the list's default string form after the decoded label.
 */
private class OptionalProviderLambda2Logger(
    private var names: List<String>
) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 149
        private var slotA: Int = 0
        private var slotB: Int = 1
        private var indexA: Int = 0
        private var indexB: Int = 1
        /**
         * Table the decoded chars are read from, starting at the given offset; seed is passed
         * unchanged to the second helper for every char.
         */
        private var chars: CharArray = charArrayOf()
        private var seed: Long = -5958639064585249325L

        // Maps each table char through reflectively resolved helpers into the resulting string.
        private fun decodeChars(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // A LongHolder carries the loop index so the reflective step helper can advance it in
            // place.
            val holder = LongHolder()
            val values = LongArray(length)
            holder.index = 0
            // The first pass fills values with one long per char; chars must hold at least offset
            // + length entries.
            while (holder.index < length) {
                val step = slotB + 115
                slotA = step % 128
                val position = holder.index
                val encoded = chars[offset + holder.index]
                // The first helper turns the table char's code into a long through a static method
                // taking one int.
                val value = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var cached: Any? = ReflectionCache.methods.get(-1345157123)
                    if (cached == null) {
                        // TextUtils.indexOf("", '0') finds nothing and returns -1, so the first
                        // class argument is 53 + 1 = 54.
                        val classSeed = 53 - TextUtils.indexOf("", '0')
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val loadedClass = ReflectionCache.loadClass(
                            classSeed,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1047,
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>
                        // encodedLength is 149, and 149 and 3 is 1, so nameSeed is 1 and
                        // nameLength is 0. decodeName then writes one byte starting at 68 - 1 = 67
                        // and never reads the table.
                        val nameSeed = (encodedLength and 3).toByte()
                        val nameLength = (nameSeed - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameLength, nameLength.toShort(), nameHolder)
                        cached = loadedClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, cached)
                    }
                    (cached as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrows the target's own exception instead of the reflection wrapper when a
                    // cause is present.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val index = holder.index.toLong()
                val currentSeed = seed
                // The second helper combines the first result, the position, the shared seed and
                // the key char into the stored long.
                val value2 = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = currentSeed
                    args[1] = index
                    args[0] = value
                    var cached: Any? = ReflectionCache.methods.get(755399885)
                    if (cached == null) {
                        // Color.green(0) is 0 and -16777216 - Color.rgb(0, 0, 0) is 0, so the
                        // class arguments here are 4 - TextUtils.indexOf("", ""), 1620 and char 0.
                        val loadedClass = ReflectionCache.loadClass(
                            4 - TextUtils.indexOf("", ""),
                            1620 - Color.green(0),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameLength, nameLength.toShort(), nameHolder)
                        cached = loadedClass.getMethod(
                            nameHolder[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, cached)
                    }
                    (cached as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[position] = value2
                try {
                    // This step helper is what moves holder.index forward; without it the while
                    // loop would not end.
                    val args = arrayOf<Any?>(holder, holder)
                    var cached: Any? = ReflectionCache.methods.get(-688781509)
                    if (cached == null) {
                        val classSeed = 17 - Color.alpha(0)
                        val methodSeed = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 935
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val loadedClass = ReflectionCache.loadClass(
                            classSeed,
                            methodSeed,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        // With seeds 2 and 0, decodeName gives a one-byte name starting at 68 - 2
                        // = 66.
                        val nameSeed: Byte = 2
                        val nameLength = (nameSeed - 2).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameLength, nameLength.toShort(), nameHolder)
                        cached = loadedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second pass narrows each long to its low 16 bits as a char and reuses the same
            // cached step helper to advance the index.
            val result = CharArray(length)
            holder.index = 0
            val start = slotB + 65
            slotA = start % 128
            while (holder.index < length) {
                val step = slotA + 113
                slotB = step % 128
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var cached: Any? = ReflectionCache.methods.get(-688781509)
                    if (cached == null) {
                        // Resolves the step helper under the same cache key with different
                        // platform calls; the cache is normally already filled by the first pass.
                        val loadedClass = ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            935 - View.combineMeasuredStates(0, 0),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 2
                        val nameLength = (nameSeed - 2).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameLength, nameLength.toShort(), nameHolder)
                        cached = loadedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Throws NullPointerException when slotB + 11 is odd; otherwise the string is returned
            // through out[0].
            val text = String(result)
            val end = slotB + 11
            slotA = end % 128
            if (end % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Builds a method name from the encoded byte table.
        private fun decodeName(valueSeed: Int, lengthSeed: Byte, indexSeed: Short, out: Array<Any?>) {
            // The result has 4 * lengthSeed + 1 bytes; the first is 68 - valueSeed, and each later
            // byte adds the next table byte starting at 4 - 2 * indexSeed.
            val lastIndex = lengthSeed * 4
            var value = 68 - valueSeed
            val source = encodedBytes
            var index = 4 - (indexSeed * 2)
            val result = ByteArray(lastIndex + 1)
            var position = 0
            // The null branch cannot run because encodedBytes is declared non-null; it would only
            // change the start value and index.
            if (source == null) {
                val previousIndex = index
                index++
                value = lastIndex + previousIndex
            }
            while (true) {
                result[position] = value.toByte()
                // Stops once the last position is written, so a zero lengthSeed returns one byte
                // without reading the table.
                if (position == lastIndex) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                val delta = source[index]
                index++
                value += delta
            }
        }
    }

    private fun logEmvAppNames(element: LogElement) {
        val list = names
        val builder = StringBuilder()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // The sign of the CPU time, minus 1, gives the offset into chars; the length is 9, as the
        // fade duration shifted right by 16 is 0.
        val offset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1
        val length = 9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val key = (-1 - Process.getGidForName("")).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeChars(offset, length, key, result)
        // The logged text is the decoded label directly followed by the list's string form.
        element.log(
            builder.append((result[0] as String).intern()).append(list).toString()
        )
        // With fresh counters indexA is 0, so indexB becomes 1 after logging.
        val step = indexA + 1
        indexB = step % 128
    }

    /**
     * The parity is taken before logging, so a NullPointerException on an even step comes after
     * the entry is written.
     */
    override fun invoke(p1: LogElement) {
        val step = indexA + 57
        indexB = step % 128
        val parity = step % 2
        logEmvAppNames(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
        // On the first call, 1 + 93 = 94 is even, so indexA becomes 94 and invoke returns without
        // throwing.
        val next = indexB + 93
        indexA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
