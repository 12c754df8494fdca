/*
 * Models the confirmation data for a completed card transaction as a sealed hierarchy. The base
 * class holds what every kind shares: merchant, establishment, ticket, terminal, reference, card
 * data, auth token, time zone and application key. Sale, Refund and Cancel each pass their own
 * constructor arguments up to it. Sale adds installments (default 1), an optional payment plan and
 * an optional updated amount, while Refund and Cancel also carry the reference number of the
 * transaction they reverse. Only Refund overrides toString, building its text from fields and from
 * string constants its private companion decodes at run time through reflectively resolved, cached
 * methods.
 */
package com.ixvaza.payments.transaction.model.transaction.card

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.apiclient.core.AuthToken
import com.ixvaza.cps.model.model.AccountType
import com.ixvaza.payments.transaction.model.gateway.GwEstablishment
import com.ixvaza.payments.transaction.model.gateway.GwMerchant
import com.ixvaza.reader.model.card.AdditionalCardData
import java.io.Serializable
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.TimeZone
import support.DecodeBlockState
import support.DecodeState
import support.MethodLookup

/**
 * Because the class is Serializable, writing an instance writes all of these properties, so each
 * property type has to be serializable for that to succeed. isFallback, externalData and
 * accountType have defaults here, but every subclass passes all three explicitly.
 */
sealed class CardTransactionConfirmation(
    val merchant: GwMerchant,
    val establishment: GwEstablishment,
    val ticketNumber: String,
    val terminalId: String,
    val refNumber: String,
    val additionalCardData: AdditionalCardData,
    val authToken: AuthToken,
    val timeZone: TimeZone,
    val isFallback: Boolean = false,
    val externalData: String? = null,
    val accountType: AccountType? = null,
    val applicationKey: String,
): Serializable {
    /**
     * Sale's parameter order differs from the base class: isFallback comes right after terminalId,
     * and timeZone comes before authToken. Positional calls must follow this list, and the
     * arguments are reordered when handed to the superclass.
     */
    class Sale (
        merchant: GwMerchant,
        establishment: GwEstablishment,
        ticketNumber: String,
        terminalId: String,
        isFallback: Boolean,
        refNumber: String,
        additionalCardData: AdditionalCardData,
        timeZone: TimeZone,
        authToken: AuthToken,
        open val installments: Int = 1,
        open val paymentPlan: String? = null,
        externalData: String? = null,
        open val updatedAmount: BigDecimal? = null,
        accountType:AccountType? = null,
        applicationKey: String,
    ) : CardTransactionConfirmation(
        merchant,
        establishment,
        ticketNumber,
        terminalId,
        refNumber,
        additionalCardData,
        authToken,
        timeZone,
        isFallback,
        externalData,
        accountType,
        applicationKey,
    )
    /**
     * Refund keeps the parent reference in a private property and exposes it through
     * parentRefNumber. Its parameter order also differs from the base class, with parentRef placed
     * between timeZone and authToken.
     */
    class Refund (
        merchant: GwMerchant,
        establishment: GwEstablishment,
        ticketNumber: String,
        terminalId: String,
        isFallback: Boolean,
        refNumber: String,
        additionalCardData: AdditionalCardData,
        timeZone: TimeZone,
        private val parentRef:String,
        authToken: AuthToken,
        externalData: String? = null,
        accountType:AccountType? = null,
        applicationKey: String,
    ) : CardTransactionConfirmation(
        merchant,
        establishment,
        ticketNumber,
        terminalId,
        refNumber,
        additionalCardData,
        authToken,
        timeZone,
        isFallback,
        externalData,
        accountType,
        applicationKey,
    ){
        // Read-only view of parentRef, so callers can see the reversed transaction's reference but
        // cannot replace it.
        val parentRefNumber: String
            get()=parentRef

        // Builds the text as the class simple name followed by a decoded separator, merchant,
        // separator, establishment, separator, ticket number and a decoded closing piece.
        override fun toString(): String {
            val builder = StringBuilder().append(Refund::class.simpleName)
            // One-slot holder reused as the out parameter of every decode call below. Each call
            // overwrites text[0], so its string must be appended before the next call runs.
            val text = arrayOfNulls<Any>(1)
            decodeKeyed(java.lang.Long.signum(android.os.Process.getElapsedCpuTime()) + 43426, charArrayOf(), text)
            // Each decoded piece is interned, so repeated calls append the pooled String instance
            // rather than a fresh copy.
            builder.append((text[0] as String).intern()).append(merchant)
            decodeBlocks(TextUtils.indexOf("", '0') + 16, charArrayOf(), text)
            builder.append((text[0] as String).intern()).append(establishment)
            decodeKeyed((ViewConfiguration.getTapTimeout() shr 16) + 26539, charArrayOf(), text)
            builder.append((text[0] as String).intern()).append(ticketNumber)
            decodeBlocks(2 - TextUtils.indexOf("", "", 0), charArrayOf('\ud5fe', '\u01ef'), text)
            builder.append((text[0] as String).intern())
            return builder.toString()
        }

        // Private to Refund, so the decoders and keys are reachable only from its toString. The
        // companion is held statically and is not part of the serialized state.
        private companion object {
            /**
             * STREAM_KEY is never applied as is: decodeKeyed XORs it with a second constant before
             * mixing it into each value.
             */
            private const val STREAM_KEY = 7781599254817790101L
            /**
             * The round keys are used in pairs each round. ROUND_KEY_0 and ROUND_KEY_2 pass
             * through maskKey into the shift-and-add mix, while ROUND_KEY_1 and ROUND_KEY_3 go
             * unmasked to the reflected combining method.
             */
            private const val ROUND_KEY_0 = '\u7458'
            private const val ROUND_KEY_1 = '\u44d2'
            private const val ROUND_KEY_2 = '\u5177'
            private const val ROUND_KEY_3 = '\uf9bf'
            private val NAME_BYTES = byteArrayOf()

            // Low 16 bits of a round key after masking, as used by the block decoder.
            private fun maskKey(key: Char): Int =
                (key.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code

            // Decodes a stored string constant through a keyed long stream resolved by reflection.
            private fun decodeKeyed(key: Int, chars: CharArray, out: Array<Any?>) {
                // The state carries the key and the running index into the reflected methods. Both
                // passes share it, and its index is reset to 0 between them.
                val state = DecodeState()
                state.key = key
                val length = chars.size
                val mixed = LongArray(length)
                state.index = 0
                // In the first pass each char becomes a long through the reflected method and is
                // then XORed with the combined stream key. Nothing in this loop increments
                // state.index, so the loop ends only if the second reflected call advances it.
                while (state.index < chars.size) {
                    val position = state.index
                    val c = chars[state.index]
                    val value: Long
                    try {
                        // The Method is resolved, and its name built, only on the first use of
                        // this cache key; later calls reuse the cached entry.
                        var method = MethodLookup.cache[-524510709]
                        if (method == null) {
                            val owner = MethodLookup.resolveClass(
                                Color.rgb(0, 0, 0) + 16777220,
                                View.MeasureSpec.getMode(0) + 1439,
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(-1, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                            MethodLookup.cache[-524510709] = method
                        }
                        value = (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown when present, otherwise the throwable itself. The same pattern
                        // guards every reflective call here.
                        throw e.cause ?: e
                    }
                    mixed[position] = value xor (STREAM_KEY xor 0x59298fe33e296edfL)
                    try {
                        // Cache key -1484494165 is shared by both passes, so whichever pass
                        // resolves it first fills the cache for the other pass and for later
                        // calls.
                        var method = MethodLookup.cache[-1484494165]
                        if (method == null) {
                            val owner = MethodLookup.resolveClass(
                                TextUtils.lastIndexOf("", '0', 0) + 5,
                                View.resolveSizeAndState(0, 0, 0) + 1600,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(-1, 0, 2, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodLookup.cache[-1484494165] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass keeps only the low 16 bits of each mixed long as the output
                // char.
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    result[state.index] = mixed[state.index].toInt().toChar()
                    try {
                        var method = MethodLookup.cache[-1484494165]
                        if (method == null) {
                            val owner = MethodLookup.resolveClass(
                                4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                TextUtils.getOffsetAfter("", 0) + 1600,
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(-1, 0, 2, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodLookup.cache[-1484494165] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result goes into out[0] rather than being returned, matching how toString
                // reads text[0].
                out[0] = String(result)
            }

            // Decodes a stored string constant two chars at a time over 16 rounds.
            private fun decodeBlocks(length: Int, chars: CharArray, out: Array<Any?>) {
                // Works on two chars at a time, so chars.size must be even. An odd size makes
                // chars[index + 1] run past the end.
                val state = DecodeBlockState()
                val result = CharArray(chars.size)
                state.index = 0
                val block = CharArray(2)
                while (state.index < chars.size) {
                    block[0] = chars[state.index]
                    block[1] = chars[state.index + 1]
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds. The
                    // first round uses 58224 and the second 17721, and Int arithmetic lets it go
                    // negative from the third round on (-22782).
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val high = block[1]
                        val low = block[0]
                        // The new high half comes from the low half. The values (low + sum) XOR
                        // ((low shl 4) + masked key 0) and low shifted right by 5 are handed, with
                        // the old high and ROUND_KEY_1, to the reflected method, whose result is
                        // cast to Char.
                        val mixedLow = (low.code + sum) xor ((low.code shl 4) + maskKey(ROUND_KEY_0))
                        val shiftedLow = low.code ushr 5
                        val newHigh: Char
                        try {
                            var method = MethodLookup.cache[-1727891620]
                            if (method == null) {
                                val owner = MethodLookup.resolveClass(
                                    12 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    1501 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    KeyEvent.keyCodeFromString("").toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                methodName(-1, 0, 11, name)
                                method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                MethodLookup.cache[-1727891620] = method
                            }
                            newHigh = (method as Method).invoke(null, high.code, mixedLow, shiftedLow, ROUND_KEY_1.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[1] = newHigh
                        val currentLow = block[0]
                        // The low half is then updated the same way from the freshly written high
                        // half, using ROUND_KEY_2 and ROUND_KEY_3. Swapping the two half-steps
                        // would change every output pair.
                        val mixedHigh = (newHigh.code + sum) xor ((newHigh.code shl 4) + maskKey(ROUND_KEY_2))
                        val shiftedHigh = newHigh.code ushr 5
                        val newLow: Char
                        try {
                            var method = MethodLookup.cache[-1727891620]
                            if (method == null) {
                                val owner = MethodLookup.resolveClass(
                                    13 - Drawable.resolveOpacity(0, 0),
                                    1501 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    TextUtils.indexOf("", "").toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                methodName(-1, 0, 11, name)
                                method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                MethodLookup.cache[-1727891620] = method
                            }
                            newLow = (method as Method).invoke(null, currentLow.code, mixedHigh, shiftedHigh, ROUND_KEY_3.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLow
                        sum -= 40503
                        round++
                    }
                    // After the 16 rounds the pair is written back at the positions it was read
                    // from.
                    result[state.index] = block[0]
                    result[state.index + 1] = block[1]
                    // This reflected call receives the state. The loop changes state.index nowhere
                    // else, so this call must advance the index for the loop to reach the next
                    // pair and end.
                    try {
                        var method = MethodLookup.cache[632818852]
                        if (method == null) {
                            val owner = MethodLookup.resolveClass(
                                56 - KeyEvent.getModifierMetaStateMask().toByte(),
                                1543 - View.resolveSize(0, 0),
                                (java.lang.Long.signum(SystemClock.uptimeMillis()) - 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(-1, 0, 7, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodLookup.cache[632818852] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars become the string, so length may drop trailing
                // chars, and it must not exceed chars.size.
                out[0] = String(result, 0, length)
            }

            // Builds the name of a reflectively looked-up method.
            private fun methodName(start: Short, count: Int, base: Short, out: Array<Any?>) {
                // position starts three past start and value at base + 100. Each pass stores value
                // as a byte, then subtracts the next NAME_BYTES entry from it.
                var position = start + 3
                var value = base + 100
                val bytes = NAME_BYTES
                // A span of count * 4 sets the array size to 1 - span and the stop index to -span.
                // With count 0, as in every call here, the array has one slot and the loop returns
                // on its first pass, so NAME_BYTES is never read.
                val span = count * 4
                val result = ByteArray(1 - span)
                val last = 0 - span
                var index = 0
                while (true) {
                    result[index] = value.toByte()
                    position++
                    if (index == last) {
                        // Each byte becomes one char with a zero high byte.
                        out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        return
                    }
                    // Reached only while the stop index has not been hit. The index moves one byte
                    // forward before value is updated from NAME_BYTES.
                    index++
                    value = -bytes[position] + value
                }
            }
        }
    }
    /**
     * Unlike Refund's private field behind a getter, Cancel takes parentRefNumber as a public
     * property. It also places authToken before timeZone, so its positional order differs from
     * both Refund and the base class.
     */
    class Cancel (
        merchant: GwMerchant,
        establishment: GwEstablishment,
        ticketNumber: String,
        terminalId: String,
        isFallback: Boolean,
        refNumber: String,
        additionalCardData: AdditionalCardData,
        open val parentRefNumber: String,
        authToken: AuthToken,
        timeZone: TimeZone,
        externalData: String? = null,
        accountType :AccountType? = null,
        applicationKey: String,
    ) : CardTransactionConfirmation(
        merchant,
        establishment,
        ticketNumber,
        terminalId,
        refNumber,
        additionalCardData,
        authToken,
        timeZone,
        isFallback,
        externalData,
        accountType,
        applicationKey,
    )
}
