/*
 * Writes one decoded message, together with the stored payload, to a LogElement and returns Unit.
 * decode builds the message char by char. It shifts each input char by offset and passes it with
 * CHAR_KEY through a method found by reflection. It then rotates the whole array left and, when
 * asked, reverses it. Reflective lookups are cached in ClassResolver.methodCache by int key, and
 * decodeName builds their method names from NAME_DATA. The companion counters are shared across
 * instances and stepped modulo 128 between invoke and writeLog, and their parity decides whether a
 * call throws.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.CharCursor
import support.ClassResolver
import support.LambdaBase
import common.LogPayloads
import kotlin.Unit
import java.lang.reflect.Method

internal class MagicPosServiceAdapterPayloadLogLambda(private val metric: LogPayloads.Payload) :
    LambdaBase(1), Function1<LogElement, Any> {

    /**
     * parity is taken before writeLog runs, from the logStep left by the previous call. Starting
     * at logStep 1, next is 102 and parity is 0, and writeLog leaves logStep at 107. The next call
     * gets 208, again even, because an odd logStep always leads writeLog to leave an odd one.
     */
    override fun invoke(p1: LogElement): Any {
        val next = logStep + 101
        invokeStep = next % 128
        val parity = next % 2
        writeLog(p1)
        val delegateValue = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        return delegateValue
    }

    private fun writeLog(p0: LogElement) {
        logStep = (invokeStep + 5) % 128
        // Color.blue(0) is 0, so five chars are decoded; offset and rotation come from platform
        // values, shifted or truncated to a byte.
        val length = Color.blue(0) + 5
        val offset = 113 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val rotation = KeyEvent.getModifierMetaStateMask().toByte() + 4
        val cs = CharArray(0)
        // result is a one-slot array that decode fills in place.
        val result = arrayOfNulls<Any>(1)
        decode(length, offset, true, rotation, cs, result)
        // The interned message is logged together with the Payload given to the constructor.
        p0.log((result[0] as String).intern(), metric)
        val next = logStep + 31
        invokeStep = next % 128
        // Throws only on an odd sum; writeLog has just made logStep odd, so logStep + 31 is even.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 41

        // Control-flow counters
        private var decodeStep = 0
        private var decodeToggle = 1
        private var invokeStep = 0
        private var logStep = 1

        /**
         * Passed with each shifted char to the first reflected method in decode.
         */
        private const val CHAR_KEY = 1640644296

        // Rebuilds an encoded message: shifts, transforms, rotates and optionally reverses the chars.
        private fun decode(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            encoded: CharArray,
            result: Array<Any?>
        ) {
            // cursor carries the index, the current char and the rotation shift. It is handed to a
            // reflected method that must advance cursor.index, because neither loop increments it.
            val cursor = CharCursor()
            var cs = CharArray(length)
            cursor.index = 0
            // encoded must hold at least length chars, since one is read at each cursor index.
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index]
                // The shift is plain Int addition, truncated to a 16-bit char.
                cs[cursor.index] = (offset + cursor.current.code).toChar()
                val index = cursor.index
                val c = cs[index]
                val key = CHAR_KEY
                val decoded = try {
                    // On a cache miss, the class is resolved from platform-derived values and the
                    // two-Int method is found by a name from decodeName; later chars reuse the
                    // cached Method.
                    var method: Any? = ClassResolver.methodCache.get(-697320721)
                    if (method == null) {
                        val type = ClassResolver.resolveClass(
                            KeyEvent.getDeadChar(0, 0) + 4,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 303,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val seed = (NAME_SEED and 7).toByte()
                        val shift = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), shift.toInt(), shift.toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the target's own exception instead of the
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                cs[index] = decoded
                // This call receives cursor twice and is the only step that moves cursor.index in
                // this loop.
                try {
                    var method: Any? = ClassResolver.methodCache.get(-1901586004)
                    if (method == null) {
                        val type = ClassResolver.resolveClass(
                            Color.green(0) + 39,
                            (Process.myTid() shr 22) + 407,
                            View.combineMeasuredStates(0, 0).toChar()
                        ) as Class<*>
                        val seed = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, seed, seed, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeStep = (decodeToggle + 71) % 128
            }
            // Rotates left by rotation, so with length 5 and rotation 2, "abcde" becomes "cdeab".
            // rotation must not exceed length, and a value of 0 or less skips the step.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(cs, 0, copy, 0, length)
                System.arraycopy(copy, 0, cs, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, cs, 0, length - cursor.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; the same cursor helper
            // advances the index.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    decodeToggle = (decodeStep + 101) % 128
                    reversed[cursor.index] = cs[length - cursor.index - 1]
                    try {
                        var method: Any? = ClassResolver.methodCache.get(-1901586004)
                        if (method == null) {
                            val type = ClassResolver.resolveClass(
                                View.MeasureSpec.getSize(0) + 39,
                                View.MeasureSpec.getSize(0) + 407,
                                View.resolveSize(0, 0).toChar()
                            ) as Class<*>
                            val seed = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed, seed, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodeToggle = (decodeStep + 125) % 128
                cs = reversed
            }
            result[0] = String(cs)
        }

        // Builds a method name from NAME_DATA.
        private fun decodeName(seed: Int, shift: Int, count: Int, result: Array<Any?>) {
            // value starts at 73 - seed and position at 4 - shift * 2; each later byte adds the
            // NAME_DATA entry at position, which advances after the read.
            var value = 73 - seed
            var position = 4 - shift * 2
            // The name has count * 3 + 1 chars. Every call here passes count 0, so one byte is
            // written and the loop returns before reading NAME_DATA.
            val size = count * 3 + 1
            val data = NAME_DATA
            val bytes = ByteArray(size)
            var index: Int
            if (data == null) {
                val nextPosition = position + 1
                index = 0
                value = position + size
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                val nextIndex = index + 1
                bytes[index] = value.toByte()
                if (nextIndex == size) {
                    // Each byte becomes the char with the same low eight bits.
                    result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val step = data[position]
                position++
                index = nextIndex
                value += step
            }
        }
    }
}
