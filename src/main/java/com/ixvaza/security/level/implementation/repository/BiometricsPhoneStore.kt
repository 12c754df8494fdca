/*
 * Reports whether biometrics are enrolled by reading a stored Boolean from DiskIOPhoneStore under
 * a key that is rebuilt at run time rather than written as a literal. areBiometricsEnrolled calls
 * decode, which runs a 16-round transform over two-character blocks; the steps of each round are
 * methods found by reflection and cached in ReflectionHelper.methodCache. decodeName produces the
 * names of those reflected methods. The key characters, the byte table and the counters live in
 * the companion, so every instance and every concurrent call shares them.
 */
package com.ixvaza.security.level.implementation.repository

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.disk.DiskIOPhoneStore
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionHelper

class BiometricsPhoneStore(private val store: DiskIOPhoneStore) {

    /**
     * A missing value yields false, while a stored true or false is returned unchanged.
     */
    fun areBiometricsEnrolled(): Boolean {
        val unusedModulo = 2 % 2
        val counter = guardSeed + 43
        guardValue = counter % 128
        val parity = counter % 2
        // length is how many decoded characters become the key; a jump-tap timeout of 500 shifted
        // right by 16 is 0, giving 18.
        val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 18
        val encoded = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decode(length, encoded, result)
        var enrolled = false
        // intern() returns the canonical String instance for the key, and the lookup requests the
        // primitive boolean type, with the result cast to Boolean? so that null falls through to
        // the default.
        val stored = store.getObject((result[0] as String).intern(), java.lang.Boolean.TYPE) as Boolean?
        if (stored != null) {
            enrolled = stored
            // The shared guard counter is advanced a second time only when a stored value was
            // found.
            val next = guardSeed + 83
            guardValue = next % 128
            val nextParity = next % 2
        }
        return enrolled
    }

    /**
     * These fields are per class, not per instance.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 120
        private var decodeSeed = 0
        private var decodeValue = 1
        private var guardSeed = 0
        private var guardValue = 1
        /**
         * key0 and key2 are each XORed with the same 64-bit constant and truncated to a Char
         * before being mixed into a half, while key1 and key3 are passed straight to the reflected
         * step.
         */
        private var key3 = '\u9c3b'
        private var key0 = '\u5645'
        private var key1 = '\u3b4a'
        private var key2 = '\u6b93'

        // Decodes an obfuscated block cipher string into out[0]
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            val unusedModulo = 2 % 2
            val state = DecodeState()
            // Each block reads index and index + 1, so encoded must have an even length.
            val decoded = CharArray(encoded.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < encoded.size) {
                block[0] = encoded[state.index]
                block[1] = encoded[state.index + 1]
                // sum starts at 58224 for each block and drops by 40503 after every round, so the
                // rounds use 58224, then 17721, then -22782, and so on.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with the round sum and its own value shifted left by
                    // 4; this mix, left ushr 5 and key1 are the arguments from which the reflected
                    // step returns the new right half.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val firstKey = key1
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, firstKey.code)
                        // The Method is cached under a fixed integer key, so the class loading and
                        // name building run only on a cache miss, and later rounds and blocks
                        // reuse the cached Method.
                        var method = ReflectionHelper.methodCache.get(-1727891620)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // The first argument is 12 plus the sign of elapsedRealtimeNanos,
                            // which is 13 while the device is running.
                            val loaded = ReflectionHelper.loadClass(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 12,
                                1501 - KeyEvent.keyCodeFromString(""),
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero.toInt(), zero, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1727891620, method)
                        }
                        // The null receiver makes this a static call, and its result must be a
                        // Char.
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions in InvocationTargetException, and
                        // rethrowing its cause surfaces the exception from the invoked method
                        // itself.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The second half-round mixes the new right half with key2 and passes key3,
                    // producing the new left half through the same cached method.
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = key3
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, secondKey.code)
                        var method = ReflectionHelper.methodCache.get(-1727891620)
                        if (method == null) {
                            // These platform calls reduce to the same arguments as the first
                            // lookup: 13, 1501 and the zero character.
                            val loaded = ReflectionHelper.loadClass(
                                13 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.indexOf("", "", 0) + 1501,
                                KeyEvent.getDeadChar(0, 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero.toInt(), zero, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1727891620, method)
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds the transformed pair is written back at the same two positions.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    // The DecodeState is passed as both arguments to a second reflected method,
                    // cached under another key; the loop never increments state.index itself, so
                    // only this call can move it forward.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionHelper.methodCache.get(632818852)
                    if (method == null) {
                        val loaded = ReflectionHelper.loadClass(
                            Color.rgb(0, 0, 0) + 16777273,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1543,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Passing seed 1 instead of 0 makes decodeName start from 107 (111 - 4)
                        // rather than 111.
                        decodeName(one.toInt(), zero.toInt(), zero, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The shared decode counter advances modulo 128 once per block.
                val counter = decodeSeed + 111
                decodeValue = counter % 128
                val parity = counter % 2
            }
            // The key is only the first length characters, so length must not exceed encoded.size.
            val text = String(decoded, 0, length)
            val counter = decodeValue + 121
            decodeSeed = counter % 128
            if (counter % 2 != 0) {
                val trap = 98 / 0
                out[0] = text
                return
            }
            out[0] = text
        }

        // Builds a reflective method name from the encoded byte table into out[0]
        private fun decodeName(seed: Int, lengthSeed: Int, offsetSeed: Byte, out: Array<Any?>) {
            // With offsetSeed 0, reading starts at index 4; seed sets the first value as 111 -
            // 4*seed, and lengthSeed sets the result size as 1 - 4*lengthSeed.
            var offset = 4 - offsetSeed * 4
            val source = nameBytes
            val lengthDelta = lengthSeed * 4
            var value = 111 - seed * 4
            val result = ByteArray(1 - lengthDelta)
            val last = 0 - lengthDelta
            var position: Int
            // nameBytes is never null, so the else branch runs; the null branch would set value to
            // the old offset plus last.
            if (source == null) {
                val saved = offset
                position = 0
                offset++
                value = saved + last
            } else {
                position = 0
            }
            // Each pass stores the running value and then adds the next table delta. With the
            // callers' lengthSeed of 0, last is 0, so the loop stores one byte and returns without
            // reading nameBytes.
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // The String(bytes, hibyte) constructor uses 0 as the high byte of each char,
                    // so each byte becomes exactly one char.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                val step = source[offset]
                offset++
                value += step
            }
        }
    }

}
