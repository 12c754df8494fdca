/*
 * Logs an enablement token result through the sensitive logging call of a LogElement when an
 * instance is invoked. invoke steps the shared guard counters and calls logEnablementToken. That
 * method picks decode arguments from counter parity and system clock readings, then logs the
 * result under the decoded key. decode makes two passes over a DecodeCursor: the first turns table
 * characters into longs through reflected methods cached in ReflectionCache, and the second
 * narrows each long to a char. decodeName supplies the reflected method names.
 */
package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.reader.EnablementTokenResult
import support.DecodeCursor
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds only the result, and each invocation logs it once.
 */
internal class EnablementTokenRequiredLog(private val result: EnablementTokenResult): (LogElement) -> Unit {

    override fun invoke(p1: LogElement) {
        // guardCounter starts at 0 and stays even, so tick is odd and guardState becomes odd; the
        // first call sets guardState to 1.
        val tick = guardCounter + 1
        guardState = tick % 128
        logEnablementToken(p1)
        // logEnablementToken has just set guardCounter, to 6 on the first call, which makes
        // endTick 81.
        val endTick = guardCounter + 75
        guardState = endTick % 128
        // guardCounter always stays even, so this guard is not taken
        if (endTick % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun logEnablementToken(logger: LogElement) {
        // With guardState odd, tick is even: the first call gives 1+5=6, so parity is 0 and the
        // second branch builds the key.
        val tick = guardState + 5
        guardCounter = tick % 128
        val parity = tick % 2
        val key: String = if (parity != 0) {
            SystemClock.elapsedRealtime()
            val length = Process.getGidForName("") + 97
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val seedChar = (-1 shr elapsedRealtimeNanos.compareTo(1L)).toChar()
            decode(0, length, seedChar)
        } else {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime counts from boot and is positive, so compareTo returns 1 and offset
            // is 0.
            val offset = 1 - elapsedRealtime.compareTo(0L)
            // getGidForName returns -1 when no group has the given name, and in that case length
            // is 21.
            val length = 20 - Process.getGidForName("")
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // A positive elapsedRealtimeNanos makes compareTo return 1, so seedChar is char 0.
            val seedChar = (elapsedRealtimeNanos.compareTo(0L) - 1).toChar()
            decode(offset, length, seedChar)
        }
        // The key is interned, while the result is passed on unchanged.
        logger.logSensitive(key.intern(), result)
    }

    private companion object {
        const val KEY_LENGTH: Int = 165
        val EMPTY_BYTES: ByteArray? = byteArrayOf()

        var decodeCounter: Int = 0
        var decodeState: Int = 1
        var guardCounter: Int = 0
        var guardState: Int = 1

        val tableChars: CharArray = charArrayOf()
        val seedLong: Long = 7682065357046906372L

        // Las funciones a continuación son las correspondientes para la desofuscación de strings
        // utilizando reflection.

        private fun decode(offset: Int, length: Int, seedChar: Char): String {
            // Both passes share one cursor. The first fills values and the second converts them,
            // and index is reset between them because the first pass leaves it at length.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val slot = cursor.index
                // Reads tableChars upward from offset, so offset+length must not exceed the table
                // size.
                val source = tableChars[offset + cursor.index]
                val mapped = try {
                    var method = ReflectionCache.methods.get(-1345157123)
                    if (method == null) {
                        val type = ReflectionCache.findClass(
                            TextUtils.getOffsetAfter("", 0) + 54,
                            1047 - Color.red(0),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        // 165 is 0b10100101, so KEY_LENGTH and 3 is 1, which makes high 1 and low
                        // 0.
                        val high = (KEY_LENGTH and 3).toByte()
                        val low = (high - 1).toByte()
                        method = type.getMethod(decodeName(high, low.toShort(), low.toInt()), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                // Combines mapped with its position, seedLong and the code of seedChar through a
                // four-argument reflected method.
                val mixed = try {
                    var method = ReflectionCache.methods.get(755399885)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.findClass(
                            uptimeMillis.compareTo(0L) + 3,
                            ImageFormat.getBitsPerPixel(0) + 1621,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 0, 0),
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, method)
                    }
                    (method as Method).invoke(null, mapped, position, seedLong, seedChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[slot] = mixed
                // This loop has no increment of its own. It ends only when this reflected call
                // advances cursor.index.
                try {
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.findClass(
                            17 - View.MeasureSpec.getMode(0),
                            936 - uptimeMillis.compareTo(0L),
                            (Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(2, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val out = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val tick = decodeCounter + 59
                decodeState = tick % 128
                // toInt().toChar() keeps the low 16 bits; for example, 0x10041L becomes char 0x41.
                out[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // Uses the same cache id as the first pass, so when length is above 0 the
                    // Method is already cached and this lookup branch is skipped.
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val type = ReflectionCache.findClass(
                            17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            935 - (ViewConfiguration.getTapTimeout() shr 16),
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(2, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val endTick = decodeState + 67
                decodeCounter = endTick % 128
            }
            return String(out)
        }

        /**
         * Starts at 68-first and adds EMPTY_BYTES entries from position second*2+4, building
         * third*3+1 bytes. With third 0, as in every call here, it writes one byte and never reads
         * source; for example, first 2 gives 66.
         */
        private fun decodeName(first: Byte, second: Short, third: Int): String {
            var value = 68 - first
            var position = second * 2 + 4
            val source = EMPTY_BYTES
            val size = third * 3 + 1
            val result = ByteArray(size)
            var index: Int
            if (source == null) {
                value += position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = source!![position] + value
                position++
                index = next
            }
        }
    }
}
