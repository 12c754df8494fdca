/*
 * Writes one fixed message to the reader's log context each time the callback runs, ignoring the
 * Unit result. The text comes from decode, which converts the round keys into a working schedule
 * through a static method found by reflection and cached in DynamicLoader.methodCache, then runs
 * each pair of ints through sixteen Feistel rounds. decodeName builds the reflected method names
 * from encodedBytes. All counters and key tables live in the companion object, so every instance
 * and every call share them.
 */
package com.ixvaza.reader.reader

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.DynamicLoader
import support.LambdaBase as FunctionBase
import kotlin.Unit

/**
 * Keeps the reader only to reach its logContext, because the session result itself carries nothing
 * to log.
 */
internal class MposReaderSessionLogCallback(
    private val reader: MposReader
) : FunctionBase(1), (Unit) -> Unit {

    /**
     * Delegates to logResult and returns Unit; the surrounding arithmetic advances the shared
     * invoke counters, each kept within 0..127 by % 128.
     */
    override fun invoke(result: Unit): Unit {
        val parity = 2 % 2
        val step = invokeCounterB + 73
        invokeCounterA = step % 128
        val stepParity = step % 2
        logResult(result)
        val unitResult = Unit
        val nextStep = invokeCounterA + 73
        invokeCounterB = nextStep % 128
        val nextParity = nextStep % 2
        return unitResult
    }

    /**
     * Fetches the log element first so the decoded text goes straight into its log call.
     */
    private fun logResult(result: Unit) {
        val parity = 2 % 2
        val step = invokeCounterA + 53
        invokeCounterB = step % 128
        val stepParity = step % 2
        val element: LogElement = reader.logContext
        val length = Drawable.resolveOpacity(0, 0) + 47
        val encoded = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        // decode fills out[0] with the message, and length tells it how many chars of its decoded
        // buffer to keep.
        decode(length, encoded, out)
        // The cast needs decode to have stored a String in out[0]; intern makes repeated calls
        // share one instance of the same text.
        element.log((out[0] as String).intern())
        val nextStep = invokeCounterB + 75
        invokeCounterA = nextStep % 128
        val nextParity = nextStep % 2
    }

    companion object {
        /**
         * Byte table read by decodeName; its first byte also seeds every method-name lookup inside
         * decode.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val byteSeed = 157
        /**
         * Step counters shared by all decode calls; each update keeps them within 0..127 through %
         * 128.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        /**
         * Step counters advanced by invoke and logResult, shared by every instance because they
         * sit in the companion object.
         */
        private var invokeCounterA = 0
        private var invokeCounterB = 1
        /**
         * Round keys that decode passes one by one through a reflected int-to-int method to build
         * its schedule; decode needs this table non-null, because keys!! throws otherwise.
         */
        private var roundKeys: IntArray? = intArrayOf()

        /** Decodes [data] with the round-key block cipher and stores the text in out[0]. */
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            val parity = 2 % 2
            // CipherState carries the two block halves and the index into data, and is passed to
            // the reflected helpers so they can read and update it.
            val state = CipherState()
            // Scratch holder for one 64-bit block as four 16-bit chars.
            val block = CharArray(4)
            // Each int of data yields two chars, so the output buffer is twice data.size.
            val chars = CharArray(data.size * 2)
            var keys = roundKeys
            if (keys != null) {
                val step = decodeCounterA + 45
                decodeCounterB = step % 128
                val count: Int
                val converted: IntArray
                if (step % 2 == 0) {
                    count = keys.size
                    converted = IntArray(count)
                } else {
                    count = keys.size
                    converted = IntArray(count)
                }
                var i = 0
                while (i < count) {
                    val loopStep = decodeCounterA + 103
                    decodeCounterB = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val key = keys[i]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method = DynamicLoader.methodCache.get(-1936319349)
                            if (method == null) {
                                val classArg = 4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val loaded = DynamicLoader.loadClass(
                                    classArg,
                                    1611 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                    (View.MeasureSpec.getMode(0) + 65419).toChar()
                                ) as Class<*>
                                val head = encodedBytes!![0]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(head.toInt(), (head + 2).toByte(), head.toInt(), nameOut)
                                method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                DynamicLoader.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[i] = value
                        continue
                    }
                    val key = keys[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        // The converter is cached under a fixed key, so the class load and the
                        // name decode happen only on the first lookup that misses.
                        var method = DynamicLoader.methodCache.get(-1936319349)
                        if (method == null) {
                            // DynamicLoader resolves the class from three computed arguments; the
                            // framework calls exist only to produce those argument values.
                            val loaded = DynamicLoader.loadClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                                1612 - View.resolveSize(0, 0),
                                (65467 - AndroidCharacter.getMirror('0').code).toChar()
                            ) as Class<*>
                            val head = encodedBytes!![0]
                            val nameOut = arrayOfNulls<Any>(1)
                            // This name uses the first encoded byte plus two as its offset, while
                            // the round helper uses plus three, so the two lookups read different
                            // names.
                            decodeName(head.toInt(), (head + 2).toByte(), head.toInt(), nameOut)
                            // The lookup requires a static method taking one primitive int, which
                            // matches the invoke below with a null receiver.
                            method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception, or the
                        // original throwable when there is no cause.
                        throw e.cause ?: e
                    }
                    converted[i] = value
                    i++
                }
                // From here keys is the converted table, with the same length as roundKeys.
                keys = converted
            }
            // keyCount fixes the schedule length; the block code reads schedule up to index 17, so
            // fewer than 18 keys would go out of bounds.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            // The schedule is filled from a second conversion of roundKeys rather than from keys,
            // using the converter cached under the same key.
            var sourceKeys = roundKeys
            if (sourceKeys != null) {
                val step = decodeCounterA + 55
                decodeCounterB = step % 128
                val stepParity = step % 2
                val count = sourceKeys.size
                val converted = IntArray(count)
                for (i in 0 until count) {
                    val key = sourceKeys[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = DynamicLoader.methodCache.get(-1936319349)
                        if (method == null) {
                            val loaded = DynamicLoader.loadClass(
                                TextUtils.getTrimmedLength("") + 4,
                                1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (65467 - AndroidCharacter.getMirror('0').code).toChar()
                            ) as Class<*>
                            val head = encodedBytes!![0]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(head.toInt(), (head + 2).toByte(), head.toInt(), nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                sourceKeys = converted
            }
            // Copying into a separate schedule means the later flipKeys calls work on that copy
            // and leave roundKeys untouched.
            System.arraycopy(sourceKeys, 0, schedule, 0, keyCount)
            // state.index counts ints of data, and each pass of the loop consumes two of them.
            state.index = 0
            while (true) {
                // Decoding stops once index reaches data.size; data must hold an even number of
                // ints, because each pass reads both index and index+1.
                if (state.index >= data.size) {
                    out[0] = String(chars, 0, length)
                    return
                }
                val step = decodeCounterB + 87
                decodeCounterA = step % 128
                val stepParity = step % 2
                // Each int is split into its high and low 16 bits; for example, 0x00410042 gives
                // the chars 0x0041 and 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The four chars are joined again into two 32-bit halves: left from the first int
                // and right from the second.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // flipKeys is called on schedule once before the rounds and once after each block,
                // bracketing the work on every block.
                CipherState.flipKeys(schedule)
                var round = 0
                // The sixteen rounds use schedule[0] through schedule[15]; schedule[16] and
                // schedule[17] are kept for the final XOR after the rounds.
                while (round < 16) {
                    val roundStep = decodeCounterB + 89
                    decodeCounterA = roundStep % 128
                    if (roundStep % 2 != 0) {
                        state.left = state.left xor schedule[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method = DynamicLoader.methodCache.get(1613117724)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val loaded = DynamicLoader.loadClass(
                                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 3,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1612,
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 65419).toChar()
                                ) as Class<*>
                                val head = encodedBytes!![0]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(head.toInt(), (head + 3).toByte(), head.toInt(), nameOut)
                                method = loaded.getMethod(
                                    nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java
                                )
                                DynamicLoader.methodCache.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                        round += 116
                        continue
                    }
                    // Each round XORs the left half with its round key and mixes it with
                    // roundFunction; the reflected helper combines that with state into the new
                    // right half, and the old right half becomes the left.
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        // The round helper has its own cache key, separate from the key
                        // converter's, so each reflected method is resolved once.
                        var method = DynamicLoader.methodCache.get(1613117724)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val floatValue = TypedValue.complexToFloat(0)
                            val loaded = DynamicLoader.loadClass(
                                4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 1612,
                                (65419 - View.resolveSize(0, 0)).toChar()
                            ) as Class<*>
                            val head = encodedBytes!![0]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(head.toInt(), (head + 3).toByte(), head.toInt(), nameOut)
                            // The round helper must be static with the parameters (Object, int,
                            // Object, Object), matching the four args built above.
                            method = loaded.getMethod(
                                nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            DynamicLoader.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round++
                }
                // The swap undoes the last round's exchange before the two spare keys are applied:
                // schedule[16] goes into right and schedule[17] into left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                val finalLeft = state.left
                val finalRight = state.right
                // The halves are split back into four chars in the same high-then-low order used
                // on input.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.flipKeys(schedule)
                // The output position is twice the input index, so the ints at index and index+1
                // fill chars index*2 through index*2+3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    // Nothing else in this loop changes state.index, so the loop can only end once
                    // this two-argument helper advances it.
                    val args = arrayOf<Any?>(state, state)
                    var method = DynamicLoader.methodCache.get(-1698675553)
                    if (method == null) {
                        val classArg = 30 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val origin = PointF.length(0.0f, 0.0f)
                        val loaded = DynamicLoader.loadClass(
                            classArg,
                            905 - (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val head = encodedBytes!![0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(head.toInt(), head, head.toInt(), nameOut)
                        // This name uses head itself as the offset, and the method must be static
                        // with two Object parameters.
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val endStep = decodeCounterA + 29
                decodeCounterB = endStep % 128
                val endParity = endStep % 2
            }
        }

        /** Builds a reflected method name from [encodedBytes] and stores it in out[0]. */
        private fun decodeName(seed: Int, offset: Byte, start: Int, out: Array<Any?>) {
            // The name starts at 117 minus offset, and each later position subtracts the next
            // encoded byte, reading from index 4 - start*3; with seed 0 the result is the single
            // byte 117 minus offset and no table byte is read.
            var value = 117 - offset
            var index = 4 - start * 3
            val scaled = seed * 3
            val bytes = encodedBytes
            // The result length is 1 - 3*seed, so seed must be zero or negative; a positive seed
            // gives a negative array size and throws.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // A null table changes only the starting value and the index; the loop still reads
            // bytes on every step after the first, so a null table works only when last is 0.
            if (bytes == null) {
                value = -value + last
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Each position stores the running value, truncated to a byte, before the end
                // check, so the final value is always written.
                result[position] = value.toByte()
                if (position == last) {
                    // each byte becomes the char that has it as its low eight bits
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                value = -bytes!![index] + value
                index++
            }
        }
    }
}
