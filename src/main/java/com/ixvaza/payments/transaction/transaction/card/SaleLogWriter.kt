/*
 * Logs a card sale response under a label that decodeString rebuilds at run time; the label is
 * interned and passed with the sale to LogElement.log. decodeString feeds each char of its data
 * through a reflected method that returns a long, then XORs the result with a fixed 64-bit mask. A
 * second pass keeps the low 16 bits of each value as a char. After every char, another reflected
 * method receives the shared CharStreamState, which carries the seed and the current index. Each
 * reflected method is resolved once through ReflectionRegistry and decodeName and then reused from
 * ReflectionRegistry.methodCache by id.
 */
package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import java.lang.reflect.Method
import runtime.CharStreamState
import support.ReflectionRegistry

/**
 * A function for logging a Sale response.
 *
 * @property sale The response received from the Sale process.
 */
internal class SaleLogWriter(
    private val sale: CardTransactionConfirmation.Sale,
) : (LogElement) -> Unit {

    override fun invoke(context: LogElement) {

        logSale(context)
    }

    private fun logSale(context: LogElement) {

        val decoded = arrayOfNulls<Any>(1)
        // combineMeasuredStates(0, 0) ORs two zero states and returns 0, so the seed is 26981.
        decodeString(26981 - View.combineMeasuredStates(0, 0), charArrayOf(), decoded)
        // intern() returns the canonical String instance for the label.
        context.log((decoded[0] as String).intern(), sale)
    }

    private companion object {
        /**
         * decodeName adds these as running-sum increments, and the method lookups take entry 0 as
         * their name seed.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val keyMask = -7303532831678105210L

        /** Decodes an encoded string one character at a time. */
        private fun decodeString(seed: Int, data: CharArray, result: Array<Any?>) {
            val state = CharStreamState()
            // The seed lives in the shared state so that the per-char method, which receives
            // state, can read it.
            state.seed = seed
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            // With empty data both loops are skipped, no reflection happens and the result is the
            // empty string.
            while (state.index < data.size) {
                // The position is captured before the call, so the value lands in the slot of the
                // char just read even if state changes.
                val position = state.index
                val current = data[state.index]
                val raw = try {
                    var method = ReflectionRegistry.methodCache.get(-524510709)
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            4 - (Process.getThreadPriority(0) + 20 shr 6),
                            KeyEvent.getDeadChar(0, 0) + 1439,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        ) as Class<*>
                        val nameSeed = (nameBytes!![0] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameSeed, nameSeed.toInt(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectionRegistry.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every char gets the same combined mask, so XORing a value with it again would
                // restore raw.
                values[position] = raw xor (keyMask xor 0x59298fe33e296edfL)
                try {
                    // This loop never assigns state.index, so this call, given state twice, is
                    // what can move to the next char.
                    var method = ReflectionRegistry.methodCache.get(-1484494165)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val elapsed = SystemClock.elapsedRealtime()
                        val owner = ReflectionRegistry.resolveClass(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3,
                            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 1599,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                        ) as Class<*>
                        val nameSeed = nameBytes!![0]
                        val nameSize = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameSize, nameSize.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                // toInt keeps the low 32 bits and toChar the low 16; e.g. 0x10041 becomes char
                // 0x0041.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    // This lookup shares its cache id with the first loop, so it resolves the
                    // method again only if that loop never ran.
                    var method = ReflectionRegistry.methodCache.get(-1484494165)
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                            -16775616 - Color.rgb(0, 0, 0),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        ) as Class<*>
                        val nameSeed = nameBytes!![0]
                        val nameSize = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameSize, nameSize.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(chars)
        }

        /** Builds a member name from the encoded name bytes. */
        private fun decodeName(base: Int, sizeFactor: Byte, position: Int, result: Array<Any?>) {
            // The output length is 1 - 4 * sizeFactor, so only zero or negative factors give a
            // valid array; e.g. -1 gives five bytes.
            val scaledSize = sizeFactor * 4
            val source = nameBytes
            // The first byte is base * 2 + 100, and each later byte adds the next nameBytes entry,
            // read from index 4 - position * 2 onward.
            var value = base * 2 + 100
            var index = 3 - position * 2
            val bytes = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var written = -1
            // Without nameBytes only the first byte can be built, and its value is shifted by the
            // start index.
            if (source == null) {
                value += index
                written = -1
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has last + 1 chars.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = source!![index] + value
            }
        }
    }
}
