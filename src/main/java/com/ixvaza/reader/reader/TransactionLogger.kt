/*
 * Logs a transaction's card and request to a log element when invoked, sending the card through
 * the sensitive-logging call and the request through the plain one. decodeString rebuilds each log
 * key from the character table in the companion object. It calls helpers whose classes and methods
 * are looked up by reflection on first use and then kept in ReflectionCache under fixed integer
 * keys. decodeName builds the helper method names, advance steps the shared IndexHolder, and
 * unwrapping passes up a helper's own exception.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.TransactionCard
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

internal class TransactionLogger(
    private val card: TransactionCard,
    private val request: ReaderTransactionRequest
) : Function1<LogElement, Unit> {

    override fun invoke(logElement: LogElement) {
        logCardAndRequest(logElement)
    }

    private fun logCardAndRequest(logElement: LogElement) {
        // The card uses logSensitive while the request below uses log; both keys are rebuilt at
        // runtime and interned.
        logElement.logSensitive(
            decodeString(
                Color.green(0),
                6 - KeyEvent.normalizeMetaState(0),
                TextUtils.getOffsetAfter("", 0).toChar()
            ).intern(),
            card
        )
        logElement.log(
            decodeString(
                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                TextUtils.indexOf("", "", 0, 0) + 20,
                (Color.alpha(0) + 38308).toChar()
            ).intern(),
            request
        )
    }

    private companion object {
        private val NAME_DATA: ByteArray = byteArrayOf()
        private val ENCODED_CHARS: CharArray = charArrayOf()
        private const val STRING_KEY: Long = -8682570330505748492L

        /**
         * Rebuilds an obfuscated string from [ENCODED_CHARS] through helpers that are
         * resolved by reflection and cached in [ReflectionCache].
         */
        private fun decodeString(offset: Int, length: Int, seed: Char): String {
            val holder = IndexHolder()
            // One long per output character, filled in the first pass and narrowed to chars in the
            // second.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val encoded = ENCODED_CHARS[offset + holder.index]
                // Each encoded char's code goes to the first helper, whose Method is resolved once
                // and cached; the long it returns feeds the mixing step.
                val expanded = unwrapping {
                    val method = cachedMethod(-1345157123) {
                        val owner = ReflectionCache.loadClass(
                            54 - (ViewConfiguration.getScrollBarSize() shr 8),
                            signOf(AudioTrack.getMaxVolume()) + 1046,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        owner.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
                    }
                    method.invoke(null, encoded.code) as Long
                }
                val mixed = unwrapping {
                    val method = cachedMethod(755399885) {
                        val owner = ReflectionCache.loadClass(
                            signOf(AudioTrack.getMinVolume()) + 4,
                            1620 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            signOf(AudioTrack.getMinVolume()).toChar()
                        ) as Class<*>
                        val shift = (-NAME_DATA[1]).toByte()
                        owner.getMethod(
                            decodeName(0, shift.toInt(), (shift - 2).toByte()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }
                    // Mixing takes the expanded value, the current position, STRING_KEY and the
                    // seed's char code.
                    method.invoke(null, expanded, holder.index.toLong(), STRING_KEY, seed.code) as Long
                }
                values[position] = mixed
                // The loop ends only once advance has moved holder.index up to length.
                advance(holder)
            }

            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt then toChar keeps the low 16 bits of each mixed long as the character
                // code.
                chars[holder.index] = values[holder.index].toInt().toChar()
                advance(holder)
            }
            return String(chars)
        }

        /** Moves the holder's index on by one through the reflectively resolved helper. */
        private fun advance(holder: IndexHolder) {
            unwrapping {
                val method = cachedMethod(-688781509) {
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                        View.MeasureSpec.getMode(0) + 935,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                }
                method.invoke(null, holder, holder)
            }
        }

        private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // The lookup lambda runs only on a cache miss, and later calls with the same key reuse
            // the stored Method, so keys must not collide between different helpers.
            var method = ReflectionCache.methods[key]
            if (method == null) {
                method = lookup()
                ReflectionCache.methods[key] = method
            }
            return method as Method
        }

        /** Rethrows the cause of a reflective failure when there is one. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // throwing its cause surfaces the original; exceptions without a cause are
                // rethrown as they are.
                throw e.cause ?: e
            }

        /**
         * Maps a float to -1, 0 or 1; for example, 0.5f gives 1, and NaN falls through both tests
         * to -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /** Decodes a reflective method name from [NAME_DATA]. */
        private fun decodeName(count: Byte, base: Int, start: Byte): String {
            // Output starts from base + 66, and each following byte subtracts the next NAME_DATA
            // entry from the previous byte, reading from index 4 - start * 4 onward; count 2 gives
            // last 6, seven output bytes and six entries read.
            var current = base + 66
            var source = 4 - start * 4
            val last = count * 3
            val data = NAME_DATA
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = current.toByte()
                // With count 0 the first byte is returned alone and NAME_DATA is never read.
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255 rather than to a
                    // sign-extended value.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                current = -data[source] + current
                source++
            }
        }
    }
}
