/*
 * Supplies a one-argument callback that, given a LogElement, logs a string built at runtime and
 * then attaches a lower child made from the held Emv card. invoke casts its argument, hands it to
 * writeLog and returns Unit. writeLog gets its text from decryptString, which walks the cipher
 * characters through index and mixing helpers found by reflection, with decodeBytes building the
 * helper method names. The companion counters are shared by every instance and are only ever
 * advanced modulo 128; of them, only flowState and flowStep feed a value that is checked, the
 * parity test in invoke.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.TransactionCard
import java.lang.reflect.Method
import kotlin.Unit
import support.DecryptState
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionHelper

/**
 * Keeps the Emv card only to pass it to the child element. As a Function1 it fits anywhere an
 * (Any?) -> Any? lambda is expected.
 */
internal class GardazoScheduleLog(
    private val emv: TransactionCard.Emv
) : FunctionBase(1), Function1<Any?, Any?> {

    override fun invoke(element: Any?): Any? {
        // flowStep starts at 1, and each call moves it by 40 modulo 128 (1 → 41 → 81), so it stays
        // odd and next is even. For example, 1 + 17 = 18 gives parity 0, so the throw below is
        // skipped.
        val next = flowStep + 17
        flowState = next % 128
        val parity = next % 2
        // An argument that is not a LogElement fails this cast before any logging happens.
        writeLog(element as LogElement)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        val following = flowState + 23
        flowStep = following % 128
        return result
    }

    private fun writeLog(element: LogElement) {
        Intrinsics.checkNotNullParameter(element, "")
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // The seed is 13168 plus the sign of the CPU time: 13169 for positive time, 13168 for
        // zero.
        val seed = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 13168).toChar()
        // getMode(0) masks the mode bits of 0 and returns 0, so the offset is 1692988010.
        val offset = View.MeasureSpec.getMode(0) + 1692988010
        val decrypted = arrayOfNulls<Any>(1)
        decryptString(seed, charArrayOf(), charArrayOf(), offset, charArrayOf(), decrypted)
        // intern() returns the canonical String instance for the decoded text.
        element.log((decrypted[0] as String).intern())

        // The child is attached only after the log line, so the two always come in this order.
        element.withLowerChild(GardazoScheduleLogChild(emv))
        val next = flowState + 27
        flowStep = next % 128
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedSeed: Int = 68
        private var decryptFlowState: Int = 0
        private var decryptFlowStep: Int = 1
        private var flowState: Int = 0
        private var flowStep: Int = 1
        /**
         * longKey, intKey and charKey are each XORed with the same 64-bit constant where they are
         * used. Only the low 16 bits of the combined value reach each output char.
         */
        private var longKey: Long = 8205551751029217665L
        private var intKey: Int = -2132801091
        private var charKey: Char = '\u5981'

        // Decodes an obfuscated string into result[0], resolving the mixing helpers by reflection.
        private fun decryptString(
            seed: Char,
            keyChars: CharArray,
            tableChars: CharArray,
            offset: Int,
            cipherChars: CharArray,
            result: Array<Any?>
        ) {
            val decryptState = DecryptState()
            val keyLength = keyChars.size
            val keys = CharArray(keyLength)
            val tableLength = tableChars.size
            val table = CharArray(tableLength)
            // Working copies mean the caller's key and table arrays are never changed by the
            // mixing below.
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(tableChars, 0, table, 0, tableLength)
            keys[0] = (keys[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset.toChar().code).toChar()
            val cipherLength = cipherChars.size
            val output = CharArray(cipherLength)
            decryptState.counter = 0
            // One output char is produced per cipher char. The counter lives in the DecryptState,
            // which is passed to every helper call.
            while (decryptState.counter < cipherLength) {
                val step = decryptFlowState + 81
                decryptFlowStep = step % 128
                val leftIndex: Int = try {
                    // Method lookups are cached by integer key in ReflectionHelper.methodCache, so
                    // loadClass and getMethod run only on the first miss.
                    var getLeft = ReflectionHelper.methodCache[1264827685]
                    if (getLeft == null) {
                        val holder = ReflectionHelper.loadClass(
                            TextUtils.indexOf("", '0', 0, 0) + 15,
                            970 - TextUtils.indexOf("", '0', 0),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        getLeft = holder.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache[1264827685] = getLeft
                    }
                    (getLeft as Method).invoke(null, decryptState) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps helper failures in InvocationTargetException. Rethrowing
                    // the cause surfaces the helper's own exception to callers.
                    throw e.cause ?: e
                }
                val rightIndex: Int = try {
                    var getRight = ReflectionHelper.methodCache[1116259111]
                    if (getRight == null) {
                        val holder = ReflectionHelper.loadClass(
                            39 - View.resolveSize(0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 524,
                            Color.green(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        getRight = holder.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache[1116259111] = getRight
                    }
                    (getRight as Method).invoke(null, decryptState) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only key indices 0 to 3 are used here, so the key array needs at least four
                // entries once counter reaches 3.
                val firstMix = keys[decryptState.counter % 4].code * 32718
                val firstTableChar = table[leftIndex]
                try {
                    var mix = ReflectionHelper.methodCache[-1432081152]
                    if (mix == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val holder = ReflectionHelper.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 23,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 307,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 2, name)
                        mix = holder.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionHelper.methodCache[-1432081152] = mix
                    }
                    (mix as Method).invoke(null, decryptState, firstMix, firstTableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondMix = keys[rightIndex].code * 32718
                val secondTableChar = table[leftIndex]
                val mixed: Char = try {
                    var combine = ReflectionHelper.methodCache[350408302]
                    if (combine == null) {
                        combine = (ReflectionHelper.loadClass(
                            33 - (KeyEvent.getMaxKeyCode() shr 16),
                            131 - KeyEvent.normalizeMetaState(0),
                            ((KeyEvent.getMaxKeyCode() shr 16) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache[350408302] = combine
                    }
                    (combine as Method).invoke(null, secondMix, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both table and keys makes every later character depend on
                // those before it.
                table[rightIndex] = mixed
                // This takes whatever cipherChar the state holds after the mix call.
                keys[rightIndex] = decryptState.cipherChar
                val position = decryptState.counter
                val cipherChar = cipherChars[decryptState.counter]
                // The output char is the XOR of the updated key, the cipher char and the three
                // masked companion keys, truncated to 16 bits.
                output[position] = (keys[rightIndex].code.toLong()
                        xor cipherChar.code.toLong()
                        xor (longKey xor 0x71dff9d7ba2e5981L)
                        xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                decryptState.counter++
                val nextStep = decryptFlowStep + 13
                decryptFlowState = nextStep % 128
            }
            result[0] = String(output)
        }

        // Rebuilds a reflective member name from the encoded byte table into result[0].
        private fun decodeBytes(length: Short, start: Short, base: Int, result: Array<Any?>) {
            val source = encodedBytes
            // The start value depends on base, giving 110, 113 and 116 for the three lookups that
            // pass base 0, 1 and 2.
            var value = base * 3 + 110
            val last = length * 2
            var position = start * 4 + 4
            // The buffer holds length * 2 + 1 bytes. With length 0 that is one byte, the starting
            // value itself.
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                var next = position
                next++
                index = 0
                value = position + value
                position = next
            } else {
                index = 0
            }
            while (true) {
                // Each byte stored is a running sum of the table bytes read so far, truncated to 8
                // bits.
                bytes[index] = value.toByte()
                if (index == last) {
                    // The high-byte String constructor with 0 maps each byte to a char from 0 to
                    // 255.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                val b = source[position]
                position++
                value = b + value
            }
        }
    }
}
