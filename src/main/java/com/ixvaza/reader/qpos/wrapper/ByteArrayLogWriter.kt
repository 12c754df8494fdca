/*
 * Writes an element's log as three runtime-rebuilt lines, with two nested writers between them: a
 * line, a second line, then PublicKeyLogWriter's output, a third line, then DefaultLogWriter's
 * output. Each line comes from decode, which shifts every input character, transforms it through a
 * method looked up by reflection, and moves a shared DecoderState forward through a second
 * reflective method. Both methods are cached in ReflectionCache under fixed integer keys, so only
 * the first call resolves them. decodeName builds the method names that getMethod receives.
 */
package com.ixvaza.reader.qpos.wrapper

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecoderState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implements the function type (LogElement) -> Unit, so the object itself can be passed as a child
 * writer, as QposServiceLogWriter does.
 */
object ByteArrayLogWriter : (LogElement) -> Unit {

    private val NAME_BYTES = byteArrayOf()
    private const val NAME_SEED = 121
    private const val CHAR_KEY = 1640644162

    override fun invoke(element: LogElement) {
        logPayload(element)
    }

    /**
     * The output order follows the call order here: each log line is emitted before the child
     * writer that follows it.
     */
    private fun logPayload(element: LogElement) = with(element) {
        log(
            decode(
                ExpandableListView.getPackedPositionType(0L) + 17,
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 246,
                true,
                TextUtils.indexOf("", "", 0, 0) + 8,
                charArrayOf()
            ).intern()
        )
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The if-chain turns the fraction into its sign, -1, 0 or 1, and adds that to the base
        // length.
        log(
            decode(
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 32,
                View.MeasureSpec.getSize(0) + 242,
                false,
                27 - TextUtils.indexOf("", '0'),
                charArrayOf()
            ).intern()
        )
        // PublicKeyLogWriter is nested as a lower child, so its output falls between the second
        // and third log lines.
        withLowerChild(PublicKeyLogWriter)
        log(
            decode(
                30 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                241 - ExpandableListView.getPackedPositionForGroup(0).sign,
                false,
                16 - (ViewConfiguration.getScrollBarSize() shr 8),
                charArrayOf()
            ).intern()
        )
        withLowerChild(DefaultLogWriter)
    }

    // Rebuilds a string from its encoded characters; each character is transformed and the
    // index advanced through reflectively resolved methods, then the result is rotated and
    // optionally reversed.
    private fun decode(length: Int, shift: Int, reverse: Boolean, rotation: Int, input: CharArray): String {
        val state = DecoderState()
        var chars = CharArray(length)
        // The loop never increments the index itself, so it ends only when the reflectively
        // invoked step method advances state.index.
        state.index = 0
        while (state.index < length) {
            state.current = input[state.index]
            chars[state.index] = (shift + state.current.code).toChar()
            val position = state.index
            val encoded = chars[position]
            val decoded = try {
                // A cache miss resolves the class and method and stores them, and later calls
                // reuse the stored Method.
                var method = ReflectionCache.methods.get(-697320721)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        View.combineMeasuredStates(0, 0) + 4,
                        (ViewConfiguration.getTouchSlop() shr 8) + 303,
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    ) as Class<*>
                    // NAME_SEED is 121, so first is 121 and 7 = 1 and second is 0, which makes the
                    // call decodeName(1, 0, 0).
                    val first = NAME_SEED and 7
                    val second = first - 1
                    method = type.getMethod(
                        decodeName(first, second, second),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-697320721, method)
                }
                (method as Method).invoke(null, encoded.code, CHAR_KEY) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the reflection wrapper, so the invoked method's own
                // exception reaches the caller.
                throw e.cause ?: e
            }
            chars[position] = decoded
            try {
                var method = ReflectionCache.methods.get(-1901586004)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val type = ReflectionCache.loadClass(
                        38 - TextUtils.lastIndexOf("", '0'),
                        407 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-1901586004, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This rotates the array left by rotation places. For example, length 5 and rotation 2
        // turn "abcde" into "cdeab". A rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            state.offset = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.offset, state.offset)
            System.arraycopy(copy, state.offset, chars, 0, length - state.offset)
        }
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            // Like the first loop, this one also depends on the cached step method to advance
            // state.index.
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                try {
                    var method = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            KeyEvent.keyCodeFromString("") + 39,
                            Process.getElapsedCpuTime().sign + 406,
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = reversed
        }
        return String(chars)
    }

    private fun decodeName(start: Int, count: Int, offset: Int): String {
        // The output holds count * 4 + 1 bytes. The first byte is 73 - start, and each later byte
        // adds the next NAME_BYTES entry, reading from position 4 - offset * 3. When count is 0,
        // the method returns after one byte and never reads NAME_BYTES.
        val last = count * 4
        var value = 73 - start
        var position = 3 - offset * 3
        val source = NAME_BYTES
        val out = ByteArray(last + 1)
        var index = -1
        while (true) {
            index++
            out[index] = value.toByte()
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            value += source[position]
        }
    }
}
