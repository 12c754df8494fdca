/*
 * Writes two log lines into a LogElement: one holds the stored tag and the other holds the level,
 * each after a prefix string that decode builds at run time. decode turns pairs of ints into chars
 * using a key schedule and a round loop. Its key transform, round function and index step are
 * methods found by reflection, stored in ReflectionCache under fixed integer ids, and named
 * through decodeName from nameData. The companion's counters and key array are static, so every
 * instance and every call shares them.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.CipherState
import support.ReflectionCache

/**
 * A one-argument function object applied to a LogElement; tag and level are set at construction
 * and only read by writeDetails.
 */
internal class DetailLogBuilder(private var tag: String, private var level: Int) : Lambda<Unit>(1),
    Function1<LogElement, Unit> {
    /**
     * Updates the shared invokeState counter and hands the element to writeDetails, which does all
     * the logging.
     */
    override fun invoke(element: LogElement) {
        val step = invokeCounter + 125
        invokeState = step % 128
        val parity = step % 2
        writeDetails(element)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Logs the tag first and the level second, as separate log calls, each with its decoded prefix
     * interned and concatenated in front; prefixes are not kept, so every invocation decodes them
     * again.
     */
    private fun writeDetails(one: LogElement) {
        val tag = this.tag
        // decode returns its result through slot 0 of a one-element array, which is then cast back
        // to String.
        val tagPrefix = arrayOfNulls<Any>(1)
        decode(8 - TextUtils.getTrimmedLength(""), intArrayOf(), tagPrefix)
        one.log((tagPrefix[0] as String).intern() + tag)
        val level = this.level
        val levelPrefix = arrayOfNulls<Any>(1)
        decode(KeyEvent.normalizeMetaState(0) + 9, intArrayOf(), levelPrefix)
        one.log((levelPrefix[0] as String).intern() + level)
        val step = invokeCounter + 83
        invokeState = step % 128
        if (step % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 71 / 0
        }
    }

    /**
     * Static state shared by all instances; the counters are updated with plain reads and writes
     * and no locking.
     */
    companion object {
        /**
         * Byte source for decodeName; its size also supplies the arguments for one of the
         * reflected method names.
         */
        private val nameData: ByteArray? = byteArrayOf()
        private val nameBase = 234
        private var branchCounter = 0
        private var branchState = 1
        private var invokeCounter = 0
        private var invokeState = 1
        /**
         * Raw key material; decode passes each entry through a reflected int-to-int method before
         * using it.
         */
        private var cipherKey: IntArray? = intArrayOf()

        // Decodes packed string data two ints per step with a keyed 16-round network;
        // the key transform and round helpers are looked up by reflection and cached.
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            // CipherState holds the two 32-bit halves and the current int index; the reflected
            // round and step helpers receive it as an argument.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two chars, so the buffer is twice the length of data, and
            // length then selects how many of these chars form the result.
            val chars = CharArray(data.size * 2)
            var keys: IntArray? = cipherKey
            if (keys != null) {
                val count = keys.size
                val decodedKeys = IntArray(count)
                for (index in 0 until count) {
                    branchState = (branchCounter + 67) % 128
                    val key = keys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        // The looked-up method is cached under this id, so loadClass and
                        // decodeName run only on the first miss and later keys reuse the same
                        // Method.
                        var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.loadClass(
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 3,
                                Color.argb(0, 0, 0, 0) + 1612,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, one.toInt(), (-one).toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Integer.TYPE)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception, so rethrowing the cause
                        // surfaces the helper's own exception; if there is no cause, the original
                        // is thrown.
                        throw e.cause ?: e
                    }
                    decodedKeys[index] = value
                }
                keys = decodedKeys
            }
            // This first pass only decides keyCount; the second pass over cipherKey produces the
            // values that are actually copied into roundKeys.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys: IntArray? = cipherKey
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val decodedKeys = IntArray(count)
                for (index in 0 until count) {
                    val key = sourceKeys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cls = ReflectionCache.loadClass(
                                4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1613,
                                (65419 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, one.toInt(), (-one).toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Integer.TYPE)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[index] = value
                }
                branchCounter = (branchState + 55) % 128
                sourceKeys = decodedKeys
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                // Each pair of ints is split into four 16-bit chars and rebuilt into halves, e.g.
                // data 0x00010002 gives block[0]=0x0001, block[1]=0x0002 and left=0x00010002.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys goes through transformKeys before the rounds and again after each
                // block, so a block does not necessarily see the same keys as the block before it.
                CipherState.transformKeys(roundKeys)
                branchCounter = (branchState + 11) % 128
                var round = 0
                // Each round XORs left with roundKeys[round], passes the result through mix and
                // the reflected round function, then moves right into left and stores the function
                // result as the new right.
                while (round < 16) {
                    val check = branchState + 27
                    branchCounter = check % 128
                    // branchState does not change inside this loop, so every round of a block
                    // takes the same branch; on the odd branch round advances by 5, giving rounds
                    // 0, 5, 10 and 15 only.
                    if (check % 2 != 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = CipherState.mix(state.left)
                        val result: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            // The argument order state, mixed, state, state matches the looked-up
                            // signature (Object, int, Object, Object).
                            var method: Any? = ReflectionCache.methodCache.get(1613117724)
                            if (method == null) {
                                val first = Color.blue(0) + 4
                                val fraction = TypedValue.complexToFloat(0)
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val cls = ReflectionCache.loadClass(
                                    first,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1612,
                                    ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 65418).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val same = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, same.toInt(), (same - 1).toByte().toShort(), name)
                                method = cls.getMethod(
                                    name[0] as String, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methodCache.put(1613117724, method)
                            }
                            result = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                        round += 5
                        continue
                    }
                    // Same round step as the branch above, sharing its cache id, but advancing
                    // round by one so all 16 rounds run.
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.mix(state.left)
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                4 - ((Process.getThreadPriority(0) + 20) shr 6),
                                1612 - KeyEvent.getDeadChar(0, 0),
                                (KeyEvent.keyCodeFromString("") + 65419).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val same = zero
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, same.toInt(), (same - 1).toByte().toShort(), name)
                            method = cls.getMethod(
                                name[0] as String, Any::class.java, Integer.TYPE,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                // After the rounds the halves are swapped back and XORed with roundKeys[16] and
                // roundKeys[17], so the schedule must hold at least 18 entries whenever data is
                // non-empty.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.transformKeys(roundKeys)
                // The char position is twice the int index, which matches two chars per int, so
                // the ints at index and index+1 fill chars[2*index] through chars[2*index+3].
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The resolved helper advances state.index to the next block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val friction = ViewConfiguration.getScrollFriction()
                        val cls = ReflectionCache.loadClass(
                            31 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 904,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        // Unlike the other lookups, this one derives decodeName's arguments from
                        // the size of nameData, so nameData must be non-null here.
                        val size = nameData!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, size.toInt(), (size - 4).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result, so length must not exceed the size of
            // chars.
            out[0] = String(chars, 0, length)
        }

        // Builds a short name by accumulating byte offsets from nameData.
        private fun decodeName(count: Byte, seed: Int, offset: Short, out: Array<Any?>) {
            // The first output byte is seed + 114, and each later byte adds the next nameData
            // entry to the running value.
            var value = seed + 114
            val data = nameData
            // position is incremented before each read, so reading starts at offset + 4; for
            // example, an offset of -1 reads from index 3 onward.
            var position = offset + 3
            // A call produces count*2+1 bytes; count 0 gives a one-byte name, which returns before
            // any read of nameData.
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            var written = 0
            // Without nameData the start value comes from position and size, and any name longer
            // than one byte then fails at the data!! read.
            if (data == null) {
                value = position + size
            }
            while (true) {
                position++
                bytes[written] = value.toByte()
                if (++written == size) {
                    // Masking with 0xff maps each byte to 0..255 before it becomes a char, so
                    // negative bytes land in the upper half and are not sign-extended.
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += data!![position]
            }
        }
    }
}
