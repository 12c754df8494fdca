/*
 * Writes three entries to a LogElement, each under its own computed text key: the ReaderInfo, the
 * ReaderTransactionRequest and the possibly null EMV Pin given at construction, in that order.
 * Keys come from decode, which shifts characters and passes each through reflective methods cached
 * in ClassResolver.methodCache, then rotates and optionally reverses the result, with decodeName
 * supplying the method names. invoke and logIconSize step the companion counters flowState and
 * flowCheck and throw ArithmeticException on certain parities. Starting from flowState 0, with
 * calls not overlapping, flowState stays even and neither throw is reached.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import kotlin.math.sign
import support.CipherState
import support.ClassResolver

/**
 * pin is nullable and is handed to the log call whether or not it is null.
 */
internal class IconSizeLogger(
    private val readerInfo: ReaderInfo,
    private val transactionRequest: ReaderTransactionRequest,
    private val pin: ReadCardResult.Emv.Pin?
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        // From flowState 0 the step is 83, which is odd, so the throw below is skipped; any even
        // flowState gives an odd step.
        val step = flowState + 83
        flowCheck = step % 128
        val parity = step % 2
        logIconSize(element)
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun logIconSize(element: LogElement) {
        // This overwrites the flowCheck that invoke just set, so invoke's value never reaches the
        // end check.
        val step = flowState + 45
        flowCheck = step % 128

        val firstLength = ExpandableListView.getPackedPositionForChild(0, 0).sign + 13
        val firstOffset = 234 - SystemClock.elapsedRealtime().sign
        val firstRotation = 10 - ExpandableListView.getPackedPositionForChild(0, 0).sign
        val firstKey = arrayOfNulls<Any>(1)
        // The first and second keys are reversed after rotation; the third is rotated only.
        decode(firstLength, firstOffset, true, firstRotation, charArrayOf(), firstKey)
        element.log((firstKey[0] as String).intern(), readerInfo)

        val secondLength = 20 - Drawable.resolveOpacity(0, 0)
        val secondOffset = Color.rgb(0, 0, 0) + 16777458
        val secondRotation = 14 - Process.getElapsedCpuTime().sign
        val secondKey = arrayOfNulls<Any>(1)
        decode(secondLength, secondOffset, true, secondRotation, charArrayOf(), secondKey)
        element.log((secondKey[0] as String).intern(), transactionRequest)

        val thirdLength = ViewConfiguration.getGlobalActionKeyTimeout().sign + 10
        val thirdOffset = 237 - Color.blue(0)
        val thirdRotation = 3 - MotionEvent.axisFromString("")
        val thirdKey = arrayOfNulls<Any>(1)
        decode(thirdLength, thirdOffset, false, thirdRotation, charArrayOf(), thirdKey)
        // The three log calls run in a fixed order; if one throws, the later entries are not
        // written.
        element.log((thirdKey[0] as String).intern(), pin)

        // flowCheck is flowState + 45 here, so next is flowState + 164, which is even whenever
        // flowState is even. From 0 it is 164, flowState becomes 36 and there is no throw.
        val next = flowCheck + 119
        flowState = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private companion object {
        private val methodNameData = byteArrayOf()
        /**
         * Only its low three bits are used: 185 and 7 is 1, which becomes decodeName's first
         * argument for the second reflective method.
         */
        private const val nameSeed = 185
        private var decodeState = 0
        private var decodeCheck = 1

        // Control-flow integrity counters
        private var flowState = 0
        private var flowCheck = 1
        /**
         * Second int argument to the per-character reflective method; it differs from the value in
         * ChildrenDrawingCacheLogger.
         */
        private var cipherKey = 1640644189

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
            // state.index is never incremented here; the loop ends only if the reflective call on
            // state advances it.
            while (state.index < length) {
                decodeState = (decodeCheck + 29) % 128
                state.current = data[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = cipherKey
                val decoded = try {
                    // Each Method is cached under the same keys that ChildrenDrawingCacheLogger
                    // uses, so whichever class resolves it first fills the entry for both.
                    var method = ClassResolver.methodCache[-697320721]
                    if (method == null) {
                        val owner = ClassResolver.loadClass(
                            4 - Color.red(0),
                            ExpandableListView.getPackedPositionType(0L) + 303,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        // Arguments 0, 0, 0 make decodeName build a one-byte name, so its byte
                        // table is not read.
                        decodeName(first.toShort(), second, second, name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ClassResolver.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps target exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = ClassResolver.methodCache[-1901586004]
                    if (method == null) {
                        val owner = ClassResolver.loadClass(
                            39 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 407,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        // first is 1, so second is 0, and decodeName again builds a one-byte name.
                        val first = (nameSeed and 7).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: for length 5, abcde with rotation 2 becomes cdeab; a
            // rotation above length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                decodeCheck = (decodeState + 39) % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                // Reversal follows rotation, so abcde with rotation 2 ends as baedc.
                decodeState = (decodeCheck + 85) % 128
                val reversed = CharArray(length)
                state.index = 0
                // Termination again depends on the reflective call advancing state.index.
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = ClassResolver.methodCache[-1901586004]
                        if (method == null) {
                            val owner = ClassResolver.loadClass(
                                View.resolveSize(0, 0) + 39,
                                Process.getGidForName("") + 408,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            ) as Class<*>
                            val first = (nameSeed and 7).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second, second, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The String constructor copies chars, so the result does not change if the array
            // does.
            out[0] = String(chars)
        }

        // Resolves the method name used for the reflective calls into out[0]
        private fun decodeName(first: Short, second: Byte, third: Byte, out: Array<Any?>) {
            // position starts at 3 - 3 * third and is incremented before each read, so the first
            // table entry read is at index 4 - 3 * third.
            var position = 3 - third * 3
            val data = methodNameData
            val scaled = second * 3
            var value = first + 72
            // The size is 1 - 3 * second and last is its final index, -3 * second: second 0 gives
            // one byte, a negative second gives more, and a positive one throws
            // NegativeArraySizeException.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            if (data == null) {
                value += -position
                written = -1
            }
            // Each later byte is the previous value minus the next table entry; the loop returns
            // once the byte at index last is written.
            while (true) {
                written++
                bytes[written] = value.toByte()
                position++
                if (written == last) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the name length
                    // equals the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -data[position]
            }
        }
    }
}
