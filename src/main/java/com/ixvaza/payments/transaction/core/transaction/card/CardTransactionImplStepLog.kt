/*
 * Writes a TransactionStep to a LogElement as sensitive data. The entry is labelled with the
 * step's runtime class name plus a suffix built at run time by the companion's decode routine.
 * invoke calls logSensitiveName, which fills a one-slot array through decode and then passes the
 * label and the step to logSensitive. decode looks up its per-character helpers by reflection and
 * caches them in ReflectionCache.methods under the same keys as CardTransactionImplReaderLog.
 * Branch counters live in the companion, so every instance shares them.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionCache

internal class CardTransactionImplStepLog(
    private val step: TransactionStep
) : Function1<LogElement, Unit> {
    override fun invoke(it: LogElement) {
        // Each write keeps branchToggle odd and branchState even, so the sums below are odd and
        // neither throw is taken. On the first call branchState becomes 118, branchToggle becomes
        // 51 and then 71.
        branchState = (branchToggle + 117) % 128
        logSensitiveName(it)
        val next = branchState + 81
        branchToggle = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun logSensitiveName(it: LogElement) {
        // javaClass gives the runtime class, so each step subtype is logged under its own name.
        val name = step.javaClass.name
        val suffix = arrayOfNulls<Any>(1)
        decode(KeyEvent.getDeadChar(0, 0), charArrayOf(), suffix)
        // The step object is passed along with the label.
        it.logSensitive("$name${(suffix[0] as String).intern()}", step)
        // With branchState 118 this sum is 179, which is odd, so the throw is skipped.
        val next = branchState + 61
        branchToggle = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private var decodeCounter = 0
        private var decodeStep = 1

        // Shared counters that steer the guarded branches in invoke and logSensitiveName.
        private var branchState = 0
        private var branchToggle = 1
        private val decodeKey = -4682793553827884689L

        // Decodes an obfuscated string into out[0] through reflectively loaded helpers.
        private fun decode(offset: Int, chars: CharArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // The loop skips the first four chars and mixes each later char with decoded[index %
            // 4]. The final string leaves out those four.
            val decoded = DecodeCursor.prepareChars(decodeKey xor 0x6b41b274e570c68dL, chars, offset)
            cursor.index = 4
            while (cursor.index < decoded.size) {
                decodeCounter = (decodeStep + 23) % 128
                cursor.position = cursor.index - 4
                val index = cursor.index
                // For example, index 5 is paired with decoded[1]. Slots below 4 are never
                // overwritten.
                val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                val key = decodeKey
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, position, key)
                    // The cache is keyed the same as in CardTransactionImplReaderLog's decode, so
                    // either class may fill it first.
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            Gravity.getAbsoluteGravity(0, 0) + 1435,
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // A length of 0 makes decodeName write one byte and return.
                        decodeName(seed.toInt(), seed.toInt(), seed.toShort(), name)
                        method = decoderClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // The cause of Method.invoke's InvocationTargetException is rethrown so
                    // callers see the helper's own exception.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    // Only this helper can advance cursor.index, so the loop ends only because of
                    // this call.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 9,
                            175 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // For example, a 12-char array gives an 8-char string.
            val result = String(decoded, 4, decoded.size - 4)
            // decodeCounter is always even, so next is odd and the throw is skipped. Starting from
            // decodeStep 1, decodeCounter is 24, next is 135 and decodeStep becomes 7. If the loop
            // body never runs, the previous counter is used.
            val next = decodeCounter + 111
            decodeStep = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            out[0] = result
        }

        /**
         * Starts from 122 - start*2 and builds 1 - length*4 bytes. Each later byte is the running
         * value minus the next NAME_BYTES entry.
         */
        private fun decodeName(start: Int, seed: Int, length: Short, out: Array<Any?>) {
            val bytes = NAME_BYTES
            var value = 122 - start * 2
            val scaled = length * 4
            var source = seed * 4 + 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (bytes == null) {
                value = -value + source
                source++
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // The hibyte constructor turns each byte into a char with high byte 0,
                    // independent of any charset.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value = -bytes[source] + value
                source++
            }
        }
    }
}
