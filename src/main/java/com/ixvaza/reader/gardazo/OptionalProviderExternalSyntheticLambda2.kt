/*
 * Provides a single shared function object that decodes a string and logs it through a LogElement.
 * When invoked, it casts its argument and calls logMessage, which asks decode for the text. decode
 * first maps each cipherKey word through a helper method that is loaded by reflection and cached.
 * It then runs the packed ints through a 16-round Feistel network keyed by that schedule.
 * methodName builds the helper method names from nameBytes. All calls share the companion counters
 * flowA/flowB and stepA/stepB, each kept modulo 128, and the companion init must set cipherKey
 * before INSTANCE exists.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import support.FeistelState
import support.ReflectionRegistry
import java.lang.reflect.Method

/**
 * The constructor is private, so INSTANCE, built in the companion init, is the only instance.
 */
internal class OptionalProviderExternalSyntheticLambda2 private constructor() : getGCoreServiceId(1), Function1<Any?, Any?> {

    /**
     * A null argument, or one that is not a LogElement, fails the cast before anything is logged;
     * otherwise the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        // The shared counters advance modulo 128; for example, flowA 0 gives step 37, so flowB
        // becomes 37.
        val step = flowA + 37
        flowB = step % 128
        val parity = step % 2
        logMessage(p1 as LogElement)
        val terminated = Unit
        val next = flowB + 117
        flowA = next % 128
        val nextParity = next % 2
        return terminated
    }

    companion object {
        /**
         * Stays null until initCipherKey runs; decode needs it non-null for the key schedule.
         */
        private var cipherKey: IntArray? = null
        /**
         * Supplies the byte deltas that methodName adds up to form reflective method names.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed: Int
        private var stepA: Int
        private var stepB: Int
        private var flowA: Int
        private var flowB: Int

        @JvmField
        val INSTANCE: OptionalProviderExternalSyntheticLambda2

        init {
            nameSeed = 106
            stepA = 0
            stepB = 1
            flowA = 0
            flowB = 1
            // The key is set before INSTANCE is created, so any call made through INSTANCE sees an
            // initialised cipherKey.
            initCipherKey()
            INSTANCE = OptionalProviderExternalSyntheticLambda2()
            // Traced from the starting values: flowA 0 gives i = 109, so flowB becomes 109, and
            // 109 is odd, so the throw is not reached.
            val i = flowA + 109
            flowB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes a string from packed int pairs with a 16-round Feistel routine; the helper
        // methods are resolved reflectively once and cached.
        private fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
            val i1 = 2 % 2
            val state = FeistelState()
            val block = CharArray(4)
            // Each encoded int becomes two chars (high then low 16 bits), so the buffer is twice
            // the int count.
            val chars = CharArray(encoded.size * 2)
            var keyWords = cipherKey
            if (keyWords != null) {
                val count = keyWords.size
                val mapped = IntArray(count)
                var index = 0
                while (index < count) {
                    val step = stepA + 19
                    stepB = step % 128
                    if (step % 2 == 0) {
                        val word = keyWords[index]
                        val value = try {
                            val args = arrayOf<Any?>(word)
                            // The helper is looked up by its cache key, and its class and name are
                            // only resolved when the cache misses.
                            var method: Any? = ReflectionRegistry.methodCache.get(-1936319349)
                            if (method == null) {
                                val type = ReflectionRegistry.loadClass(
                                    4 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1612,
                                    (65419 - TextUtils.getTrimmedLength("")).toChar()
                                ) as Class<*>
                                val b = (nameSeed and 7).toByte()
                                val b1 = (b - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                methodName(b.toInt(), b1, b1.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's exception, so the cause is rethrown to
                            // give callers the original error.
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        index /= 0
                        continue
                    }
                    // Each key word is passed through the single-int helper, and the result is
                    // stored at the same index.
                    val word = keyWords[index]
                    val value = try {
                        val args = arrayOf<Any?>(word)
                        var method: Any? = ReflectionRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1612,
                                ((Process.myTid() shr 22) + 65419).toChar()
                            ) as Class<*>
                            val b = (nameSeed and 7).toByte()
                            val b1 = (b - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(b.toInt(), b1, b1.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                    index++
                }
                // After this, keyWords is only read for its size, which sets the schedule length.
                keyWords = mapped
            }
            // If cipherKey is null, this throws, so initCipherKey must have run first.
            val count = keyWords!!.size
            val schedule = IntArray(count)
            // cipherKey goes through the same helper a second time, and these mapped words fill
            // the round-key schedule.
            var subkeys = cipherKey
            if (subkeys != null) {
                val subkeyCount = subkeys.size
                val mapped = IntArray(subkeyCount)
                val step = stepB + 43
                stepA = step % 128
                val parity = step % 2
                for (index in 0 until subkeyCount) {
                    val word = subkeys[index]
                    val value = try {
                        val args = arrayOf<Any?>(word)
                        var method: Any? = ReflectionRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val measure = 4 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionRegistry.loadClass(
                                measure,
                                1612 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (65419 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                            ) as Class<*>
                            val b = (nameSeed and 7).toByte()
                            val b1 = (b - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(b.toInt(), b1, b1.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                subkeys = mapped
            }
            // The rounds read schedule[0..15] and then [16] and [17], so the key needs at least 18
            // words.
            System.arraycopy(subkeys, 0, schedule, 0, count)
            state.position = 0
            while (true) {
                // Nothing in this loop assigns state.position; progress depends on the helper that
                // receives state at the end of each block.
                if (state.position < encoded.size) {
                    val step = stepB + 101
                    stepA = step % 128
                    val parity = step % 2
                    // Two ints form one 64-bit block; for example, 0x00410042 splits into the
                    // chars 0x0041 and 0x0042.
                    block[0] = (encoded[state.position] shr 16).toChar()
                    block[1] = encoded[state.position].toChar()
                    block[2] = (encoded[state.position + 1] shr 16).toChar()
                    block[3] = encoded[state.position + 1].toChar()
                    // The four 16-bit chars are packed back into two 32-bit halves that serve as
                    // the Feistel left and right words.
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // The schedule is reordered before and after each block, so the key order
                    // alternates from block to block.
                    FeistelState.reorderKeys(schedule)
                    // Each round XORs the left half with one subkey, mixes it, and lets the helper
                    // combine the result with state into the new right half.
                    for (round in 0 until 16) {
                        state.left = state.left xor schedule[round]
                        val mixed = FeistelState.roundMix(state.left)
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method: Any? = ReflectionRegistry.methodCache.get(1613117724)
                            if (method == null) {
                                val first = 4 - ExpandableListView.getPackedPositionType(0L)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = ReflectionRegistry.loadClass(
                                    first,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1611,
                                    (Color.alpha(0) + 65419).toChar()
                                ) as Class<*>
                                val b: Byte = 3
                                val b1 = (b - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                methodName(b.toInt(), b1, b1.toShort(), name)
                                method = type.getMethod(
                                    name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java
                                )
                                ReflectionRegistry.methodCache.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // This is the usual Feistel swap: the old right half becomes the left, and
                        // the helper's result becomes the right.
                        state.left = state.right
                        state.right = value
                    }
                    // Swapping back undoes the last round's swap before the two final whitening
                    // subkeys, 16 and 17, are applied.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor schedule[16]
                    state.left = state.left xor schedule[17]
                    val left = state.left
                    val right = state.right
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    FeistelState.reorderKeys(schedule)
                    // Since position counts ints and each int yields two chars, a block at
                    // position p fills chars p*2 through p*2+3.
                    chars[state.position * 2] = block[0]
                    chars[state.position * 2 + 1] = block[1]
                    chars[state.position * 2 + 2] = block[2]
                    chars[state.position * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionRegistry.methodCache.get(-1698675553)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val distance = PointF.length(0.0f, 0.0f)
                            val type = ReflectionRegistry.loadClass(
                                30 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 905,
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            methodName(b.toInt(), b1, b1.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1698675553, method)
                        }
                        (method as Method).invoke(null, *args)
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first `length` chars are kept, which drops any padding in the last
                // block; `length` must not exceed the buffer size.
                out[0] = String(chars, 0, length)
                return
            }
        }

        /**
         * This is also visible to Java callers as a static method.
         */
        @JvmStatic
        internal fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        /**
         * The text to log comes from decode, and its length is passed in.
         */
        private fun logMessage(element: LogElement) {
            val i = 2 % 2
            val step = flowB + 17
            flowA = step % 128
            val parity = step % 2
            // Zero quarter-seconds converts to 0.0 degrees, so the sign term is 0 and length is 8.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 8
            val encoded = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, encoded, out)
            // The decoded string is interned before the element logs it.
            element.log((out[0] as String).intern())
            val next = flowB + 37
            flowA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflective method name from running byte offsets.
        private fun methodName(seed: Int, length: Byte, offset: Short, out: Array<Any?>) {
            // The name begins with a byte derived from seed, and each later byte adds the next
            // nameBytes delta read from cursor; the name has 2 * length + 1 bytes.
            val source = nameBytes
            var value = 117 - seed
            var cursor = 4 - offset * 4
            val last = length * 2
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                var next = cursor
                next++
                index = 0
                value = cursor + last
                cursor = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // The byte at index last is written before this check, so the loop writes last + 1
                // bytes and reads last deltas.
                if (index == last) {
                    // In ISO-8859-1, each byte maps to exactly one char, so the name length equals
                    // the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = source[cursor]
                cursor++
                index = next
                value += delta
            }
        }
    }
}
