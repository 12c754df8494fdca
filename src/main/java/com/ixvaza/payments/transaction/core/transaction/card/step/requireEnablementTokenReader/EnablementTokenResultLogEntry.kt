/*
 * Builds one log line for an enablement token result: invoke passes the log element to logResult,
 * which decodes a fixed text prefix, appends the result's string form and logs the joined text.
 * The prefix comes from decryptString, a block decoder whose key transform and round function are
 * static methods found by reflection. Their names come from decodeName, and each Method is cached
 * in ReflectionCache under a fixed integer id. All instances share the companion's key table, name
 * bytes and counters, so a lookup runs only while the cache has no entry for its id.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.requireEnablementTokenReader

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.reader.EnablementTokenResult
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.BlockCipherState
import support.ReflectionCache

/**
 * Implements Function1<LogElement, Unit> so it can be passed wherever a log block taking an
 * element is expected; it holds only the result to print.
 */
internal class EnablementTokenResultLogEntry(private val enablementTokenResult: EnablementTokenResult) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        val unusedRemainder = 2 % 2
        // Advances the shared counter modulo 128, so it stays in 0..127; for example
        // invokeCounterB 1 gives 1 + 85 = 86.
        val entry = invokeCounterB + 85
        invokeCounterA = entry % 128
        val entryParity = entry % 2
        logResult(p1)
        if (entryParity != 0) {
            val forcedFault = 96 / 0
        }
    }

    /**
     * Builds the message in one StringBuilder, with the decoded prefix first and the result's
     * toString after it, and passes the whole text to element.log in a single call.
     */
    private fun logResult(element: LogElement) {
        val unusedRemainder = 2 % 2
        val result = enablementTokenResult
        val builder = StringBuilder()
        val minVolume = AudioTrack.getMinVolume()
        // Maps the sign of the minimum volume to -1, 0 or 1 and adds 23; a minimum volume of 0.0
        // gives a prefix length of 23, and a positive one gives 24.
        val prefixLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 23
        val encoded = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        // decryptString writes its output into decoded[0], cutting the decoded chars to
        // prefixLength.
        decryptString(prefixLength, encoded, decoded)
        // intern returns the pooled instance of the prefix, so repeated log calls share one String
        // object for it.
        element.log(builder.append((decoded[0] as String).intern()).append(result).toString())
        val exit = invokeCounterA + 99
        invokeCounterB = exit % 128
        val exitParity = exit % 2
    }

    companion object {
        /**
         * Byte deltas that decodeName adds up to build method names.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 83
        private var cycleCounterA = 0
        private var cycleCounterB = 1
        private var invokeCounterA = 0
        private var invokeCounterB = 1
        /**
         * Source of the round keys; when it is non-null, each entry passes through a reflective
         * int-to-int method before use.
         */
        private val keySchedule: IntArray? = intArrayOf()

        // Decodes an obfuscated string; every round helper is looked up reflectively and cached.
        private fun decryptString(length: Int, encoded: IntArray, out: Array<Any?>) {
            // Decodes blocks of two ints. Each int holds two 16-bit chars, the pair forms left and
            // right halves, 16 rounds and a final whitening transform them, and the four resulting
            // chars land in the output array.
            val unusedRemainder = 2 % 2
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            var keys = keySchedule
            if (keys != null) {
                val keyCount = keys.size
                val transformed = IntArray(keyCount)
                for (k in 0 until keyCount) {
                    val step = cycleCounterB + 61
                    cycleCounterA = step % 128
                    val stepParity = step % 2
                    val key = keys[k]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        // The cached Method is looked up by its integer id; class loading and name
                        // decoding run only on a miss, and the result is then stored under the
                        // same id.
                        var method = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            // TextUtils.getTrimmedLength("") and makeMeasureSpec(0, 0) are both 0,
                            // so the first two arguments come to 4 and 1612.
                            val loaded = ReflectionCache.loadClass(4
                                    - TextUtils.getTrimmedLength(""), View.MeasureSpec.makeMeasureSpec(0, 0) + 1612,
                                    (65419 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), (second + 2).toByte().toInt(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Rethrows the cause so that an exception thrown inside the reflected
                        // method surfaces as itself rather than wrapped; if there is no cause, the
                        // caught throwable is rethrown.
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                val afterStep = cycleCounterB + 95
                cycleCounterA = afterStep % 128
                val afterParity = afterStep % 2
                keys = transformed
            }
            // The first pass only fixes the count of round keys; if keySchedule is null, keys
            // stays null and the !! throws NullPointerException.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var source = keySchedule
            if (source != null) {
                val step = cycleCounterA + 83
                cycleCounterB = step % 128
                val stepParity = step % 2
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                for (k in 0 until sourceCount) {
                    val key = source[k]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                    shr 16) + 4, -16775604 - Color.rgb(0, 0, 0),
                                    (View.combineMeasuredStates(0, 0) + 65419).toChar()) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), (second + 2).toByte().toInt(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                source = transformed
            }
            // Fills roundKeys from the second transformed pass, taking as many entries as the
            // first pass produced.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Nothing in this loop body assigns state.index directly, so progress relies on the
            // reflective call that ends each block.
            while (state.index < encoded.size) {
                // Reads encoded[index] and encoded[index + 1], so encoded must have an even size
                // or the last block indexes past the end.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Splitting each int into high and low chars and joining them again restores the
                // same 32-bit pattern; for example 0x00410042 splits into 0x0041 and 0x0042 and
                // rejoins to 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.prepareKeys(roundKeys)
                for (round in 0 until 16) {
                    val step = cycleCounterA + 21
                    cycleCounterB = step % 128
                    val stepParity = step % 2
                    // Each round XORs the left half with that round's key, mixes it and gets the
                    // new right half from the reflected method; then the halves move down, in
                    // Feistel style.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next: Int = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val classId = 3 - ExpandableListView.getPackedPositionChild(0L)
                            val offset = MotionEvent.axisFromString("") + 1613
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val loaded = ReflectionCache.loadClass(classId, offset,
                                    (65420
                                    - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toShort(), (second + 3).toByte().toInt(), name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1613117724,
                                    method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round, then XORs with keys 16 and 17, so roundKeys
                // needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val leftAfter = state.left
                val rightAfter = state.right
                // ushr keeps the high half free of sign bits before toChar keeps the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.prepareKeys(roundKeys)
                // Each int yields two chars, so a block that starts at int index i fills chars 2i
                // through 2i + 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(TextUtils.indexOf("",
                                "", 0, 0) + 30, 905 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second.toInt(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed the decoded char count, or the String constructor throws.
            out[0] = String(chars, 0, length)
        }

        // Decodes the name of a reflectively called method.
        private fun decodeName(seed: Int, lengthFactor: Short, offset: Int, out: Array<Any?>) {
            // Produces 1 - 3 * lengthFactor bytes, each the running sum of the start value and
            // successive bytes from methodNameBytes starting at position; every caller passes
            // lengthFactor 0.
            val source = methodNameBytes
            val scaled = lengthFactor * 3
            var position = 4 - seed * 4
            var value = 117 - offset
            // With lengthFactor 0 the array holds one byte and last is 0, so the loop stores the
            // start value and returns before reading methodNameBytes.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                var next = position
                next++
                index = 0
                value = position + value
                position = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val following = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, from 0
                    // to 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Reached only when more than one byte is requested; a null methodNameBytes then
                // throws here.
                val b = source!![position]
                position++
                index = following
                value = b + value
            }
        }
    }
}
