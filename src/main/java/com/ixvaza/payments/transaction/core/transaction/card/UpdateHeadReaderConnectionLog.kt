/*
 * Writes two entries about a connecting card reader into a LogElement: the reader's configurable
 * reader under one decoded label, then a second decoded label joined with the reader connection
 * result. The labels come from decodeString, a 16-round Feistel-style block routine whose key pass
 * and round function are static methods found by reflection and cached in ReflectionCache under
 * integer keys. decodeText builds the names of those methods. The call path is invoke, then
 * logConnection, then decodeString, which calls decodeText only on a cache miss. Companion-level
 * counters are shared by every instance and stepped modulo 128 on each call.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectConfigurableReader
import java.lang.reflect.Method
import kotlin.math.sign
import support.CipherState
import support.LambdaBase as FunctionBase
import support.ReflectionCache
import kotlin.Unit
import kotlin.jvm.internal.Intrinsics

/**
 * One-argument function object (arity 1 passed to the base) that holds the reader whose connection
 * details are logged when it is invoked.
 */
internal class UpdateHeadReaderConnectionLog(private val reader: ConnectConfigurableReader) :
    FunctionBase(1), Function1<LogElement, Unit> {

    override fun invoke(logElement: LogElement): Unit {
        // Steps the shared counters around the real work; starting from invokeSeed 1, invokeState
        // becomes 62 and then invokeSeed becomes (62 + 103) % 128 = 37.
        val step = invokeSeed + 61
        invokeState = step % 128
        logConnection(logElement)
        val result = Unit
        val nextStep = invokeState + 103
        invokeSeed = nextStep % 128
        return result
    }

    /**
     * Logs two entries in order, first the configurable reader under its label, then the label and
     * connection result as one string.
     */
    private fun logConnection(logElement: LogElement) {
        Intrinsics.checkNotNullParameter(logElement, "")
        // For any tap timeout below 65536 the shift yields 0, so the first label is cut to 19
        // characters.
        val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 19
        val nameLabel = arrayOfNulls<Any>(1)
        decodeString(nameLength, intArrayOf(), nameLabel)
        logElement.log((nameLabel[0] as String).intern(), reader.configurableReader)
        val readerConnectionResult = reader.readerConnectionResult
        val resultLength = TextUtils.indexOf("", "", 0, 0) + 24
        val resultLabel = arrayOfNulls<Any>(1)
        decodeString(resultLength, intArrayOf(), resultLabel)
        // The decoded label is a prefix and the connection result is appended through its string
        // form.
        logElement.log("${(resultLabel[0] as String).intern()}$readerConnectionResult")
        // With invokeState 62 this gives 171, so invokeSeed becomes 43.
        val step = invokeState + 109
        invokeSeed = step % 128
        if (step % 2 == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
    }

    private companion object {
        // Decodes an encrypted label; reflective failures rethrow their cause when present.
        @JvmStatic
        private fun decodeString(c: Int, cArray: IntArray, objArray: Array<Any?>) {
            // Only the first c decoded characters become the result, so c must not exceed twice
            // the size of cArray.
            val state = CipherState()
            val block = CharArray(4)
            val decoded = CharArray(cArray.size * 2)
            // First pass maps every key through the reflective method; only the size of its result
            // sets the schedule length below.
            var initialKeys = keySchedule
            if (initialKeys != null) {
                val transformedKeys = IntArray(initialKeys.size)
                for (index in initialKeys.indices) {
                    val key = initialKeys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        // On a miss the owner class is loaded, the method name is built by
                        // decodeText, and the Method is cached so later keys skip the lookup.
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            // Elapsed CPU time is never negative, so its sign makes the first
                            // loadClass argument 3 or 4.
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val uptime = SystemClock.uptimeMillis()
                            val owner = ReflectionCache.loadClass(
                                cpuTime.sign + 3,
                                1613 - uptime.sign,
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeText(first.toShort(), second.toInt(), (second - 3).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    transformedKeys[index] = value
                }
                initialKeys = transformedKeys
            }

            // Length comes from the first pass, so it equals the size of keySchedule and matches
            // the array copied from at the end of this block.
            val length = initialKeys!!.size
            val schedule = IntArray(length)
            var keys = keySchedule
            if (keys != null) {
                // Starting from branchSeed 1, step is 46, which is even, so the loop begins at
                // index 0; an odd step starts at 1 and leaves transformedKeys[0] at 0.
                val step = branchSeed + 45
                branchState = step % 128
                val keyCount: Int
                val transformedKeys: IntArray
                var index: Int
                if (step % 2 != 0) {
                    keyCount = keys.size
                    transformedKeys = IntArray(keyCount)
                    index = 1
                } else {
                    keyCount = keys.size
                    transformedKeys = IntArray(keyCount)
                    index = 0
                }
                while (index < keyCount) {
                    val key = keys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            // For a touch slop under 256 the shift yields 0, so the type length
                            // argument is 4.
                            val typeLength = (ViewConfiguration.getTouchSlop() shr 8) + 4
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = ReflectionCache.loadClass(
                                typeLength,
                                realtimeNanos.sign + 1611,
                                ((android.os.Process.myPid() shr 22) + 65419).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeText(first.toShort(), second.toInt(), (second - 3).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    transformedKeys[index] = value
                    index++
                    val nextStep = branchSeed + 89
                    branchState = nextStep % 128
                }
                val endStep = branchState + 23
                branchSeed = endStep % 128
                keys = transformedKeys
            }

            // The schedule must hold at least 18 entries, since rounds read indices 0 to 15 and
            // the final whitening reads 16 and 17.
            System.arraycopy(keys, 0, schedule, 0, length)
            state.position = 0

            // Each pass consumes two ints as one 64-bit block, so cArray needs an even size or the
            // read of position + 1 runs past its end.
            while (state.position < cArray.size) {
                // Each int is split into its high and low 16 bits, giving four chars per block.
                block[0] = (cArray[state.position] shr 16).toChar()
                block[1] = cArray[state.position].toChar()
                block[2] = (cArray[state.position + 1] shr 16).toChar()
                block[3] = cArray[state.position + 1].toChar()

                // Rebuilds the halves from the chars, so 0x00410042 splits into 0x41 and 0x42 and
                // joins back to 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The schedule transform runs before the rounds of each block and again after
                // them, keeping that order for every block.
                CipherState.transformSchedule(schedule)

                // Each round XORs the left half with that round's key, passes it through
                // roundValue and the reflective method, then swaps halves so the old right becomes
                // the new left.
                for (round in 0 until 16) {
                    val roundStep = branchSeed + 111
                    branchState = roundStep % 128
                    state.left = state.left xor schedule[round]
                    val roundValue = CipherState.roundValue(state.left)
                    val value: Int
                    try {
                        // The method takes the state in three slots and the round value in the
                        // second, matching the Any, Int, Any, Any lookup below.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = roundValue
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val typeLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                typeLength,
                                1612 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (65419 - Color.alpha(0)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeText(first.toShort(), second.toInt(), (second - 4).toByte(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    state.left = state.right
                    state.right = value
                }

                // Undoes the swap made by the last round before the final XORs with keys 16 and
                // 17.
                val temp = state.left
                state.left = state.right
                state.right = temp

                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]

                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.transformSchedule(schedule)

                // Output chars are written at twice the block position, so each block fills four
                // slots of decoded.
                decoded[state.position * 2] = block[0]
                decoded[state.position * 2 + 1] = block[1]
                decoded[state.position * 2 + 2] = block[2]
                decoded[state.position * 2 + 3] = block[3]

                // The reflective call advances the block position.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            29 - ExpandableListView.getPackedPositionChild(0L),
                            904 - TextUtils.indexOf("", '0'),
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeText(first.toShort(), second.toInt(), (second - 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }

            // Keeps only the first c chars, which trims any padding from the last block.
            objArray[0] = String(decoded, 0, c)
        }

        @JvmStatic
        private fun decodeText(s: Short, i: Int, b: Byte, objArray: Array<Any?>) {
            // Every call in this file passes s = 0, so length is 0, the byte array holds one
            // element and the loop returns after its first write without reading literals.
            val length = s * 3
            var current = 117 - i
            var offset = b + 4
            val source = literals
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var position = -1
            // Runs only when literals is null, folding the offset into the starting value.
            if (source == null) {
                current += offset
                position = -1
            }
            while (true) {
                position++
                offset++
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    objArray[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Offset rises by one per byte, so successive literal bytes are added as a running
                // sum.
                current = source!![offset] + current
            }
        }

        private val literals: ByteArray? = ByteArray(0)

        private val literalsBase: Int = 173

        /**
         * branchState and branchSeed are stepped modulo 128 inside decodeString and are shared
         * across all calls.
         */
        private var branchState: Int = 0

        private var branchSeed: Int = 1

        /**
         * invokeState and invokeSeed are stepped modulo 128 by invoke and logConnection and are
         * shared by all instances.
         */
        private var invokeState: Int = 0

        private var invokeSeed: Int = 1

        /**
         * Source keys for the schedule; each one is passed through the reflective method before
         * use, and the size of this array sets the schedule length.
         */
        private var keySchedule: IntArray? = IntArray(0)
    }
}
