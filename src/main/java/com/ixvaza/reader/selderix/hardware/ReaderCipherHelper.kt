/*
 * Turns integer data into text with a 16-round block cipher, where helper methods are found by
 * reflection and cached, and writes that text to a LogElement. Calling the object as a function
 * updates two companion counters, then logDecoded picks an output length from their parity and
 * calls decipher. decipher fills its round keys from the companion key table and runs each pair of
 * ints through the cipher. It uses decodeMethodName to build the name of each reflective method
 * the first time that method is needed. All state lives in the companion object and is shared by
 * every caller without locking.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache

/**
 * Used as a plain function value: each call takes one LogElement and returns nothing.
 */
internal class ReaderCipherHelper : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        val flowCheck = 2 % 2
        // The counters stay in 0..127 because of the modulo. For example, after construction
        // firstDec is 0, so the first call sets cipherValue to 83, and logDecoded then sets
        // firstDec to 94.
        val step = firstDec + 83
        cipherValue = step % 128
        val parity = step % 2
        logDecoded(element)
        val next = cipherValue + 11
        firstDec = next % 128
        // next repeats the cipherValue + 11 that logDecoded computed, so this check has the same
        // parity as the branch logDecoded took. If the value is odd, the integer division by zero
        // throws ArithmeticException.
        if (next % 2 != 0) {
            val trap = 84 / 0
        }
    }

    companion object {
        /**
         * Offsets that decodeMethodName subtracts from its running byte value, read from position
         * 3 - start * 3 onward.
         */
        private val InstancesData: ByteArray? = byteArrayOf()
        private val decryptionThreadPool = 246
        /**
         * decodeState and decodeStateNext form a second counter pair that only decipher updates,
         * each as a sum taken modulo 128.
         */
        private var decodeState = 0
        private var decodeStateNext = 1
        private var firstDec = 0
        private var cipherValue = 1
        /**
         * Raw key table. cacheKeys sets it during class initialisation, and decipher reads it
         * twice per call, once for the key length and once as the copy source.
         */
        private var cachedKeys: IntArray? = null

        /**
         * Runs before INSTANCE is created, so cachedKeys is set before any call can reach
         * decipher.
         */
        init {
            cacheKeys()
        }

        @JvmField
        val INSTANCE: ReaderCipherHelper = ReaderCipherHelper()

        /**
         * Property initialisers run in declaration order, so firstDec is 0 here. step is therefore
         * 47, which is odd, and class initialisation finishes without the throw.
         */
        init {
            val step = firstDec + 47
            cipherValue = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes the cached key table through reflection, then runs the block cipher over the data
        private fun decipher(length: Int, data: IntArray, out: Array<Any?>) {
            val flowCheck = 2 % 2
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // keys is replaced by a decoded copy of the table. Only its size is used later, to
            // size roundKeys and bound the copy.
            var keys = cachedKeys
            if (keys != null) {
                val step = decodeStateNext + 41
                decodeState = step % 128
                val decoded = IntArray(keys.size)
                // The start index depends on the parity of the counter sum, so the loop can begin
                // at the second entry.
                var index = if (step % 2 != 0) 1 else 0
                while (index < keys.size) {
                    val turn = decodeStateNext + 109
                    decodeState = turn % 128
                    if (turn % 2 != 0) {
                        val value = try {
                            // The method is looked up once, stored under this cache key, and
                            // reused for every later entry and call. All three key-decoding loops
                            // share the same slot.
                            var method = ReflectionCache.methodCache[-1936319349]
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtime()
                                val holder = ReflectionCache.loadClass(
                                    52 - AndroidCharacter.getMirror('0').code,
                                    View.resolveSize(0, 0) + 1612,
                                    (65420 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val nameShift = (decryptionThreadPool and 0xb).toByte()
                                val nameCount = (nameShift - 2).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(nameShift.toInt(), nameCount, nameCount.toShort(), nameOut)
                                // The method takes one primitive int and is called statically
                                // (null receiver). Its Integer result becomes the decoded key.
                                method = holder.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-1936319349] = method
                            }
                            (method as Method).invoke(null, keys[index]) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception in
                            // InvocationTargetException. Rethrowing the cause gives callers the
                            // original exception instead.
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        continue
                    }
                    val value = try {
                        var method = ReflectionCache.methodCache[-1936319349]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val holder = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                1613 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (65419 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            ) as Class<*>
                            val nameShift = (decryptionThreadPool and 0xb).toByte()
                            val nameCount = (nameShift - 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(nameShift.toInt(), nameCount, nameCount.toShort(), nameOut)
                            method = holder.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1936319349] = method
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                keys = decoded
            }
            // The double-bang throws NullPointerException if cachedKeys was null. The block loop
            // reads indices 0 to 17, so any non-empty data needs at least 18 keys.
            val roundKeys = IntArray(keys!!.size)
            // A second, separately decoded copy of the raw table. This copy is what ends up in
            // roundKeys.
            var source = cachedKeys
            if (source != null) {
                val step = decodeState + 111
                decodeStateNext = step % 128
                val decoded = IntArray(source.size)
                for (index in decoded.indices) {
                    val value = try {
                        var method = ReflectionCache.methodCache[-1936319349]
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val holder = ReflectionCache.loadClass(
                                52 - AndroidCharacter.getMirror('0').code,
                                1611 - TextUtils.indexOf("", '0', 0),
                                (65420 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val nameShift = (decryptionThreadPool and 0xb).toByte()
                            val nameCount = (nameShift - 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(nameShift.toInt(), nameCount, nameCount.toShort(), nameOut)
                            method = holder.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1936319349] = method
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                source = decoded
            }
            // Copies keys.size entries, so source must be at least as long as keys. Both come from
            // the same table, so their lengths match.
            System.arraycopy(source, 0, roundKeys, 0, keys.size)
            state.i = 0
            // data is read in pairs of ints, one pair per 64-bit block. An odd length would make
            // the read of data[state.i + 1] go out of bounds.
            while (state.i < data.size) {
                // Each int is split into a high and a low 16-bit char. For example, 0x00410042
                // becomes 0x0041 and 0x0042.
                block[0] = (data[state.i] shr 16).toChar()
                block[1] = data[state.i].toChar()
                block[2] = (data[state.i + 1] shr 16).toChar()
                block[3] = data[state.i + 1].toChar()
                // Joining the two chars again rebuilds the original 32-bit values, which become
                // the left and right halves.
                state.l = (block[0].code shl 16) + block[1].code
                state.r = (block[2].code shl 16) + block[3].code
                CipherState.expandKey(roundKeys)
                // Feistel rounds: the left half is mixed with the round key, passed through
                // roundFunction, and combined by the reflective call. The halves then rotate, with
                // the old right half becoming the new left.
                for (round in 0 until 16) {
                    state.l = state.l xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.l)
                    val next = try {
                        var method = ReflectionCache.methodCache[1613117724]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val origin = PointF.length(0.0f, 0.0f)
                            val holder = ReflectionCache.loadClass(
                                5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 1612,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val nameShift = 3.toByte()
                            val nameCount = (nameShift - 3).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(nameShift.toInt(), nameCount, nameCount.toShort(), nameOut)
                            method = holder.getMethod(
                                nameOut[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache[1613117724] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.l = state.r
                    state.r = next
                }
                // Undoes the rotation from the last round before the two final keys, 16 and 17,
                // are mixed in.
                val swap = state.l
                state.l = state.r
                state.r = swap
                state.r = state.r xor roundKeys[16]
                state.l = state.l xor roundKeys[17]
                val left = state.l
                val right = state.r
                block[0] = (state.l ushr 16).toChar()
                block[1] = state.l.toChar()
                block[2] = (state.r ushr 16).toChar()
                block[3] = state.r.toChar()
                CipherState.expandKey(roundKeys)
                // Each block gives four chars at state.i * 2, matching the chars array, which is
                // sized data.size * 2.
                chars[state.i * 2] = block[0]
                chars[state.i * 2 + 1] = block[1]
                chars[state.i * 2 + 2] = block[2]
                chars[state.i * 2 + 3] = block[3]
                // Advances the block index
                try {
                    // The loop ends only if this reflective call moves state.i forward. Nothing
                    // else in the loop changes it.
                    var method = ReflectionCache.methodCache[-1698675553]
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0) + 30,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 906,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val nameShift = 0.toByte()
                        val nameCount = nameShift
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(nameShift.toInt(), nameCount, nameCount.toShort(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length sets how many chars of the buffer become the result. The caller passes 27 or
            // 34.
            val result = String(chars, 0, length)
            val step = decodeStateNext + 71
            decodeState = step % 128
            // On an odd counter sum the division by zero throws before the result is stored.
            // Otherwise the text goes to out[0].
            if (step % 2 != 0) {
                val trap = 29 / 0
                out[0] = result
                return
            }
            out[0] = result
        }

        private fun cacheKeys() {
            cachedKeys = intArrayOf()
        }

        /**
         * Shares firstDec and cipherValue with invoke. It runs between invoke's two counter
         * updates.
         */
        private fun logDecoded(element: LogElement) {
            val flowCheck = 2 % 2
            val step = cipherValue + 11
            firstDec = step % 128
            val parity = step % 2
            // Throws NullPointerException when a Java caller passes null for element.
            Intrinsics.checkNotNullParameter(element, "")
            val decoded: Any?
            if (parity != 0) {
                val out = arrayOfNulls<Any>(1)
                decipher(27 shr TextUtils.indexOf("", ""), intArrayOf(), out)
                decoded = out[0]
            } else {
                val out = arrayOfNulls<Any>(1)
                decipher(TextUtils.indexOf("", "") + 34, intArrayOf(), out)
                decoded = out[0]
            }
            // Interning gives equal decoded texts one shared String instance before it is logged.
            element.log((decoded as String).intern())
        }

        // Builds a reflective method name from InstancesData
        private fun decodeMethodName(shift: Int, count: Byte, start: Short, out: Array<Any?>) {
            // The builder emits count * 2 + 1 bytes. The first byte is 117 - shift, and each later
            // byte subtracts the next InstancesData entry from the previous byte value.
            val source = InstancesData
            var value = 117 - shift
            // position is increased before each read, so the first offset used is at 4 - start *
            // 3.
            var position = 3 - start * 3
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var index: Int
            // With no offset table, the starting value is lowered by last, and the read of source
            // below would then throw NullPointerException.
            if (source == null) {
                index = 0
                value += -last
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                // When count is 0, last is 0, so one byte is written and the loop returns before
                // reading InstancesData. For example, shift 2 with count 0 yields a one-character
                // name.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Offsets are signed bytes, so negative entries increase the running value. Only
                // the low 8 bits of that value are stored.
                val delta = source!![position]
                index++
                value += -delta
            }
        }
    }
}
