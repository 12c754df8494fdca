/*
 * Passes a log element and a stored NFC result to a sensitive-log call, using a key string that is
 * built at runtime by a character-decoding routine. invoke casts its argument to LogElement and
 * hands it to logResult. logResult chooses one of two argument sets for decryptString from the
 * parity of a shared counter, then calls logSensitive with the interned key and the result held
 * since construction. decryptString produces one output character per encoded character through
 * helper methods that it resolves by reflection, with decodeChunk supplying their names, and it
 * caches each Method in ReflectionCache. The companion's counters are shared by every instance and
 * change on each call.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import support.LambdaBase as AbstractLambda
import support.CipherState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit
import java.lang.reflect.Method

/**
 * Keeps one NFC result for its whole lifetime, so every invocation logs that same result; the
 * superclass argument 1 matches the single parameter of Function1.
 */
internal class SensitiveLogCallback(private val nfcResult: GardazoNfcResult) :
    AbstractLambda(1), Function1<Any?, Any?> {

    /**
     * Returns Unit when it completes; an argument that is not a LogElement fails the cast with
     * ClassCastException before anything is logged.
     */
    override fun invoke(p1: Any?): Any? {
        val unused = 2 % 2
        // Starting from stateB = 1, counter is 84, stateA becomes 84 and parity is 0, so the throw
        // below is skipped.
        val counter = stateB + 83
        stateA = counter % 128
        val parity = counter % 2
        // Logging happens before the parity check, so the log call has already run even on a path
        // that then throws.
        logResult(p1 as LogElement)
        if (parity != 0) {
            throw NullPointerException()
        }
        val terminated = Unit
        // Continuing the trace, stateA is 84 and nextCounter is 149, so stateB becomes 21 and the
        // odd sum lets Unit be returned.
        val nextCounter = stateA + 65
        stateB = nextCounter % 128
        if (nextCounter % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    /**
     * Runs between invoke's two counter updates, so it reads the stateA value that invoke has just
     * written and overwrites stateB, which invoke then writes again.
     */
    private fun logResult(element: LogElement) {
        val unused = 2 % 2
        // With stateA = 84 from invoke, counter is 153, stateB becomes 25 and parity is 1, so the
        // else branch supplies the key.
        val counter = stateA + 69
        stateB = counter % 128
        val parity = counter % 2
        // Throws NullPointerException on a null element; the parameter name passed for the message
        // is empty.
        Intrinsics.checkNotNullParameter(element, "")
        val key: Any?
        if (parity == 0) {
            // Each branch allocates a one-slot array that decryptString fills with the decoded
            // String; the two branches differ only in how the key character and the shift are
            // computed.
            val dest = arrayOfNulls<Any>(1)
            decryptString(
                (35379 / View.getDefaultSize(0, 0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                KeyEvent.keyCodeFromString("") - 418998764,
                charArrayOf(),
                dest,
            )
            key = dest[0]
        } else {
            val dest = arrayOfNulls<Any>(1)
            decryptString(
                (35379 - View.getDefaultSize(0, 0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                -418998764 - KeyEvent.keyCodeFromString(""),
                charArrayOf(),
                dest,
            )
            key = dest[0]
        }
        // The decoded value must be a String or the cast fails; interning returns the pooled
        // instance for equal contents.
        element.logSensitive((key as String).intern(), nfcResult)
    }

    companion object {
        /**
         * Step counters that decryptString advances once per decoded character.
         */
        private var slotA: Int = 0
        private var slotB: Int = 1
        /**
         * Counters that invoke and logResult advance on every call; their parity selects branches.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Source bytes that decodeChunk walks to build method names.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Only its low two bits are used: 110 and 3 gives 2, so the first name lookup passes 2 and
         * 0 to decodeChunk.
         */
        private val encodedLength: Int = 110
        /**
         * These three constants are each masked with the same 64-bit value and mixed into every
         * output character.
         */
        private val xorChar: Char = '\u5981'
        private val xorInt: Int = 1492241869
        private val xorLong: Long = 8205551751029217665L

        // Decodes an obfuscated string; helper methods are looked up reflectively and cached.
        @JvmStatic
        private fun decryptString(
            key: Char,
            seed: CharArray,
            table: CharArray,
            shift: Int,
            encoded: CharArray,
            dest: Array<Any?>,
        ) {
            // Any Throwable raised while decoding is passed on through rethrow.
            try {
                val unused = 2 % 2
                val state = CipherState()
                // Copies keep the caller's arrays unchanged; the code requires at least one seed
                // element and three table elements, or the writes below throw
                // ArrayIndexOutOfBoundsException.
                val seedCopy = CharArray(seed.size)
                val tableCopy = CharArray(table.size)
                System.arraycopy(seed, 0, seedCopy, 0, seed.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
                tableCopy[2] = (tableCopy[2].code + shift).toChar()
                val decoded = CharArray(encoded.size)
                state.position = 0
                // state.position is the output index and advances only at the end of each
                // iteration, after the new character has been written.
                while (state.position < encoded.size) {
                    val counter = slotB + 95
                    slotA = counter % 128
                    val parity = counter % 2
                    val firstIndex: Int
                    val secondIndex: Int
                    try {
                        // On the first use the holder class is loaded from three computed values
                        // and the method name comes from decodeChunk; later calls reuse the Method
                        // stored under the same fixed key.
                        var cached = ReflectionCache.methodCache[1264827685]
                        if (cached == null) {
                            val holderClass = ReflectionCache.loadClass(
                                14 - (KeyEvent.getMaxKeyCode() shr 16),
                                971 - TextUtils.indexOf("", "", 0),
                                KeyEvent.keyCodeFromString("").toChar(),
                            ) as Class<*>
                            val first = (encodedLength and 3).toByte()
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChunk(first.toShort(), second.toShort(), second, name)
                            cached = holderClass.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methodCache[1264827685] = cached
                        }
                        // The returned int indexes tableCopy, so it must lie within the table's
                        // bounds.
                        firstIndex = (cached as Method).invoke(null, state) as Int
                        var cachedSecond = ReflectionCache.methodCache[1116259111]
                        if (cachedSecond == null) {
                            val offset = 39 - (KeyEvent.getMaxKeyCode() shr 16)
                            val minVolume = AudioTrack.getMinVolume()
                            val holderClass = ReflectionCache.loadClass(
                                offset,
                                524 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChunk(first.toShort(), second.toShort(), second, name)
                            cachedSecond = holderClass.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methodCache[1116259111] = cachedSecond
                        }
                        secondIndex = (cachedSecond as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Reflective calls wrap the helper's exception; throwing the cause
                        // surfaces the original exception, and the wrapper itself is rethrown only
                        // when it has no cause.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The seed is read cyclically by position modulo 4, so position 5 reads
                    // seedCopy[1].
                    val mixed = seedCopy[state.position % 4].code * 32718
                    val tableChar = tableCopy[firstIndex]
                    try {
                        // Arguments are the state, the mixed seed value and the table character
                        // code, matching the (Object, int, int) signature resolved below; the
                        // return value is discarded.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = tableChar.code
                        args[1] = mixed
                        args[0] = state
                        var cached = ReflectionCache.methodCache[-1432081152]
                        if (cached == null) {
                            val offset = 23 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val holderClass = ReflectionCache.loadClass(
                                offset,
                                308 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeChunk(first.toShort(), second.toShort(), second, name)
                            cached = holderClass.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methodCache[-1432081152] = cached
                        }
                        (cached as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Reads tableCopy at firstIndex again, the same entry used in the previous
                    // step, and combines it with the seed entry at secondIndex.
                    val mixedSecond = seedCopy[secondIndex].code * 32718
                    val tableCharSecond = tableCopy[firstIndex]
                    val nextChar: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tableCharSecond.code
                        args[0] = mixedSecond
                        var cached = ReflectionCache.methodCache[350408302]
                        if (cached == null) {
                            cached = (ReflectionCache.loadClass(
                                Color.red(0) + 33,
                                130 - TextUtils.indexOf("", '0'),
                                (View.MeasureSpec.getSize(0) + 18515).toChar(),
                            ) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[350408302] = cached
                        }
                        nextChar = (cached as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Writing back into both working arrays at secondIndex makes each later
                    // character depend on the ones decoded before it.
                    tableCopy[secondIndex] = nextChar
                    seedCopy[secondIndex] = state.current
                    val position = state.position
                    val encodedChar = encoded[state.position]
                    // The output character is the seed entry xor the encoded character xor the
                    // three masked constants, truncated to 16 bits.
                    decoded[position] =
                        ((seedCopy[secondIndex].code xor encodedChar.code).toLong() xor
                                (xorLong xor 0x71dff9d7ba2e5981L) xor
                                (xorInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                                (xorChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                            .toInt()
                            .toChar()
                    state.position++
                    val nextCounter = slotA + 81
                    slotB = nextCounter % 128
                    val nextParity = nextCounter % 2
                }
                dest[0] = String(decoded)
            } catch (undeclared: Throwable) {
                // Because rethrow is declared to return Nothing, this form compiles for any
                // Throwable, checked or not, and the original exception object is preserved.
                throw rethrow(undeclared)
            }
        }

        /**
         * Builds a byte string of length 1 - third * 2 and decodes it as ISO-8859-1, so each byte
         * becomes one character.
         */
        @JvmStatic
        private fun decodeChunk(
            first: Short,
            second: Short,
            third: Byte,
            dest: Array<Any?>,
        ) {
            val data = encodedBytes
            // The starting byte value and the read index depend only on the first and second
            // arguments.
            var value = 116 - first * 3
            var index = 3 - second * 2
            val length = 1 - third * 2
            val result = ByteArray(length)
            var position: Int
            if (data == null) {
                value = -value + index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                // index is incremented before each read, so the first byte taken from data is at
                // the starting index plus one.
                index++
                result[position] = value.toByte()
                // With third = 0 the length is 1, so exactly one byte is stored and the method
                // returns before reading data.
                if (next == length) {
                    dest[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the running value minus the next data byte; toByte keeps
                // only the low 8 bits.
                value = -data[index] + value
                position = next
            }
        }

        /**
         * Declared to return Nothing, so a call site can write throw rethrow(x) and the compiler
         * treats that path as ending there.
         */
        @JvmStatic
        private fun rethrow(thrown: Throwable): Nothing = throw thrown
    }
}
