/*
 * Holds the reader, its reader info and the read config produced by the read-mode step, and gives
 * them a toString that places runtime-built separator strings between the three values. Each
 * separator comes from decryptPart, which asks decryptString to rebuild text from a char array.
 * decryptString runs the array through CipherState, rewrites each character after the first four
 * through a method found by reflection, and returns what follows that four-character prefix.
 * Reflected methods are stored in ReflectionCache.methodCache under fixed integer keys. A method
 * is resolved and its name built by decodeName only when the cache returns null for its key.
 */
package com.ixvaza.payments.transaction.transaction.card.step.requireReadMode

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.device.ReaderInfo
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * The generated equals, hashCode and copy use only these three properties, while toString is
 * replaced below.
 */
data class RequireReadModeStepResult(
    val configurableReader: ConfigurableReader,
    val readerInfo: ReaderInfo,
    val readConfig: ReadConfig
)
{

/**
 * The result is separator, reader, separator, info, separator, config, separator, and each variant
 * number comes from a platform call rather than a literal.
 */
override fun toString(): String {
    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
    // Collapses the packed position to -1, 0 or 1 so that it can serve as a variant.
    val groupSign = if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1
    return StringBuilder()
        .append(decryptPart(TextUtils.getTrimmedLength("")))
        .append(configurableReader)
        .append(decryptPart(groupSign))
        .append(readerInfo)
        .append(decryptPart(View.getDefaultSize(0, 0)))
        .append(readConfig)
        .append(decryptPart(View.resolveSizeAndState(0, 0, 0)))
        .toString()
}

companion object {
    private const val keySeed = -1476203350365856499L

    private val encodedBytes: ByteArray = byteArrayOf()

    @JvmStatic
    private fun decryptPart(variant: Int): String {
        // A one-element array acts as an out parameter, because decryptString returns nothing and
        // writes its text into slot 0.
        val os = arrayOfNulls<Any>(1)
        RequireReadModeStepResult.decryptString(variant, CharArray(0), os)
        // Interning makes repeated calls with the same text share one canonical String instance.
        val intern = (os[0] as String).intern()
        return intern
    }

    // Decodes an obfuscated string into out[0], resolving the per-character transform by reflection.
    @JvmStatic
    private fun decryptString(variant: Int, encoded: CharArray, out: Array<Any?>) {
        val state = CipherState()
        val chars = CipherState.transform(keySeed xor 0x6b41b274e570c68dL, encoded, variant)
        // Positions 0 to 3 are a key prefix, so decoding starts at index 4 and offset counts from
        // there; index 9, for example, mixes with chars[1] and gets offset 5.
        state.index = 4
        while (state.index < chars.size) {
            state.offset = state.index - 4
            val currentIndex = state.index
            val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = keySeed
            val decoded: Char
            try {
                val args = arrayOf<Any?>(mixed, offset, key)
                // A cached Method skips the class resolution and name building below.
                var method: Any? = ReflectionCache.methodCache.get(-1235113930)
                if (method == null) {
                    val cls = ReflectionCache.resolveClass(
                        4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        1435 - (ViewConfiguration.getTapTimeout() shr 16),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toInt(), name)
                    method = cls.getMethod(
                        name[0] as String,
                        Long::class.java,
                        Long::class.java,
                        Long::class.java
                    )
                    ReflectionCache.methodCache.put(-1235113930, method)
                }
                decoded = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The loop writes only indexes of 4 and above, so every character mixes with the
            // unmodified prefix.
            chars[currentIndex] = decoded
            try {
                // The loop never increments state.index itself; this call, which receives state,
                // is the only place it can change.
                val args = arrayOf<Any?>(state, state)
                var method: Any? = ReflectionCache.methodCache.get(234402381)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val elapsedSign = if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1
                    method = (ReflectionCache.resolveClass(
                        TextUtils.lastIndexOf("", '0', 0) + 10,
                        174 - Color.red(0),
                        (726 - elapsedSign).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(234402381, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Leaves out the four prefix characters.
        out[0] = String(chars, 4, chars.size - 4)
    }

    // Builds the reflective method name from encodedBytes into out[0].
    @JvmStatic
    private fun decodeName(seed: Int, position: Int, lengthFactor: Int, out: Array<Any?>) {
        // Each output byte is the running sum of value and the bytes read from encodedBytes, and
        // the name has 1 - 3 * lengthFactor bytes.
        var value = 122 - seed * 4
        var index = position + 4
        val source = encodedBytes
        val span = lengthFactor * 3
        val result = ByteArray(1 - span)
        val last = 0 - span
        var cursor = 0
        if (source == null) {
            value = last + index
        }
        while (true) {
            index++
            result[cursor] = value.toByte()
            if (cursor == last) {
                // This String constructor uses 0 as the high byte, so each char equals its byte
                // masked to 0-255.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            cursor++
            value += source[index]
        }
    }
}
}
