/*
 * Writes one decoded message to a LogElement, attaches a MagicPosServiceAdapterChildEntryLambda
 * built from the stored Int, and returns Unit. The message comes from parse, which runs a 16-round
 * Feistel-style routine over pairs of ints in doneOp. Its round keys come from subKeys, after each
 * key is passed through a method found by reflection. Every reflective lookup goes through
 * ClassResolver.methodCache, so each class and method is resolved once per cache key and then
 * reused. The companion counters are shared by all instances and stepped modulo 128 in a fixed
 * order across invoke and writeLog, and their parity decides whether a call throws.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.CipherState
import support.ClassResolver
import support.LambdaBase
import kotlin.Unit
import java.lang.reflect.Method

/**
 * mountSharedPrefs is read only in writeLog, where it is handed to the child entry lambda.
 */
internal class MagicPosServiceAdapterChildLogLambda(private val mountSharedPrefs: Int) :
    LambdaBase(1), Function1<LogElement, Any> {

    /**
     * Order matters: invokeStep is set first, writeLog then overwrites it, and that value feeds
     * logStep. From logStep 0, invokeStep becomes 111, writeLog sets it to 57, and logStep becomes
     * 98. An even logStep makes logStep + 57 odd, so invokeStep is odd and next is even, and
     * neither parity check throws.
     */
    override fun invoke(p1: LogElement): Any {
        invokeStep = (logStep + 111) % 128
        writeLog(p1)
        val delegateValue = Unit
        val next = invokeStep + 41
        logStep = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return delegateValue
    }

    private fun writeLog(p0: LogElement) {
        val result = arrayOfNulls<Any>(1)
        // Color.green(0) is 0, so parse is asked to keep 30 chars; result is a one-slot array that
        // parse fills in place.
        parse(30 - Color.green(0), intArrayOf(), result)
        p0.log((result[0] as String).intern())
        // The child lambda receives the same Int this instance was built with.
        p0.withLowerChild(MagicPosServiceAdapterChildEntryLambda(mountSharedPrefs))
        val next = logStep + 57
        invokeStep = next % 128
        // Throws only on an even sum; with an even logStep, logStep + 57 is odd.
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 95

        // Control-flow counters
        private var decodeStep = 0
        private var decodeToggle = 1
        private var logStep = 0
        private var invokeStep = 1

        /**
         * Round-key source for parse. After transformation, parse reads entries 0 through 17 of
         * the copy, so it needs at least 18 entries for any block to be processed.
         */
        private var subKeys: IntArray? = intArrayOf()

        // Rebuilds an encoded message; the first mask chars of the result are kept.
        private fun parse(mask: Int, doneOp: IntArray, result: Array<Any?>) {
            // state carries the two halves and the read position shared with the reflected
            // helpers. keyOp holds one block as four 16-bit chars, and delegateArray receives two
            // chars per input int.
            val state = CipherState()
            val keyOp = CharArray(4)
            val delegateArray = CharArray(doneOp.size * 2)
            var keys = subKeys
            // This first pass runs each key through the cached reflected method, but only the size
            // of its result is used later, as the length of cipherOp.
            if (keys != null) {
                decodeToggle = (decodeStep + 53) % 128
                val decoded = IntArray(keys.size)
                for (index in keys.indices) {
                    decodeStep = (decodeToggle + 77) % 128
                    val key = keys[index]
                    val value = try {
                        // On a cache miss, the class is resolved from values derived from platform
                        // calls and the method name is built by decodeName. The Method is then
                        // stored under this key, so later keys skip the lookup.
                        var method: Any? = ClassResolver.methodCache.get(-1936319349)
                        if (method == null) {
                            val offset = TextUtils.getOffsetAfter("", 0) + 4
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ClassResolver.resolveClass(
                                offset,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1611,
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 65419).toChar()
                            ) as Class<*>
                            val seed = (NAME_SEED and 1).toByte()
                            val count = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, count, count, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps errors raised by the target in an exception whose cause
                        // is the real error. Rethrowing the cause surfaces that error, and
                        // anything without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                keys = decoded
            }
            // subKeys must be non-null; otherwise the !! throws NullPointerException.
            val length = keys!!.size
            val cipherOp = IntArray(length)
            // The second pass transforms subKeys again through the same cached method, and this
            // copy supplies the round keys placed in cipherOp.
            var source = subKeys
            if (source != null) {
                val decoded = IntArray(source.size)
                for (index in source.indices) {
                    val key = source[index]
                    val value = try {
                        var method: Any? = ClassResolver.methodCache.get(-1936319349)
                        if (method == null) {
                            val offset = 3 - Process.getGidForName("")
                            val position = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1612
                            val cpuTime = Process.getElapsedCpuTime()
                            val type = ClassResolver.resolveClass(
                                offset,
                                position,
                                ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 65418).toChar()
                            ) as Class<*>
                            val seed = (NAME_SEED and 1).toByte()
                            val count = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, count, count, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                source = decoded
            }
            // Copies length entries, so both passes must yield arrays of the same size.
            System.arraycopy(source!!, 0, cipherOp, 0, length)
            state.position = 0
            // The loop never advances state.position itself; progress relies on the reflected call
            // made at the end of each block.
            while (state.position < doneOp.size) {
                // Each block splits two consecutive ints into their high and low 16 bits; for
                // 0x00010002, keyOp[0] is 1 and keyOp[1] is 2.
                keyOp[0] = (doneOp[state.position] shr 16).toChar()
                keyOp[1] = doneOp[state.position].toChar()
                keyOp[2] = (doneOp[state.position + 1] shr 16).toChar()
                keyOp[3] = doneOp[state.position + 1].toChar()
                // Rejoining the halves restores each int, so left and right start as
                // doneOp[position] and doneOp[position + 1], and doneOp needs an entry at position
                // + 1 for every block read.
                state.left = (keyOp[0].code shl 16) + keyOp[1].code
                state.right = (keyOp[2].code shl 16) + keyOp[3].code
                // prepareKeys is called with cipherOp before the rounds and again after them, for
                // every block.
                CipherState.prepareKeys(cipherOp)
                // Each round XORs a round key into left and mixes it through roundFunction. The
                // reflected method then yields the new right half, and the old right moves into
                // left.
                for (round in 0 until 16) {
                    state.left = state.left xor cipherOp[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method: Any? = ClassResolver.methodCache.get(1613117724)
                        if (method == null) {
                            val type = ClassResolver.resolveClass(
                                4 - (KeyEvent.getMaxKeyCode() shr 16),
                                View.MeasureSpec.getSize(0) + 1612,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed, seed, name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ClassResolver.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The closing swap undoes the last round's exchange of halves before cipherOp[16]
                // and cipherOp[17] are XORed in.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor cipherOp[16]
                state.left = state.left xor cipherOp[17]
                keyOp[0] = (state.left ushr 16).toChar()
                keyOp[1] = state.left.toChar()
                keyOp[2] = (state.right ushr 16).toChar()
                keyOp[3] = state.right.toChar()
                CipherState.prepareKeys(cipherOp)
                // The four chars land at position * 2 through position * 2 + 3, so each input int
                // contributes two chars to delegateArray, which is sized doneOp.size * 2.
                delegateArray[state.position * 2] = keyOp[0]
                delegateArray[state.position * 2 + 1] = keyOp[1]
                delegateArray[state.position * 2 + 2] = keyOp[2]
                delegateArray[state.position * 2 + 3] = keyOp[3]
                // Resolved and cached like the other lookups, this call receives state twice and
                // is the only step that can move state.position.
                try {
                    var method: Any? = ClassResolver.methodCache.get(-1698675553)
                    if (method == null) {
                        val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 30
                        val position = 905 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val uptime = SystemClock.uptimeMillis()
                        val type = ClassResolver.resolveClass(
                            offset,
                            position,
                            (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val seed = (NAME_SEED and 3).toByte()
                        val count = (seed - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, count, count, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeToggle = (decodeStep + 13) % 128
            }
            // Only the first mask chars are kept, so mask must not exceed doneOp.size * 2.
            result[0] = String(delegateArray, 0, mask)
        }

        // Builds a method name from NAME_DATA.
        private fun decodeName(seed: Byte, count: Byte, start: Byte, result: Array<Any?>) {
            // value starts at seed + 114 and position at 3 - start * 2; each later byte adds the
            // NAME_DATA entry at the advanced position.
            var value = seed + 114
            var position = 3 - start * 2
            val data = NAME_DATA
            // last is the final index, so the name has count * 4 + 1 chars. Every call here passes
            // count 0, so the loop writes one byte and returns before reading NAME_DATA.
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            if (data == null) {
                index = 0
                value += last
            } else {
                index = 0
            }
            // position is incremented before each read, so the first entry read is at 4 - start *
            // 2.
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits.
                    result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val step = data[position]
                index++
                value += step
            }
        }
    }
}
