/*
 * Supplies the superclass EmvBitStringDecoder with a name, plus the flag true, that is computed
 * when the class is constructed. initialName feeds numbers derived from framework calls into
 * scrambleChars. scrambleChars offsets each source char, mixes it through a static method found by
 * reflection, then rotates and optionally reverses the array. unpackMethodName produces the names
 * of those reflective methods, and each resolved Method is kept in ReflectiveLookup.methodCache
 * under an integer key so later calls skip the lookup. shuffleCounter and shuffleToggle live in
 * the companion and are rewritten as scrambleChars runs.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import runtime.CharShuffleState
import support.ReflectiveLookup
import java.lang.reflect.Method

class TSIDecoder : EmvBitStringDecoder(
    initialName(), true
) {
    companion object {
        // Encoded method names, unpacked by unpackMethodName.
        private val nameTable = byteArrayOf()
        private val nameSeed = 99
        /**
         * Only the rotation step writes it, as (shuffleToggle + 49) % 128; the reverse loop reads
         * it to pick a branch.
         */
        private var shuffleCounter = 0
        /**
         * Rewritten from shuffleCounter on each loop pass, then read back when a rotation updates
         * shuffleCounter.
         */
        private var shuffleToggle = 1
        /**
         * Passed as the second int argument to the per-char mixing method.
         */
        private var charKey = 1640644334

        /**
         * The sign of AudioTrack.getMinVolume becomes -1, 0 or 1, and adding 1 gives the rotation,
         * so a minimum of 0.0f yields rotation 1.
         */
        private fun initialName(): String {
            val out = arrayOfNulls<Any>(1)
            scrambleChars(
                TextUtils.indexOf("", '0', 0, 0) + 15, View.resolveSize(0, 0) + 162,
                true, AudioTrack.getMinVolume().let {
                    when {
                        it > 0.0f -> 1
                        it == 0.0f -> 0
                        else -> -1
                    }
                } + 1,
                charArrayOf(),
                out
            )
            // intern returns the pooled instance, so equal names share one String object.
            return (out[0] as String).intern()
        }

        // Shifts, mixes, rotates and optionally reverses the given chars; helper routines are resolved reflectively.
        private fun scrambleChars(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            source: CharArray,
            out: Array<Any?>,
        ) {
            // state carries the index, the current char and the rotation. Nothing in this loop
            // increments state.index, so the loop depends on the method invoked with state to
            // advance it.
            val state = CharShuffleState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = shuffleCounter + 25
                shuffleToggle = step % 128
                state.current = source[state.index]
                // Example: offset 162 and a source char with code 48 give code 210.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                val key = charKey
                val mixed: Char = try {
                    // On a cache miss, this loads the owner class with computed arguments, unpacks
                    // the method name, resolves a static (Int, Int) method and caches it; later
                    // passes reuse the cached Method.
                    val method = ReflectiveLookup.methodCache[-697320721] ?: run {
                        val owner = ReflectiveLookup.loadClass(
                            Color.alpha(0) + 4,
                            Color.rgb(0, 0, 0) + 16777519,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val seed = (nameSeed and 5).toByte()
                        val start = (-seed).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackMethodName(seed.toShort(), start.toInt(), (start + 1).toByte().toInt(), name)
                        owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            .also { ReflectiveLookup.methodCache.put(-697320721, it) }
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (th: Throwable) {
                    // Rethrows the cause so callers see the invoked method's own exception instead
                    // of the reflective wrapper.
                    throw (th.cause ?: th)
                }
                result[position] = mixed
                try {
                    // Resolved under a second key with two Any parameters and called with state
                    // for both; the reverse loop uses the same key.
                    val method = ReflectiveLookup.methodCache[-1901586004] ?: run {
                        val owner = ReflectiveLookup.loadClass(
                            View.MeasureSpec.getSize(0) + 39,
                            407 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val start = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackMethodName(seed.toShort(), start.toInt(), (start + 1).toByte().toInt(), name)
                        owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            .also { ReflectiveLookup.methodCache.put(-1901586004, it) }
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw (th.cause ?: th)
                }
            }
            // Left-rotates by rotation: length 5 and rotation 2 turn abcde into cdeab. A rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                val step = shuffleToggle + 49
                shuffleCounter = step % 128
                state.rotation = rotation
                // Both arraycopy calls write into result while reading the original order, so they
                // read from this copy.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = shuffleCounter + 115
                    shuffleToggle = step % 128
                    // The parity of shuffleCounter + 115 picks the branch: even repeats result[0],
                    // odd takes the mirrored char.
                    if (step % 2 == 0) {
                        reversed[state.index] = result[0]
                        try {
                            // Uses the same key as the forward loop, so once that method is
                            // cached, the class-loading arguments below are not evaluated.
                            val method = ReflectiveLookup.methodCache[-1901586004] ?: run {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectiveLookup.loadClass(
                                    87 - AndroidCharacter.getMirror('0').code,
                                    408 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val start = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                unpackMethodName(seed.toShort(), start.toInt(), (start + 1).toByte().toInt(), name)
                                owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    .also { ReflectiveLookup.methodCache.put(-1901586004, it) }
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            throw (th.cause ?: th)
                        }
                    } else {
                        // Mirrored index: with length 5, index 1 reads result[3].
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            val method = ReflectiveLookup.methodCache[-1901586004] ?: run {
                                val owner = ReflectiveLookup.loadClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 39,
                                    TextUtils.indexOf("", "") + 407,
                                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val start = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                unpackMethodName(seed.toShort(), start.toInt(), (start + 1).toByte().toInt(), name)
                                owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    .also { ReflectiveLookup.methodCache.put(-1901586004, it) }
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            throw (th.cause ?: th)
                        }
                    }
                }
                result = reversed
            }
            // The string is handed back through the single-slot array rather than as a return
            // value.
            out[0] = String(result)
        }

        /**
         * Writes size = 1 - 2 * variant bytes. The first byte is 73 - seed, and each later byte is
         * the previous one minus a table entry. With variant 0, as every call here passes, size is
         * 1, so one byte is stored and the method returns before reading the table.
         */
        private fun unpackMethodName(seed: Short, start: Int, variant: Int, out: Array<Any?>) {
            var current = 73 - seed
            var cursor = start + 4
            val table = nameTable
            val size = 1 - variant * 2
            val buffer = ByteArray(size)
            var written: Int
            if (table == null) {
                written = 0
                current = cursor + -size
            } else {
                written = 0
            }
            while (true) {
                buffer[written] = current.toByte()
                written++
                cursor++
                if (written == size) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value.
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                // cursor has already been advanced, so the first subtraction uses table[start +
                // 5].
                current += -table[cursor]
            }
        }
    }
}
