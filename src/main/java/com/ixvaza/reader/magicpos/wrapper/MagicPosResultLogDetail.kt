/*
 * Writes a PosSdk.PollCardResult and a string Hashtable into a LogElement as two sensitive
 * entries, each under a label built at run time. invoke advances a pair of shared counters and
 * hands off to logStrings, which calls decryptString once per label and then logSensitive.
 * decryptString turns cipherKey into a working key through a reflectively resolved helper, then
 * runs each pair of encoded ints through sixteen mixing rounds to produce characters, with
 * decodeMethodName supplying the helper method names. Resolved Method objects are kept in
 * ReflectionCache.methods, and the counters live in the companion, so every instance shares them.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import java.util.Hashtable
import common.PosSdk
import runtime.CipherBlockState
import support.ReflectionCache

internal class MagicPosResultLogDetail(
    private val result: PosSdk.PollCardResult,
    private val hashtable: Hashtable<String, String>
) : (LogElement) -> Unit {

    /**
     * Entry point used as a LogElement callback; the actual logging happens in logStrings, with
     * the counter updates before and after it.
     */
    override fun invoke(element: LogElement) {
        2 % 2
        // The counters are kept in 0..127 by the modulo, and the parity of the sum picks the
        // branch taken after logging.
        val step = invokeStep + 53
        invokeState = step % 128
        val parity = step % 2
        logStrings(element)
        if (parity == 0) {
            throw NullPointerException()
        }
        val nextStep = invokeState + 101
        invokeStep = nextStep % 128
        nextStep % 2
    }

    /**
     * Builds two labels with decryptString and logs the result under the first and the table under
     * the second, in that order.
     */
    private fun logStrings(element: LogElement) {
        2 % 2
        val step = invokeState + 77
        invokeStep = step % 128
        step % 2
        // The label length is a constant minus a shifted platform value, e.g. a key code maximum
        // below 65536 shifts to 0 and leaves a length of 13.
        val firstLength = 13 - (KeyEvent.getMaxKeyCode() shr 16)
        val firstEncoded = intArrayOf()
        val firstOut = arrayOfNulls<Any>(1)
        decryptString(firstLength, firstEncoded, firstOut)
        // decryptString always writes a String into out[0], so the cast holds; intern makes equal
        // labels share one instance.
        element.logSensitive((firstOut[0] as String).intern(), result)
        val secondLength = 12 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val secondEncoded = intArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        decryptString(secondLength, secondEncoded, secondOut)
        element.logSensitive((secondOut[0] as String).intern(), hashtable)
        val lastStep = invokeState + 93
        invokeStep = lastStep % 128
        if (lastStep % 2 != 0) {
            76 / 0
        }
    }

    companion object {
        /**
         * Only read by decodeMethodName when a requested name is longer than one byte.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Masked with 3 at the call sites, so 254 gives a seed of 2.
         */
        private val methodNameKey: Int = 254

        // Counters driving the branch checks in the decoding and logging code.
        private var cipherStep: Int = 0
        private var cipherState: Int = 1
        private var invokeStep: Int = 0
        private var invokeState: Int = 1

        /**
         * Source for both key passes in decryptString; it must be non-null there because the first
         * pass's result is dereferenced with !!.
         */
        private val cipherKey: IntArray? = intArrayOf()

        // Decodes an obfuscated string of the given length into out[0].
        private fun decryptString(length: Int, encoded: IntArray, out: Array<Any?>) {
            2 % 2
            // state holds the block index and the left and right halves, and the same object is
            // passed as the Object arguments of the reflective helpers.
            val state = CipherBlockState()
            val block = CharArray(4)
            // Two chars per encoded int, since each int is split into a high and a low 16-bit
            // half.
            val chars = CharArray(encoded.size * 2)
            var roundKey = cipherKey
            // First pass: maps every key entry through a static int-to-int helper to get roundKey,
            // whose size sets keySize below.
            if (roundKey != null) {
                val size = roundKey.size
                val decoded = IntArray(size)
                for (position in 0 until size) {
                    val value = roundKey[position]
                    val converted = try {
                        // The Method is cached under a fixed int key, so class loading and name
                        // building happen only on the first lookup.
                        var method = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val helper = ReflectionCache.loadClass(
                                4 - TextUtils.getOffsetBefore("", 0),
                                1612 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (65418 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>
                            val seed = (methodNameKey and 3).toByte()
                            val count = (seed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // With seed 254 and 3 = 2, count is 0 and offset is -1, so
                            // decodeMethodName produces a one-byte name.
                            decodeMethodName(seed, count.toInt(), (count - 1).toByte().toShort(), name)
                            // The helper takes one primitive int and is invoked with a null
                            // receiver, so it must be static.
                            method = helper.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause when present, so a failure inside the
                        // helper surfaces as its own exception rather than a reflection wrapper.
                        throw e.cause ?: e
                    }
                    decoded[position] = converted
                }
                roundKey = decoded
            }
            val keySize = roundKey!!.size
            val workKey = IntArray(keySize)
            var sourceKey = cipherKey
            // Second pass over the same cipherKey; the counter parity only selects which block
            // resolves the helper, and both use the same cache key and call.
            if (sourceKey != null) {
                val sourceSize = sourceKey.size
                val decodedSource = IntArray(sourceSize)
                var position = 0
                while (position < sourceSize) {
                    val step = cipherStep + 1
                    cipherState = step % 128
                    if (step % 2 == 0) {
                        val value = sourceKey[position]
                        val converted = try {
                            var method = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val helper = ReflectionCache.loadClass(
                                    first,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1611,
                                    (View.MeasureSpec.getSize(0) + 65419).toChar()
                                ) as Class<*>
                                val seed = (methodNameKey and 3).toByte()
                                val count = (seed - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(seed, count.toInt(), (count - 1).toByte().toShort(), name)
                                method = helper.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, value) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedSource[position] = converted
                        position = position shl 1
                    } else {
                        val value = sourceKey[position]
                        val converted = try {
                            var method = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val helper = ReflectionCache.loadClass(
                                    3 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1612,
                                    ((Process.myPid() shr 22) + 65419).toChar()
                                ) as Class<*>
                                val seed = (methodNameKey and 3).toByte()
                                val count = (seed - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(seed, count.toInt(), (count - 1).toByte().toShort(), name)
                                method = helper.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, value) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedSource[position] = converted
                        position++
                    }
                    val nextStep = cipherState + 125
                    cipherStep = nextStep % 128
                    nextStep % 2
                }
                sourceKey = decodedSource
            }
            // Both passes map the same cipherKey, so sourceKey has keySize entries and the copy
            // fills workKey exactly.
            System.arraycopy(sourceKey, 0, workKey, 0, keySize)
            state.index = 0
            val start = cipherStep + 61
            cipherState = start % 128
            start % 2
            // Each iteration consumes encoded[state.index] and encoded[state.index + 1];
            // state.index is not changed directly in this body, so progress depends on the calls
            // that receive state.
            while (state.index < encoded.size) {
                // Example: ints 0x00410042 and 0x00430044 split into chars 0x0041, 0x0042, 0x0043,
                // 0x0044, and recombine into left 0x00410042 and right 0x00430044.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherBlockState.transformKey(workKey)
                // Sixteen rounds, each consuming workKey[round], so entries 0 to 15 are used here.
                for (round in 0 until 16) {
                    val roundStep = cipherStep + 119
                    cipherState = roundStep % 128
                    roundStep % 2
                    // The left half is keyed first, then fed to roundFunction, and that output
                    // together with state goes to the helper that yields the new right half.
                    state.left = state.left xor workKey[round]
                    val mixed = CipherBlockState.roundFunction(state.left)
                    val next = try {
                        var method = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val first = 5 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            val second = 1612 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val helper = ReflectionCache.loadClass(
                                first,
                                second,
                                (65420 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val seed = 3.toByte()
                            val count = (seed - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, count.toInt(), (count - 1).toByte().toShort(), name)
                            method = helper.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Standard half rotation: the old right becomes left and the helper's value
                    // becomes the new right.
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last rotation, then mixes in workKey[16] and workKey[17], so workKey
                // needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor workKey[16]
                state.left = state.left xor workKey[17]
                val finalLeft = state.left
                val finalRight = state.right
                // The 32-bit halves go back into four chars, using unsigned shifts so the high
                // halves are not sign-filled.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherBlockState.transformKey(workKey)
                // Output is placed at twice the block index, e.g. index 0 fills chars 0 to 3 and
                // index 2 fills chars 4 to 7.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // A two-argument helper runs on state after every block, resolved and cached the
                // same way as the others.
                try {
                    var method = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val helper = ReflectionCache.loadClass(
                            30 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            905 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val seed = 0.toByte()
                        val count = seed
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(seed, count.toInt(), (count - 1).toByte().toShort(), name)
                        method = helper.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result; any trailing chars from the last
            // block are dropped.
            out[0] = String(chars, 0, length)
        }

        // Builds the name of a reflectively called helper method into out[0].
        private fun decodeMethodName(seed: Byte, count: Int, offset: Short, out: Array<Any?>) {
            val bytes = methodNameBytes
            // The first output byte is 117 minus the seed; each later byte subtracts the next
            // methodNameBytes entry from the running value.
            var current = 117 - seed
            // Every caller here passes count 0, so size is 1 and the name is a single byte written
            // before methodNameBytes is ever read.
            val size = count * 2 + 1
            var position = offset + 4
            val decoded = ByteArray(size)
            var index: Int
            if (bytes == null) {
                // When there is no byte table, the start value comes from size and position
                // instead of the seed.
                current = size + -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                decoded[index] = current.toByte()
                position++
                if (next == size) {
                    // The loop exits only once size bytes are written, turning them into a String
                    // with a high byte of 0 for each char.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                // position was advanced before this read, so the first table entry read is at
                // offset + 5.
                current += -bytes!![position]
                index = next
            }
        }

    }

}
