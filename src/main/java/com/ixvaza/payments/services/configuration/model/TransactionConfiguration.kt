/*
 * Holds the QPS, DNI and reader configuration of a transaction as one serializable value, with
 * field-wise equality and hashing. Its toString puts the three parts between label strings built
 * at run time by decodeString. decodeString turns an integer key and a character array into a
 * string by calling helper methods found through reflection. Those methods are cached in
 * MethodCache under fixed integer ids. methodName builds the names for those lookups, and advance
 * steps the shared DecodeState from one character to the next.
 */
package com.ixvaza.payments.services.configuration.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.MethodCache
import java.io.Serializable
import java.lang.reflect.Method

public data class TransactionConfiguration(
    val qpsConfig: QPSConfig,
    val dniConfig: DNIConfig,
    val readerConfig: ReaderConfig,
) : Serializable {

    /**
     * Shared by every instance; decodeString rewrites flowState from flowSeed on each call, so
     * concurrent callers write the same field.
     */
    private companion object {
        private val methodNameBytes = byteArrayOf()
        private val methodNameSeed = 203
        private var decodeMask = -1381799088832615275L
        private var flowState = 0
        private var flowSeed = 1

        // Decodes the given characters into out[0] through reflectively resolved helper methods.
        private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
            // Per-call state: key seeds the per-character helper and index walks chars; the helper
            // and advance both receive this same object.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val longValue: Long
                try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    // The class is resolved and the method named only when id -524510709 is
                    // missing from the cache, so later characters and calls skip the reflective
                    // lookup.
                    var method = MethodCache.cache.get(-524510709)
                    if (method == null) {
                        val target = MethodCache.resolveClass(
                            4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            1439 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        // Both arguments are zero, so methodName computes length 1 and value 100
                        // and returns a one-character name without reading methodNameBytes.
                        methodName(first.toShort(), second.toShort(), second, name)
                        method = target.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        MethodCache.cache.put(-524510709, method)
                    }
                    // The helper yields one long per character, computed from the character code
                    // and the state.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective invocation wraps failures, so the cause is rethrown when present
                    // and callers see the helper's own throwable.
                    throw e.cause ?: e
                }
                // Each value is masked with decodeMask xor a constant before storage; only its low
                // 16 bits survive the conversion to a char.
                values[position] = longValue xor (decodeMask xor 0x59298fe33e296edfL)
                // The lambda supplies the owner class and runs only while advance's method is not
                // yet cached.
                advance(state) {
                    MethodCache.resolveClass(
                        View.getDefaultSize(0, 0) + 4,
                        1600 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    )
                }
            }
            val result = CharArray(length)
            state.index = 0
            var step = flowSeed + 63
            flowState = step % 128
            // Second pass turns the stored values into characters, updating flowState from
            // flowSeed each round.
            while (state.index < chars.size) {
                val round = flowSeed + 121
                flowState = round % 128
                if (round % 2 != 0) {
                    result[state.index] = values[state.index].toInt().toChar()
                    advance(state) {
                        MethodCache.resolveClass(
                            View.getDefaultSize(0, 0) + 4,
                            java.lang.Long.signum(SystemClock.elapsedRealtime()) + 1599,
                            Color.alpha(0).toChar()
                        )
                    }
                    val unreachable = 57 / 0
                    continue
                }
                // toInt then toChar keeps the low 16 bits of each long as the output character.
                result[state.index] = values[state.index].toInt().toChar()
                advance(state) {
                    MethodCache.resolveClass(
                        4 - TextUtils.indexOf("", "", 0),
                        1599 - TextUtils.lastIndexOf("", '0', 0, 0),
                        ExpandableListView.getPackedPositionGroup(0L).toChar()
                    )
                }
            }
            val s = String(result)
            step = flowSeed + 107
            flowState = step % 128
            // The string is handed back through out[0] instead of a return value, like the other
            // helpers here.
            out[0] = s
        }

        // Moves the decode state one position forward.
        private fun advance(state: DecodeState, ownerClass: () -> Any?) {
            try {
                val args = arrayOf<Any?>(state, state)
                // The entry for id -1484494165 is shared by both loops of decodeString, so
                // ownerClass is evaluated only until one lookup succeeds and is cached.
                var method = MethodCache.cache.get(-1484494165)
                if (method == null) {
                    val target = ownerClass() as Class<*>
                    // 203 and 5 is 1, so first is 1 and second is 0; methodName then gives length
                    // 1, start index 4 and value 102.
                    val first = (methodNameSeed and 5).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    methodName(first.toShort(), second.toShort(), second, name)
                    method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.cache.put(-1484494165, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from methodNameBytes into out[0].
        private fun methodName(first: Short, second: Short, third: Byte, out: Array<Any?>) {
            // Length is 1 minus three times third, so third 0 gives one byte. Each further byte
            // subtracts the next methodNameBytes entry, read from index second*3+4, from the
            // running value.
            val length = 1 - third * 3
            var index = second * 3 + 4
            val source = methodNameBytes
            var value = first * 2 + 100
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Masking with 0xff widens each byte as unsigned, so byte values 128 to 255
                    // map to chars with the same code.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = source[index]
                index++
                value += -delta
            }
        }
    }

    /**
     * Each component contributes its own toString between four labels. intern makes equal label
     * strings share one instance.
     */
    override fun toString(): String {
        val out = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", '0', 0, 0) + 57558, charArrayOf(), out)
        val builder = StringBuilder().append((out[0] as String).intern()).append(qpsConfig)
        val out1 = arrayOfNulls<Any>(1)
        decodeString(AndroidCharacter.getMirror('0').code + 21863, charArrayOf(), out1)
        builder.append((out1[0] as String).intern()).append(dniConfig)
        val out2 = arrayOfNulls<Any>(1)
        decodeString(4548 - ImageFormat.getBitsPerPixel(0), charArrayOf(), out2)
        builder.append((out2[0] as String).intern()).append(readerConfig)
        val out3 = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41579, charArrayOf('\u0263'), out3)
        return builder.append((out3[0] as String).intern()).toString()
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and uses the same fields as equals,
     * so equal configurations hash alike.
     */
    override fun hashCode(): Int =
        (qpsConfig.hashCode() * 31 + dniConfig.hashCode()) * 31 + readerConfig.hashCode()

    /**
     * Identity is checked first to skip the field comparisons, which then run in declaration order
     * and stop at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionConfiguration) return false

        if (qpsConfig != other.qpsConfig) return false
        if (dniConfig != other.dniConfig) return false
        if (readerConfig != other.readerConfig) return false

        return true
    }
}
