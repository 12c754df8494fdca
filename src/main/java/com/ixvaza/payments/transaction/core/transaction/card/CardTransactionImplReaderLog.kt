/*
 * Logs the reader held by a ConfigurableReader into a LogElement, with the message text built at
 * run time by the companion's decode routine. invoke calls logReader, which fills a one-slot array
 * through decode and passes the interned text and reader.reader to LogElement.log. decode resolves
 * two helper methods by reflection and caches them in ReflectionCache.methods. The counters in the
 * companion are shared by every instance.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionCache

internal class CardTransactionImplReaderLog(
    private val reader: ConfigurableReader
) : Function1<LogElement, Unit> {

    override fun invoke(it: LogElement) {
        // next uses branchState from before logReader runs. Each write keeps branchState even and
        // branchToggle odd, so next is odd and the throw below is skipped. On the first call next
        // is 111, logReader leaves branchState at 20, and branchToggle ends at 9.
        val next = branchState + 111
        branchToggle = next % 128
        logReader(it)
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        branchToggle = (branchState + 117) % 128
    }

    private fun logReader(it: LogElement) {
        // With branchToggle 111 this gives 80, and the later sum 148 is even, so the throw below
        // is skipped.
        branchState = (branchToggle + 97) % 128
        val message = arrayOfNulls<Any>(1)
        // The shift yields 0 for any edge slop below 65536. decode either sets slot 0 or throws,
        // so the cast below sees a String.
        decode(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), message)
        it.log((message[0] as String).intern(), reader.reader)
        val next = branchToggle + 37
        branchState = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 0
        private var decodeCounter = 0
        private var decodeStep = 1

        // Shared counters that steer the guarded branches in invoke and logReader.
        private var branchState = 0
        private var branchToggle = 1
        private val decodeKey = 6554023882048268617L

        // Decodes an obfuscated string into out[0] through reflectively loaded helpers.
        private fun decode(offset: Int, chars: CharArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // The first four chars act as a prefix. The loop starts at 4, each char is mixed with
            // decoded[index % 4], and the final string leaves the prefix out.
            val decoded = DecodeCursor.prepareChars(decodeKey xor 0x6b41b274e570c68dL, chars, offset)
            cursor.index = 4
            decodeCounter = (decodeStep + 3) % 128
            while (cursor.index < decoded.size) {
                decodeCounter = (decodeStep + 33) % 128
                cursor.position = cursor.index - 4
                val index = cursor.index
                // For example, index 6 is paired with decoded[2]. Prefix slots are never
                // overwritten.
                val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                val key = decodeKey
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, position, key)
                    // The Method is cached under a key that CardTransactionImplStepLog's decode
                    // also uses. The class load and name lookup happen only on a cache miss.
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1435,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val seed = NAME_SEED.toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With NAME_SEED 0, the length argument is 0, so decodeName writes a
                        // single byte and returns.
                        decodeName((NAME_SEED - 1).toByte().toInt(), seed, seed.toShort(), name)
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
                    // Method.invoke wraps thrown exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own error.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    // Nothing else in the loop changes cursor.index, so the loop ends only when
                    // this helper moves it forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = (ReflectionCache.loadClass(
                            9 - TextUtils.indexOf("", "", 0),
                            173 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (726 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four prefix chars; for example, a 10-char array gives a 6-char string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds length*2+1 bytes starting from seed*4+122. Each later byte is the running value
         * minus the next NAME_BYTES entry.
         */
        private fun decodeName(start: Int, seed: Byte, length: Short, out: Array<Any?>) {
            var source = start + 4
            val last = length * 2
            var value = seed * 4 + 122
            val bytes = NAME_BYTES
            val result = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value = -value + last
            }
            while (true) {
                result[index] = value.toByte()
                source++
                if (index == last) {
                    // The hibyte constructor maps each byte to a char whose high byte is 0, so
                    // bytes become chars one to one without a charset.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val next = bytes[source]
                index++
                value = -next + value
            }
        }
    }
}
