/*
 * Logs a swiped card result as a sensitive entry under a child of a LogElement, using a label that
 * is deciphered at runtime. invoke opens the child and calls decodeChars, which picks a label
 * length, gets the label from decodeString and passes it with the swipe to logSensitive.
 * decodeString runs a 16-round block cipher over int pairs, and reaches its helper methods through
 * ReflectionCache and member names rebuilt by decodeName. The companion's slot and state counters
 * are static and mutable, so every instance shares them and every call changes them.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import support.FeistelState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Implementing Function1 lets an instance be passed wherever a LogElement callback is expected,
 * and each instance logs only the swipe given to its constructor.
 */
internal class SwipeResultLogger(private val cardSwipe: ReadCardResult.Swipe) : Function1<LogElement, Unit> {

    override fun invoke(logElement: LogElement) {
        logElement.withLowerChild {
            // The counters are kept modulo 128, so they stay in 0..127; with stateB at its initial
            // 1 this stores 2.
            stateA = (stateB + 1) % 128
            decodeChars(this)
            stateA = (stateB + 119) % 128
        }
    }

    private fun decodeChars(logElement: LogElement) {
        // The parity of step picks the label length: with stateB at 1, step is 82, which is even,
        // so the length is 12 - Color.blue(0) = 12.
        val step = stateB + 81
        stateA = step % 128
        val s: String
        run {
            s = decodeString(if (step % 2 != 0) 57 shr Color.blue(1) else 12 - Color.blue(0), intArrayOf())
        }
        // intern returns the canonical String instance, so equal labels share one object.
        logElement.logSensitive(s.intern(), cardSwipe)
    }

    private companion object {
        /**
         * Byte source for decodeName; its element at index 1, negated, seeds each member-name
         * lookup.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val encodedLength: Int = 231
        /**
         * Like stateA and stateB, these are static counters that every call updates modulo 128.
         */
        private var slotA: Int = 0
        private var slotB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Input keys; each one is passed through a reflective helper before it is used as a round
         * key.
         */
        private var translationKeys: IntArray = intArrayOf()

        /**
         * Decrypts an obfuscated string: each pair of ints is run through a 16-round
         * Feistel cipher whose helpers are resolved by reflection and cached.
         */
        private fun decodeString(length: Int, data: IntArray): String {
            val cipher = FeistelState()
            val chunk = CharArray(4)
            // Each input int yields two chars, so the output holds twice as many chars as data has
            // ints.
            val output = CharArray(data.size * 2)

            var keys = translationKeys
            val step = slotB + 125
            slotA = step % 128
            val mapped = IntArray(keys.size)
            // When step is odd, the loop skips element 0, so mapped[0] keeps its default of 0.
            val start = if (step % 2 != 0) 1 else 0
            for (k in start until keys.size) {
                slotA = (slotB + 87) % 128
                mapped[k] = try {
                    // The cache is keyed by a fixed int, so only the first call per key loads the
                    // class and resolves the method by name; later calls reuse the cached Method.
                    var method = ReflectionCache.methods.get(-1936319349)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                            View.MeasureSpec.getSize(0) + 1612,
                            (65419 - KeyEvent.normalizeMetaState(0)).toChar()
                        ) as Class<*>
                        val seed = (-encodedBytes[1]).toByte()
                        val next = (seed + 3).toByte()
                        method = owner.getMethod(decodeName(seed.toInt(), next, (next - 2).toByte().toShort()), Integer.TYPE)
                        ReflectionCache.methods.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, keys[k]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            keys = mapped

            val roundKeys = IntArray(keys.size)
            val source = translationKeys
            val translated = IntArray(source.size)
            for (k in source.indices) {
                slotA = (slotB + 75) % 128
                translated[k] = try {
                    var method = ReflectionCache.methods.get(-1936319349)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 4,
                            1611 - ImageFormat.getBitsPerPixel(0),
                            (KeyEvent.getDeadChar(0, 0) + 65419).toChar()
                        ) as Class<*>
                        val seed = (-encodedBytes[1]).toByte()
                        val next = (seed + 3).toByte()
                        method = owner.getMethod(decodeName(seed.toInt(), next, (next - 2).toByte().toShort()), Integer.TYPE)
                        ReflectionCache.methods.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, source[k]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first keys.size translated values are copied, so roundKeys has the same
            // length as keys.
            System.arraycopy(translated, 0, roundKeys, 0, keys.size)

            cipher.index = 0
            while (cipher.index < data.size) {
                slotA = (slotB + 11) % 128
                // Each pair of ints is split into four 16-bit halves, high half first, to form one
                // 64-bit block.
                chunk[0] = (data[cipher.index] shr 16).toChar()
                chunk[1] = data[cipher.index].toChar()
                chunk[2] = (data[cipher.index + 1] shr 16).toChar()
                chunk[3] = data[cipher.index + 1].toChar()
                // The halves are recombined: chars 0x0001 and 0x0002 give left = 0x00010002.
                cipher.left = (chunk[0].code shl 16) + chunk[1].code
                cipher.right = (chunk[2].code shl 16) + chunk[3].code
                // The same call is made again after the block's output is formed, so the two calls
                // bracket each block's rounds.
                FeistelState.reverseKeys(roundKeys)
                // In each round the left half is XORed with that round's key and mixed by
                // roundFunction, a reflective helper combines the result with the cipher state,
                // and the halves then move along.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor roundKeys[round]
                    val mixed = FeistelState.roundFunction(cipher.left)
                    val next = try {
                        var method = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                1612 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 65419).toChar()
                            ) as Class<*>
                            val seed = (-encodedBytes[1]).toByte()
                            val shifted = (seed + 4).toByte()
                            method = owner.getMethod(
                                decodeName(seed.toInt(), shifted, (shifted - 3).toByte().toShort()),
                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // This swap undoes the final round's exchange before the two whitening keys are
                // applied, so roundKeys must hold at least 18 entries.
                val swapped = cipher.left
                cipher.left = cipher.right
                cipher.right = swapped
                cipher.right = cipher.right xor roundKeys[16]
                cipher.left = cipher.left xor roundKeys[17]
                // ushr avoids sign extension, and toChar keeps the low 16 bits of each half.
                chunk[0] = (cipher.left ushr 16).toChar()
                chunk[1] = cipher.left.toChar()
                chunk[2] = (cipher.right ushr 16).toChar()
                chunk[3] = cipher.right.toChar()
                FeistelState.reverseKeys(roundKeys)
                // Each block writes four chars starting at twice its int index, so blocks whose
                // index advances by 2 fill the output without overlap.
                output[cipher.index * 2] = chunk[0]
                output[cipher.index * 2 + 1] = chunk[1]
                output[cipher.index * 2 + 2] = chunk[2]
                output[cipher.index * 2 + 3] = chunk[3]
                try {
                    var method = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            29 - KeyEvent.getModifierMetaStateMask().toByte(),
                            Color.rgb(0, 0, 0) + 16778121,
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val seed = (-encodedBytes[1]).toByte()
                        val next = (seed + 1).toByte()
                        method = owner.getMethod(decodeName(seed.toInt(), next, next.toShort()), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    // Advances the cipher position to the next block.
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so any trailing chars are dropped.
            return String(output, 0, length)
        }

        /** Rebuilds a member name from running sums over [encodedBytes]. */
        private fun decodeName(offset: Int, seed: Byte, halfLength: Short): String {
            // The first output byte is 117 minus seed, and each later byte adds the next source
            // byte to a running sum, reading from offset + 5 onward.
            var value = 117 - seed
            // The loop stops after index last, so the name has halfLength * 2 + 1 bytes; for
            // example, halfLength 2 gives 5 bytes.
            val last = halfLength * 2
            var position = offset + 4
            val source = encodedBytes
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xFF maps each signed byte to 0..255 before it becomes a char,
                    // so negative bytes do not produce large code points.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += source[position]
                index++
            }
        }
    }
}
