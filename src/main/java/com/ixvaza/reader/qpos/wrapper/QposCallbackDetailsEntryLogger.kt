/*
 * Writes the extras table, four string values and a boolean into a LogElement, each under a key
 * string produced by the companion's decode. invoke hands off to logAll, which makes six log calls
 * in a fixed order. decode builds each key character by character through two methods that are
 * loaded reflectively once and then cached in DecoderRegistry.methods. The companion's
 * invokeCounter and logCounter are shared by every instance, and invoke and logAll each write one
 * of them from the other, modulo 128.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeCursor
import support.DecoderRegistry
import support.LambdaBase
import java.lang.reflect.Method
import java.util.Hashtable

/**
 * Holds the values captured at construction; as a Function1 over LogElement it can be handed to
 * LogElement.withLowerChild, as QposCallbackDetailsLogger does.
 */
internal class QposCallbackDetailsEntryLogger(
    private val extras: Hashtable<String, String>,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String,
    private val flag: Boolean,
    private val lastValue: String,
) : LambdaBase(1),
    Function1<LogElement, Unit>
{
    override fun invoke(element: LogElement) {
        // Reads logCounter before logAll runs, so it sees the value left by the previous logAll
        // call.
        val counter = logCounter + 45
        invokeCounter = counter % 128
        val parity = counter % 2
        logAll(element)
        if (parity != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_EXPRESSION")
            85 / 0
        }
    }

    private fun logAll(element: LogElement) {
        val counter = invokeCounter + 77
        logCounter = counter % 128
        // Each key is interned, so repeated invocations share one String instance per key.
        element.log(decode(TextUtils.indexOf("", '0') + 49784, charArrayOf()).intern(), extras)
        val maxVolume = AudioTrack.getMaxVolume()
        // Collapses the max volume to a sign of 1, 0 or -1 before subtracting it; a positive max
        // volume gives key argument 12143.
        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        element.log(decode(12144 - volumeSign, charArrayOf()).intern(), firstValue)
        // Shifting the fade duration right by 16 gives 0 for any duration under 65536 ms, leaving
        // 51769.
        element.log(
            decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 51769, charArrayOf()).intern(),
            secondValue
        )
        val uptimeMillis = SystemClock.uptimeMillis()
        // Uptime is normally positive, so uptimeSign is 1 and the key argument is 32141.
        val uptimeSign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
        element.log(decode(32142 - uptimeSign, charArrayOf()).intern(), thirdValue)
        // flag goes through the same log call as a Boolean, not as a string.
        element.log(decode(24043 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern(), flag)
        // Shifting the touch slop right by 8 gives 0 for any slop under 256, leaving 13613.
        element.log(
            decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 13613, charArrayOf()).intern(),
            lastValue
        )
        val endCounter = logCounter + 115
        invokeCounter = endCounter % 128
        if (endCounter % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * Source of the steps methodName adds between bytes; with the sizes used here methodName
         * stops after one byte and never indexes it.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Nothing in this class assigns decodeSeed, so decode always reads 0 from it.
         */
        private var decodeSeed = 0
        private var decodeState = 1
        /**
         * Companion fields, so every instance reads and writes the same two counters.
         */
        private var invokeCounter = 0
        private var logCounter = 1
        /**
         * Combined by xor with a second constant and applied to every value returned by the first
         * reflective call.
         */
        private val decodeKey = 5055078536174000511L

        // Builds a string from the encoded characters using a reflectively loaded decoder.
        private fun decode(key: Int, chars: CharArray): String {
            // The cursor carries the key and the running index, and is passed as both object
            // arguments of each reflective call.
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                val c = chars[cursor.index]
                val value = try {
                    // The Method is looked up once by its int id and cached, so later characters
                    // skip loadClass and getMethod.
                    var method = DecoderRegistry.methods[-524510709]
                    if (method == null) {
                        val decoderClass = DecoderRegistry.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                            Color.rgb(0, 0, 0) + 16778655,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        ) as Class<*>
                        method = decoderClass.getMethod(
                            methodName(0, 0, 1),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRegistry.methods[-524510709] = method
                    }
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original exception, or the caught one when
                    // it has no cause.
                    throw e.cause ?: e
                }
                values[index] = value xor (decodeKey xor 0x59298fe33e296edfL)
                try {
                    var method = DecoderRegistry.methods[-1484494165]
                    if (method == null) {
                        val decoderClass = DecoderRegistry.loadClass(
                            4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            Color.alpha(0) + 1600,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        ) as Class<*>
                        method = decoderClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        DecoderRegistry.methods[-1484494165] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass, toInt keeps the low 32 bits of each Long and toChar keeps the
            // low 16.
            val result = CharArray(length)
            // Reset because the first pass leaves the index at the end of the array.
            cursor.index = 0
            while (cursor.index < chars.size) {
                // With decodeSeed at 0, counter is 119, which is odd, so the branch below is
                // skipped and decodeState becomes 119.
                val counter = decodeSeed + 119
                decodeState = counter % 128
                if (counter % 2 == 0) {
                    result[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        var method = DecoderRegistry.methods[-1484494165]
                        if (method == null) {
                            val decoderClass = DecoderRegistry.loadClass(
                                4 - (Process.myTid() shr 22),
                                KeyEvent.normalizeMetaState(0) + 1600,
                                TextUtils.getTrimmedLength("").toChar(),
                            ) as Class<*>
                            method = decoderClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            DecoderRegistry.methods[-1484494165] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                result[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = DecoderRegistry.methods[-1484494165]
                    if (method == null) {
                        // This lookup runs only when the id is still missing from the cache; the
                        // first pass fills it whenever chars is non-empty.
                        val decoderClass = DecoderRegistry.loadClass(
                            3 - Process.getGidForName(""),
                            1600 - (Process.myTid() shr 22),
                            (Process.myTid() shr 22).toChar(),
                        ) as Class<*>
                        method = decoderClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        DecoderRegistry.methods[-1484494165] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = String(result)
            // 0 + 15 is 15, which is odd, so the decoded string is returned.
            val endCounter = decodeSeed + 15
            decodeState = endCounter % 128
            if (endCounter % 2 == 0) {
                throw NullPointerException()
            }
            return decoded
        }

        /**
         * Builds size bytes, starting at 102 minus twice start and adding each step from
         * methodNameBytes. Here lengthFactor is 0, so size is 1 and it returns after one byte:
         * start 1 gives 100 and start 0 gives 102.
         */
        private fun methodName(offset: Int, lengthFactor: Int, start: Int): String {
            var position = 3 - offset * 2
            var current = 102 - start * 2
            val size = lengthFactor * 3 + 1
            val source = methodNameBytes
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = current.toByte()
                position++
                if (next == size) {
                    // ISO-8859-1 maps each byte to the character with the same value, so each byte
                    // becomes exactly one character.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source[position]
                index = next
                current += step
            }
        }
    }
}
