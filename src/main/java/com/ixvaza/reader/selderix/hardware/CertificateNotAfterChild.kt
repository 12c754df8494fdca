/*
 * Writes three decoded strings to a LogElement each time the object is called as a function.
 * invoke hands the element to logEntries, which builds a length, shift and rotation for each
 * string from platform calls and passes them to decodeString. decodeString shifts each char, maps
 * it through a method found by reflection and kept in ReflectionCache, then may rotate and reverse
 * the array. decodeName builds the method names for those lookups. The flowCounter fields are
 * shared state changed with modulo 128 arithmetic, and the parity of flowCounterB picks the branch
 * in the reverse loop.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.DecodeState
import support.ReflectionCache

/**
 * Implements Function1 so the object itself can be passed to LogElement.withChild.
 */
internal object CertificateNotAfterChild : Function1<LogElement, Unit> {
    /**
     * Set once by initKey and passed as the second int argument to every reflected char mapping in
     * decodeString.
     */
    private var decodeKey = 0
    private val nameBytes = byteArrayOf()
    private const val nameSeed = 227
    private var flowCounterA = 0
    private var flowCounterB = 1
    private var flowCounterC = 0
    private var flowCounterD = 1

    init {
        // Runs before any invoke can reach decodeString, so decodeKey is set before it is first
        // read.
        initKey()
        flowCounterD = (flowCounterC + 35) % 128
    }

    @JvmStatic
    fun initKey() {
        decodeKey = 1640644203
    }

    override fun invoke(element: LogElement) {
        flowCounterC = (flowCounterD + 23) % 128
        logEntries(element)
        flowCounterC = (flowCounterD + 63) % 128
    }

    private fun logEntries(element: LogElement) {
        flowCounterC = (flowCounterD + 107) % 128

        // Each value is a base constant plus a term from a platform call. Shifting the tap timeout
        // right by 16 gives 0 for any timeout below 65536, so the length here is 37.
        val firstLength = (ViewConfiguration.getTapTimeout() shr 16) + 37
        val firstShift = (ViewConfiguration.getEdgeSlop() shr 16) + 282
        val firstRotation = 23 - TextUtils.lastIndexOf("", '0')
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstLength, firstShift, true, firstRotation, charArrayOf(), firstOut)
        // intern returns the pooled instance of the decoded string, so equal results share one
        // object.
        element.log((firstOut[0] as String).intern())

        val secondLength = 8 - Gravity.getAbsoluteGravity(0, 0)
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        // Maps the sign of the packed position to -1, 0 or 1, so a zero position gives a shift of
        // 287.
        val secondShift = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 287
        val secondRotation = Color.rgb(0, 0, 0) + 16777221
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondLength, secondShift, true, secondRotation, charArrayOf(), secondOut)
        element.log((secondOut[0] as String).intern())

        val thirdLength = 31 - (ViewConfiguration.getTouchSlop() shr 8)
        val thirdShift = 285 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val thirdRotation = (ViewConfiguration.getScrollBarSize() shr 8) + 14
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(thirdLength, thirdShift, true, thirdRotation, charArrayOf(), thirdOut)
        element.log((thirdOut[0] as String).intern())

        flowCounterD = (flowCounterC + 103) % 128
    }

    // Shifts each char, maps it through a reflectively looked-up method, then optionally rotates and reverses the result.
    private fun decodeString(length: Int, shift: Int, reverse: Boolean, rotation: Int, source: CharArray, out: Array<Any?>) {
        // One DecodeState holds the index, the current char and the rotation for a single decode
        // call.
        val state = DecodeState()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            flowCounterB = (flowCounterA + 49) % 128
            state.current = source[state.index]
            // The sum is truncated by toChar to 16 bits, so it wraps modulo 65536.
            chars[state.index] = (shift + state.current.code).toChar()
            val position = state.index
            val shifted = chars[position]
            val key = decodeKey
            val decoded: Char = try {
                val args = arrayOf<Any?>(shifted.code, key)
                // Only the first call for this key loads the class and decodes the name. Later
                // calls reuse the Method stored in ReflectionCache.
                var method: Any? = ReflectionCache.methods[-697320721]
                if (method == null) {
                    val classArg = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = ReflectionCache.loadClass(
                        classArg,
                        303 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    ) as Class<*>
                    // 227 and 5 is 1, so seed is 1 and step is 0. decodeName then gets length 0
                    // and builds a one-char name.
                    val seed = (nameSeed and 5).toByte()
                    val step = (seed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed.toShort(), step.toShort(), step.toInt(), name)
                    // Looks up a static method taking two primitive ints. It is invoked with a
                    // null receiver, and its result is cast to Char.
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-697320721] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException. Rethrowing the cause
                // surfaces the original exception, or the throwable itself if there is no cause.
                throw e.cause ?: e
            }
            chars[position] = decoded
            try {
                // Passes the same state object as both arguments and ignores the result. The cache
                // key is shared with both reverse-loop branches, so the first lookup fills the
                // cache for all three.
                val args = arrayOf<Any?>(state, state)
                var method: Any? = ReflectionCache.methods[-1901586004]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        -16777177 - Color.rgb(0, 0, 0),
                        KeyEvent.getModifierMetaStateMask().toByte() + 408,
                        Drawable.resolveOpacity(0, 0).toChar()
                    ) as Class<*>
                    val seed = 0.toByte()
                    val step = seed
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed.toShort(), step.toShort(), step.toInt(), name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1901586004] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            flowCounterB = (flowCounterA + 97) % 128
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // A rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            flowCounterA = (flowCounterB + 31) % 128
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // flowCounterB does not change inside this loop, so every pass takes the same
                // branch, chosen by the parity of flowCounterB plus 61.
                val counter = flowCounterB + 61
                flowCounterA = counter % 128
                if (counter % 2 != 0) {
                    reversed[state.index] = chars[0]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods[-1901586004]
                        if (method == null) {
                            val classArg = Color.blue(0) + 39
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.loadClass(
                                classArg,
                                406 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>
                            val seed = 0.toByte()
                            val step = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toShort(), step.toShort(), step.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1901586004] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Fills from the far end, so "cdeab" becomes "baedc".
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods[-1901586004]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0') + 40,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 407,
                                (48 - AndroidCharacter.getMirror('0').code).toChar()
                            ) as Class<*>
                            val seed = 0.toByte()
                            val step = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toShort(), step.toShort(), step.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1901586004] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                flowCounterA = (flowCounterB + 93) % 128
            }
            chars = reversed
        }
        val result = String(chars)
        flowCounterA = (flowCounterB + 79) % 128
        // out is a one-element slot that carries the result back to the caller.
        out[0] = result
    }

    // Builds a method name from the seed and the byte table; each byte is read as a char with a zero high byte.
    private fun decodeName(seed: Short, step: Short, length: Int, out: Array<Any?>) {
        // The first byte is 73 minus seed, and each later byte adds the next table entry, starting
        // at index 4 minus step times 4. The name is length times 3 plus 1 bytes long.
        var value = 73 - seed
        val size = length * 3 + 1
        var position = 4 - step * 4
        val data = nameBytes
        val result = ByteArray(size)
        var index = 0
        while (true) {
            val next = index + 1
            result[index] = value.toByte()
            // With length 0 the size is 1, so the loop returns after writing the first value and
            // never reads the table.
            if (next == size) {
                // The mask undoes the sign from toByte, so each char falls in 0..255.
                out[0] = String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                return
            }
            val delta = data[position]
            position++
            value += delta
            index = next
        }
    }
}
