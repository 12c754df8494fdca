/*
 * Logs a ConfirmationStep under a LogElement, using message text that is built at run time instead
 * of stored as a literal. invoke drives logConfirmationStep, which picks one of two decrypt calls
 * by the parity of a shared rolling counter and then passes the decoded text to element.log.
 * decrypt derives its round keys from keySchedule through static methods that invokeCached
 * resolves by reflection and that decodeName names. The Method objects are kept in
 * ReflectionCache, so each lookup happens once per cache key. All counters and tables live in the
 * companion object and are shared by every instance.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep

import java.lang.reflect.Method

import support.CipherState
import support.LambdaBase as FunctionBase
import support.ReflectionCache
import kotlin.Unit

internal class CardTransactionImplConfirmationLoggerEntry(private val step: ConfirmationStep) :
    Function1<LogElement, Unit>, FunctionBase(1) {
    override fun invoke(element: LogElement) {
        // The call counters stay in 0..127 because of % 128, and since they are static, calls from
        // any instance shift them.
        callCounterA = (callCounterB + 59) % 128
        logConfirmationStep(element)
        callCounterB = (callCounterA + 17) % 128
        return
    }

    private fun logConfirmationStep(element: LogElement) {
        // For example, callCounterA = 0 gives counter 55, which is odd, so the else branch runs
        // and callCounterB becomes 55.
        val counter = callCounterA + 55
        callCounterB = counter % 128
        val message = arrayOfNulls<Any>(1)
        // The branch taken depends on the rolling call counter.
        if (counter % 2 == 0) {
            decrypt(TextUtils.indexOf("", '\u0002', 1, 1) * 31, intArrayOf(), message)
        } else {
            decrypt(15 - TextUtils.indexOf("", '0', 0, 0), intArrayOf(), message)
        }
        // decrypt fills message[0] on both branches before this cast, and intern returns the
        // pooled instance of that text.
        element.log((message[0] as String).intern(), step)
    }

    companion object {
        /**
         * Source bytes for decodeName; each byte read is subtracted from the running value to give
         * the next name byte.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private var keySchedule: IntArray? = intArrayOf()

        // Rolling counters updated on every pass.
        private var roundCounterA = 0
        private var roundCounterB = 1
        private var callCounterA = 0
        private var callCounterB = 1

        /**
         * Decodes [data] with a 16-round Feistel pass over each pair of ints and stores
         * the first [length] chars as a string in `out[0]`.
         */
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // This first pass maps every keySchedule entry through a reflective call only to learn
            // the length of the result, and that length sizes keys.
            var sizeSource = keySchedule
            if (sizeSource != null) {
                roundCounterA = (roundCounterB + 75) % 128
                val mapped = IntArray(sizeSource.size)
                for (index in sizeSource.indices) {
                    mapped[index] = invokeCached(
                        -1936319349,
                        4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        1612 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (65419 - KeyEvent.keyCodeFromString("")).toChar(),
                        1,
                        arrayOf(Int::class.javaPrimitiveType!!),
                        sizeSource[index]
                    ) as Int
                }
                sizeSource = mapped
            }
            // keySchedule must be non-null at this point, or !! throws NullPointerException.
            val keyCount = sizeSource!!.size
            val keys = IntArray(keyCount)
            // The second pass repeats the mapping and its results become the round keys; at least
            // 18 are needed, because keys[16] and keys[17] are read after the rounds.
            var source = keySchedule
            if (source != null) {
                val mapped = IntArray(source.size)
                roundCounterA = (roundCounterB + 13) % 128
                for (index in source.indices) {
                    mapped[index] = invokeCached(
                        -1936319349,
                        3 - TextUtils.lastIndexOf("", '0', 0, 0),
                        Color.blue(0) + 1612,
                        (65419 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        1,
                        arrayOf(Int::class.javaPrimitiveType!!),
                        source[index]
                    ) as Int
                    roundCounterB = (roundCounterA + 101) % 128
                }
                source = mapped
            }
            System.arraycopy(source, 0, keys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits, e.g. 0x00410042 gives chars
                // 0x0041 and 0x0042, so data must hold whole pairs of ints.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The shared keys array is passed through flipKeys before and after each block's
                // rounds.
                CipherState.flipKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    // The reflective call combines the mixed value with the state to give the new
                    // right half, while the old right half moves to the left.
                    val next = invokeCached(
                        1613117724,
                        3 - TextUtils.indexOf("", '0'),
                        Color.argb(0, 0, 0, 0) + 1612,
                        (65419 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        0,
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // The swap after the loop cancels the exchange made by the last round, and
                // keys[16] and keys[17] are then XORed into the two halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // Each half is written back as two chars, high 16 bits first, in the same order it
                // was read.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.flipKeys(keys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Advances state.index to the next block.
                invokeCached(
                    -1698675553,
                    30 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    Color.blue(0) + 905,
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    3,
                    arrayOf(Any::class.java, Any::class.java),
                    state, state
                )
            }
            out[0] = String(chars, 0, length)
        }

        /**
         * Looks up a static method through [ReflectionCache], caching it under [cacheKey],
         * and invokes it; failures are rethrown as their cause when there is one.
         */
        private fun invokeCached(
            cacheKey: Int,
            classId: Int,
            classOffset: Int,
            classTag: Char,
            nameSeed: Byte,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // On a miss, the owner class and the decoded method name are resolved and the
                // Method is stored, so later calls with the same cacheKey skip the lookup.
                var method = ReflectionCache.methods.get(cacheKey)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(classId, classOffset, classTag) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, nameSeed, 0, name)
                    method = owner.getMethod(name[0] as String, *parameterTypes)
                    ReflectionCache.methods.put(cacheKey, method)
                }
                // The null receiver means the target must be a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwrapping the cause turns an InvocationTargetException into the exception the
                // invoked method itself threw.
                throw e.cause ?: e
            }
        }

        /** Decodes a method name from [nameTable] and stores it in `out[0]`. */
        private fun decodeName(scale: Short, start: Byte, offset: Int, out: Array<Any?>) {
            // Every call here passes scale 0, so bytes has one element and last is 0, and the loop
            // writes start + 114 and returns on its first pass without reading the table.
            var position = 4 - offset * 2
            val table = nameTable
            var value = start + 114
            val span = scale * 3
            // A negative scale lengthens the name: scale -1 gives span -3, four bytes and last 3.
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var cursor = 0
            // When the table is null, the read position and starting value shift instead.
            if (table == null) {
                position++
                value = -value + last
            }
            while (true) {
                bytes[cursor] = value.toByte()
                if (cursor == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                cursor++
                val next = table!![position]
                position++
                value = -next + value
            }
        }
    }
}
