/*
 * Wraps a fixed label as a one-argument function that logs the label on a LogElement under a key
 * string rebuilt by decode at call time. decode restores that key one character at a time through
 * two methods it looks up by reflection and caches, and buildName supplies the name of the first
 * method. The counters and cipher settings in the companion object are shared by every instance of
 * the class.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * label is stored as given and logged unchanged on each call.
 */
internal class LabelLogAction(private val label: String) : FunctionBase(1),
    Function1<Any?, Any?> {

    /**
     * The cast rejects a null or non-LogElement argument before logDetails runs.
     */
    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        // stateB and stateC are updated mod 128 and so stay in 0..127; from stateB 1, stateC
        // becomes 2.
        val i1 = stateB + 1
        stateC = i1 % 128
        val i2 = i1 % 2
        logDetails(p1 as LogElement)
        val terminated = Unit
        val i3 = stateC + 85
        stateB = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 74 / 0
        }
        return terminated
    }

    private fun logDetails(logElement: LogElement) {
        val i = 2 % 2
        val i1 = stateB + 77
        stateC = i1 % 128
        val i2 = i1 % 2
        // A null logElement throws here, before decode does any work.
        Intrinsics.checkNotNullParameter(logElement, "")
        val combineMeasuredStates = View.combineMeasuredStates(0, 0)
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decode(combineMeasuredStates, cs, os)
        // The key is interned, so equal keys reach LogElement as the same String instance across
        // calls.
        logElement.log(
            (os[0] as String).intern(),
            label
        )
        val i3 = stateB + 101
        stateC = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * XORed with a fixed mask to prepare decode's input, and also passed unchanged as the
         * third argument for each character.
         */
        private var keyValue: Long = 316890963225953195L
        private val seedBytes: ByteArray = byteArrayOf()
        private val seedLength: Int = 178
        private var stateC: Int = 0
        private var stateB: Int = 1

        // Decodes the encrypted chars in cs into os[0], resolving the cipher steps reflectively.
        @JvmStatic
        private fun decode(i: Int, cs: CharArray, os: Array<Any?>) {
            val i1 = 2 % 2
            val state = CipherState()
            val cs1 = CipherState.prepare(keyValue xor 0x6b41b274e570c68dL, cs, i)
            // Start at 4 so that the first four positions are left as the mask.
            state.index = 4
            val i2 = cursorB + 83
            cursorA = i2 % 128
            val i3 = i2 % 2
            while (state.index < cs1.size) {
                val i4 = cursorA + 109
                cursorB = i4 % 128
                val i5 = i4 % 2
                state.offset = state.index - 4
                val position = state.index
                // The mask character is picked by index % 4; for example, index 6 is XORed with
                // index 2.
                val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                val l1 = state.offset.toLong()
                val l2 = keyValue
                val charValue = try {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = l2
                    os1[1] = l1
                    os1[0] = l
                    // Looking the method up by a fixed key means loadClass and getMethod run only
                    // until the first entry is stored.
                    var method: Any? = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            4 - ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getTapTimeout() shr 16) + 1435,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b - 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        // The arguments work out to s 0, i -1 and i1 0, because b1 + 1 wraps back
                        // to 0; buildName then yields a one-character name.
                        buildName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toInt(), os2)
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
                    // Unwraps the InvocationTargetException from Method.invoke so callers see the
                    // target's own exception, or the throwable itself when it has no cause.
                    throw e.cause ?: e
                }
                cs1[position] = charValue
                try {
                    // The shared state goes in as both arguments; the loop depends on this call to
                    // advance state.index, which nothing else here changes.
                    val os1 = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            9 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 174,
                            (TextUtils.lastIndexOf("", '0') + 726).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text begins after the four mask characters.
            os[0] = String(cs1, 4, cs1.size - 4)
        }

        // Builds a reflective method name from seedBytes into os[0].
        @JvmStatic
        private fun buildName(s: Short, i: Int, i1: Int, os: Array<Any?>) {
            // For i -1, i2 starts at 3 and is incremented before each write, so the first table
            // read would be at index 4.
            var i2 = i + 4
            // i3 is the last index written, so the array holds i3 + 1 bytes, which is one when i1
            // is 0.
            val i3 = i1 * 3
            var i4 = 122 - s * 4
            val bs: ByteArray? = seedBytes
            val bs1 = ByteArray(i3 + 1)
            var i5: Int
            // A null table makes the first byte i2 + i3 instead of the value derived from s.
            if (bs == null) {
                i5 = 0
                i4 = i2 + i3
            } else {
                i5 = 0
            }
            while (true) {
                i2++
                bs1[i5] = i4.toByte()
                // Returns once index i3 is filled; when i3 is 0, the first byte is the whole name
                // and seedBytes is never read.
                if (i5 == i3) {
                    // each byte becomes one char with a zero high byte
                    os[0] = String(CharArray(bs1.size) { (bs1[it].toInt() and 0xFF).toChar() })
                    return
                }
                i5++
                i4 += bs!![i2]
            }
        }
    }
}
