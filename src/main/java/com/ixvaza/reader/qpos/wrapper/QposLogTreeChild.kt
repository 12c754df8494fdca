/*
 * Logs a message decoded at run time and attaches a lower-child builder to a log element, carrying
 * the flag forward. invoke delegates to buildLog, which gets its text from decodeChars.
 * decodeChars resolves two helper methods by reflection and caches them in
 * DecodeRuntime.methodCache under fixed keys. It uses the first to transform each input character
 * and the second to advance a shared CharDecodeState. decodeName supplies the helper method names
 * from NAME_BYTES and a seed. The companion counters are shared by every instance and rewritten on
 * each call, so concurrent calls touch the same fields.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityFunction
import support.CharDecodeState
import o.DecodeRuntime
import kotlin.Unit

internal class QposLogTreeChild(private val flag: Boolean) : ArityFunction(1),
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement): Unit {
        // invokeTurn is derived from invokeCount plus a constant, reduced modulo 128, both before
        // and after buildLog runs.
        var turn = invokeCount + 43
        invokeTurn = turn % 128
        buildLog(element)
        val result = Unit
        turn = invokeCount + 89
        invokeTurn = turn % 128
        if (turn % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Decodes the message, interns it and logs it, and only then registers the lower child, so the
     * log call comes before the child is attached.
     */
    private fun buildLog(element: LogElement) {
        // decodeChars returns its result through this one-slot array rather than a return value;
        // slot 0 holds the String once decoding completes.
        val out = arrayOfNulls<Any>(1)
        decodeChars(50753 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), out)
        // If decodeChars throws, the exception propagates from here and neither the log call nor
        // the lower child happens.
        element.log((out[0] as String).intern())
        element.withLowerChild(QposLogTreeChildLowerChild(flag))
        val turn = invokeCount + 113
        invokeTurn = turn % 128
        if (turn % 2 == 0) {
            val unused = 95 / 0
        }
    }

    companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 27
        /**
         * decodeCount and decodeTurn feed each other: each loop iteration writes one from the
         * other plus a constant, reduced modulo 128.
         */
        private var decodeCount = 0
        private var decodeTurn = 1
        private var invokeCount = 0
        private var invokeTurn = 1
        /**
         * Combined with a constant differently in each branch of the first loop, multiplied in one
         * and XORed in the other, before being XORed with the mixer's result.
         */
        private var decodeKey = -7021953028955822270L

        // Decodes an encoded character array through reflectively loaded helper methods.
        private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
            // The same state object is passed as both arguments to each helper; neither loop
            // increments state.index itself, so every iteration relies on the stepper call to move
            // it forward.
            val state = CharDecodeState()
            state.key = key
            val length = chars.size
            // One long per input character; with an empty input array neither loop body runs.
            val values = LongArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val turn = decodeTurn + 69
                    decodeCount = turn % 128
                    val position = state.index
                    val c = chars[state.index]
                    // Branch is chosen by counter parity. Both branches resolve the same two cache
                    // keys and differ only in the expressions that build the loadClass arguments
                    // and in how decodeKey is combined.
                    if (turn % 2 != 0) {
                        // Looked up by a fixed key. On a miss the class is loaded, the method name
                        // decoded and the Method stored, so later iterations and later calls skip
                        // the reflective lookup.
                        var mixer = DecodeRuntime.methodCache.get(-524510709)
                        if (mixer == null) {
                            val helper = DecodeRuntime.loadClass(
                                4 - (Process.myPid() shr 22),
                                1439 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            // second is 0 here, so lengthSeed is 0 and decodeName builds a
                            // one-character name (length = 1 - 0*2 = 1).
                            decodeName(first.toInt(), second, second.toInt(), names)
                            // The mixer takes the character code plus the state twice and returns
                            // a long.
                            mixer = helper.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            DecodeRuntime.methodCache.put(-524510709, mixer)
                        }
                        // The receiver is null, so the helper is invoked as a static method.
                        val mixed = (mixer as Method).invoke(null, c.code, state, state) as Long
                        values[position] = mixed xor (decodeKey * 6424824549583974111L)
                        var stepper = DecodeRuntime.methodCache.get(-1484494165)
                        if (stepper == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val helper = DecodeRuntime.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                                1600 - View.combineMeasuredStates(0, 0),
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            // second is 1 here, so the lengthSeed passed is (1 - 1) = 0 and the
                            // name again has length 1.
                            val second = (-first).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, (second - 1).toByte().toInt(), names)
                            stepper = helper.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            DecodeRuntime.methodCache.put(-1484494165, stepper)
                        }
                        (stepper as Method).invoke(null, state, state)
                    } else {
                        // Same cache key as the other branch, so a mixer stored by either branch
                        // is reused by both.
                        var mixer = DecodeRuntime.methodCache.get(-524510709)
                        if (mixer == null) {
                            val length1 = PointF.length(0.0f, 0.0f)
                            val helper = DecodeRuntime.loadClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                                1439 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, second.toInt(), names)
                            mixer = helper.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            DecodeRuntime.methodCache.put(-524510709, mixer)
                        }
                        val mixed = (mixer as Method).invoke(null, c.code, state, state) as Long
                        values[position] = mixed xor (decodeKey xor 0x59298fe33e296edfL)
                        var stepper = DecodeRuntime.methodCache.get(-1484494165)
                        if (stepper == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val helper = DecodeRuntime.loadClass(
                                4 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1600,
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (-first).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, (second - 1).toByte().toInt(), names)
                            stepper = helper.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            DecodeRuntime.methodCache.put(-1484494165, stepper)
                        }
                        (stepper as Method).invoke(null, state, state)
                    }
                }
                // Second pass turns each long into a character through toInt().toChar(), which
                // keeps only its low 16 bits.
                val decoded = CharArray(length)
                // Reset because the first loop left the index at the end; the stepper again
                // advances it on each iteration.
                state.index = 0
                while (state.index < chars.size) {
                    val turn = decodeCount + 63
                    decodeTurn = turn % 128
                    decoded[state.index] = values[state.index].toInt().toChar()
                    var stepper = DecodeRuntime.methodCache.get(-1484494165)
                    if (stepper == null) {
                        // The loadClass arguments come from different framework calls than in the
                        // first loop, but the key is the same, so a stepper stored earlier is
                        // reused here.
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val helper = DecodeRuntime.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 4,
                            ExpandableListView.getPackedPositionGroup(0L) + 1600,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (-first).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second, (second - 1).toByte().toInt(), names)
                        stepper = helper.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        DecodeRuntime.methodCache.put(-1484494165, stepper)
                    }
                    (stepper as Method).invoke(null, state, state)
                }
                val text = String(decoded)
                val turn = decodeCount + 97
                decodeTurn = turn % 128
                // The result is published only after both passes finish.
                out[0] = text
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException. Rethrowing
                // its cause surfaces the helper's own error, and a throwable with no cause is
                // rethrown as is.
                throw e.cause ?: e
            }
        }

        // Builds a helper method name from the seed bytes; each byte becomes one character.
        private fun decodeName(offset: Int, seed: Byte, lengthSeed: Int, out: Array<Any?>) {
            // length is 1 - 2*lengthSeed. lengthSeed 0 gives 1 and lengthSeed -1 gives 3; a
            // positive lengthSeed would give a length of zero or less.
            val length = 1 - lengthSeed * 2
            var value = seed * 2 + 100
            val source = NAME_BYTES
            var position = offset + 4
            val bytes = ByteArray(length)
            var index = 0
            // Only when NAME_BYTES is null is the start value rebased on position; otherwise the
            // seed-derived value is used directly.
            if (source == null) {
                value = position + -value
            }
            // Each iteration stores the current value, then subtracts the next source byte to get
            // the following character. With length 1 it returns after the first store without
            // reading source.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // Each byte is masked to 0..255, so it maps to a character in that range
                    // instead of being sign-extended.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                val delta = source!![position]
                index = next
                value += -delta
            }
        }
    }
}
