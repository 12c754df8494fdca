/*
 * Writes three entries to a LogElement when invoked: the money amount, the currency code and the
 * transaction type, each after a label produced by the companion's decode. decode expands charKey,
 * XORed with a constant, and the given characters into a buffer. It then converts each character
 * after the first four through a reflectively loaded method cached in DynamicLoader.methodCache
 * and returns the part after those four. The counters and the cache live in the companion, so all
 * instances share them.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.reader.gardazo.model.GardazoTransactionType

import java.lang.reflect.Method

import support.DynamicLoader
import support.KeyedDecodeState
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

internal class TransactionLogLambda(private var money: BigDecimalMoney, private var type: GardazoTransactionType) : getGCoreServiceId(1), (LogElement) -> Unit {
    override fun invoke(p1: LogElement): Unit {
        // From the starting values, branchSeed stays even after each call (0, 48, 96, 16, ...),
        // because invoke sets it to branchState + 41 and branchState is branchSeed + 7.
        // logElement's next is that odd branchState plus 19, which is always even, so its check
        // never throws.
        val counter = branchSeed + 7
        branchState = counter % 128
        logElement(p1)
        val terminated = Unit
        val next = branchState + 41
        branchSeed = next % 128
        return terminated
    }

    private fun logElement(logElement: LogElement) {
        Intrinsics.checkNotNullParameter(logElement, "")

        // Each entry is one string: the interned label followed by the value's string form.
        val amount = money.amount
        val amountLabel = arrayOfNulls<Any>(1)
        decode(1 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), amountLabel)
        logElement.log("${(amountLabel[0] as String).intern()}$amount")

        val code = money.currency.code
        val currencyLabel = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, charArrayOf(), currencyLabel)
        logElement.log("${(currencyLabel[0] as String).intern()}$code")

        // The local shadows the property; type is a var, so the value logged is whatever the field
        // holds at this moment.
        val type = this.type
        val typeLabel = arrayOfNulls<Any>(1)
        decode(1 - TextUtils.getTrimmedLength(""), charArrayOf(), typeLabel)
        logElement.log("${(typeLabel[0] as String).intern()}$type")

        val next = branchState + 19
        branchSeed = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private var decodeSeed = 0
        private var decodeState = 1
        private var branchSeed = 0
        private var branchState = 1
        private var charKey = -720551500228673570L

        // Decodes a label into out[0]; the first four characters of the expanded array are key material.
        private fun decode(count: Int, chars: CharArray, out: Array<Any?>) {
            val state = KeyedDecodeState()
            val result = KeyedDecodeState.expand(charKey xor 0x6b41b274e570c68dL, chars, count)
            // Indexes 0 to 3 are key material and are never overwritten. Each later character is
            // XORed with the key character at index % 4 and passed to the helper with its position
            // and charKey. For example, index 6 is XORed with index 2 and passed with position 2.
            state.index = 4
            val seed = decodeSeed + 105
            decodeState = seed % 128
            while (state.index < result.size) {
                val loopSeed = decodeSeed + 77
                decodeState = loopSeed % 128
                state.position = state.index - 4
                val target = state.index
                val mixed = (result[state.index].code xor result[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = charKey
                val decoded: Char
                try {
                    // The helper takes three long parameters and is called statically. Its result
                    // is cast to Char, so it must return a character.
                    var method: Any? = DynamicLoader.methodCache.get(-1235113930)
                    if (method == null) {
                        val loaded = DynamicLoader.loadClass(Color.rgb(0, 0, 0) + 16777220,
                                1435 - TextUtils.getOffsetAfter("", 0),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(-1, 0, 0, name)
                        method = loaded.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        DynamicLoader.methodCache.put(-1235113930, method)
                    }
                    decoded = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the helper's own exception reaches the
                    // caller.
                    throw e.cause ?: e
                }
                result[target] = decoded
                // Advances the decode state through the cached reflective step.
                try {
                    // Nothing else in the loop changes state.index, so the loop ends only if this
                    // step advances it.
                    var method: Any? = DynamicLoader.methodCache.get(234402381)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (DynamicLoader.loadClass((if (elapsedRealtimeNanos < 0L) -1
                                else if (elapsedRealtimeNanos == 0L) 0 else 1) + 8,
                                174 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (725 - View.resolveSizeAndState(0, 0, 0)).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters. A buffer shorter than four would make the length
            // negative, and the String constructor would throw.
            out[0] = String(result, 4, result.size - 4)
        }

        // Builds the name of the reflectively called method into out[0].
        private fun methodName(seed: Int, base: Int, start: Short, out: Array<Any?>) {
            // Called with seed -1 and start 0, so source is 3, the buffer holds one byte and last
            // is 0. The loop writes 122 - 2 * base once and returns without reading nameBytes.
            var source = seed + 4
            var value = 122 - base * 2
            val scaled = start * 4
            val bytes = nameBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            if (bytes == null) {
                value = source + last
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                source++
                val next = index + 1
                if (index == last) {
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val current = bytes[source]
                index = next
                value = current + value
            }
        }
    }
}
