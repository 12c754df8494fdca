/*
 * Logs each LogElement under a fixed tag, and builds the message text at run time with a
 * Feistel-style decoder in the companion object. invoke hands the element to log, which gets the
 * text from decodeString through a one-slot output array, interns it and passes it with the tag to
 * element.log. decodeString builds its round keys by mapping encodedKeys through a static
 * int-to-int method found by reflection, then runs 16 rounds over each pair of input words.
 * decodeBytes produces the method names for those reflective lookups from encodedNames. Every
 * resolved Method is kept in ClassResolver.methodCache, so all calls and instances share it.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.ClassResolver
import support.FeistelState
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit

/**
 * The tag is passed as the second argument of every element.log call; ArityLambda(1) marks the
 * function as taking one argument.
 */
internal class PerfMetricLogger(
    private val tag: String
) : ArityLambda(1), Function1<LogElement, Unit> {
    /**
     * Satisfies Function1 by delegating to log and returning Unit.
     */
    override fun invoke(element: LogElement): Unit {
        log(element)
        return Unit
    }

    private fun log(element: LogElement) {
        // A null element fails here, before any decoding starts.
        Intrinsics.checkNotNullParameter(element, "")
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val out = arrayOfNulls<Any>(1)
        // The length argument is 9 minus the sign of the thread time: a time of zero or more takes
        // the last branch and gives 8, exactly -1 gives 9, and anything below -1 gives 10. The
        // words array is empty, so no block is decoded.
        decodeString(
            9 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
            intArrayOf(),
            out
        )
        // intern returns the canonical String instance for the decoded text.
        element.log((out[0] as String).intern(), tag)
    }

    companion object {
        /**
         * Read by decodeBytes as running deltas, where each byte is added to the previous output
         * byte.
         */
        private val encodedNames: ByteArray = byteArrayOf()
        /**
         * The round keys: these values are mapped through a reflective method before use, and the
         * rounds read entries 0 to 17 of the result.
         */
        private val encodedKeys: IntArray = intArrayOf()

        // Decodes a string with 16 Feistel rounds per pair of words; reflective calls rethrow their cause.
        private fun decodeString(i: Int, words: IntArray, out: Array<Any?>) {
            val s = FeistelState()
            val c = CharArray(4)
            // Each 32-bit word yields two chars, so a pair of words fills four slots.
            val out2 = CharArray(words.size * 2)
            var array = encodedKeys
            if (array != null) {
                // This first mapped copy is used only for its length.
                val mapped = IntArray(array.size)
                for (i2 in 0..<array.size) {
                    val key = array[i2]
                    val value: Int
                    try {
                        // The Method is looked up in the shared cache first and stored after
                        // resolution, so later calls skip the class and name lookups.
                        var method: Any? = ClassResolver.methodCache.get(-1936319349)
                        if (method == null) {
                            val type = ClassResolver.resolveClass(
                                View.MeasureSpec.getMode(0) + 4,
                                1612 - (android.os.Process.myTid() shr 22),
                                (65419 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1, (b1 - 2).toByte().toShort(), names)
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1936319349, method)
                        }
                        // Passing null as the receiver calls the method as static; the int key is
                        // boxed on the way in and unboxed on the way out.
                        value = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception, so the cause is rethrown to
                        // surface the real error.
                        throw e.cause ?: e
                    }
                    mapped[i2] = value
                }
                array = mapped
            }
            val length = array.size
            val schedule = IntArray(length)
            // This second mapping supplies the values that are actually copied into the schedule.
            var source = encodedKeys
            if (source != null) {
                val mapped = IntArray(source.size)
                for (i2 in 0..<source.size) {
                    val key = source[i2]
                    val value: Int
                    try {
                        var method: Any? = ClassResolver.methodCache.get(-1936319349)
                        if (method == null) {
                            val type = ClassResolver.resolveClass(
                                KeyEvent.getDeadChar(0, 0) + 4,
                                1611 - TextUtils.indexOf("", '0'),
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 65419).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1, (b1 - 2).toByte().toShort(), names)
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i2] = value
                }
                source = mapped
            }
            // length comes from the first pass over the same array, so the copy covers every
            // mapped key.
            System.arraycopy(source, 0, schedule, 0, length)
            s.index = 0
            // Each step reads words[s.index + 1], so words must have an even size; the reflective
            // call at the end of the body moves the index on.
            while (s.index < words.size) {
                c[0] = (words[s.index] shr 16).toChar()
                c[1] = words[s.index].toChar()
                c[2] = (words[s.index + 1] shr 16).toChar()
                c[3] = words[s.index + 1].toChar()
                // Splitting into 16-bit chars and rejoining them rebuilds the two 32-bit halves of
                // the block.
                s.left = (c[0].code shl 16) or c[1].code
                s.right = (c[2].code shl 16) or c[3].code
                // Reversing the schedule makes the rounds apply the keys in reverse order; the
                // reversal at the end of the block restores the order for the next pair.
                FeistelState.reverseKeys(schedule)
                var i3 = 0
                while (i3 < 16) {
                    s.left = s.left xor schedule[i3]
                    val f = FeistelState.roundFunction(s.left)
                    val next: Int
                    try {
                        var method: Any? = ClassResolver.methodCache.get(1613117724)
                        if (method == null) {
                            val first = 4 - View.combineMeasuredStates(0, 0)
                            val second = 1612 - View.resolveSizeAndState(0, 0, 0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ClassResolver.resolveClass(
                                first,
                                second,
                                (65420 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1, (b1 - 3).toByte().toShort(), names)
                            method = type.getMethod(
                                names[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ClassResolver.methodCache.put(1613117724, method)
                        }
                        // The new right half comes from the reflective method, given the state and
                        // the round output f, while the old right half becomes the new left.
                        next = (method as Method).invoke(null, s, f, s, s) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    s.left = s.right
                    s.right = next
                    i3++
                }
                // Swapping the halves back undoes the exchange made by the last round.
                val i32 = s.left
                s.left = s.right
                s.right = i32
                // Schedule entries 16 and 17 are applied after the 16 rounds, which is why the
                // schedule needs at least 18 entries.
                s.right = s.right xor schedule[16]
                s.left = s.left xor schedule[17]
                c[0] = (s.left ushr 16).toChar()
                c[1] = s.left.toChar()
                c[2] = (s.right ushr 16).toChar()
                c[3] = s.right.toChar()
                FeistelState.reverseKeys(schedule)
                // The pair that starts at word k writes chars 2k to 2k+3, so blocks never overlap.
                out2[s.index * 2] = c[0]
                out2[s.index * 2 + 1] = c[1]
                out2[s.index * 2 + 2] = c[2]
                out2[s.index * 2 + 3] = c[3]
                try {
                    var method: Any? = ClassResolver.methodCache.get(-1698675553)
                    if (method == null) {
                        val type = ClassResolver.resolveClass(
                            30 - TextUtils.getOffsetAfter("", 0),
                            905 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(b.toInt(), b1, b1.toShort(), names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-1698675553, method)
                    }
                    // Advances s.index to the next pair of words.
                    (method as Method).invoke(null, s, s)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars are kept, so i must not exceed out2.size.
            out[0] = String(out2, 0, i)
        }

        /**
         * Builds a byte string whose first byte is 117 minus b and whose next bytes each add the
         * following delta from encodedNames.
         */
        private fun decodeBytes(i: Int, b: Byte, start: Short, out: Array<Any?>) {
            var value = 117 - b
            // The output size is 1 - 2 * i, so every caller here passes i = 0 and gets a single
            // byte.
            val size = 1 - i * 2
            val bytes = encodedNames
            // With start 0 the position begins at 3, and it is raised to 4 before the first delta
            // could be read.
            var position = 3 - start * 3
            val result = ByteArray(size)
            var index = 0
            if (bytes == null) {
                value = position + size
            }
            while (true) {
                position++
                val next = index + 1
                result[index] = value.toByte()
                // When size is 1 this exits after writing the initial value, without reading
                // encodedNames.
                if (next == size) {
                    // Each byte becomes one char in the range 0..255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // The delta is read only after the size check, so no read happens past the last
                // needed position.
                val step = bytes[position]
                index = next
                value += step
            }
        }
    }
}
