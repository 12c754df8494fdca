/*
 * CacheHitLogger is a function object over LogElement. invoke hands each element to logElement,
 * which decodes a string from the key table with decode, logs the interned result on the element
 * and then attaches CacheHitChildLogger as its lower child. decode copies a slice of keyChars and
 * can pass it through helper methods found by reflection, then rotate, reverse and shift it. The
 * helper methods are cached in ReflectionCache.methodCache under integer keys, and their names
 * come from decodeName. keyChars is filled by initKeyChars during init, and the counters live on
 * the object and are updated on every call.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.IndexHolder
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

internal object CacheHitLogger : (LogElement) -> Unit {

    /**
     * Source table for decode. When it is non-null, decode maps a copy of it char by char and
     * leaves this array unchanged.
     */
    private var keyChars: CharArray? = null
    /**
     * Table that decodeName reads by position.
     */
    private val nameBytes = byteArrayOf()
    private val nameSeed = 182
    /**
     * Advanced during decode and kept in 0..127 by the % 128 steps.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    /**
     * Advanced in init, invoke and logElement, and kept in 0..127 by % 128.
     */
    private var callCounterA = 0
    private var callCounterB = 1

    init {
        // Runs before any call can reach decode, so keyChars is already set when decode first
        // reads it.
        initKeyChars()
        val seed = callCounterB + 45
        callCounterA = seed % 128
        if (seed % 2 != 0) {
            val trap = 30 / 0
        }
    }

    // Decodes an encoded string from the key table; helper methods are looked up by reflection and cached.
    private fun decode(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
        val zero = 2 % 2
        val holder = IndexHolder()
        // Layout of params: [0] is the offset into the source, [1] the result length, [2] a value
        // subtracted from each char when positive, and [3] a left-rotation amount.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var source = keyChars
        if (source != null) {
            val size = source.size
            val mapped = CharArray(size)
            // Each table char goes through a one-int helper, and the mapped copy becomes the
            // source for the slice below.
            for (position in 0 until size) {
                val c = source[position]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    // Methods are cached under a fixed integer key, so loadClass and decodeName
                    // run only on the first lookup for that key and later calls reuse the Method.
                    var method = ReflectionCache.methodCache.get(-647888390)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.loadClass(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 4,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1435,
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), (b1 + 3).toByte().toInt(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-647888390, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                mapped[position] = charValue
            }
            source = mapped
        }
        var chars = CharArray(length)
        // Copies length chars starting at offset and throws IndexOutOfBoundsException if offset +
        // length exceeds the source size.
        System.arraycopy(source, offset, chars, 0, length)
        // mask must have at least length entries. A byte of 1 picks one two-int helper and any
        // other value picks a second one. Each helper gets the current char and the previous
        // output char, which starts at NUL, so every output depends on the one before it.
        if (mask != null) {
            val masked = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            while (holder.index < length) {
                val step = decodeCounterA + 35
                decodeCounterB = step % 128
                val stepParity = step % 2
                if (mask[holder.index] == 1.toByte()) {
                    val index = holder.index
                    val current = chars[holder.index]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methodCache.get(-2099486902)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                View.resolveSizeAndState(0, 0, 0) + 24,
                                Color.rgb(0, 0, 0) + 16778551,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 + 4).toByte().toInt(), nameOut)
                            method = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-2099486902, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    masked[index] = charValue
                } else {
                    val index = holder.index
                    val current = chars[holder.index]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methodCache.get(-195520454)
                        if (method == null) {
                            val first = 3 - ImageFormat.getBitsPerPixel(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                first,
                                1473 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt(), nameOut)
                            method = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-195520454, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    masked[index] = charValue
                }
                // Chains the output, so the next position is transformed against this result
                // rather than the input char.
                previous = masked[holder.index]
                try {
                    // Nothing else in this loop advances holder.index, so progress through the
                    // mask depends on this reflective call updating the shared holder.
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionCache.methodCache.get(470937585)
                    if (method == null) {
                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val type = ReflectionCache.loadClass(
                            first,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1488,
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), (-b1).toByte().toInt(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(470937585, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = masked
        }
        var next: Int
        // Left-rotates by rotation, which must not exceed length or split goes negative and
        // arraycopy throws. For example, "abcde" with rotation 2 has split 3: "ab" lands at 3..4
        // and "cde" at 0..2, giving "cdeab".
        if (rotation > 0) {
            val step = decodeCounterB + 45
            decodeCounterA = step % 128
            val stepParity = step % 2
            val copy = CharArray(length)
            next = 0
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        } else {
            next = 0
        }
        // next is 0 on both rotation branches, so reversal starts at index 0 and sets reversed[i]
        // = chars[length - 1 - i]. For example, "abc" becomes "cba".
        if (reverse) {
            val reversed = CharArray(length)
            while (true) {
                holder.index = next
                if (holder.index >= length) {
                    break
                }
                reversed[holder.index] = chars[length - holder.index - 1]
                next = holder.index + 1
            }
            chars = reversed
        }
        // Lowers every char by params[2]. For example, a shift of 3 turns 'd' into 'a'.
        if (shift > 0) {
            val step = decodeCounterA + 27
            decodeCounterB = step % 128
            val stepParity = step % 2
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = chars[holder.index] - params[2]
                holder.index++
                val loopStep = decodeCounterA + 93
                decodeCounterB = loopStep % 128
                val loopParity = loopStep % 2
            }
        }
        // The result is returned through out[0] because the method itself returns nothing.
        out[0] = String(chars)
    }

    internal fun initKeyChars() {
        // Replaces the table that every later decode reads.
        keyChars = charArrayOf()
    }

    /**
     * Lets the object be passed wherever a (LogElement) -> Unit is expected. The logging work
     * happens in logElement.
     */
    override fun invoke(element: LogElement): Unit {
        val zero = 2 % 2
        val step = callCounterA + 23
        callCounterB = step % 128
        val stepParity = step % 2
        logElement(element)
        val terminated: Unit
        if (stepParity == 0) {
            terminated = Unit
            val trap = 34 / 0
        } else {
            terminated = Unit
        }
        val exitStep = callCounterA + 83
        callCounterB = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    private fun logElement(logElement: LogElement): Unit {
        val zero = 2 % 2
        val step = callCounterB + 15
        callCounterA = step % 128
        val stepParity = step % 2
        // Throws before any decoding starts if a Java caller passes null.
        Intrinsics.checkNotNullParameter(logElement, "")
        val params = intArrayOf()
        val mask = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(params, false, mask, out)
        // Interning makes equal decoded strings share one instance. The string is logged before
        // the child logger is attached below.
        logElement.log((out[0] as String).intern())
        // Attaches the singleton child logger under this element after its own entry is written.
        logElement.withLowerChild(CacheHitChildLogger)
        val exitStep = callCounterA + 119
        callCounterB = exitStep % 128
        val exitParity = exitStep % 2
    }

    // Builds a reflective method name from the name table; bytes map one-to-one to chars.
    private fun decodeName(count: Int, start: Int, base: Int, out: Array<Any?>) {
        var value = 121 - base
        val source = nameBytes
        val last = count * 4
        var position = start + 4
        val bytes = ByteArray(last + 1)
        var index = 0
        if (source == null) {
            value += -last
        }
        while (true) {
            position++
            bytes[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to the char with the same unsigned value, so the name
                // has exactly one char per byte.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            index++
            value += -source[position]
        }
    }
}
