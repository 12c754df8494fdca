/*
 * Fills in one level of a log tree: when called with a LogElement, it tags it, logs a decoded
 * message and attaches a lower child filled by LowerChildLogBlock. The message comes from decrypt,
 * which walks a char buffer from index 4 onward and rewrites each char through a static method
 * found by reflection. Each Method found this way is cached in MethodRegistry.cache under a fixed
 * integer key, so class loading and lookup happen only on the first miss. The stepA, stepB and
 * cipherStep counters are shared object state that changes on every call but never reaches the
 * decoded text.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase
import support.LogTags
import runtime.LongCipherState
import support.MethodRegistry
import kotlin.Unit

/** Fills the child log element with its decoded message and adds the lower child. */
internal object ChildLogBlock : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Set by initKeys during init. decrypt XORs it with a constant to seed expand, and passes the
     * raw value to every per-char step.
     */
    private var keyLong:
                Long = 0
    /**
     * Table read by methodName: each emitted byte after the first adds the next entry to a running
     * value.
     */
    private val keyByteA:
                ByteArray = byteArrayOf()
    private val length:
                Int = 47

    // Counters that only drive the control flow.
    private var cipherStepA:
                Int = 0
    private var cipherStepB:
                Int = 1
    private var stepA:
                Int = 0
    private var stepB:
                Int = 1
    /**
     * initKeys has to run before any decrypt call, because keyLong starts at 0.
     */
    init {
        initKeys()
        stepA = (stepB + 15) % 128
    }

    // Decodes a string; the cipher steps are looked up by reflection and cached in MethodRegistry.
    private fun decrypt(shift: Int, data: CharArray): String {
        val i1 = 2 % 2
        val state = LongCipherState()
        // The first four chars of the expanded buffer act as a prefix: every later char is mixed
        // with one of them, and the returned text leaves them out.
        val chars = LongCipherState.expand(keyLong xor 0x6b41b274e570c68dL, data, shift)
        // Starting at 4 skips the prefix, so the offset computed below counts from the start of
        // the decoded text.
        state.position = 4
        val i2 = cipherStepA + 89
        cipherStepB = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 2 / 4
        }
        while (state.position < chars.size) {
            cipherStepA = (cipherStepB + 23) % 128
            // The offset is the index inside the result; for example, position 7 gives offset 3.
            state.offset = state.position - 4
            val position = state.position
            // position % 4 picks the prefix char, so position 9 is XORed with chars[1].
            val mixed: Long = (chars[state.position].code xor chars[state.position % 4].code).toLong()
            val offset: Long = state.offset.toLong()
            val key = keyLong
            val next = try {
                // On a cache miss, the class comes from MethodRegistry.loadClass and the method is
                // resolved with three long parameters, then stored so later chars and later calls
                // reuse it.
                var method = MethodRegistry.cache.get(-1235113930)
                if (method == null) {
                    val cls = MethodRegistry.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1435,
                        View.resolveSize(0, 0).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(
                        methodName(zero.toInt(), zero.toShort(), zero.toShort()),
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE
                    )
                    MethodRegistry.cache.put(-1235113930, method)
                }
                (method as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps a callee's exception, so rethrowing the cause passes on the
                // callee's own error instead of the wrapper.
                throw e.cause ?: e
            }
            // Writing back in place means later iterations read the decoded char, not the encoded
            // one.
            chars[position] = next
            // No line in this loop increments state.position, so the loop ends only through
            // changes this call makes to state.
            try {
                var method = MethodRegistry.cache.get(234402381)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = (MethodRegistry.loadClass(
                        (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 9,
                        175 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        (725 - Drawable.resolveOpacity(0, 0)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MethodRegistry.cache.put(234402381, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four-char prefix, so a 10-char buffer yields a 6-char string. A buffer shorter
        // than four chars makes the String constructor throw.
        return String(chars, 4, chars.size - 4)
    }

    internal fun initKeys() {
        this.keyLong = 17389214917445500L
    }

    /**
     * A non-LogElement argument fails the cast with ClassCastException; otherwise the result is
     * always Unit.
     */
    override fun invoke(obj: Any?): Any {
        val i = 2 % 2
        stepA =
                (stepB + 75) % 128
        logDetails(obj as LogElement)
        val terminated = Unit
        stepB =
                (stepA + 19) % 128
        return terminated
    }

    /**
     * The order is tag first, then the decoded message, then the lower child.
     */
    private fun logDetails(logElement: LogElement) {
        val i = 2 % 2
        stepA =
                (stepB + 69) % 128
        LogTags.tag(logElement, "")
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        // A zero complex value converts to 0.0, so the sign term is 0 and shift is 1.
        val shift = 1 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1)
        val data = charArrayOf()
        // intern returns the canonical pooled instance of the decoded text.
        logElement.log(decrypt(shift, data).intern())
        logElement.withLowerChild { LowerChildLogBlock(this) }
        stepA = (stepB + 57) % 128
    }

    // Builds a reflective method name from the byte table.
    private fun methodName(scale: Int, first: Short, second: Short): String {
        // Starts from an index and value derived from the arguments, then emits scale * 4 + 1
        // bytes, each being the running value before the next table entry is added.
        var tableIndex = 3 - first * 2
        val table = keyByteA
        var value = 122 - second * 3
        val last = scale * 4
        val out = ByteArray(last + 1)
        var pos: Int
        if (table == null) {
            value = tableIndex + last
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            out[pos] = value.toByte()
            tableIndex++
            val nextPos = pos + 1
            // The check comes before the table read, so the last byte never indexes past the
            // entries it needs. With scale 0 the result is a single byte, the starting value, and
            // the table is never read.
            if (pos == last) {
                // ISO_8859_1 maps each byte to exactly one char.
                return String(out, Charsets.ISO_8859_1)
            }
            value += table[tableIndex]
            pos = nextPos
        }
    }
}
