/*
 * Combines entropy from several providers into one byte array by XOR. All providers start
 * concurrently in the given coroutine scope, and their results are awaited in list order and
 * folded into an accumulator. A provider that returns anything other than Entropy makes the whole
 * call fail. The companion builds the validation message once, when the class is initialised, by
 * passing a character table through reflected helper methods and then applying mask, rotation,
 * reversal and shift steps.
 */
package com.ixvaza.cryptography

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.others.bytes.operators.XorOperator
import com.ixvaza.cryptography.entropy.provider.EntropyProvider
import com.ixvaza.cryptography.entropy.provider.EntropyProviderResult
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import support.DecodeCursor
import support.ReflectionCache

/**
 * Needs at least two providers, and is itself an EntropyProvider, so combiners can be nested.
 */
class EntropyProviderCombinerXor(private val entropyProviders : List<EntropyProvider>,
                                 val xorOperator: XorOperator,
                                 val coroutineScope : CoroutineScope): EntropyProvider {

    init {
        // Construction throws IllegalArgumentException for an empty or one-element list, with
        // INVALID_ENTROPY_LIST as the message.
        require(entropyProviders.size > 1) { INVALID_ENTROPY_LIST }
    }

    /**
     * Every provider is asked for the same byte count, and each result is combined into an
     * accumulator of that length.
     */
    override suspend fun getEntropy(byteArraysammount: Int): EntropyProviderResult {
        var combined = ByteArray(byteArraysammount)
        // The async jobs are all launched by this map before the first await, so providers run
        // concurrently rather than one after another.
        val deferredResults = entropyProviders.map { entropyProvider ->
            coroutineScope.async { entropyProvider.getEntropy(byteArraysammount) }
        }
        // Awaiting in list order means a failure is reported only once every earlier provider has
        // finished. The call returns at the first non-Entropy result without awaiting the
        // remaining jobs.
        deferredResults.forEach { deferred ->
            when(val result = deferred.await()){
                is EntropyProviderResult.Entropy -> {
                    // The accumulator is replaced by whatever doXor returns, so the final array is
                    // the one produced by the last call.
                    combined = xorOperator.doXor(combined, result.byteArray)
                }
                else -> return  EntropyProviderResult.Error.EntropyNotAvailable
            }
        }
        return EntropyProviderResult.Entropy(combined)
    }

    /**
     * Kotlin runs companion initialisers in textual order, so charTable is set by the init block
     * before INVALID_ENTROPY_LIST calls decode.
     */
    companion object {
        private val nameData = byteArrayOf()
        private var charTable: CharArray? = null

        init {
            initCharTable()
        }

        @JvmField
        val INVALID_ENTROPY_LIST: String = decode(intArrayOf(), false, byteArrayOf()).intern()

        private fun initCharTable() {
            charTable = charArrayOf()
        }

        // Reflection failures surface as their underlying cause.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException, and rethrowing the
                // cause exposes the real error. A throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Rebuilds an encoded string: key holds start, length, shift and rotation; mask selects the transform per char.
        private fun decode(key: IntArray, reverse: Boolean, mask: ByteArray?): String {
            val cursor = DecodeCursor()
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = charTable
            if (table != null) {
                // Each table char is mapped through a reflected static method taking an int. The
                // Method is cached in ReflectionCache under a fixed key, so the class loading and
                // lookup happen only on first use.
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val source = table[index]
                    mapped[index] = unwrapping {
                        var method = ReflectionCache.methodCache.get(-647888390)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                -16777212 - Color.rgb(0, 0, 0),
                                1435 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar()
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 2, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes a window of length chars beginning at start, so start + length must not exceed
            // the table size.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val unmasked = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val index = cursor.position
                    val current = chars[cursor.position]
                    // A mask byte of 1 selects one two-argument helper and any other value selects
                    // the other; both receive the current and previous char codes.
                    if (mask[cursor.position] == 1.toByte()) {
                        unmasked[index] = unwrapping {
                            var method = ReflectionCache.methodCache.get(-2099486902)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    24 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    1335 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    TextUtils.indexOf("", "", 0).toChar()
                                ) as Class<*>
                                method = owner.getMethod(methodName(0, 3, 0),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        unmasked[index] = unwrapping {
                            var method = ReflectionCache.methodCache.get(-195520454)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ReflectionCache.loadClass(
                                    5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    KeyEvent.getDeadChar(0, 0) + 1473,
                                    (android.os.Process.myTid() shr 22).toChar()
                                ) as Class<*>
                                method = owner.getMethod(methodName(0, 0, 0),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    previous = unmasked[cursor.position]
                    // The loop body never increments cursor.position itself. This reflected call,
                    // given the cursor twice, is what moves the loop forward.
                    unwrapping {
                        var method = ReflectionCache.methodCache.get(470937585)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                4 - Drawable.resolveOpacity(0, 0),
                                TextUtils.getOffsetBefore("", 0) + 1489,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = unmasked
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2 gives split 3,
            // copy[0..1] lands at the end and copy[2..4] at the front, producing "cdeab". rotation
            // must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // The order is mask, then rotation, then reversal, then shift, so reversal sees the
            // already-rotated chars.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Subtracts shift from every char code; for example, 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - shift
                    cursor.position++
                }
            }
            return String(chars)
        }

        // Builds a reflected method name from the name data; each byte becomes one char with a zero high byte.
        private fun methodName(base: Int, offset: Int, length: Int): String {
            // The first output byte is 121 - offset, and each later byte adds the next nameData
            // byte to the running value. With length 0 the loop returns at once with the single
            // code 121 - offset, for example 119 when offset is 2.
            var value = 121 - offset
            val last = length * 4
            // index is incremented before each read, so the first byte read from nameData is at
            // index 4 - 2 * base.
            var index = 3 - base * 2
            val data = nameData
            val out = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += data[index]
            }
        }
    }
}
