/*
 * Holds the national ID the user types in a state flow and links it to the continue behaviour. At
 * construction, init hands ContinueBehaviorWithEnablers a lambda that wraps that flow in
 * NationalIdFlow, which maps each ID to whether it reaches the minimum length. ContinueBehavior
 * calls are delegated to the same enablers object. logScreen sends one screen-view event, and each
 * of its two strings is built by decryptString. decryptString runs a fixed sequence of stages:
 * table mapping, slicing, masking, rotation, reversal and shift. Its helpers are found by
 * reflection, named by methodName, and kept in ReflectionRegistry's cache.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.viewmodelutils.behavior.ContinueBehavior
import com.ixvaza.viewmodelutils.behavior.ContinueBehaviorWithEnablers
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import o.BaseViewModel
import support.ReflectionRegistry
import support.StringCursor

/**
 * The constructor is private, so instances come from create, and each gets its own new
 * ContinueBehaviorWithEnablers.
 */
public class NationalIdViewModel private constructor(
    internal val nationalIdMinLength: Int,
    private val logger: AnalyticsLogger,
    private val enablers: ContinueBehaviorWithEnablers
) : BaseViewModel(), ContinueBehavior by enablers {
    /**
     * Starts as "", so with any minimum above zero the first length check a collector sees is
     * false.
     */
    private val nationalIdFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Returns the mutable flow itself, so callers set the ID through its value. As a StateFlow, it
     * drops a value equal to the current one.
     */
    val nationalId: MutableStateFlow<String>
        get() = nationalIdFlow

    /**
     * Kotlin runs initializers in declaration order, so nationalIdFlow already exists when
     * registerEnablers reads nationalId.
     */
    init {
        registerEnablers()
    }

    private fun registerEnablers() {
        // The lambda captures this model, so the minimum length is read when the flow is
        // collected, not when it is registered.
        enablers.addEnablers { this@NationalIdViewModel.enabler(NationalIdFlow(nationalId, this@NationalIdViewModel)) }
    }

    /**
     * Each decryptString result is interned, so the event receives the pooled String instance.
     */
    fun logScreen() {
        logger.logEvent(
            ScreenViewEvent(
                decryptString(
                    intArrayOf(),
                    false,
                    byteArrayOf()
                ).intern(),
                decryptString(
                    intArrayOf(),
                    false,
                    byteArrayOf(
                        0,
                        1,
                        1,
                        1,
                        0,
                        1,
                        1,
                        1,
                        1,
                        1,
                        0,
                        1,
                        0,
                        0,
                        0,
                        0,
                        1,
                        1,
                        1
                    )
                ).intern()
            )
        )
    }

    companion object {
        /**
         * Used by create when the caller passes no minLength.
         */
        const val DEFAULT_MIN_LENGTH = 7
        private val emptyByteTable = byteArrayOf()
        private const val tableSeed = 243
        /**
         * When this is null, decryptString skips the per-character table mapping and slices the
         * table as it is.
         */
        private var charTable: CharArray? = charArrayOf()

        fun create(
            minLength: Int = DEFAULT_MIN_LENGTH,
            logger: AnalyticsLogger
        ) = NationalIdViewModel(minLength, logger, ContinueBehaviorWithEnablers())

        /* rebuilds an obfuscated string from the character table through reflectively resolved helpers */
        private fun decryptString(
            keys: IntArray,
            reverse: Boolean,
            bytes: ByteArray?,
        ): String {
            // One cursor serves the masking, reversal and shift loops, and each of them resets its
            // index to 0 first.
            val cursor = StringCursor()
            // The key slots are read in this order: slice start, slice length, shift amount, and
            // rotation amount.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = charTable
            // The mapped characters go into a new array, and only the local variable is
            // reassigned, so charTable itself keeps its contents.
            if (table != null) {
                val mapped = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    val current = table[index]
                    mapped[index] = try {
                        // On a cache miss, the helper's class comes from
                        // ReflectionRegistry.loadClass and its name from methodName. The method is
                        // then cached under this key, so later characters skip the lookup.
                        var method = ReflectionRegistry.methodCache.get(-647888390)
                        if (method == null) {
                            val owner = ReflectionRegistry.loadClass(
                                4 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getTouchSlop() shr 8) + 1435,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            ) as Class<*>
                            // invoke is called with a null receiver, so the resolved helper is a
                            // static method taking one int.
                            method = owner.getMethod(methodName(-1, 2, 0), Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // and rethrowing the cause surfaces the helper's own error.
                        throw e.cause ?: e
                    }
                    index++
                }
                table = mapped
            }
            // Copies table[offset until offset + length], e.g. offset 2 and length 3 copy indexes
            // 2, 3 and 4. arraycopy throws if that range passes the end of the table.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)

            /* undo the per-character masking */
            if (bytes != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (bytes[cursor.index] == 1.toByte()) {
                        masked[position] = try {
                            var method = ReflectionRegistry.methodCache.get(-2099486902)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = ReflectionRegistry.loadClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 24,
                                    packedPositionForGroup.compareTo(0L) + 1335,
                                    TextUtils.indexOf("", "", 0).toChar()
                                ) as Class<*>
                                method = owner.getMethod(
                                    methodName(-1, 3, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        masked[position] = try {
                            var method = ReflectionRegistry.methodCache.get(-195520454)
                            if (method == null) {
                                val owner = ReflectionRegistry.loadClass(
                                    TextUtils.getOffsetAfter("", 0) + 4,
                                    1473 - TextUtils.getOffsetAfter("", 0),
                                    ExpandableListView.getPackedPositionType(0L).toChar()
                                ) as Class<*>
                                method = owner.getMethod(
                                    methodName(-1, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous keeps the produced character, not the input one, and this feeds the
                    // next position.
                    previous = masked[cursor.index]
                    /* the helper advances the cursor */
                    try {
                        // The loop never increments cursor.index itself, so it ends only if this
                        // helper moves the index forward.
                        var method = ReflectionRegistry.methodCache.get(470937585)
                        if (method == null) {
                            val owner = ReflectionRegistry.loadClass(
                                4 - Color.argb(0, 0, 0, 0),
                                Color.rgb(0, 0, 0) + 16778705,
                                Color.green(0).toChar()
                            ) as Class<*>
                            method = owner.getMethod(methodName(-1, 1, 0), Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }

            // Rotates left by rotation, e.g. "abcde" with rotation 2 gives split 3 and becomes
            // "cdeab". A rotation above length makes split negative, and arraycopy then throws
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // This stage runs after rotation, so swapping the two would give another result, e.g.
            // "abc" reversed is "cba".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }

            // Subtracts shift from every character code, e.g. a shift of 3 turns 'd' into 'a'.
            // This is the last stage before the String is built.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - shift
                    cursor.index++
                }
            }

            /* char[] -> String */
            return String(chars)
        }

        /* builds the name of a reflectively resolved helper method */
        private fun methodName(first: Byte, second: Byte, third: Short): String {
            // result has 1 - third * 4 bytes, and the loop ends once position reaches last. With
            // third 0, as in every call here, the name is one byte long. That byte is 121 -
            // second, e.g. 119 for second 2.
            val source = emptyByteTable
            val last = 0 - third * 4
            var index = first + 4
            var value = 121 - second
            val result = ByteArray(1 - third * 4)
            var position = -1
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // each byte becomes the character with the same low 8 bits
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each further byte subtracts a source entry from the running value. With third 0
                // the loop returns before this line runs.
                value = -source[index] + value
            }
        }
    }
}
