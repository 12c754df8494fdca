/*
 * Deciphers a text and logs it on a LogElement, then attaches a TaggedLogChildLambda built from
 * the same tag. The text comes from getTagTest, which runs a 16-round Feistel-style loop over
 * pairs of ints. Before the rounds, each key word goes through a static method found by
 * reflection. Each such Method is looked up once, with its name built by decodeName from
 * ENCODED_BYTES, and then kept in ReflectionRegistry.methodCache. The companion's counters are
 * rewritten on every call, and the cache is shared by all instances.
 */
package com.ixvaza.reader.qpos.wrapper

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.CipherState
import kotlin.Unit
import support.ReflectionRegistry

/**
 * Extends Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * (LogElement) -> Unit is expected. The tag is never read here; it is only handed on to the child
 * lambda.
 */
internal class TaggedLogLambda internal constructor(private val tag: String) : Lambda<Unit>(1), Function1<LogElement, Unit> {

    /**
     * The result is always Unit; the real work happens in writeLog. Before that, invokeParity is
     * set from invokeSeed, so with the initial invokeSeed of 1 the seed is 8 and invokeParity
     * becomes 8.
     */
    override fun invoke(input: LogElement): Unit {
        val parity = 2 % 2
        val seed = invokeSeed + 7
        invokeParity = seed % 128
        val branch = seed % 2
        writeLog(input)
        val result = Unit
        if (branch != 0) {
            val trap = 73 / 0
        }
        return result
    }

    /**
     * The text must be deciphered before the with block, because log receives out[0] cast to
     * String and interned. The child lambda is attached only after that log call.
     */
    private fun writeLog(element: LogElement) {
        val parity = 2 % 2
        val length = ExpandableListView.getPackedPositionChild(0L) + 32
        val data = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        getTagTest(length, data, out)
        with(element) {
            log((out[0] as String).intern())
            withLowerChild(TaggedLogChildLambda(tag))
        }
        // Feeds invokeParity back into invokeSeed, so calls chain the two counters. For example,
        // invokeParity 8 gives seed 93, and invokeSeed becomes 93 % 128 = 93.
        val seed = invokeParity + 85
        invokeSeed = seed % 128
        if (seed % 2 == 0) {
            val trap = 12 / 0
        }
    }

    companion object {
        // Source bytes for the reflected method names.
        private val ENCODED_BYTES = byteArrayOf()

        /**
         * Each decodeName call derives its first argument as BASE_OFFSET - 4, which is 0. The name
         * buffer size first * 4 + 1 therefore comes out as 1 in every call shown.
         */
        private const val BASE_OFFSET = 4

        // Opaque-predicate counters.
        @JvmStatic
        private var decodeParity = 0

        @JvmStatic
        private var decodeSeed = 1

        @JvmStatic
        private var invokeParity = 0

        @JvmStatic
        private var invokeSeed = 1

        /**
         * Raw key words used by getTagTest for both the key pass and the round-key schedule. If
         * this is null, both decoding passes are skipped.
         */
        @JvmStatic
        private var keyWords: IntArray? = intArrayOf()

        // Deciphers a string stored as pairs of 32-bit words with a 16-round Feistel cipher keyed by keyWords.
        private fun getTagTest(length: Int, data: IntArray, out: Array<Any?>) {
            val parity = 2 % 2
            // A single CipherState carries index, left and right through every block. The same
            // object is also passed to the reflected round and block methods, which may read or
            // change it.
            val state = CipherState()
            val block = CharArray(4)
            // Holds two chars per int of data, because each int is split into a high and a low
            // 16-bit half.
            val chars = CharArray(data.size * 2)
            var keys: IntArray? = keyWords
            if (keys != null) {
                val count = keys.size
                val decodedKeys = IntArray(count)
                var index = 0
                while (index < count) {
                    // The parity of this seed picks one of two lookup paths, and both produce the
                    // same decoded word. With decodeSeed at its initial 1, the seed is 64, which
                    // is even, so the path at 111 runs and index advances by one.
                    val seed = decodeSeed + 63
                    decodeParity = seed % 128
                    if (seed % 2 != 0) {
                        val word = keys[index]
                        val decoded = try {
                            val args = arrayOf<Any?>(word)
                            // The Method is resolved and cached under a fixed key the first time.
                            // Every later word, and every later call from either branch or either
                            // pass, reuses the cached Method without resolving it again.
                            var method: Any? = ReflectionRegistry.methodCache.get(-1936319349)
                            if (method == null) {
                                val owner = ReflectionRegistry.resolveClass(4
                                        - View.resolveSizeAndState(0, 0, 0),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1612,
                                        (TextUtils.indexOf("", '0') + 65420).toChar()) as Class<*>
                                val first = (BASE_OFFSET - 4).toByte()
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first, second, (second - 1).toByte(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws. Rethrowing the cause
                            // lets the target's own exception reach the caller; if there is no
                            // cause, the original throwable is rethrown.
                            throw e.cause ?: e
                        }
                        decodedKeys[index] = decoded
                        index = index ushr 1
                        continue
                    }
                    val word = keys[index]
                    val decoded = try {
                        val args = arrayOf<Any?>(word)
                        var method: Any? = ReflectionRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val classIndex = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionRegistry.resolveClass(classIndex,
                                    1613
                                    - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    (AndroidCharacter.getMirror('0').code + 65371).toChar()) as Class<*>
                            val first = (BASE_OFFSET - 4).toByte()
                            val second = (first + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first, second, (second - 1).toByte(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[index] = decoded
                    index++
                }
                keys = decodedKeys
            }
            // roundKeys is sized from the first pass's output and then filled from the second pass
            // at 197. The round loop reads roundKeys[0..15] and the tail reads [16] and [17], so
            // at least 18 key words are needed.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // A second, independent pass over keyWords, using the same cached int-to-int method.
            // Its output, not the first pass's, becomes the round keys.
            var scheduleSource: IntArray? = keyWords
            if (scheduleSource != null) {
                val count = scheduleSource.size
                val decodedSchedule = IntArray(count)
                var index = 0
                while (index < count) {
                    // With the initial decodeSeed of 1, the seed is 28, which is even, so the else
                    // branch runs and it is the one that advances index.
                    val seed = decodeSeed + 27
                    decodeParity = seed % 128
                    if (seed % 2 != 0) {
                        val word = scheduleSource[index]
                        val decoded = try {
                            val args = arrayOf<Any?>(word)
                            var method: Any? = ReflectionRegistry.methodCache.get(-1936319349)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = ReflectionRegistry.resolveClass((if (packedPosition
                                        < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 5,
                                        1612 - (android.os.Process.myPid() shr 22),
                                        (View.MeasureSpec.getSize(0) + 65419).toChar()) as Class<*>
                                val first = (BASE_OFFSET - 4).toByte()
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first, second, (second - 1).toByte(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedSchedule[index] = decoded
                    } else {
                        val word = scheduleSource[index]
                        val decoded = try {
                            val args = arrayOf<Any?>(word)
                            var method: Any? = ReflectionRegistry.methodCache.get(-1936319349)
                            if (method == null) {
                                val owner = ReflectionRegistry.resolveClass(TextUtils.indexOf("",
                                        "", 0) + 4, (ViewConfiguration.getTapTimeout() shr 16) + 1612,
                                        (65419 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()) as Class<*>
                                val first = (BASE_OFFSET - 4).toByte()
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first, second, (second - 1).toByte(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedSchedule[index] = decoded
                        index++
                    }
                }
                scheduleSource = decodedSchedule
            }
            System.arraycopy(scheduleSource, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each step reads data[state.index] and data[state.index + 1], so data is consumed in
            // int pairs and should have an even length. The body never changes state.index itself;
            // the only code that receives state after the rounds is the reflected call at 278.
            while (state.index < data.size) {
                val seed = decodeSeed + 9
                decodeParity = seed % 128
                val seedParity = seed % 2
                // Splits each int into a high and a low 16-bit char, then rejoins them. For
                // example, 0x00010002 becomes chars 1 and 2, and left is rebuilt as (1 shl 16) + 2
                // = 0x00010002.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called on roundKeys once before the rounds of each block and again after its
                // output at 258, so the key array is reworked twice per block.
                CipherState.permuteKey(roundKeys)
                var round = 0
                while (round < 16) {
                    val roundSeed = decodeSeed + 69
                    decodeParity = roundSeed % 128
                    val roundParity = roundSeed % 2
                    // Each round XORs left with that round's key and mixes it through
                    // roundFunction. The reflected four-argument method then combines the mixed
                    // value with state to give the new right half.
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        // This method is cached under a different key from the key-word method.
                        // Its name is decoded with all three decodeName arguments set to 0.
                        var method: Any? = ReflectionRegistry.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = ReflectionRegistry.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                                    shr 16) + 4, View.MeasureSpec.getSize(0) + 1612,
                                    ((android.os.Process.myPid() shr 22) + 65419).toChar()) as Class<*>
                            val first = (BASE_OFFSET - 4).toByte()
                            val second = first
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first, second, second, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Feistel swap: the old right half becomes left, and the round's result
                    // becomes right.
                    state.left = state.right
                    state.right = result
                    round++
                    val nextSeed = decodeParity + 21
                    decodeSeed = nextSeed % 128
                    val nextParity = nextSeed % 2
                }
                // Undoes the swap made by the last round, then whitens the halves with
                // roundKeys[16] and roundKeys[17] before output.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val leftOut = state.left
                val rightOut = state.right
                // ushr shifts in zeros, so the high half is not sign-extended. toChar keeps only
                // the low 16 bits of each half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(roundKeys)
                // Block output lands at chars[index * 2] through chars[index * 2 + 3], which lines
                // up with the two ints read at index and index + 1.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionRegistry.methodCache.get(-1698675553)
                    if (method == null) {
                        // The lookup for the two-argument block method mirrors the others: it
                        // resolves the owner class, decodes the name with offsets (0, 3, 0), and
                        // caches the Method under its own key.
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionRegistry.resolveClass((if (minVolume > 0.0f)
                                1 else if (minVolume == 0.0f) 0 else -1) + 30, TextUtils.indexOf("", "") + 905,
                                View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
                        val first = (BASE_OFFSET - 4).toByte()
                        val second = (first + 3).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first, second, (second - 3).toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed chars.size.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflected method name from ENCODED_BYTES, one Latin-1 character per byte.
        private fun decodeName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // The start position into ENCODED_BYTES is 4 - third * 3, so a third argument of 0
            // starts at index 4. size is first * 4 + 1, and the first output byte is second + 114.
            var position = 4 - third * 3
            val size = first * 4 + 1
            var value = second + 114
            val source = ENCODED_BYTES
            val bytes = ByteArray(size)
            var written: Int
            if (source == null) {
                value += -position
                position++
                written = 0
            } else {
                written = 0
            }
            // Each step writes the current value as a byte and then subtracts the next source
            // byte, so each byte is a running difference from the previous one. When size is 1, it
            // returns after the first byte without reading source at all.
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 turns each byte into exactly one char from 0 to 255, so the name
                    // length equals size.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -source[position]
                position++
                written = next
            }
        }
    }
}
