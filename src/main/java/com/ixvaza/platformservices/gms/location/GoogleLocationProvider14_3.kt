/*
 * Writes one decoded message into a LogElement and returns EmptyResult.INSTANCE, packaged as a
 * singleton one-argument function. invoke casts its argument and passes it to writeLog, which uses
 * counter parity to choose an output length, has decryptStrings fill a one-slot array, and logs
 * the interned string. decryptStrings reads the companion's cipherKeys, which initCipherKeys sets
 * during companion init. It maps each key through a reflectively found method, then runs every
 * pair of encoded ints through 16 Feistel rounds whose mixing step is also reflected. decodeName
 * rebuilds the reflected method names from encodedBytes, and the companion counters are shared
 * mutable state that every call rewrites.
 */
package com.ixvaza.platformservices.gms.location

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.ixvaza.logger.context.LogElement

import java.lang.reflect.Method

import support.LambdaBase as ArityFunction
import support.BlockCipherState
import o.EmptyResult
import support.ReflectionCache

/**
 * Implementing Function1 lets the singleton be passed wherever a one-argument function is
 * expected, and its argument must be a LogElement.
 */
internal class GoogleLocationProvider14_3 : ArityFunction(1), Function1<Any?, Any?> {

    /**
     * The cast of p1 to the non-null LogElement throws for null or for any other type, and each
     * counter update takes a remainder mod 128, which keeps callCounter within 0..127.
     */
    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        val i1 = callCounterSeed + 5
        callCounter = i1 % 128
        val i2 = i1 % 2
        writeLog(p1 as LogElement)
        val terminated = EmptyResult.INSTANCE
        val i3 = callCounterSeed + 15
        callCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return terminated
    }

    fun writeLog(element: LogElement) {
        val i = 2 % 2
        val i1 = callCounterSeed + 81
        callCounter = i1 % 128
        val message: Any?
        if (i1 % 2 != 0) {
            val i2 = TextUtils.indexOf("", '=', 0, 0) + 76
            val encoded = intArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptStrings(i2, encoded, result)
            message = result[0]
        } else {
            val i2 = TextUtils.indexOf("", '0', 0, 0) + 30
            val encoded = intArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptStrings(i2, encoded, result)
            message = result[0]
        }
        // The String cast relies on decryptStrings having filled result[0], and intern returns the
        // pooled instance, so repeated messages share one object.
        element.log((message as String).intern())
    }

    companion object {
        /**
         * Stays null until initCipherKeys runs; decryptStrings tolerates null in its two mapping
         * passes but then dereferences it with !!, so the key array must be set first.
         */
        private var cipherKeys: IntArray? = null
        /**
         * This is the byte table decodeName walks, subtracting one entry per output byte after the
         * first.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val NAME_DECODE_BASE = 8

        // Control-flow counters updated alongside the real work
        private var cipherStepCounter = 0
        private var cipherRoundCounter = 1
        private var callCounter = 0
        private var callCounterSeed = 1

        @JvmField
        val INSTANCE: GoogleLocationProvider14_3

        /**
         * initCipherKeys must run before any decryptStrings call. With callCounter still 0, i is
         * 93 and callCounterSeed becomes 93, and since it is only assigned here, writeLog sees 93
         * + 81 = 174, which is even, so it takes the branch with length 29.
         */
        init {
            initCipherKeys()
            INSTANCE = GoogleLocationProvider14_3()
            val i = callCounter + 93
            callCounterSeed = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes an int-encoded string block by block with a 16-round Feistel cipher
         * whose helpers are looked up by reflection, and stores it in result[0].
         */
        private fun decryptStrings(length: Int, encoded: IntArray, result: Array<Any?>) {
            val i1 = 2 % 2
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // In this first pass the converted keys only supply mappedKeys.size, which sizes
            // roundKeys, while the values actually copied into roundKeys come from the second
            // pass.
            var mappedKeys = cipherKeys
            if (mappedKeys != null) {
                val count = mappedKeys.size
                val converted = IntArray(count)
                for (index in 0 until count) {
                    val key = mappedKeys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        // Lookups are cached in ReflectionCache.methodCache under an int id, so
                        // the class load and name decoding run only on a miss, and both key passes
                        // share this id, so whichever runs first stores the Method.
                        var cached: Any? = ReflectionCache.methodCache.get(-1936319349)
                        if (cached == null) {
                            val owner = ReflectionCache.loadClass(
                                ImageFormat.getBitsPerPixel(0) + 5,
                                1612 - TextUtils.getOffsetAfter("", 0),
                                (65419 - KeyEvent.keyCodeFromString("")).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), (b1 - 2).toByte().toShort(), nameHolder)
                            cached = owner.getMethod(nameHolder[0] as String, Int::class.java)
                            ReflectionCache.methodCache.put(-1936319349, cached)
                        }
                        // The method is static, so invoke passes no receiver, and the boxed return
                        // value is unboxed to Int.
                        value = (cached as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target method in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception, while failures without a cause are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                mappedKeys = converted
            }
            // The !! throws if cipherKeys was null, that is, if initCipherKeys never ran.
            val keyCount = mappedKeys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val converted = IntArray(count)
                for (index in 0 until count) {
                    val key = sourceKeys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var cached: Any? = ReflectionCache.methodCache.get(-1936319349)
                        if (cached == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val classSeed = 4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val classOffset = 1612 - (android.os.Process.myPid() shr 22)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.loadClass(
                                classSeed,
                                classOffset,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 65419).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), (b1 - 2).toByte().toShort(), nameHolder)
                            cached = owner.getMethod(nameHolder[0] as String, Int::class.java)
                            ReflectionCache.methodCache.put(-1936319349, cached)
                        }
                        value = (cached as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                sourceKeys = converted
            }
            // Both passes produce arrays with cipherKeys' length, so keyCount entries always fit
            // into roundKeys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            val i2 = cipherRoundCounter + 75
            cipherStepCounter = i2 % 128
            val i3 = i2 % 2
            while (true) {
                // This loop body never changes state.index, so the loop ends only once the
                // reflected call after each block moves it to encoded.size or beyond, and each
                // step reads encoded[index + 1], so pairs are consumed together.
                if (state.index < encoded.size) {
                    // Splitting an int into high and low chars and recombining them gives back the
                    // same bits; for example, 0x00410042 splits into 0x0041 and 0x0042, and left
                    // becomes (0x41 shl 16) + 0x42 = 0x00410042.
                    block[0] = (encoded[state.index] shr 16).toChar()
                    block[1] = encoded[state.index].toChar()
                    block[2] = (encoded[state.index + 1] shr 16).toChar()
                    block[3] = encoded[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // transformKeys runs on roundKeys before the rounds and again after each
                    // block, so the keys used for a later block depend on what it did to the
                    // earlier ones.
                    BlockCipherState.transformKeys(roundKeys)
                    // Each round XORs left with the round key, feeds it through roundFunction and
                    // the reflected mixer, then moves right into left and the mixed value into
                    // right; roundKeys needs at least 18 entries because indices 16 and 17 are
                    // also read.
                    for (round in 0 until 16) {
                        val i5 = cipherStepCounter + 107
                        cipherRoundCounter = i5 % 128
                        val i6 = i5 % 2
                        state.left = state.left xor roundKeys[round]
                        val roundValue = BlockCipherState.roundFunction(state.left)
                        val mixed: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = roundValue
                            args[0] = state
                            var cached: Any? = ReflectionCache.methodCache.get(1613117724)
                            if (cached == null) {
                                val classSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 5
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = ReflectionCache.loadClass(
                                    classSeed,
                                    1612 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (65419 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b + 3).toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b1.toShort(), (b1 - 3).toByte().toShort(), nameHolder)
                                cached = owner.getMethod(
                                    nameHolder[0] as String, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methodCache.put(1613117724, cached)
                            }
                            mixed = (cached as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = mixed
                    }
                    // The final shift of the sixteenth round is undone by swapping the halves
                    // back, and keys 16 and 17 are then XORed into right and left respectively.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    val leftHalf = state.left
                    val rightHalf = state.right
                    // Here ushr is used rather than shr, so the high char carries the raw upper 16
                    // bits with no sign extension.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.transformKeys(roundKeys)
                    // The block's four chars go to positions index*2 through index*2+3, and since
                    // chars holds encoded.size*2 entries, each input int yields two chars.
                    chars[state.index * 2] = block[0]
                    chars[state.index * 2 + 1] = block[1]
                    chars[state.index * 2 + 2] = block[2]
                    chars[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var cached: Any? = ReflectionCache.methodCache.get(-1698675553)
                        if (cached == null) {
                            val classSeed = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 30
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                classSeed,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 905,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), b1.toShort(), nameHolder)
                            cached = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1698675553, cached)
                        }
                        (cached as Method).invoke(null, *args)
                        // The continue returns to the block test once the reflected call on state
                        // has run.
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars become the string, dropping whatever the last block
                // adds beyond it, and length must not exceed chars.size or the String constructor
                // throws.
                result[0] = String(chars, 0, length)
                return
            }
        }

        /**
         * Assigns the key array that decryptStrings reads, and it runs from the companion init
         * before INSTANCE is created.
         */
        internal fun initCipherKeys() {
            cipherKeys = intArrayOf()
        }

        /**
         * Rebuilds a reflected method name from the byte table and stores it in result[0].
         */
        private fun decodeName(indexSeed: Short, valueSeed: Short, lengthSeed: Short, result: Array<Any?>) {
            // The output holds lengthSeed*4 + 1 bytes; value starts at 117 - valueSeed, and index
            // starts at 3 - indexSeed*4 and is incremented before each read, so with indexSeed 0
            // the first table entry read is at index 4.
            val last = lengthSeed * 4
            var value = 117 - valueSeed
            var index = 3 - indexSeed * 4
            val table: ByteArray? = encodedBytes
            val bytes = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                position = 0
                value = index + -last
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // The String constructor taking a high byte of 0 maps each byte to one char in
                    // 0..255, regardless of platform charset.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value += -table!![index]
            }
        }
    }
}
