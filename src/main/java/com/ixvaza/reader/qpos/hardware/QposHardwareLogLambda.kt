/*
 * Supplies a single-argument function object that, given a LogElement, passes a text to its log
 * method and then attaches QposHardwareChildLogLambda through withLowerChild. The text is built at
 * run time. logElement picks an output length from a ViewConfiguration timeout, and decode derives
 * subkeys from KEYS. decode then runs data through rounds whose steps are static methods reached
 * by reflection, and cuts the chars to that length. Each reflected Method is looked up in
 * DecoderRegistry.methodCache under a fixed id before any new lookup and is stored there
 * afterwards. The companion's counter pairs are shared mutable state that every call rewrites
 * modulo 128.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.DecoderRegistry
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit

/**
 * Arity 1 passed to FunctionBase matches the single LogElement parameter, so INSTANCE can be
 * handed to any API expecting a (LogElement) -> Unit callback.
 */
internal class QposHardwareLogLambda internal constructor() : FunctionBase(1),
    (LogElement) -> Unit {

    /**
     * With invokeToggle at 39 after companion setup, step is 130, so invokeCounter becomes 2 and
     * parity is 0, and the Unit result is returned.
     */
    override fun invoke(element: LogElement): Unit {
        val step = invokeToggle + 91
        invokeCounter = step % 128
        val parity = step % 2
        logElement(element)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {

        /**
         * decodeName reads successive entries of this array as increments to its running byte
         * value.
         */
        private val getValue: ByteArray =
            byteArrayOf()

        /**
         * Only the low two bits are used: 53 and 3 is 1, which becomes the seed passed to
         * decodeName.
         */
        private const val NAME_SEED: Int =
            53

        /**
         * decodeCounter and decodeToggle are rewritten inside decode, each from the other plus a
         * constant modulo 128, so both stay in 0..127.
         */
        private var decodeCounter = 0

        private var decodeToggle = 1

        private var invokeCounter = 0

        private var invokeToggle = 1

        /**
         * Stays null until initKeys runs; decode dereferences a converted copy with !!, so a null
         * here makes decode throw.
         */
        private var KEYS: IntArray? = null

        /**
         * Companion initializers run in textual order, so KEYS is set before INSTANCE exists and
         * before any call can reach decode.
         */
        init {
            initKeys()
        }

        @JvmField
        val INSTANCE = QposHardwareLogLambda()

        /**
         * Runs after INSTANCE is built; with invokeCounter still 0 this sets invokeToggle to 39.
         */
        init {
            val step = invokeCounter + 39
            invokeToggle = step % 128
        }

        internal fun initKeys() {
            KEYS = intArrayOf()
        }

        /**
         * invoke never changes invokeToggle, so after setup step is 39 + 21 = 60, parity is 0, and
         * the else branch runs. For a positive timeout, compareTo(0L) gives 1, so the length is
         * 33.
         */
        private fun logElement(element: LogElement) {
            val step = invokeToggle + 21
            invokeCounter = step % 128
            val parity = step % 2
            Intrinsics.checkNotNullParameter(element, "")
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val text: Any?
            if (parity != 0) {
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(globalActionKeyTimeout.compareTo(1L) + 108, data, out)
                text = out[0]
            } else {
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(34 - globalActionKeyTimeout.compareTo(0L), data, out)
                text = out[0]
            }
            // The decoded value is cast to String and interned. log receives it before the child
            // lambda is attached.
            element.log((text as String).intern())
            element.withLowerChild(QposHardwareChildLogLambda)
        }

        /**
         * Writes its result into out[0] instead of returning it. chars holds two chars per data
         * int, so length above data.size * 2 makes the String constructor throw.
         */
        private fun decode(
            length: Int,
            data: IntArray,
            out: Array<Any?>
        ) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var keys = KEYS
            if (keys != null) {
                val first = decodeCounter + 93
                decodeToggle = first % 128
                val next = decodeToggle + 19
                decodeCounter = next % 128
                val converted = IntArray(keys.size)
                for (index in keys.indices) {
                    val step = decodeToggle + 37
                    decodeCounter = step % 128
                    // Each key is mapped through a reflected transform whose Method is cached by id.
                    converted[index] = try {
                        val args = arrayOf<Any?>(keys[index])
                        // On a cache miss the owner class comes from DecoderRegistry.loadClass,
                        // and a one-character name from decodeName. getMethod then resolves a
                        // static method taking one int, and the result is cached under the same
                        // id.
                        var method = DecoderRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = DecoderRegistry.loadClass(
                                4 - (Process.myPid() shr 22),
                                1613 - threadTime.compareTo(-1L),
                                (65419 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            ) as Class<*>
                            // seed is 1, offset is -1 and count is 0, which makes decodeName
                            // produce a single byte.
                            val seed = (NAME_SEED and 3).toByte()
                            val offset = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DecoderRegistry.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws; rethrowing the cause
                        // surfaces that original exception, and one without a cause is rethrown as
                        // is.
                        throw e.cause ?: e
                    }
                }
                val last = decodeCounter + 71
                decodeToggle = last % 128
                keys = converted
            }
            // keyCount comes from the first converted array, which has the same size as KEYS.
            val keyCount = keys!!.size
            val subkeys = IntArray(keyCount)
            // The second pass converts KEYS again under the same cache id as the first. Whichever
            // pass misses the cache first fixes the Method both passes use.
            var sourceKeys = KEYS
            if (sourceKeys != null) {
                val converted = IntArray(sourceKeys.size)
                for (index in sourceKeys.indices) {
                    converted[index] = try {
                        val args = arrayOf<Any?>(sourceKeys[index])
                        var method = DecoderRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val complexSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                            val owner = DecoderRegistry.loadClass(
                                -16777212 - Color.rgb(0, 0, 0),
                                TextUtils.lastIndexOf("", '0') + 1613,
                                (65419 - complexSign).toChar()
                            ) as Class<*>
                            val seed = (NAME_SEED and 3).toByte()
                            val offset = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DecoderRegistry.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = converted
            }
            // Throws if sourceKeys is null. Each block reads subkeys at indices 0 through 17, so
            // at least 18 keys are needed.
            System.arraycopy(sourceKeys, 0, subkeys, 0, keyCount)
            // Each block consumes two ints from data, so an odd data.size would push
            // data[state.index + 1] out of range.
            state.index = 0
            // Each pair of ints is a 64-bit block run through 16 Feistel rounds.
            while (state.index < data.size) {
                // Each int is split into high and low 16-bit chars and reassembled, so left and
                // right equal the two input ints.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeys is called once before the rounds and once after the output is built,
                // giving every block the same call pair.
                CipherState.swapKeys(subkeys)
                for (round in 0..15) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        // state fills positions 0, 2 and 3, and mixed fills position 1, matching
                        // the (Any, int, Any, Any) signature resolved below.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = DecoderRegistry.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = DecoderRegistry.loadClass(
                                4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                1612 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (65419 - Color.green(0)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            DecoderRegistry.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The halves rotate each round: the old right becomes left and the reflected
                    // result becomes right.
                    state.left = state.right
                    state.right = result
                }
                // After round 15 the halves are swapped back. Then right takes subkeys[16] and
                // left takes subkeys[17].
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]

                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.swapKeys(subkeys)
                // The block at data index i fills chars 2i through 2i+3; for i = 2 that is chars 4
                // to 7.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Advances the block index through a reflected helper.
                try {
                    // The helper receives state twice and its return value is ignored. No other
                    // statement in the loop changes state.index, so the loop's progress rests on
                    // this call.
                    val args = arrayOf<Any?>(state, state)
                    var method = DecoderRegistry.methodCache.get(-1698675553)
                    if (method == null) {
                        val owner = DecoderRegistry.loadClass(
                            Color.green(0) + 30,
                            905 - Color.alpha(0),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = 3
                        val offset = (seed - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, offset.toInt(), (offset + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRegistry.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; any later chars of the final block are
            // dropped.
            out[0] = String(chars, 0, length)
        }

        /**
         * Every caller here passes count 0: span is 0, bytes has length 1 and last is 0. The loop
         * therefore stores value and returns on its first pass without reading source.
         */
        private fun decodeName(
            seed: Byte,
            offset: Int,
            count: Int,
            out: Array<Any?>
        ) {
            val source = getValue
            var position = offset + 4
            var value = seed + 114
            val span = count * 3
            // A positive count gives a zero or negative array size, so only counts of 0 or less
            // are usable.
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            if (source == null) {
                value += last
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += source[position]
            }
        }
    }
}
