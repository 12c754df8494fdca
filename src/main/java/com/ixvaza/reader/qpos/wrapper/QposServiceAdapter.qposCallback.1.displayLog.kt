/*
 * Logs a QPOSService.Display value into a nested child of a LogElement, under a label built at run
 * time. The outer lambda opens the lower child and hands that child's element to the entry lambda.
 * The entry lambda derives the label with decodeChars and then calls log with the label and the
 * display. decodeChars runs 16 paired rounds over each two chars of its input, fetching helper
 * methods by reflection and caching them in ReflectionCache.methods under fixed int keys, while
 * decodeName builds the member names for those lookups. The companion's counters are shared by
 * every instance and steer which branch runs.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.CipherState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * Opens a lower child on the log element and logs the display there.
 */
internal class `QposServiceAdapter$qposCallback$1$displayLog`(
    private val display: QPOSService.Display
) : ArityLambda(1), (Any?) -> Any? {
    /**
     * Casts the argument to LogElement, so any other argument fails at the cast; returns Unit once
     * the lower child has been handled.
     */
    override fun invoke(p1: Any?): Any? {
        val element = p1 as LogElement
        Intrinsics.checkNotNullParameter(element, "")
        // A new entry lambda is built on each call with the same display and invoked on the
        // receiver of the withLowerChild block rather than on element itself.
        element.withLowerChild { `QposServiceAdapter$qposCallback$1$displayLog$entry`(display)(this) }
        return Unit
    }
}

internal class `QposServiceAdapter$qposCallback$1$displayLog$entry`(
    private val display: QPOSService.Display
) : ArityLambda(1), (Any?) -> Any? {

    /**
     * Steps the shared counters around logDisplay: counter becomes (counterB + 5) mod 128 before
     * it, and counterB becomes (counter + 35) mod 128 after it, using the counter value that
     * logDisplay stored.
     */
    override fun invoke(p1: Any?): Any? {
        val step = counterB + 5
        counter = step % 128
        logDisplay(p1 as LogElement)
        val result = Unit
        val next = counter + 35
        counterB = next % 128
        return result
    }

    private fun logDisplay(element: LogElement) {
        val step = counterB + 27
        counter = step % 128
        // counterB starts at 1, so the first step is 28 and parity is 0; counterB is only set to
        // an even counter plus 35 mod 128, which is odd, so step stays even and the else branch is
        // the one taken.
        val parity = step % 2
        Intrinsics.checkNotNullParameter(element, "")
        val name: Any?
        if (parity != 0) {
            // MeasureSpec.getSize(0) is 0, so this branch asks for 31 chars.
            val length = View.MeasureSpec.getSize(0) + 31
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeChars(length, encoded, out)
            name = out[0]
        } else {
            // The same reasoning gives 8 chars here; decodeChars passes this length to the String
            // constructor, so it must not exceed the decoded size.
            val length = 8 - View.MeasureSpec.getSize(0)
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeChars(length, encoded, out)
            name = out[0]
        }
        // The label is interned, so repeated calls hand log the same String instance together with
        // the raw Display object.
        element.log((name as String).intern(), display)
    }

    companion object {
        // 0x82521d3608fd4743 as a signed long
        private const val KEY_MASK = -0x7dade2c9f702b8bdL

        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 48
        /**
         * dispatchIndex is read in decodeChars but never written in this file, so it stays 0.
         */
        private var dispatchIndex: Int = 0
        private var dispatchNext: Int = 1
        /**
         * counter and counterB live in the companion, so all instances and all calls share them.
         */
        private var counter: Int = 0
        private var counterB: Int = 1
        /**
         * keyB and keyD are masked into the shift terms of the rounds, and keyC and keyA are
         * passed as the last argument to the reflected helper.
         */
        private var keyA: Char = '\u1b15'
        private var keyB: Char = '\u4579'
        private var keyC: Char = '\u4cc4'
        private var keyD: Char = '\u0e4c'

        // Block decipher of the encoded text; every pair of chars goes through 16 rounds.
        private fun decodeChars(length: Int, encoded: CharArray, out: Array<Any?>) {
            // state.index is the cursor over encoded; the loop has no increment of its own and
            // moves on only through the reflected call at the end of each pass.
            val state = CipherState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < encoded.size) {
                // With dispatchIndex fixed at 0, step is 21 and always odd, so each pass reads the
                // pair at index and index + 1; encoded must therefore hold an even number of
                // chars.
                val step = dispatchIndex + 21
                dispatchNext = step % 128
                if (step % 2 == 0) {
                    pair[1] = encoded[state.index]
                    pair[1] = encoded[state.index - 1]
                } else {
                    pair[0] = encoded[state.index]
                    pair[1] = encoded[state.index + 1]
                }
                // Each round updates the right half from the left, then the left from the new
                // right; sum starts at 58224 and drops by 40503 per round, ending at 58224 - 16 *
                // 40503 = -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // mixed is the left code plus sum, xored with the left code shifted up 4 plus
                    // the low 16 bits of keyB xor KEY_MASK; shifted is the left code moved down 5.
                    // Both go to the helper with the right code and keyC, and the Char it returns
                    // becomes the new right half.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (keyB.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, keyC.code)
                        // The helper is looked up once. On a cache miss, the class is loaded, the
                        // name is built by decodeName, and the four-int method is stored under
                        // this key. Both half-updates use the same key, so whichever runs first
                        // fills the cache for every later round and pass.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                View.combineMeasuredStates(0, 0) + 13,
                                Color.green(0) + 1501,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            // With first, second and third all 0, decodeName returns a one-char
                            // name made from its starting value 111.
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toInt(), second, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException; rethrowing the cause lets the helper's own
                        // exception reach the caller.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val newLeftSource = pair[0]
                    // This mirrors the first half-update, using the new right half, keyD in the
                    // mask and keyA as the last argument; the result becomes the new left half.
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keyD.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(newLeftSource.code, mixedRight, shiftedRight, keyA.code)
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                13 - Color.alpha(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1501,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toInt(), second, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // After the 16 rounds, the pair is written back at the same two positions it was
                // read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                // Moves the state on to the next pair.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val classSeed = 57 - KeyEvent.normalizeMetaState(0)
                        val classOffset = (android.os.Process.myPid() shr 22) + 1543
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            classSeed,
                            classOffset,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        // first = 1 and second = 0 make decodeName start from 107 instead of 111.
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toInt(), second, name)
                        // This helper takes two Object parameters and is given state for both.
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = dispatchIndex + 99
                dispatchNext = next % 128
            }
            // The result is the first length chars of decoded; a length above encoded.size throws.
            out[0] = String(decoded, 0, length)
        }

        // Builds a short member name from the encoded bytes.
        private fun decodeName(first: Int, second: Int, third: Byte, out: Array<Any?>) {
            val source = encodedBytes
            // shift is third * 4, so the result has 1 - shift bytes and last is its final index;
            // with third = 0 that is one byte.
            val shift = third * 4
            // position starts at 4 minus twice second, and value at 111 minus four times first.
            var position = 4 - second * 2
            var value = 111 - first * 4
            val result = ByteArray(1 - shift)
            val last = 0 - shift
            var index: Int
            if (source == null) {
                value = position + value
                position++
                index = 0
            } else {
                index = 0
            }
            // Each pass stores value, stops once the last index is written, and otherwise adds the
            // next source byte to value; with one byte the loop ends on its first pass and never
            // reads source.
            while (true) {
                result[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // Each byte maps to the char with its unsigned value, so 0x80 to 0xFF become
                    // U+0080 to U+00FF.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value += source[position]
                position++
                index = nextIndex
            }
        }
    }
}
