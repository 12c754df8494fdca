/*
 * Holds one message in a serializable value whose equality and hash depend only on that message.
 * Its string form is built at call time by placing the message between a prefix and a suffix, each
 * produced by decrypt. decrypt turns CharDecoder output into text by passing each character after
 * the first four through methods found by reflection and cached in ReflectionLoader.methodCache.
 * decodeString supplies the name of one of those methods from cipherData.
 */
package com.ixvaza.payments.receipt.share.model

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import java.io.Serializable
import java.lang.reflect.Method
import support.CharDecoder
import support.ReflectionLoader

data class ShareableReceipt(val message: String) : Serializable {

    /**
     * Each piece of text from decrypt arrives in slot 0 of a fresh one-element array, so the cast
     * to String fails if decrypt leaves that slot empty.
     */
    override fun toString(): String {
        val sharableContent = message
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val prefix = arrayOfNulls<Any>(1)
        // The seed is the sign of the converted value, mapped to 1, 0 or -1.
        decrypt(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1, charArrayOf(), prefix)
        val builder = StringBuilder().append((prefix[0] as String).intern()).append(sharableContent)
        val suffix = arrayOfNulls<Any>(1)
        decrypt(Drawable.resolveOpacity(0, 0), charArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Uses only message, matching equals, so receipts that are equal always hash the same.
     */
    override fun hashCode(): Int {
        val i = message.hashCode()
        return i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check also rejects null, so the comparison below never sees a missing receipt.
        if (other !is ShareableReceipt) return false
        if (message != other.message) {
            return false
        }
        return true
    }

    private companion object {
        private val cipherData = byteArrayOf()
        private val `seedLength` = 76
        /**
         * Passed as the third argument of the character method, and also XORed with a second
         * constant to form the key for CharDecoder.decode.
         */
        private val keyMask = -5823276615798139049L

        // Decodes the encrypted characters and stores the resulting string in output[0].
        private fun decrypt(seed: Int, chars: CharArray, output: Array<Any?>) {
            // The loop and the reflected advance method share this object's position and offset.
            val decoderState = CharDecoder()
            val decoded = CharDecoder.decode(keyMask xor 0x6b41b274e570c68dL, chars, seed)
            // Positions 0–3 of decoded act as a rotating key and are left out of the output, so
            // the loop starts at 4.
            decoderState.position = 4
            while (decoderState.position < decoded.size) {
                // Offset counts from the first output character, so position 6 gives offset 2.
                decoderState.offset = decoderState.position - 4
                val index = decoderState.position
                // Pairs each character with key character index % 4; for example, index 6 uses
                // decoded[2].
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val offset = decoderState.offset.toLong()
                val key = keyMask
                try {
                    // On a cache miss, the method is resolved once and stored under this fixed
                    // key, so later characters skip the lookup.
                    var charMethod = ReflectionLoader.methodCache.get(-1235113930)
                    if (charMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val minVolume = AudioTrack.getMinVolume()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // Each argument shifts a constant by the sign (-1, 0 or 1) of a platform
                        // reading, so the class that is loaded depends on those readings.
                        val decoderClass = ReflectionLoader.loadClass(
                            5 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1435,
                            (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 0, methodName)
                        // Resolves a static method taking three longs; it is invoked below with a
                        // null receiver.
                        charMethod = decoderClass.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionLoader.methodCache.put(-1235113930, charMethod)
                    }
                    // The result is written back in place; index % 4 only reads positions 0–3,
                    // which the loop never overwrites, so the key stays intact.
                    decoded[index] = (charMethod as Method).invoke(null, mixed, offset, key) as Char

                    // Advances the decoder position.
                    var advanceMethod = ReflectionLoader.methodCache.get(234402381)
                    // Nothing else in the loop changes position, so the loop only moves forward
                    // through this call, which receives decoderState as both arguments.
                    if (advanceMethod == null) {
                        advanceMethod = (ReflectionLoader.loadClass(
                            Drawable.resolveOpacity(0, 0) + 9,
                            TextUtils.getOffsetAfter("", 0) + 174,
                            (725 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(234402381, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, decoderState, decoderState)
                } catch (e: Throwable) {
                    // Reflection wraps a failure from the invoked method, so its cause is rethrown
                    // to surface the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Skips the four key characters, so the output length is size - 4.
            output[0] = String(decoded, 4, decoded.size - 4)
        }

        private fun decodeString(indexSeed: Short, lengthSeed: Short, valueSeed: Byte, output: Array<Any?>) {
            var sourceIndex = 4 - indexSeed * 4
            var current = valueSeed * 4 + 122
            // With lengthSeed 0, length is 1, so the loop stores only the starting byte and
            // returns before it reads source.
            val length = 1 - lengthSeed * 4
            val source: ByteArray? = cipherData
            val bytes = ByteArray(length)
            var outIndex = 0
            if (source == null) {
                current = sourceIndex++ + current
            }
            while (true) {
                val next = outIndex + 1
                bytes[outIndex] = current.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one character.
                    output[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value plus the next source byte, kept as a
                // running sum that wraps when it is narrowed to a byte.
                current += source!![sourceIndex]
                sourceIndex++
                outIndex = next
            }
        }
    }
}
