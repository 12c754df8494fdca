/*
 * Carries the product name of a selected cart item as an analytics Event and builds two shared
 * string constants at class load. The companion init fills keySchedule and then calls decode
 * twice, interning each result. decode passes every key schedule entry through a reflective
 * single-int helper to get round keys. It then treats the input as pairs of ints, runs each 64-bit
 * pair through 16 Feistel-style rounds with a reflective round helper, and writes four chars per
 * pair before cutting the output to the requested length. Methods are cached in
 * ReflectionCache.methodCache by int key, and decodeName builds their names on a miss.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.BlockDecodeState
import support.ReflectionCache

class SelectCartItemEvent(itemListProductName: String) : Event {
    val itemListProductName: String = itemListProductName
        get() {
            // Each read moves getterStep and getterParity forward modulo 128 and returns the
            // stored name unchanged; starting from step 0, parity becomes 73 and step becomes 58.
            val parity = (getterStep + 73) % 128
            getterParity = parity
            val value = field
            getterStep = (parity + 113) % 128
            return value
        }

    companion object {
        /**
         * decode unpacks this only when it is non-null, and its later non-null assertion throws if
         * initKeySchedule has not set it.
         */
        private var keySchedule: IntArray? = null
        private val nameBytes = byteArrayOf()
        private val nameSeed = 231
        private var decodeStep = 0
        private var decodeParity = 1
        private var getterStep = 0
        private var getterParity = 1

        @JvmField
        val defaultItemListProductParam: String

        @JvmField
        val defaultEventName: String

        init {
            // initKeySchedule must come before the decode calls; the first decode argument is how
            // many chars of the decoded buffer are kept.
            initKeySchedule()
            val paramOut = arrayOfNulls<Any>(1)
            decode(TextUtils.lastIndexOf("", '0', 0, 0) + 15, intArrayOf(), paramOut)
            defaultItemListProductParam = (paramOut[0] as String).intern()
            val nameOut = arrayOfNulls<Any>(1)
            decode(Color.blue(0) + 11, intArrayOf(), nameOut)
            defaultEventName = (nameOut[0] as String).intern()
            getterStep = (getterParity + 77) % 128
        }

        private fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        // Decodes an obfuscated string constant with a 16-round block cipher keyed by the key schedule.
        private fun decode(length: Int, input: IntArray, out: Array<Any?>) {
            val state = BlockDecodeState()
            val block = CharArray(4)
            // Each input int becomes two chars, so the output buffer is twice the input size.
            val decoded = CharArray(input.size * 2)
            var keys = keySchedule
            // The first pass unpacks every entry through the cached single-int helper; afterwards
            // only the size of the unpacked array is used, as keyCount.
            if (keys != null) {
                val count = keys.size
                val unpacked = IntArray(count)
                for (position in 0 until count) {
                    decodeStep = (decodeParity + 95) % 128
                    val packed = keys[position]
                    val value = try {
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val decoderClass = ReflectionCache.loadClass(
                                4 - (Process.myPid() shr 22),
                                Color.alpha(0) + 1612,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val size = base
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(base.toShort(), size.toInt(), (size + 1).toByte().toInt(), nameOut)
                            method = decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, packed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unpacked[position] = value
                }
                keys = unpacked
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var source = keySchedule
            if (source != null) {
                // The second pass converts keySchedule again into the array that supplies
                // roundKeys. When step is even, conversion starts at position 1 and converted[0]
                // stays 0; otherwise every entry is converted. Both counters stay in 0..127.
                val step = decodeStep + 97
                var parity = step % 128
                decodeParity = parity
                val count: Int
                val converted: IntArray
                var position: Int
                if (step % 2 == 0) {
                    count = source.size
                    converted = IntArray(count)
                    position = 1
                } else {
                    count = source.size
                    converted = IntArray(count)
                    position = 0
                }
                parity += 51
                decodeStep = parity % 128
                while (position < count) {
                    decodeStep = (decodeParity + 13) % 128
                    val packed = source[position]
                    val value = try {
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val decoderClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                                1612 - View.MeasureSpec.getSize(0),
                                (65420 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val size = base
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(base.toShort(), size.toInt(), (size + 1).toByte().toInt(), nameOut)
                            method = decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, packed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[position] = value
                    position++
                }
                source = converted
            }
            // roundKeys is a separate copy, so toggling its order during blocks does not touch
            // keySchedule.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each block reads input[index] and input[index + 1] and splits each int into high and
            // low 16-bit chars, which are rejoined as the left and right 32-bit halves. This loop
            // never increments state.index itself, so the helper called at the end of the block
            // must advance it.
            while (state.index < input.size) {
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // toggleKeyOrder runs once before the rounds and once after, so roundKeys is
                // toggled twice per block.
                BlockDecodeState.toggleKeyOrder(roundKeys)
                // Each round XORs the left half with its round key, mixes it with roundFunction
                // and lets the reflective helper combine that with the state. The old right half
                // then becomes the left and the helper's result the right. Rounds read
                // roundKeys[0..15] and the step after them reads 16 and 17, so at least 18 keys
                // are needed.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockDecodeState.roundFunction(state.left)
                    val value = try {
                        var method = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // On a miss, the class arguments fold the sign of a clock reading into
                            // -1, 0 or 1 before subtracting; the Method is cached under its own
                            // key and reused for every later round.
                            val decoderClass = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 4,
                                1612 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (65420 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val size = base
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(base.toShort(), size.toInt(), size.toInt(), nameOut)
                            method = decoderClass.getMethod(
                                nameOut[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Swapping back undoes the last round's swap; key 16 then masks the right half and
                // key 17 the left.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecodeState.toggleKeyOrder(roundKeys)
                // The char offset is index * 2, so a block starting at int i fills chars 2i to 2i
                // + 3, the two chars each of its two ints yields.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            30 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            905 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (AndroidCharacter.getMirror('0').code - 48).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val size = base
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(base.toShort(), size.toInt(), (size + 3).toByte().toInt(), nameOut)
                        method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the buffer become the result.
            out[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively looked up helper method.
        private fun decodeName(base: Short, size: Int, start: Int, out: Array<Any?>) {
            // Every call here passes size 0, so last is 0 and only the starting byte is written
            // before returning, without reading nameBytes; a larger size would subtract one table
            // delta per further byte.
            val last = size * 3
            var position = 4 - base * 2
            var value = start + 114
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                val previous = position
                index = 0
                position++
                value = previous + -last
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = bytes[position]
                position++
                value += -delta
            }
        }
    }
}
