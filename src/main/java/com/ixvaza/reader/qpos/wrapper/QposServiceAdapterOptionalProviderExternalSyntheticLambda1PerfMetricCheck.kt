/*
 * Runs as a one-argument function on a LogElement. invoke passes the element to logPerfMetric,
 * which rebuilds a message string through decode and logs its interned form without adding a child
 * element. decode rebuilds text one char at a time through two methods found by reflection. Those
 * methods are cached in ReflectionCache.methods under the same integer keys that the PerfMetric
 * object uses, so whichever object runs first fills the shared cache. guardState and guardStep
 * carry counter values between calls, and their parity decides whether init or invoke throws.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as ArityLambda
import support.CharCursor
import kotlin.Unit
import support.ReflectionCache
import java.lang.reflect.Method

internal object QposServiceAdapterOptionalProviderExternalSyntheticLambda1PerfMetricCheck : ArityLambda(1), Function1<Any?, Any?> {
    private var decodeKey = 0L
    private val nameBytes = byteArrayOf()
    private val nameOffset = 133
    private var decodeState = 0
    private var decodeStep = 1
    private var guardStep = 0
    private var guardState = 1

    /**
     * initDecodeKey must run first, since decode reads decodeKey for the unscramble seed and for
     * every char step. guardState starts at 1, so step is 78, which is even, and the throw is
     * skipped.
     */
    init {
        initDecodeKey()
        val step = guardState + 77
        guardStep = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Decodes an obfuscated string; the first four chars of the unscrambled buffer are the key.
    private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
        val cursor = CharCursor()
        val chars = CharCursor.unscramble(decodeKey xor 0x6b41b274e570c68dL, encoded, seed)
        // The first four chars act as a key: each later char is xored with the key char at
        // position % 4, so the loop starts at index 4.
        cursor.position = 4
        var step = decodeStep + 95
        decodeState = step % 128
        // Only the second reflected call can move cursor.position inside this loop, so the loop
        // ends only if that call advances it.
        while (cursor.position < chars.size) {
            step = decodeStep + 101
            decodeState = step % 128
            cursor.offset = cursor.position - 4
            val index = cursor.position
            val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
            val offset = cursor.offset.toLong()
            val key = decodeKey
            val decoded = try {
                // The reflective lookup runs only while the key is absent. After the put, each
                // later char and each later call of either object reuses the cached Method.
                var method = ReflectionCache.methods.get(-1235113930)
                if (method == null) {
                    val resolved = ReflectionCache.loadClass(
                        (KeyEvent.getMaxKeyCode() shr 16) + 4,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1435,
                        Color.alpha(0).toChar()
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameLength: Byte = nameSeed
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toInt(), nameLength.toInt(), nameLength.toInt(), nameHolder)
                    method = resolved.getMethod(
                        nameHolder[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1235113930, method)
                }
                (method as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown to surface the real error. A null cause rethrows the wrapper itself.
                throw e.cause ?: e
            }
            chars[index] = decoded
            try {
                var method = ReflectionCache.methods.get(234402381)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ReflectionCache.loadClass(
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 8,
                        174 - (if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                        (725 - TextUtils.getOffsetBefore("", 0)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(234402381, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four key chars, so a buffer of exactly four chars yields an empty string.
        out[0] = String(chars, 4, chars.size - 4)
    }

    private fun initDecodeKey() {
        decodeKey = -2183287810207994099L
    }

    override fun invoke(p1: Any?): Any? {
        var step = guardState + 39
        guardStep = step % 128
        // The parity is taken before logPerfMetric runs but tested after it, so any throw here
        // comes only after the message has already been logged.
        val parity = step % 2
        logPerfMetric(p1 as LogElement)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        // logPerfMetric ends with guardState = guardStep + 63, where guardStep is the old
        // guardState + 39. This adds 102, so guardState stays odd from its start at 1, and both
        // step values here are even. Example: on the first call step is 40, guardState becomes
        // 103, and this step is 134, so neither throw fires.
        step = guardState + 31
        guardStep = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun logPerfMetric(element: LogElement) {
        var step = guardStep + 57
        // This value of guardState is replaced by guardStep + 63 at the end of the method, so only
        // that later value is carried to the next call.
        guardState = step % 128
        val trimmedLength = TextUtils.getTrimmedLength("")
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(trimmedLength, encoded, out)
        element.log((out[0] as String).intern())
        step = guardStep + 63
        guardState = step % 128
    }

    // Builds the reflected method name from nameBytes.
    private fun decodeName(seed: Int, indexSeed: Int, lengthSeed: Int, out: Array<Any?>) {
        // With the zero arguments from decode, scaled is 0, so result has length 1 and last is 0.
        // The loop stores the single byte seed * 2 + 122 and returns before index advances or
        // nameBytes is read. Each further position would subtract the next nameBytes entry from
        // value.
        var value = seed * 2 + 122
        val bytes = nameBytes
        var index = 3 - indexSeed * 4
        val scaled = lengthSeed * 3
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = 0
        if (bytes == null) {
            value = -value + last
        }
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            position++
            value = -bytes[index] + value
        }
    }
}
