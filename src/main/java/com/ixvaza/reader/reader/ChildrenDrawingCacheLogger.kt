/*
 * Writes one entry to a LogElement that pairs a computed text key with the ReaderInfo given at
 * construction. The key is built on each call by decode, which shifts characters and passes each
 * through methods looked up by reflection and cached in ClassResolver.methodCache, then rotates
 * and optionally reverses the result. invoke and logDrawingCache step the companion counters
 * flowState and flowCheck and throw NullPointerException on certain parities. Starting from 0,
 * with calls not overlapping, flowState stays even after every call, so those throws are not
 * reached.
 */
package com.ixvaza.reader.reader

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import kotlin.math.sign
import support.CipherState
import support.ClassResolver

/**
 * Used as a function value: callers hand it a LogElement, and it logs readerInfo under the
 * computed key, keeping no per-instance state beyond readerInfo.
 */
internal class ChildrenDrawingCacheLogger(private val readerInfo: ReaderInfo) :
    (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        // With flowState 0 the step is 39, so flowCheck becomes 39 and parity is 1, and the throw
        // below is skipped; any even flowState gives an odd step.
        val step = flowState + 39
        flowCheck = step % 128
        val parity = step % 2
        logDrawingCache(element)
        if (parity == 0) {
            throw NullPointerException()
        }
        // flowState was rewritten inside logDrawingCache, so this reads the new value: from 0 it
        // is 76, giving 85, which is odd, so there is no throw.
        val next = flowState + 9
        flowCheck = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun logDrawingCache(element: LogElement) {
        // Reads the flowCheck set by invoke (39 on the first call), so flowState is briefly 102
        // before it is overwritten at the end of this method.
        val step = flowCheck + 63
        flowState = step % 128
        val length = KeyEvent.getDeadChar(0, 0) + 12
        val offset = 289 - ((Process.getThreadPriority(0) + 20) shr 6)
        val rotation = 4 - (Process.myPid() shr 22)
        // decode writes its result into slot 0 of this array rather than returning it.
        val key = arrayOfNulls<Any>(1)
        decode(length, offset, false, rotation, charArrayOf(), key)
        // intern makes equal keys share one String instance across calls.
        element.log((key[0] as String).intern(), readerInfo)
        // From flowCheck 39 this is 76, which is even, so there is no throw and flowState ends at
        // 76; each call adds 76 modulo 128 to flowState, which keeps its parity.
        val next = flowCheck + 37
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private val methodNameData = byteArrayOf()
        private var decodeState = 0
        private var decodeCheck = 1

        // Control-flow integrity counters
        private var flowState = 0
        private var flowCheck = 1
        /**
         * Passed unchanged as the second int argument of the per-character reflective method;
         * IconSizeLogger uses a different value.
         */
        private var cipherKey = 1640644119

        // Decodes an obfuscated string into out[0]
        private fun decode(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // state carries index, current char and rotation between this method and the
            // reflective calls, which receive it as both arguments.
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // state.index is never incremented in this method; the loop ends only if the
            // reflective call on state advances it.
            while (state.index < length) {
                decodeCheck = (decodeState + 63) % 128
                state.current = data[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = cipherKey
                val decoded = try {
                    // Each Method is looked up once per cache key and stored in
                    // ClassResolver.methodCache; later characters and later calls reuse it,
                    // including calls from IconSizeLogger, which uses the same keys.
                    var method = ClassResolver.methodCache[-697320721]
                    if (method == null) {
                        val owner = ClassResolver.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 4,
                            View.MeasureSpec.getSize(0) + 303,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        // With third 0, decodeName builds a one-byte name, so its byte table is
                        // never read.
                        decodeName(first, second.toShort(), second, name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ClassResolver.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = ClassResolver.methodCache[-1901586004]
                    if (method == null) {
                        val owner = ClassResolver.loadClass(
                            39 - (ViewConfiguration.getEdgeSlop() shr 16),
                            407 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), (second - 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: for length 5, abcde with rotation 2 becomes cdeab. A
            // rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so with both applied, abcde and rotation 2 end as
            // baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // As in the first loop, termination depends on the reflective call advancing
                // state.index.
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = ClassResolver.methodCache[-1901586004]
                        if (method == null) {
                            val owner = ClassResolver.loadClass(
                                39 - TextUtils.indexOf("", "", 0, 0),
                                407 - ExpandableListView.getPackedPositionForGroup(0).sign,
                                (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second.toShort(), (second - 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeState = (decodeCheck + 27) % 128
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Resolves the method name used for the reflective calls into out[0]
        private fun decodeName(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
            // length is 1 - 3 * third: third 0 gives one byte and third -1 gives four; any
            // positive third gives a negative size, and ByteArray then throws
            // NegativeArraySizeException.
            val length = 1 - third * 3
            var value = second + 72
            val data = methodNameData
            var position = first * 2 + 4
            val bytes = ByteArray(length)
            var written: Int
            if (data == null) {
                var next = position
                next++
                written = 0
                value = position + value
                position = next
            } else {
                written = 0
            }
            while (true) {
                // The first byte is the start value itself, and each later byte adds the next
                // table delta; the loop stops once length bytes are written.
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the name has
                    // exactly length characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = data[position]
                position++
                written = next
                value += delta
            }
        }
    }
}
