/*
 * Logs a card refund response under a text label that is rebuilt at run time rather than stored as
 * a literal. Calling the writer goes through logRefund, which gets the label from decodeString and
 * passes the interned label and the refund to LogElement.log. decodeString first unmasks keyData
 * through a reflected static method. It then runs each pair of ints in its data through a 16-round
 * Feistel network, permuting the keys before and after every block. Each reflected method is
 * located once through decodeName and ReflectionRegistry.resolveClass and is then reused from
 * ReflectionRegistry.methodCache under a fixed integer id.
 */
package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import java.lang.reflect.Method
import support.FeistelState
import support.ReflectionRegistry

/**
 * A function for logging a Refund response.
 *
 * @property refund The response received from the refund process.
 */
internal class RefundLogWriter(
    private val refund: CardTransactionConfirmation.Refund,
) : (LogElement) -> Unit {

    /**
     * Runs when the writer is called as a function; it only delegates, so any exception from
     * decoding or logging surfaces here.
     */
    override fun invoke(context: LogElement) {

        logRefund(context)
    }

    private fun logRefund(context: LogElement) {

        // Single-slot out-parameter: decodeString returns nothing and writes the label into slot
        // 0.
        val decoded = arrayOfNulls<Any>(1)
        // The shift by 16 turns any timeout below 65536 into zero, which gives a requested length
        // of 12; decodeString cuts its output to this many chars.
        decodeString(12 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf(), decoded)
        // intern() returns the canonical String instance, so repeated calls log the same label
        // object.
        context.log((decoded[0] as String).intern(), refund)
    }

    private companion object {
        /**
         * Running-sum increments for decodeName, which reads them only when more than one byte is
         * requested.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Masked round keys; after unmasking there must be at least 18, since the rounds and the
         * final whitening read keys[0] through keys[17].
         */
        private val keyData: IntArray? = intArrayOf()

        /** Decodes an encoded string block by block with a 16-round Feistel network. */
        private fun decodeString(outputLength: Int, data: IntArray, result: Array<Any?>) {
            // Shared by this loop and the reflected round and step methods, which receive state
            // itself; it holds both halves and the block index.
            val state = FeistelState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            val storedKeys = keyData
            var firstKeys = storedKeys
            if (storedKeys != null) {
                val unmasked = IntArray(storedKeys.size)
                for (i in storedKeys.indices) {
                    val masked = storedKeys[i]
                    unmasked[i] = try {
                        // The unmasking method is resolved once and cached under this id, and both
                        // unmask passes reuse it afterwards.
                        var method = ReflectionRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // The sign comparisons map the float to -1, 0 or 1, so the first
                            // argument is 4, 5 or 6.
                            val owner = ReflectionRegistry.resolveClass(
                                5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                1611 - MotionEvent.axisFromString(""),
                                (65419 - View.MeasureSpec.getMode(0)).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // With halfLength 0, decodeName writes exactly one byte, offset + 114,
                            // and returns without reading nameBytes.
                            decodeName(0, 1, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, masked) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause gives callers the
                        // original exception.
                        throw e.cause ?: e
                    }
                }
                // Only the size of this first unmasked array is used, to size keys.
                firstKeys = unmasked
            }
            val length = firstKeys!!.size
            val keys = IntArray(length)
            // This second unmask pass supplies the actual key values; it shares the cache id, so
            // it reuses the method found above.
            val storedKeysAgain = keyData
            var secondKeys = storedKeysAgain
            if (storedKeysAgain != null) {
                val unmasked = IntArray(storedKeysAgain.size)
                for (i in storedKeysAgain.indices) {
                    val masked = storedKeysAgain[i]
                    unmasked[i] = try {
                        var method = ReflectionRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val first = 4 - Color.alpha(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionRegistry.resolveClass(
                                first,
                                1612 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (Color.rgb(0, 0, 0) + 16842635).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, masked) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                secondKeys = unmasked
            }
            System.arraycopy(secondKeys, 0, keys, 0, length)
            state.index = 0
            // Each iteration reads data[index] and data[index + 1], so data needs an even size.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits; e.g. 0x00410042 yields chars
                // 0x0041 and 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Recombining the chars rebuilds two 32-bit halves that equal the two source ints.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Keys are permuted before and after each block, so the order carried into the
                // next block depends on both calls.
                FeistelState.permuteKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = FeistelState.mix(state.left)
                    val next = try {
                        var method = ReflectionRegistry.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = ReflectionRegistry.resolveClass(
                                ImageFormat.getBitsPerPixel(0) + 5,
                                (Process.myPid() shr 22) + 1612,
                                (65419 - Color.green(0)).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            ReflectionRegistry.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The swap undoes the exchange made by the last round before the whitening keys
                // are XORed in.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.permuteKeys(keys)
                // Four chars are written per pair of ints at index * 2, which is why output holds
                // data.size * 2 chars.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    // No line in this loop assigns state.index, so moving to the next pair falls
                    // to the reflected calls that receive state; this call runs once per block.
                    var method = ReflectionRegistry.methodCache.get(-1698675553)
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            Color.rgb(0, 0, 0) + 16777246,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 905,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 3, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // outputLength must not exceed output.size, or the String constructor throws.
            result[0] = String(output, 0, outputLength)
        }

        /** Builds a member name from the encoded name bytes. */
        private fun decodeName(halfLength: Short, offset: Byte, position: Byte, result: Array<Any?>) {
            val source = nameBytes
            // The first byte is offset + 114, and each later byte adds the next nameBytes entry,
            // read from index 4 - position * 2 onward.
            var index = 3 - position * 2
            var value = offset + 114
            // The call produces halfLength * 2 + 1 bytes; e.g. halfLength 2 gives five bytes from
            // four nameBytes reads.
            val last = halfLength * 2
            val bytes = ByteArray(last + 1)
            var written = -1
            if (source == null) {
                value += last
            }
            while (true) {
                written++
                index++
                bytes[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly last + 1
                    // chars.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += source!![index]
            }
        }
    }
}
