/*
 * Writes three log lines to a LogElement: the numeric code, the optional value map and the
 * optional listener, each after a label that decode rebuilds from a char array at call time.
 * decode runs a 16-round transform over two-char blocks. Its half-rounds and its index advance are
 * static methods found through CipherReflection.loadClass and kept in methodCache under fixed
 * integer keys. methodName supplies those methods' names from NAME_BYTES. Any exception thrown
 * inside a reflected call is rethrown as its cause.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Emv
import java.lang.reflect.Method
import support.BlockCipherState
import o.CipherReflection

/**
 * Holds the arguments captured for one logging call; values and listener may be null, and
 * StringBuilder then appends them as the text null.
 */
internal class EmvArgumentsLogEntry(
    private val code: Int,
    private val values: Map<String, Any>?,
    private val listener: Emv.EmvListener?
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        logArguments(element)
    }

    /**
     * Each line gets its own StringBuilder so no text carries over between lines, and the order
     * code, values, listener sets the order of the log lines.
     */
    private fun logArguments(element: LogElement) {
        val code = this.code
        val builder = StringBuilder()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // The label length is 10 plus the sign of the elapsed CPU time: 11 when it is positive, 10
        // when it is zero and 9 when it is negative.
        val codeLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 10
        val codeChars = charArrayOf()
        val codeLabel = arrayOfNulls<Any>(1)
        decode(codeLength, codeChars, codeLabel)
        element.log(builder.append((codeLabel[0] as String).intern()).append(code).toString())
        val values = this.values
        val valuesBuilder = StringBuilder()
        // Color.red(0) takes the red byte of 0, which is 0, so the values label length is 8.
        val valuesLength = Color.red(0) + 8
        val valuesChars = charArrayOf()
        val valuesLabel = arrayOfNulls<Any>(1)
        decode(valuesLength, valuesChars, valuesLabel)
        element.log(valuesBuilder.append((valuesLabel[0] as String).intern()).append(values).toString())
        val listener = this.listener
        val listenerBuilder = StringBuilder()
        // View.getDefaultSize(0, 0) returns its size argument for an unspecified measure spec,
        // here 0, so the listener label length is 10.
        val listenerLength = 10 - View.getDefaultSize(0, 0)
        val listenerChars = charArrayOf()
        val listenerLabel = arrayOfNulls<Any>(1)
        decode(listenerLength, listenerChars, listenerLabel)
        element.log(listenerBuilder.append((listenerLabel[0] as String).intern()).append(listener).toString())
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val RIGHT_ROUND_KEY = '\uc076'
        private const val LEFT_MIX_KEY = '\uc207'
        private const val LEFT_ROUND_KEY = '\ud515'
        private const val RIGHT_MIX_KEY = '\ufd24'
        /**
         * Each mix key is XORed with this mask, and the low 16 bits of the result are taken as a
         * char for the round mixing.
         */
        private const val MIX_MASK = -0x7dade2c9f702b8bdL

        // Rebuilds a stored string two chars at a time over 16 rounds; each half-round
        // is computed by a reflected helper.
        private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
            // The state object carries the block index between this loop and the reflected advance
            // step, so the loop only ends if that helper moves index forward.
            val state = BlockCipherState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            // Reads chars in pairs at index and index + 1, so chars is expected to hold an even
            // number of entries.
            while (state.index < chars.size) {
                // sum restarts at 58224 for each block and drops by 40503 after each round, so
                // round 0 uses 58224 and round 1 uses 17721.
                var sum = 58224
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                var round = 0
                // Each round first replaces block[1] from both halves, then replaces block[0] from
                // the new block[1] and the old block[0]; swapping these steps would change the
                // output.
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (LEFT_MIX_KEY.code.toLong() xor MIX_MASK).toInt().toChar().code)
                    val leftShifted = left.code ushr 5
                    val leftKey = LEFT_ROUND_KEY
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftKey.code
                        args[2] = leftShifted
                        args[1] = leftMix
                        args[0] = right.code
                        // Both half-rounds use the same cache key, so whichever runs first fills
                        // the cache and the other never reaches its own loadClass call.
                        var method: Any? = CipherReflection.methodCache.get(-1727891620)
                        if (method == null) {
                            val owner = CipherReflection.loadClass(13 - (KeyEvent.getMaxKeyCode() shr 16),
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 1501,
                                    KeyEvent.normalizeMetaState(0).toChar()) as Class<*>
                            val low: Byte = 0
                            val high = (low - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // low is 0, high is (0 - 1).toByte() = -1 and the third argument is 0,
                            // so this call is methodName(0, -1, 0, name).
                            methodName(low.toInt(), high, (high + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                            CipherReflection.methodCache.put(-1727891620, method)
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception, so its cause is rethrown to
                        // surface the original error; when there is no cause, the throwable itself
                        // is rethrown.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val oldLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (RIGHT_MIX_KEY.code.toLong() xor MIX_MASK).toInt().toChar().code)
                    val rightShifted = newRight.code ushr 5
                    val rightKey = RIGHT_ROUND_KEY
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightKey.code
                        args[2] = rightShifted
                        args[1] = rightMix
                        args[0] = oldLeft.code
                        var method: Any? = CipherReflection.methodCache.get(-1727891620)
                        if (method == null) {
                            val owner = CipherReflection.loadClass(13 - KeyEvent.keyCodeFromString(""),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 1501,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                            val low: Byte = 0
                            val high = (low - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(low.toInt(), high, (high + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                            CipherReflection.methodCache.put(-1727891620, method)
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // The reflected helper advances the state's index past the block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = CipherReflection.methodCache.get(632818852)
                    if (method == null) {
                        val classId = TextUtils.lastIndexOf("", '0') + 58
                        val classOffset = 1543 - ExpandableListView.getPackedPositionGroup(0L)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = CipherReflection.loadClass(classId, classOffset,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()) as Class<*>
                        val low: Byte = 0
                        val high = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Here the third argument is -high, which is 1, so this call is
                        // methodName(0, -1, 1, name) and it names a different method from the
                        // half-round one.
                        methodName(low.toInt(), high, (-high).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        CipherReflection.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(decoded, 0, length)
            out[0] = text
        }

        // Builds the name of a reflected method from NAME_BYTES.
        private fun methodName(seed: Int, start: Byte, shift: Int, out: Array<Any?>) {
            val bytes: ByteArray? = NAME_BYTES
            // Both callers pass seed 0 and start -1, so position starts at 3, half is 0, name
            // holds 1 - 2 * 0 = 1 byte and last is 0.
            var current = 111 - shift * 4
            val half = seed * 2
            var position = start + 4
            val name = ByteArray(1 - half)
            val last = 0 - half
            var index = 0
            if (bytes == null) {
                current = position + last
            }
            // Each pass stores current as the next byte and returns once index reaches last;
            // otherwise it adds the next NAME_BYTES entry, so with last 0 the loop returns on its
            // first pass.
            while (true) {
                name[index] = current.toByte()
                if (index == last) {
                    out[0] = String(name, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = bytes!![position]
                index++
                current += step
            }
        }
    }
}
