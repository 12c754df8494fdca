/*
 * Acts as a callback that writes one generated message to each LogElement it receives. The message
 * comes from decode, which walks encodedChars from an offset and turns each char into a long
 * through a reflectively resolved static method. A second such method mixes that long with its
 * position, key and a salt, and the String is rebuilt from the results. Resolved methods are kept
 * in ClassResolver.methodCache under fixed ids, so later lookups skip reflection. The init block
 * fills encodedChars and key before invoke can reach decode.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.ClassResolver
import support.IndexHolder
import java.lang.reflect.Method

/**
 * Usable wherever a (LogElement) -> Unit is expected; the single instance shares all counter state
 * across calls.
 */
private object LogElementWriter : (LogElement) -> Unit {

    // Source bytes for the reflectively looked-up method names.
    private val methodNameBytes = byteArrayOf()
    private val nameSeed = 57

    private var loopCounterA = 0
    private var loopCounterB = 1
    /**
     * Every update keeps counterA and counterB in 0..127 by taking the remainder modulo 128; only
     * the parity check in logTo changes behaviour, choosing which decode arguments are used.
     */
    private var counterA = 0
    private var counterB = 1

    private lateinit var encodedChars: CharArray
    private var key = 0L

    /**
     * Runs after the field initializers above, so counterA starts at (1 + 7) % 128 = 8 and
     * encodedChars and key are set before the first decode.
     */
    init {
        initData()
        val step = counterB + 7
        counterA = step % 128
    }

    /**
     * On the first call counterB is still 1, so counterA becomes (1 + 29) % 128 = 30 before logTo
     * runs.
     */
    override fun invoke(element: LogElement) {
        var step = counterB + 29
        counterA = step % 128
        logTo(element)
        step = counterA + 29
        counterB = step % 128
    }

    private fun initData() {
        encodedChars = charArrayOf()
        key = -2560347739267822383L
    }

    /**
     * Chooses between two decode argument sets by the parity of counterA + 103; on the first call
     * counterA is 30, step is 133, which is odd, so the else branch is taken and counterB becomes
     * 5.
     */
    private fun logTo(element: LogElement) {
        val step = counterA + 103
        counterB = step % 128
        val message = if (step % 2 == 0) {
            decode(
                    TextUtils.indexOf("", "", 0, 1),
                    ViewConfiguration.getScrollDefaultDelay() * 89 + 2,
                    (ViewConfiguration.getScrollBarSize() / 49).toChar()
            )
        } else {
            decode(
                    TextUtils.indexOf("", "", 0, 0),
                    53 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            )
        }
        // The decoded text is interned before logging, so equal messages share one String
        // instance.
        element.log(message.intern())
    }

    // Decodes a stored message; the helper methods are resolved reflectively and cached by id.
    private fun decode(offset: Int, length: Int, salt: Char): String {
        // Neither loop changes position.index by itself; both rely on the third cached method,
        // called with position, to move it forward.
        val position = IndexHolder()
        val values = LongArray(length)
        position.index = 0
        while (position.index < length) {
            val slot = position.index
            // offset + position.index must stay inside encodedChars, or this read throws
            // ArrayIndexOutOfBoundsException.
            val encoded = encodedChars[offset + position.index]
            val charValue = try {
                var method = ClassResolver.methodCache.get(-1345157123)
                // On a cache miss the class is resolved, the static method looked up and stored
                // under the same id, so later iterations and calls reuse it.
                if (method == null) {
                    val type = ClassResolver.resolveClass(
                            54 - (ViewConfiguration.getScrollBarSize() shr 8),
                            KeyEvent.getDeadChar(0, 0) + 1047,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    ) as Class<*>
                    method = type.getMethod(decodeMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-1345157123, method)
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException; rethrowing
                // its cause lets the original exception propagate, falling back to the caught one
                // when there is no cause.
                throw e.cause ?: e
            }
            val index = position.index.toLong()
            val currentKey = key
            val decoded = try {
                var method = ClassResolver.methodCache.get(755399885)
                if (method == null) {
                    val type = ClassResolver.resolveClass(
                            TextUtils.getOffsetBefore("", 0) + 4,
                            1620 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    method = type.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(755399885, method)
                }
                (method as Method).invoke(null, charValue, index, currentKey, salt.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // slot was captured before the advance call, so each result lands at the position it
            // was computed for.
            values[slot] = decoded
            try {
                var method = ClassResolver.methodCache.get(-688781509)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = ClassResolver.resolveClass(
                            TextUtils.indexOf("", "", 0, 0) + 17,
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 936,
                            Color.blue(0).toChar()
                    ) as Class<*>
                    method = type.getMethod(decodeMethodName(0, 0, 2), Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, position, position)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val step = loopCounterB + 99
            loopCounterA = step % 128
        }
        val chars = CharArray(length)
        position.index = 0
        val step = loopCounterA + 119
        loopCounterB = step % 128
        while (position.index < length) {
            // Only the low 16 bits of each long survive the Int-to-Char conversion, giving one
            // UTF-16 unit per position.
            chars[position.index] = values[position.index].toInt().toChar()
            try {
                var method = ClassResolver.methodCache.get(-688781509)
                // Uses the same cache id as the first loop, so once that loop has run the method
                // is already cached and these resolveClass arguments are not used.
                if (method == null) {
                    val type = ClassResolver.resolveClass(
                            16 - KeyEvent.getModifierMetaStateMask().toByte(),
                            935 - ExpandableListView.getPackedPositionType(0L),
                            View.getDefaultSize(0, 0).toChar()
                    ) as Class<*>
                    method = type.getMethod(decodeMethodName(0, 0, 2), Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, position, position)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars)
    }

    /**
     * Builds count * 4 + 1 bytes, starting at 68 - shift and adding successive methodNameBytes
     * entries; with count 0, as every call here passes, one byte is written and the array is never
     * read, so shift alone picks the single-character name.
     */
    private fun decodeMethodName(count: Int, start: Int, shift: Int): String {
        var value = 68 - shift
        val source = methodNameBytes
        var sourceIndex = 3 - start * 4
        val last = count * 4
        val bytes = ByteArray(last + 1)
        var index = 0
        while (true) {
            bytes[index] = value.toByte()
            sourceIndex++
            if (index == last) {
                break
            }
            index++
            value += source[sourceIndex]
        }
        // Each byte becomes one char with a zero high byte.
        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }
}
