/*
 * Wraps a MagicPosServiceAdapter as a one-argument function. When it is invoked with a LogElement,
 * it records two entries: the adapter's handler and then its magicPosCallback. Each entry goes
 * under a key string that decode rebuilds at call time. decode restores that text one character at
 * a time through two methods it looks up by reflection and caches, and buildName supplies the name
 * of the first method. The counters and cipher settings in the companion object are shared by
 * every instance.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * The 1 given to FunctionBase matches the single parameter of invoke, so instances can be passed
 * wherever a Function1 is expected.
 */
internal class AdapterLogAction(private val adapter: MagicPosServiceAdapter) :
    FunctionBase(1),
    Function1<Any?, Any?> {

    /**
     * Casts the argument to LogElement, so a null or any other type fails before anything is
     * logged; after logDetails it returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        // Each counter update takes a sum mod 128, so the counters stay in 0..127; from stateA 0,
        // stateB becomes 27 here and stateA then becomes 118.
        val i1 = stateA + 27
        stateB = i1 % 128
        val i2 = i1 % 2
        logDetails(p1 as LogElement)
        val terminated = Unit
        val i3 = stateB + 91
        stateA = i3 % 128
        val i4 = i3 % 2
        return terminated
    }

    /**
     * Both keys are decoded afresh on every call, and intern hands LogElement the pooled String,
     * so equal keys arrive as the same object each time.
     */
    private fun logDetails(logElement: LogElement) {
        val i = 2 % 2
        val i1 = stateB + 75
        stateA = i1 % 128
        val i2 = i1 % 2
        // Throws at once if logElement is null, before any decoding work starts.
        Intrinsics.checkNotNullParameter(logElement, "")
        val i3 = ViewConfiguration.getMaximumFlingVelocity() shr 16
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decode(i3, cs, os)
        logElement.log(
            (os[0] as String).intern(),
            adapter.handler
        )
        val alpha = Color.alpha(0)
        val cs1 = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decode(alpha, cs1, os1)
        logElement.log(
            (os1[0] as String).intern(),
            adapter.magicPosCallback
        )
        val i4 = stateB + 117
        stateA = i4 % 128
        val i5 = i4 % 2
    }

    companion object {
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * decode uses this twice: XORed with a fixed mask to prepare its input array, and passed
         * unchanged as the third argument of the per-character method.
         */
        private var keyValue: Long = -3846182332563603795L
        private val seedBytes: ByteArray = byteArrayOf()
        private val seedLength: Int = 60
        private var stateA: Int = 0
        private var stateB: Int = 1

        // Decodes the encrypted chars in cs into os[0], resolving the cipher steps reflectively.
        @JvmStatic
        private fun decode(i: Int, cs: CharArray, os: Array<Any?>) {
            val i1 = 2 % 2
            val state = CipherState()
            val cs1 = CipherState.prepare(keyValue xor 0x6b41b274e570c68dL, cs, i)
            // Decoding starts at index 4 because positions 0 to 3 of the prepared array serve as a
            // rotating mask.
            state.index = 4
            val i2 = cursorA + 87
            cursorB = i2 % 128
            val i3 = i2 % 2
            // Nothing in this loop body except the second reflective call changes state.index, so
            // the loop relies on that call to move forward and finish.
            while (state.index < cs1.size) {
                val i4 = cursorA + 31
                cursorB = i4 % 128
                val i5 = i4 % 2
                // offset is the zero-based position within the decoded text and becomes the second
                // argument of the per-character method.
                state.offset = state.index - 4
                val position = state.index
                // Character k is XORed with mask character k % 4; for example, index 5 uses index
                // 1 and index 8 uses index 0.
                val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                val l1 = state.offset.toLong()
                val l2 = keyValue
                val charValue = try {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = l2
                    os1[1] = l1
                    os1[0] = l
                    // Resolved Method objects are kept in ReflectionCache.methods under fixed
                    // keys, so loadClass and getMethod run only while no entry exists.
                    var method: Any? = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0') + 5,
                            1435 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        // With all three arguments zero, buildName returns a one-character name.
                        buildName(b, b1.toInt(), b1.toShort(), os2)
                        method = cipherClass.getMethod(
                            os2[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and a throwable with
                    // no cause is rethrown as is.
                    throw e.cause ?: e
                }
                cs1[position] = charValue
                try {
                    // The same CipherState is passed as both arguments, so whatever the target
                    // changes in it carries into the next iteration.
                    val os1 = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            9 - (android.os.Process.myTid() shr 22),
                            View.resolveSizeAndState(0, 0, 0) + 174,
                            (725 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask characters; the characters after them form the decoded key.
            os[0] = String(cs1, 4, cs1.size - 4)
        }

        // Builds a reflective method name from seedBytes into os[0].
        @JvmStatic
        private fun buildName(b: Byte, i: Int, s: Short, os: Array<Any?>) {
            // For b 0, i1 starts at 4, so any table read begins at the fifth byte; i3 fixes the
            // output length, which is 1 when s is 0.
            var i1 = b * 4 + 4
            var i2 = 122 - i * 3
            val bs: ByteArray? = seedBytes
            val i3 = s * 4 + 1
            val bs1 = ByteArray(i3)
            run fill@{
                var step: Int
                var next: Int
                // A null table skips the first direct write and leaves step at i3 and next at 0,
                // so the loop writes byte 0 itself.
                if (bs == null) {
                    step = i3
                    next = 0
                } else {
                    next = 1
                    bs1[0] = i2.toByte()
                    // With i3 of 1, this returns right after the first byte, so bs is never
                    // indexed.
                    if (next == i3) {
                        return@fill
                    }
                    step = bs[i1].toInt()
                }
                // Each later byte is the previous value minus the table byte at the advancing
                // index i1, truncated to a byte.
                while (true) {
                    i1++
                    i2 += -step
                    bs1[next++] = i2.toByte()
                    if (next == i3) {
                        break
                    }
                    step = bs!![i1].toInt()
                }
            }
            // each byte becomes one char with a zero high byte
            os[0] = String(CharArray(bs1.size) { (bs1[it].toInt() and 0xFF).toChar() })
        }
    }
}
