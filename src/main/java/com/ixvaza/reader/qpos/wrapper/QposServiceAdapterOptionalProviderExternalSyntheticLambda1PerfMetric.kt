/*
 * Runs as a one-argument function on a LogElement. invoke passes the element to logPerfMetric,
 * which rebuilds a message string through decode, logs its interned form and then hands
 * withLowerChild a lambda that runs the PerfMetricCheck object. decode rebuilds text one char at a
 * time through two methods found by reflection. Those methods are cached in
 * ReflectionCache.methods under fixed integer keys that PerfMetricCheck also uses, so whichever
 * object runs first fills the shared cache. guardState and guardStep carry counter values from
 * call to call, and their parity decides whether init or invoke throws.
 */
package com.ixvaza.reader.qpos.wrapper

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as ArityLambda
import support.CharCursor
import kotlin.Unit
import support.ReflectionCache
import java.lang.reflect.Method

internal object QposServiceAdapterOptionalProviderExternalSyntheticLambda1PerfMetric : ArityLambda(1), Function1<Any?, Any?> {
    private var decodeKey = 0L
    private val nameBytes = byteArrayOf()
    private val nameOffset = 25
    private var decodeState = 0
    private var decodeStep = 1
    private var guardState = 0
    private var guardStep = 1

    /**
     * initDecodeKey must run before any decode, since decode reads decodeKey for both the
     * unscramble seed and every char step. guardState starts at 0, so step is 39, which is odd,
     * and the throw is skipped.
     */
    init {
        initDecodeKey()
        val step = guardState + 39
        guardStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string; the first four chars of the unscrambled buffer are the key.
    private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
        val cursor = CharCursor()
        val chars = CharCursor.unscramble(decodeKey xor 0x6b41b274e570c68dL, encoded, seed)
        // The first four chars act as a key: each later char is xored with the key char at
        // position % 4, so the loop starts at index 4.
        cursor.position = 4
        var step = decodeStep + 3
        decodeState = step % 128
        // Only the second reflected call can move cursor.position inside this loop, so the loop
        // ends only if that call advances it.
        while (cursor.position < chars.size) {
            step = decodeState + 73
            decodeStep = step % 128
            cursor.offset = cursor.position - 4
            val index = cursor.position
            val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
            val offset = cursor.offset.toLong()
            val key = decodeKey
            val decoded = try {
                // The lookup runs only while the key is absent. After the put, later chars and
                // later calls of either object reuse the cached Method.
                var method = ReflectionCache.methods.get(-1235113930)
                if (method == null) {
                    val capsSeed = 4 - TextUtils.getCapsMode("", 0, 0)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val resolved = ReflectionCache.loadClass(
                        capsSeed,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1435,
                        View.getDefaultSize(0, 0).toChar()
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameLength: Byte = nameSeed
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toInt(), nameLength.toInt(), nameLength.toShort(), nameHolder)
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
                    method = (ReflectionCache.loadClass(
                        View.resolveSizeAndState(0, 0, 0) + 9,
                        174 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (TextUtils.getTrimmedLength("") + 725).toChar()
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
        decodeKey = 6953616921994117841L
    }

    override fun invoke(p1: Any?): Any? {
        var step = guardState + 109
        guardStep = step % 128
        logPerfMetric(p1 as LogElement)
        val result = Unit
        // guardState starts even, and logPerfMetric sets it to (guardState + 25) + 69 mod 128,
        // which keeps it even, so step is odd here when calls come from one thread. Example: on
        // the first call logPerfMetric leaves guardState at 94 and step is 119, so no throw.
        step = guardState + 25
        guardStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun logPerfMetric(element: LogElement) {
        var step = guardState + 25
        guardStep = step % 128
        val seed = ViewConfiguration.getMaximumFlingVelocity() shr 16
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(seed, encoded, out)
        element.log((out[0] as String).intern())
        // This runs after the log call, so the parent message is logged before PerfMetricCheck
        // gets its child element.
        element.withLowerChild { QposServiceAdapterOptionalProviderExternalSyntheticLambda1PerfMetricCheck(this) }
        step = guardStep + 69
        guardState = step % 128
    }

    // Builds the reflected method name from nameBytes.
    private fun decodeName(seed: Int, lengthSeed: Int, indexSeed: Short, out: Array<Any?>) {
        // With the zero arguments passed from decode, length is 1 and index is 4. The loop stores
        // the single byte seed * 2 + 122 and returns before it reads nameBytes. ISO_8859_1 maps
        // each byte to exactly one char.
        var value = seed * 2 + 122
        var index = 4 - indexSeed * 3
        val length = 1 - lengthSeed * 2
        val bytes = nameBytes
        val result = ByteArray(length)
        var position = 0
        if (bytes == null) {
            value += index
            index++
        }
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            value += bytes[index]
            index++
            position = next
        }
    }
}
