/*
 * Writes two labeled entries to a LogElement when invoked: one with the adapter's mHandler and one
 * with its qposCallback. invoke passes the element to logElement. logElement builds each label
 * with the companion's decode, giving it a length, a character offset, a rotation and a reverse
 * flag, then logs the interned label next to the value. decode transforms characters through
 * methods found by reflection and kept in DynamicLoader.methodCache, so each lookup happens once
 * per key for all instances. The branch and decode counters also live in the companion and are
 * shared by every instance.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.DecodeState
import support.DynamicLoader
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

internal class HandlerCallbackLogLambda(private val adapter: QposServiceAdapter) : getGCoreServiceId(1), (LogElement) -> Unit {
    override fun invoke(p1: LogElement): Unit {
        // Starting from branchSeed 0, each sequential call leaves branchSeed even. logElement sets
        // it to branchState + 47, and branchState is branchSeed + 41, so the net step is 88 mod
        // 128 (0, 88, 48, 8, ...). With an even seed, counter, next and logElement's next are all
        // odd, so none of the three parity checks throws.
        val counter = branchSeed + 41
        branchState = counter % 128
        logElement(p1)
        if (counter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val terminated = Unit
        val next = branchSeed + 55
        branchState = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return terminated
    }

    private fun logElement(logElement: LogElement) {
        val counter = branchState + 47
        branchSeed = counter % 128
        // Rejects a null element with Kotlin's standard parameter exception before anything is
        // logged.
        Intrinsics.checkNotNullParameter(logElement, "")

        // The arguments reduce to constants. normalizeMetaState(0) is 0, so the length is 8. The
        // zero vector has length 0.0, so the offset is 145. Packed position 0 has group 0, so the
        // rotation is 3.
        val handlerLength = KeyEvent.normalizeMetaState(0) + 8
        val zeroLength = PointF.length(0.0f, 0.0f)
        val handlerOffset = 145 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)
        val handlerRotation = ExpandableListView.getPackedPositionGroup(0L) + 3
        val handlerLabel = arrayOfNulls<Any>(1)
        // decode returns nothing and writes its result into the one-slot array. The slot is cast
        // to String, so anything other than a string there fails the cast.
        decode(handlerLength, handlerOffset, false, handlerRotation, charArrayOf(), handlerLabel)
        logElement.log((handlerLabel[0] as String).intern(), adapter.mHandler)

        // Built the same way with length 9, offset 142 plus the sign of the action-key timeout,
        // and rotation 3 minus indexOf of "" in "" (0). Unlike the handler label, reverse is set
        // here.
        val callbackLength = ExpandableListView.getPackedPositionType(0L) + 9
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val callbackOffset = (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 142
        val callbackRotation = 3 - TextUtils.indexOf("", "")
        val callbackLabel = arrayOfNulls<Any>(1)
        decode(callbackLength, callbackOffset, true, callbackRotation, charArrayOf(), callbackLabel)
        logElement.log((callbackLabel[0] as String).intern(), adapter.qposCallback)

        val next = branchSeed + 103
        branchState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private var decodeSeed = 0
        private var decodeState = 1
        private var branchSeed = 0
        private var branchState = 1
        private var charKey = 1640644322

        // Decodes a label into out[0]; each character is transformed through a reflectively loaded helper.
        private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            // Each call gets a fresh state, so the loop cursor is per call; decodeSeed and
            // decodeState are still shared.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val seed = decodeSeed + 37
                decodeState = seed % 128
                state.current = chars[state.index]
                // Each character starts as the input code shifted by offset. It is then replaced
                // by the reflective helper's result for that code and charKey.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = result[position]
                val key = charKey
                val transformed: Char
                try {
                    // The helper takes two int parameters. It is called with a null receiver, so
                    // it must be static. It is looked up once and then reused from the cache.
                    var method: Any? = DynamicLoader.methodCache.get(-697320721)
                    if (method == null) {
                        val group = ExpandableListView.getPackedPositionChild(0L) + 5
                        val id = Process.getGidForName("") + 304
                        val zeroLength = PointF.length(0.0f, 0.0f)
                        val loaded = DynamicLoader.loadClass(group, id,
                                (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 1, 0, name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache.put(-697320721, method)
                    }
                    transformed = (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a failure in InvocationTargetException; rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                result[position] = transformed
                // Advances the decode state through the cached reflective step.
                try {
                    // This method never changes state.index itself, so the loop ends only if this
                    // step advances it. The reverse loop uses the same cache key, so whichever
                    // loop runs first fills the entry for both.
                    var method: Any? = DynamicLoader.methodCache.get(-1901586004)
                    if (method == null) {
                        val loaded = DynamicLoader.loadClass((ViewConfiguration.getJumpTapTimeout() shr 16) + 39,
                                TextUtils.getTrimmedLength("") + 407,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For length 8 and rotation 3, the first three characters of
            // ABCDEFGH move to positions 5 to 7 and the rest to 0 to 4, giving DEFGHABC. A
            // rotation above length gives a negative copy length, and arraycopy throws.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Reversal runs after rotation, so DEFGHABC becomes CBAHGFED. Like the main loop, this
            // loop relies on the reflective step to advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val seed = decodeState + 107
                decodeSeed = seed % 128
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = DynamicLoader.methodCache.get(-1901586004)
                        if (method == null) {
                            val loaded = DynamicLoader.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 39,
                                    407 - Color.red(0),
                                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DynamicLoader.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds the name of the reflectively called method into out[0].
        private fun methodName(seed: Int, base: Byte, start: Short, out: Array<Any?>) {
            // With seed 0 the buffer has one byte and last is 0. The loop writes 73 - base once
            // and returns before nameBytes is read.
            val scaled = seed * 4
            val bytes = nameBytes
            var value = 73 - base
            var source = start * 4 + 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            if (bytes == null) {
                value = -value + source
                source++
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value = -bytes[source] + value
                source++
                index = next
            }
        }
    }
}
