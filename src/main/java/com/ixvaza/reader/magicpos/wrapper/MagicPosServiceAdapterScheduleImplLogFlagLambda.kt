/*
 * Records the boolean captured at construction on a LogElement, under a key string that is rebuilt
 * each time the function runs. invoke casts its argument and hands it to logFlag, which gets the
 * key from decodeString and passes it with the flag to LogElement.log. decodeString builds the key
 * from the shared encodedChars table. It passes characters through static methods found by
 * reflection, which ReflectionCache.methodCache keeps under fixed int keys, and can then rotate,
 * reverse and shift them. decodeName supplies those method names, and static counters in the
 * companion, shared by every instance, choose between alternative branches.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.IndexHolder
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

// Adds the captured flag to a log element.
internal class MagicPosServiceAdapterScheduleImplLogFlagLambda internal constructor(
    private val flag: Boolean
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Entry point of the one-argument function: the argument must be a LogElement, so any other
     * value, or null, makes the cast fail before anything is logged. The result is Unit on every
     * path that returns.
     */
    override fun invoke(element: Any?): Any? {
        val unused = 2 % 2
        // The counters feed each other. With invokeStep 1, step is 14 and invokeSeed becomes 14.
        // logFlag then sets invokeStep to (14 + 59) % 128 = 73, so nextStep below is 170 and
        // invokeSeed ends at 42.
        val step = invokeStep + 13
        invokeSeed = step % 128
        val branch = step % 2
        // Logging happens before the result is chosen, so the flag is written to the element
        // whatever branch follows.
        logFlag(element as LogElement)
        val result: Unit
        if (branch != 0) {
            result = Unit
            val trap = 99 / 0
        } else {
            result = Unit
        }
        val nextStep = invokeStep + 97
        invokeSeed = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Rebuilds the key string on every call instead of keeping it, then writes the captured flag
     * under that key.
     */
    private fun logFlag(element: LogElement) {
        val unused = 2 % 2
        val step = invokeSeed + 59
        invokeStep = step % 128
        val branch = step % 2
        // Kotlin's parameter check throws NullPointerException here if a null element reaches this
        // method.
        Intrinsics.checkNotNullParameter(element, "")
        val params = intArrayOf()
        val key: Any?
        if (branch == 0) {
            val mask = byteArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(params, true, mask, out)
            key = out[0]
        } else {
            val mask = byteArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(params, false, mask, out)
            key = out[0]
        }
        // intern returns the canonical String instance, so repeated calls log under one shared key
        // object rather than a fresh copy each time.
        element.log((key as String).intern(), flag)
    }

    private companion object {
        // Byte table used to build reflective method names.
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 236

        // Counters that drive the branch choices of the decoder and of invoke.
        private var decodeSeed = 0
        private var decodeStep = 1
        /**
         * invokeSeed and invokeStep are written alternately: invoke writes invokeSeed from
         * invokeStep, and logFlag writes invokeStep from invokeSeed. Each call therefore changes
         * the branches the next call takes.
         */
        private var invokeSeed = 0
        private var invokeStep = 1

        // Encoded character table read by decodeString.
        private var encodedChars: CharArray? = charArrayOf()

        // Decodes a slice of the encoded character table into out[0].
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val unused = 2 % 2
            val holder = IndexHolder()
            // params must hold at least four ints: offset and length of the slice, the shift
            // subtracted from each char, and the rotation amount.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            // When the table exists, it is first mapped element by element through a reflective
            // one-int method into a new array. That array then replaces the table as the source
            // for this call only; encodedChars itself is not overwritten.
            if (source != null) {
                val step = decodeStep + 71
                decodeSeed = step % 128
                val decoded: CharArray
                var position: Int
                val size: Int
                if (step % 2 != 0) {
                    size = source.size
                    decoded = CharArray(size)
                    position = 1
                } else {
                    size = source.size
                    decoded = CharArray(size)
                    position = 0
                }
                while (position < size) {
                    val loopStep = decodeSeed + 37
                    decodeStep = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val current = source[position]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(current.code)
                            // On a cache miss the class comes from ReflectionCache.loadClass, the
                            // method name from decodeName, and the Method is stored under the same
                            // key. Later characters and later calls skip the lookup.
                            var method: Any? = ReflectionCache.methodCache.get(-647888390)
                            if (method == null) {
                                val nameLength = 4 - TextUtils.indexOf("", "")
                                val minVolume = AudioTrack.getMinVolume()
                                val target = ReflectionCache.loadClass(nameLength,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1435,
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>
                                val zero: Byte = 0
                                val start: Byte = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), start, (start + 2).toByte(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original exception, and a throwable without a cause is rethrown
                            // unchanged.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                    } else {
                        val current = source[position]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(current.code)
                            var method: Any? = ReflectionCache.methodCache.get(-647888390)
                            if (method == null) {
                                val target = ReflectionCache.loadClass(4
                                        - Color.alpha(0), TextUtils.indexOf("", "") + 1435,
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar()) as Class<*>
                                val zero: Byte = 0
                                val start: Byte = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), start, (start + 2).toByte(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                        position++
                    }
                }
                source = decoded
            }
            // offset + length must lie within the source or arraycopy throws
            // IndexOutOfBoundsException. If encodedChars is null, source is still null here and
            // arraycopy throws NullPointerException.
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            // Each char of the slice goes through one of two reflective two-int methods. The mask
            // byte at the same index picks the method: a value of 1 selects one, any other value
            // the other. The mask must therefore be at least length long.
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val step = decodeStep + 51
                    decodeSeed = step % 128
                    val branch = step % 2
                    if (mask[holder.index].toInt() == 1) {
                        val index = holder.index
                        val current = chars[holder.index]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methodCache.get(-2099486902)
                            if (method == null) {
                                val nameLength = 23 - MotionEvent.axisFromString("")
                                val classIndex = 1335 - TextUtils.getOffsetBefore("", 0)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val target = ReflectionCache.loadClass(nameLength, classIndex,
                                        (-1
                                        - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()) as Class<*>
                                val zero: Byte = 0
                                val start: Byte = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), start, (start + 3).toByte(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        masked[index] = charValue
                    } else {
                        val index = holder.index
                        val current = chars[holder.index]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methodCache.get(-195520454)
                            if (method == null) {
                                val target = ReflectionCache.loadClass(View.combineMeasuredStates(0,
                                        0) + 4, 1473 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()) as Class<*>
                                val zero: Byte = 0
                                val start: Byte = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), start, start, name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        masked[index] = charValue
                    }
                    // previous takes the char just produced, which chains the transformation along
                    // the slice.
                    previous = masked[holder.index]
                    // The loop never increments holder.index itself. This reflective call receives
                    // the holder twice, so the loop ends only if that call moves the index
                    // forward.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = ReflectionCache.methodCache.get(470937585)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(4
                                    - (ViewConfiguration.getTouchSlop() shr 8),
                                    1489 - TextUtils.getOffsetAfter("", 0), Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                            val zero: Byte = 0
                            val start: Byte = zero
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), start, (start + 1).toByte(), name)
                            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The masked array replaces the slice for the rotation, reversal and shift steps
                // that follow.
                chars = masked
            }
            // Rotates left by rotation places. For length 5, "abcde" and rotation 2, split is 3:
            // "ab" is copied to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab". A
            // rotation above length makes split negative, and arraycopy then throws.
            if (rotation > 0) {
                val step = decodeStep + 75
                decodeSeed = step % 128
                val branch = step % 2
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the chars into a new array. For example, "cdeab" becomes "baedc".
            if (reverse) {
                val step = decodeSeed + 41
                decodeStep = step % 128
                val reversed: CharArray
                if (step % 2 == 0) {
                    reversed = CharArray(length)
                    holder.index = 1
                } else {
                    reversed = CharArray(length)
                    holder.index = 0
                }
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every char code, for example 'd' (100) minus 3 gives 'a'
            // (97). A shift of zero or less leaves the chars unchanged.
            if (shift > 0) {
                var next = 0
                while (true) {
                    holder.index = next
                    if (holder.index >= length) {
                        break
                    }
                    chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                    next = holder.index + 1
                }
            }
            // The result goes back through out[0] because the method itself returns nothing.
            out[0] = String(chars)
        }

        // Builds a reflective method name from the byte table into out[0].
        private fun decodeName(count: Short, start: Byte, base: Byte, out: Array<Any?>) {
            // The table read starts at 4 - start * 2. Every caller passes zero for start, so each
            // call reads from the same position.
            var position = 4 - start * 2
            val table = nameBytes
            // The first output byte is 121 minus base, and each later byte adds the next table
            // byte to the running value.
            var value = 121 - base
            // The name is count * 2 + 1 bytes long. Every caller passes zero for count, so only
            // the first byte is written and the table is never read.
            val size = count * 2 + 1
            val result = ByteArray(size)
            var written: Int
            // With no table, the first value also absorbs the start position and the read position
            // moves on by one. This only matters if more than one byte is needed.
            if (table == null) {
                written = 0
                value = position + value
                position++
            } else {
                written = 0
            }
            while (true) {
                result[written] = value.toByte()
                if (++written == size) {
                    // The deprecated String(byte[], hibyte) constructor puts each byte in the low
                    // half of a char, with a zero high byte.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Reaching this line with a null table throws NullPointerException through the !!
                // operator, which can only happen when count is above zero.
                value += table!![position]
                position++
            }
        }
    }
}
