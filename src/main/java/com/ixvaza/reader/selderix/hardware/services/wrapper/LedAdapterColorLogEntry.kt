/*
 * Logs an LED color through a LogElement, with the color preceded by text that is rebuilt at call
 * time from pairs of ints by a 16-round Feistel block decode. invoke runs logColor. logColor calls
 * decode to fill a one-slot result array, interns that string, appends the color and passes the
 * joined text to element.log. decode builds a key schedule from key, turns each two-int block into
 * four chars, and calls several helpers through Method objects kept in ReflectionCache.cache under
 * fixed ids, whose names decodeMethodName builds. The companion counters are shared by all
 * instances and are stepped modulo 128 on each call.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Led
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.BlockCipherState
import support.ReflectionCache

/**
 * Also implements Function1, so an instance can be passed wherever a (LogElement) -> Unit is
 * expected; Lambda(1) records that arity.
 */
internal class LedAdapterColorLogEntry(private val color: Led.Color) : Lambda<Unit>(1),
    Function1<LogElement, Unit> {

    override fun invoke(element: LogElement) {
        // Steps the shared counter: logStepB gets (logStepA + 39) mod 128, so with logStepA at 0
        // it becomes 39 and the parity is 1.
        val step = logStepA + 39
        logStepB = step % 128
        val parity = step % 2
        logColor(element)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds the message by appending the decoded text and then the color, which
     * StringBuilder.append(Any) renders through its toString, and writes it with element.log.
     */
    private fun logColor(element: LogElement) {
        val builder = StringBuilder()
        // Number of decoded chars kept, counted from the start of the decoded buffer; decode
        // passes it as the count to String(chars, 0, length).
        val length = ExpandableListView.getPackedPositionChild(0L) + 6
        val data = intArrayOf()
        // One-slot out-parameter: decode stores its String in result[0] only as its last step, so
        // the cast below holds whenever decode returns normally.
        val result = arrayOfNulls<Any>(1)
        decode(length, data, result)
        // intern() returns the pooled instance of the decoded text, so repeated calls share one
        // String object for the prefix.
        element.log(builder.append((result[0] as String).intern()).append(color).toString())
        // Updates logStepB from logStepA + 9 mod 128 after the entry is logged.
        val step = logStepA + 9
        logStepB = step % 128
    }

    /**
     * Static state shared by every instance: the step counters, the key material and the delta
     * bytes used to build helper method names.
     */
    private companion object {
        /**
         * Running-sum deltas read by decodeMethodName from position 4 onward when a name is longer
         * than one byte.
         */
        private val methodNameData = byteArrayOf()

        private val methodNameSeed: Int = 124

        /**
         * decodeStepA and decodeStepB are stepped modulo 128 inside decode, and their parity
         * chooses between equivalent branches.
         */
        private var decodeStepA: Int = 0

        private var decodeStepB: Int = 1

        private var logStepA: Int = 0

        private var logStepB: Int = 1

        /**
         * Source key ints, passed through a reflected int-to-int helper before use; if key is
         * null, decode fails with NullPointerException when it takes the size of the converted
         * keys.
         */
        private var key: IntArray? = intArrayOf()

        // Decodes a block-encrypted string; the cipher helpers are looked up reflectively and cached.
        private fun decode(length: Int, data: IntArray, result: Array<Any?>) {
            // Holds the current block's read position (index) and its two 32-bit halves (left,
            // right) across the rounds.
            val state = BlockCipherState()
            // One 64-bit block as four 16-bit chars, high half of each int first.
            val block = CharArray(4)
            // Each input int yields two chars, so 4 ints give 8 output chars.
            val chars = CharArray(data.size * 2)
            var roundKeys: IntArray? = key
            if (roundKeys != null) {
                val size = roundKeys.size
                val converted = IntArray(size)
                var index = 0
                while (index < size) {
                    val step = decodeStepA + 125
                    decodeStepB = step % 128
                    if (step % 2 == 0) {
                        val value = roundKeys[index]
                        val convertedValue = try {
                            val args = arrayOf<Any?>(value)
                            // The helper Method is looked up once under id -1936319349 and reused;
                            // on a miss, its class comes from ReflectionCache.loadClass and its
                            // name from decodeMethodName before it is stored.
                            var method: Any? = ReflectionCache.cache.get(-1936319349)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    KeyEvent.getDeadChar(0, 0) + 1612,
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 65419).toChar()
                                ) as Class<*>
                                val offset: Byte = 0
                                val lengthFactor: Byte = offset
                                val names = arrayOfNulls<Any>(1)
                                decodeMethodName(offset.toShort(), lengthFactor, (lengthFactor + 1).toByte().toInt(), names)
                                // getMethod finds only public methods whose name and single
                                // primitive int parameter match exactly, and the method is invoked
                                // with a null receiver, so it must be static.
                                method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // A throw inside the invoked helper arrives wrapped in
                            // InvocationTargetException; rethrowing its cause surfaces the
                            // helper's own exception, and any other failure is rethrown as it is.
                            throw e.cause ?: e
                        }
                        converted[index] = convertedValue
                        index = index shl 1
                        continue
                    }
                    // Odd-step path: converts one key int through the cached helper and moves to
                    // the next index.
                    val value = roundKeys[index]
                    val convertedValue = try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = ReflectionCache.cache.get(-1936319349)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                3 - TextUtils.lastIndexOf("", '0'),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1612,
                                (65419 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                            ) as Class<*>
                            val offset: Byte = 0
                            val lengthFactor: Byte = offset
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(offset.toShort(), lengthFactor, (lengthFactor + 1).toByte().toInt(), names)
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = convertedValue
                    index++
                }
                // The converted keys are used afterwards only for their size, which fixes the
                // length of schedule.
                roundKeys = converted
            }
            val keySize = roundKeys!!.size
            val schedule = IntArray(keySize)
            // Second pass: converts key again, this time into the array that is copied into
            // schedule.
            var source: IntArray? = key
            if (source != null) {
                val step = decodeStepA + 77
                decodeStepB = step % 128
                val copy: IntArray
                val copySize: Int
                if (step % 2 == 0) {
                    copySize = source.size
                    copy = IntArray(copySize)
                } else {
                    copySize = source.size
                    copy = IntArray(copySize)
                }
                for (index in 0 until copySize) {
                    val value = source[index]
                    val convertedValue = try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = ReflectionCache.cache.get(-1936319349)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 4,
                                1611 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (KeyEvent.normalizeMetaState(0) + 65419).toChar()
                            ) as Class<*>
                            val offset: Byte = 0
                            val lengthFactor: Byte = offset
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(offset.toShort(), lengthFactor, (lengthFactor + 1).toByte().toInt(), names)
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[index] = convertedValue
                }
                source = copy
            }
            // Copies keySize ints; both passes convert the same key, so source and schedule have
            // the same length.
            System.arraycopy(source, 0, schedule, 0, keySize)
            // The loop body sets state.index only through the reflected call at its end, which
            // receives state, so the loop ends only if that call moves the index on.
            state.index = 0
            // Reads data[state.index] and data[state.index + 1], so data needs an even length to
            // avoid ArrayIndexOutOfBoundsException on the last block.
            while (state.index < data.size) {
                // toChar keeps the low 16 bits, so an int 0x00410042 splits into block[0] = 0x0041
                // and block[1] = 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Joining the two chars of each int gives back the original ints as the left and
                // right halves.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKey works on schedule in place and runs before each block and again after
                // it, so the order in which blocks are decoded matters.
                BlockCipherState.permuteKey(schedule)
                val step = decodeStepA + 81
                decodeStepB = step % 128
                var round = 0
                while (round < 16) {
                    val roundStep = decodeStepB + 123
                    decodeStepA = roundStep % 128
                    if (roundStep % 2 != 0) {
                        state.left = state.left xor schedule[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val next = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            // Feistel round helper, cached under id 1613117724 and called
                            // statically with (state, mixed, state, state); its int result becomes
                            // the new right half.
                            var method: Any? = ReflectionCache.cache.get(1613117724)
                            if (method == null) {
                                val first = (android.os.Process.myPid() shr 22) + 4
                                val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 1612
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 65418).toChar()
                                ) as Class<*>
                                val offset: Byte = 0
                                val lengthFactor: Byte = offset
                                val names = arrayOfNulls<Any>(1)
                                // This helper's name is built with base 0, while the
                                // key-conversion helper uses base 1, so the two lookups yield
                                // different names.
                                decodeMethodName(offset.toShort(), lengthFactor, lengthFactor.toInt(), names)
                                method = type.getMethod(
                                    names[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.cache.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        round += 115
                        continue
                    }
                    // Round step: the left half is XORed with schedule[round] and mixed by
                    // roundFunction, the helper combines the result into the next right half, and
                    // the old right half moves to the left.
                    state.left = state.left xor schedule[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = ReflectionCache.cache.get(1613117724)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Color.green(0) + 4,
                                1612 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (View.MeasureSpec.getMode(0) + 65419).toChar()
                            ) as Class<*>
                            val offset: Byte = 0
                            val lengthFactor: Byte = offset
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(offset.toShort(), lengthFactor, lengthFactor.toInt(), names)
                            method = type.getMethod(
                                names[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.cache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }
                // Reverses the swap made by the last round, then XORs in schedule[16] and
                // schedule[17], so the key needs at least 18 ints.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr shifts in zeros, so the high 16 bits come out without sign extension before
                // toChar.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKey(schedule)
                // Block at state.index i fills chars 2i to 2i+3; for i = 2 that is chars 4 to 7,
                // which fits because chars holds data.size * 2 entries.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Per-block step taking (state, state), cached under id -1698675553; its name
                    // is built with base 3, so it differs from the other helper names.
                    var method: Any? = ReflectionCache.cache.get(-1698675553)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 30,
                            905 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val offset: Byte = 0
                        val lengthFactor: Byte = offset
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(offset.toShort(), lengthFactor, (lengthFactor + 3).toByte().toInt(), names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; String(chars, 0, length) throws
            // IndexOutOfBoundsException if length is negative or larger than chars.size.
            result[0] = String(chars, 0, length)
        }

        // Builds the name of a reflectively called helper method.
        private fun decodeMethodName(offset: Short, lengthFactor: Byte, base: Int, result: Array<Any?>) {
            // The first byte of the name is base + 114, truncated to 8 bits when it is stored.
            var value = base + 114
            // Name length in bytes: lengthFactor 0 gives 1, and 1 gives 4.
            val size = lengthFactor * 3 + 1
            // Start position in methodNameData; offset 0 gives 4.
            var position = 4 - offset * 4
            val source = methodNameData
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                value += position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                // Each byte is the running sum truncated to 8 bits; every later byte adds one more
                // delta from source.
                bytes[index] = value.toByte()
                // With size 1, the first pass stores one byte and returns without reading source
                // at all.
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char from 0 to 255, so the name has
                    // size characters.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Reading past the end of methodNameData throws ArrayIndexOutOfBoundsException, so
                // position + size - 1 must fit within it.
                val delta = source[position]
                position++
                value += delta
                index = next
            }
        }
    }
}
