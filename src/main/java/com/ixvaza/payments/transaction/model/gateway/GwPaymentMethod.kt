/*
 * Holds one gateway payment method as an immutable value made of card info, entry mode, an
 * optional payment plan and an optional account type. Equality and hashing both use all four
 * fields in the same order. toString builds its text by decrypting five labels through the private
 * companion and placing the field values between them. The decryption looks up two helper methods
 * by reflection on first use and caches them in ReflectionCache under fixed integer keys, so later
 * characters and later calls reuse the same Method objects.
 */
package com.ixvaza.payments.transaction.model.gateway

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import com.ixvaza.cps.model.model.AccountType

import java.lang.reflect.Method

import support.CipherState
import support.ReflectionCache

/**
 * accountType defaults to null, so callers may leave it out; the explicit equals, hashCode and
 * toString below take the place of the generated ones.
 */
data class GwPaymentMethod(val cardInfo: GwCardInfo, val entryMode: GwEntryMode, val paymentPlan: GwPaymentPlan?, val accountType: AccountType? = null) {
    private companion object {
        /**
         * Combined by xor with a fixed constant before prepare, and also passed unchanged as the
         * key argument of each per-character call.
         */
        private const val seedKey: Long = 4408715636648629066
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Decrypts an encoded string.
         *
         * @param seed    The seed passed to the cipher setup.
         * @param encoded The encoded characters.
         * @param out     Receives the decrypted string at index 0.
         */
        private fun decryptString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CipherState()
            val chars = CipherState.prepare(seedKey xor 0x6b41b274e570c68dL, encoded, seed)
            // The first four prepared characters act as a header: decoding starts at index 4,
            // offset counts from 0, and the returned string leaves the header out.
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val target = state.index
                // Each character is xored with the header character at index modulo 4; for
                // example, index 9 pairs with header character 1.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.offset.toLong()
                val key = seedKey
                try {
                    // The cache is checked first, so reflection only runs when no Method has been
                    // stored under this key yet.
                    var charMethod = ReflectionCache.methods.get(-1235113930)
                    if (charMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val ownerClass = ReflectionCache.loadClass(
                            5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            -16775781 - Color.rgb(0, 0, 0),
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any?>(1)
                        decodeLookupName(0, 0, 0, nameOut)
                        charMethod = ownerClass.getMethod(
                            nameOut[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methods.put(-1235113930, charMethod)
                    }
                    // The decoded character overwrites chars in place, so once the loop finishes
                    // every slot from index 4 on holds output.
                    chars[target] = (charMethod as Method).invoke(null, mixed, position, key) as Char

                    // Advances the cipher state to the next character.
                    var advanceMethod = ReflectionCache.methods.get(234402381)
                    if (advanceMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        advanceMethod = (ReflectionCache.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 9,
                            174 - TextUtils.indexOf("", ""),
                            (KeyEvent.keyCodeFromString("") + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // When a cause exists, it is rethrown in place of the reflection wrapper, so a
                    // failure inside the invoked method surfaces as itself.
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflectively looked-up method from the encoded bytes.
        private fun decodeLookupName(offsetByte: Byte, offset: Int, length: Short, out: Array<Any?>) {
            val source = encodedBytes
            // length counts groups of four bytes, and result gets one extra slot because the
            // starting key is stored before any source byte is read.
            val actualLength = length * 4
            var key = 122 - offset * 2
            var sourceOffset = 4 - offsetByte * 4
            val result = ByteArray(actualLength + 1)
            var index: Int
            if (source == null) {
                var next = sourceOffset
                index = 0
                next++
                key = sourceOffset + -actualLength
                sourceOffset = next
            } else {
                index = 0
            }
            while (true) {
                // Each pass stores the running key and then subtracts the next source byte; with
                // length 0 the loop stores a single byte and returns straight away.
                result[index] = key.toByte()
                if (index == actualLength) {
                    // Masking with 0xFF maps every byte to a char from 0 to 255 instead of
                    // sign-extending negative bytes.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                index++
                val keystreamByte = source[sourceOffset]
                sourceOffset++
                key += -keystreamByte
            }
        }
    }

    override fun toString(): String {
        val out0 = arrayOfNulls<Any?>(1)
        // Every label uses its own seed derived from a platform call on constant input, and each
        // call fills slot 0 of a fresh one-element array.
        decryptString(-ImageFormat.getBitsPerPixel(0), charArrayOf(), out0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val out1 = arrayOfNulls<Any?>(1)
        decryptString(if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1, charArrayOf(), out1)
        val complexToFloat = TypedValue.complexToFloat(0)
        val out2 = arrayOfNulls<Any?>(1)
        decryptString((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1, charArrayOf(), out2)
        val out3 = arrayOfNulls<Any?>(1)
        decryptString(ExpandableListView.getPackedPositionGroup(0L) + 1, charArrayOf(), out3)
        val out4 = arrayOfNulls<Any?>(1)
        decryptString(View.getDefaultSize(0, 0) + 1, charArrayOf(), out4)
        // Labels alternate with the four fields, and a null paymentPlan or accountType is appended
        // as the text null.
        return StringBuilder()
            .append((out0[0] as String).intern()).append(cardInfo)
            .append((out1[0] as String).intern()).append(entryMode)
            .append((out2[0] as String).intern()).append(paymentPlan)
            .append((out3[0] as String).intern()).append(accountType)
            .append((out4[0] as String).intern())
            .toString()
    }

    override fun hashCode(): Int {
        // Combines the fields with the 31 multiplier in the same order equals compares them, using
        // 0 for a null plan or account type, so equal objects hash equally.
        var result = cardInfo.hashCode()
        result = 31 * result + entryMode.hashCode()
        result = 31 * result + (paymentPlan?.hashCode() ?: 0)
        return 31 * result + (accountType?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        // The identity check returns early, and the type check rejects null and other classes
        // before any field is compared.
        if (this === other) return true
        if (other !is GwPaymentMethod) return false
        if (cardInfo != other.cardInfo) return false
        if (entryMode != other.entryMode) return false
        if (paymentPlan != other.paymentPlan) return false
        if (accountType != other.accountType) return false
        return true
    }
}
