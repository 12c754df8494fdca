/*
 * Logs a card reader's info and a transaction request into a LogElement when invoked as a
 * one-argument function. Each entry's key is rebuilt at runtime by decode, which runs 16 rounds
 * over pairs of characters using four companion keys. Each half-step of a round is done by a
 * helper method that is looked up by reflection and cached in ReflectionCache.methods. The call
 * order is invoke, then logTransaction, then one decode before each log call. The counters
 * invokeCount, invokeParity, decodeCounter and decodeFlag live in the companion, so all instances
 * share them and every call moves them on, each kept in 0..127 by modulo 128.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo

import java.lang.reflect.Method

import support.BlockCipherState
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * Holds the reader info and the request from construction, and passes arity 1 to LambdaBase to
 * match invoke's single parameter.
 */
internal class MposReaderStateHandlerLogTransaction(
    private val readerInfo: ReaderInfo,
    private val request: ReaderTransactionRequest
) :
    LambdaBase(1),
    Function1<Any?, Any?> {
    /**
     * The argument is cast to LogElement, so any other type fails with ClassCastException before
     * anything is logged.
     */
    override fun invoke(p1: Any?): Any? {
        // Example: with invokeCount at 1, invokeParity becomes (1 + 95) % 128 = 96.
        val count = invokeCount + 95
        invokeParity = count % 128
        logTransaction(p1 as LogElement)
        val result = Unit
        val next = invokeParity + 21
        invokeCount = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Reader info is logged first and the request second, and each key is decoded just before the
     * log call that uses it.
     */
    private fun logTransaction(element: LogElement) {
        val count = invokeCount + 105
        invokeParity = count % 128
        // Rejects a null element before either entry is written.
        Intrinsics.checkNotNullParameter(element, "")
        // Color.blue(0) is 0, so decode cuts the first key to 12 characters.
        val infoLength = Color.blue(0) + 12
        val infoChars = charArrayOf()
        val infoOut = arrayOfNulls<Any>(1)
        decode(infoLength, infoChars, infoOut)
        // intern returns the canonical String instance, so repeated calls reuse the same key
        // object.
        element.log((infoOut[0] as String).intern(), readerInfo)
        // getPackedPositionGroup(0L) is 0, so the second key is 18 characters long.
        val requestLength = 18 - ExpandableListView.getPackedPositionGroup(0L)
        val requestChars = charArrayOf()
        val requestOut = arrayOfNulls<Any>(1)
        decode(requestLength, requestChars, requestOut)
        element.log((requestOut[0] as String).intern(), request)
        val next = invokeCount + 59
        invokeParity = next % 128
        if (next % 2 != 0) {
            val unused = 42 / 0
        }
    }

    companion object {
        /**
         * The bytes decodeName adds up to rebuild helper method names.
         */
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 167
        private var decodeCounter = 0
        private var decodeFlag = 1
        private var invokeParity = 0
        private var invokeCount = 1
        /**
         * firstKey and thirdKey feed the shifted-left term of each round, while secondKey and
         * fourthKey go to the reflective helper; all four are mutable and shared.
         */
        private var fourthKey = '\ufe50'
        private var firstKey = '\u9e0d'
        private var secondKey = '\ub5d0'
        private var thirdKey = '\ud09f'

        // Decodes an encoded log key pair by pair in 16 rounds; the round steps run through helper
        // methods resolved by reflection.
        private fun decode(length: Int, input: CharArray, out: Array<Any?>) {
            // The loop body never changes state.index itself, so it moves forward only through the
            // helper called with state at the end of each pair.
            val state = BlockCipherState()
            val output = CharArray(input.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < input.size) {
                val seed = decodeCounter + 5
                decodeFlag = seed % 128
                // sum is an Int that drops by 40503 every round: 58224 becomes 17721, then -22782,
                // and it keeps going negative.
                var sum = 58224
                var round: Int
                if (seed % 2 == 0) {
                    pair[0] = input[state.index]
                    pair[1] = input[state.index % 0]
                    round = 1
                } else {
                    // Takes the characters at index and index + 1 and runs all 16 rounds starting
                    // from round 0.
                    pair[0] = input[state.index]
                    pair[1] = input[state.index + 1]
                    round = 0
                }
                while (round < 16) {
                    decodeFlag = (decodeCounter + 115) % 128
                    val tail = pair[1]
                    val head = pair[0]
                    // Only the low 16 bits of the key's xor with the long constant survive the
                    // toChar step before they are added to head shifted left by 4.
                    val mixedHead = (head.code + sum) xor
                            ((head.code shl 4) + (firstKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    // ushr 5 on a non-negative char code is division by 32, so 0x0100 gives 8.
                    val shiftedHead = head.code ushr 5
                    val keyForTail = secondKey
                    // The tail is updated from the head first, and then the head is updated from
                    // the new tail, so swapping these two steps changes the output.
                    val newTail = try {
                        // On a cache miss the owner class is loaded, the method is found by its
                        // decoded name and four int parameters, and the result is stored so that
                        // later rounds skip reflection.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val first = 13 - View.resolveSize(0, 0)
                            val second = 1500 - TextUtils.indexOf("", '0', 0)
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectionCache.loadClass(
                                first,
                                second,
                                (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, tail.code, mixedHead, shiftedHead, keyForTail.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException, so throwing the cause surfaces the helper's
                        // original error.
                        throw e.cause ?: e
                    }
                    pair[1] = newTail
                    val currentHead = pair[0]
                    val mixedTail = (newTail.code + sum) xor
                            ((newTail.code shl 4) + (thirdKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shiftedTail = newTail.code ushr 5
                    val keyForHead = fourthKey
                    val newHead = try {
                        // Uses the same cache key as the tail step, so both halves call whichever
                        // helper was resolved first.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                12 - ExpandableListView.getPackedPositionChild(0L),
                                AndroidCharacter.getMirror('0').code + 1453,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, currentHead.code, mixedTail, shiftedTail, keyForHead.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newHead
                    sum -= 40503
                    round++
                }
                // The pair is written back only after all 16 rounds have run.
                output[state.index] = pair[0]
                output[state.index + 1] = pair[1]
                try {
                    // A second helper under its own cache key takes state for both of its
                    // arguments and runs once per pair.
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val first = 57 - TextUtils.indexOf("", "", 0)
                        val elapsed = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(
                            first,
                            1544 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toShort(), b1.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Characters past length are dropped from the result.
            out[0] = String(output, 0, length)
        }

        // Rebuilds a helper method name from the encoded name data.
        private fun decodeName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
            // With s at 0, size is 1, so the loop stores only the starting value (i * 4 + 107) and
            // returns before it reads data.
            val size = s * 4 + 1
            // pos is incremented before each read, so the first byte read is at 4 - s1 * 4.
            var pos = 3 - s1 * 4
            val data = NAME_DATA
            var value = i * 4 + 107
            val bytes = ByteArray(size)
            var count: Int
            if (data == null) {
                value = pos + size
                count = 0
            } else {
                count = 0
            }
            // Each step writes the current running value, then adds the next data byte, so every
            // output byte is a running sum of data bytes wrapped to 8 bits.
            while (true) {
                val next = count + 1
                pos++
                bytes[count] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte straight to one character, with negative bytes
                    // becoming 128..255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += data[pos]
                count = next
            }
        }
    }
}
