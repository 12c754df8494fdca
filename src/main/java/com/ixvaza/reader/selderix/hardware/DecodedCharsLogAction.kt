/*
 * Supplies a log action that rebuilds one string by running 16 rounds over each pair of chars,
 * then writes the interned string to the given LogElement. invoke passes the element to
 * logDecoded, which picks the result length from the parity of a counter, calls decryptChars and
 * logs element zero of a one-slot result array. decryptChars resolves its two round steps and its
 * pair-advancing step through ReflectLookup. Each Method is cached under a fixed int key, so the
 * class lookup and decodeName run only on a cache miss. The four key chars are set by initKeys
 * from the init block, before any call to invoke.
 */
package com.ixvaza.reader.selderix.hardware

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeState
import support.ReflectLookup
import java.lang.reflect.Method

/**
 * A singleton function object, so it fits wherever a (LogElement) -> Unit is expected; its
 * counters are object-wide state shared by every call, with no synchronization.
 */
internal object DecodedCharsLogAction : (LogElement) -> Unit {

    // Source bytes from which reflected method names are rebuilt.
    private val nameData = byteArrayOf()

    // Counters driving the obfuscator's opaque predicates.
    private var decodeCursorA = 0
    private var decodeCursorB = 1

    /**
     * Kept in 0..127 by the modulo 128 steps in init, invoke and logDecoded.
     */
    private var cursorA = 0
    private var cursorB = 1

    /**
     * Key chars for the rounds: key0 and key2 feed the shift-left terms, while key1 and key3 go to
     * the reflected round steps; all stay zero until initKeys runs.
     */
    private var key0 = '\u0000'
    private var key1 = '\u0000'
    private var key2 = '\u0000'
    private var key3 = '\u0000'

    /**
     * The keys must be set before decryptChars first runs, since every round reads them directly.
     */
    init {
        initKeys()
        cursorB = (cursorA + 25) % 128
    }

    override fun invoke(e: LogElement) {
        cursorA = (cursorB + 65) % 128
        logDecoded(e)
        cursorA = (cursorB + 11) % 128
    }

    private fun logDecoded(e: LogElement) {
        // The parity of count picks the result length: with cursorA at 0, count is 109 and odd, so
        // the else branch passes View.resolveSize(0, 0) + 18, which is 18 because an unspecified
        // measure spec returns the requested size.
        val count = cursorA + 109
        cursorB = count % 128
        val decode = arrayOfNulls<Any>(1)
        if (count % 2 == 0) {
            decryptChars(59 shr View.resolveSize(0, 1), charArrayOf(), decode)
        } else {
            decryptChars(View.resolveSize(0, 0) + 18, charArrayOf(), decode)
        }
        // decryptChars leaves its result in decode[0]; intern returns the pooled instance of that
        // string, and that instance is logged.
        e.log((decode[0] as String).intern())
        val next = cursorA + 101
        cursorB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Internal, so other code in the module can also set the keys to these values, not only init.
     */
    internal fun initKeys() {
        key3 = '\uaed7'
        key0 = '\u119b'
        key1 = '\u5048'
        key2 = '\u63c7'
    }

    // Decodes an obfuscated string with a 16-round cipher over char pairs; the round steps are resolved by reflection.
    private fun decryptChars(arrayEncripted: Int, array1: CharArray, decode: Array<Any?>) {
        // state.index walks the input; each pass of the outer loop handles the chars at index and
        // index + 1.
        val state = DecodeState()
        // The buffer is as long as the input; arrayEncripted, despite its name, is the number of
        // leading chars kept in the result.
        val decodeChard = CharArray(array1.size)
        state.index = 0
        val sumMaxSize = CharArray(2)
        // Reads index and index + 1, so the input length has to be even, or the second read throws
        // ArrayIndexOutOfBoundsException.
        while (state.index < array1.size) {
            sumMaxSize[0] = array1[state.index]
            sumMaxSize[1] = array1[state.index + 1]
            // Running sum: it starts at 58224 and drops by 40503 after each round, so round two
            // uses 17721 and round three uses -22782.
            var sumMaxSizeLong = 58224
            var sub15 = 0
            while (sub15 < 16) {
                decodeCursorB = (decodeCursorA + 101) % 128
                val right = sumMaxSize[1]
                val left = sumMaxSize[0]
                // The left-half term is (left + sum) xor ((left shl 4) + key0 masked with a fixed
                // 64-bit constant); toInt().toChar() keeps only the low 16 bits of that masked
                // key.
                val mixedLeft = (left.code + sumMaxSizeLong) xor
                        ((left.code shl 4) + (key0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val firstKey = key1
                // The round step gets right, the two left-derived terms and key1, in that argument
                // order, and returns the new right char.
                val newRight = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = firstKey.code
                    args[2] = shiftedLeft
                    args[1] = mixedLeft
                    args[0] = right.code
                    // On a cache miss the class is found through ReflectLookup and the method name
                    // is rebuilt, then the Method is stored under the same key.
                    var method: Any? = ReflectLookup.cache[-1727891620]
                    if (method == null) {
                        val type = ReflectLookup.findClass(
                            13 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1501,
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With first at 0, decodeName builds a name of first * 2 + 1 = 1 byte.
                        decodeName(first, second, (-second).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectLookup.cache[-1727891620] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Unwraps InvocationTargetException, so callers see the exception the
                    // reflected method threw rather than the reflection wrapper.
                    throw t.cause ?: t
                }
                // The new right is stored before the second half-round, so the left update uses
                // this round's right value.
                sumMaxSize[1] = newRight
                val currentLeft = sumMaxSize[0]
                // Same mixing as the left half, now on the new right with key2, while key3 goes to
                // the step.
                val mixedRight = (newRight.code + sumMaxSizeLong) xor
                        ((newRight.code shl 4) + (key2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val secondKey = key3
                val newLeft = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = secondKey.code
                    args[2] = shiftedRight
                    args[1] = mixedRight
                    args[0] = currentLeft.code
                    // Same cache key as the first half-round, so both halves share one reflected
                    // Method.
                    var method: Any? = ReflectLookup.cache[-1727891620]
                    if (method == null) {
                        val type = ReflectLookup.findClass(
                            KeyEvent.keyCodeFromString("") + 13,
                            1500 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second, (-second).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectLookup.cache[-1727891620] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                sumMaxSize[0] = newLeft
                // Changing the sum after each round gives each of the 16 rounds a different
                // additive term.
                sumMaxSizeLong -= 40503
                sub15++
            }
            // Both chars of the pair go back to their source positions only after all 16 rounds.
            decodeChard[state.index] = sumMaxSize[0]
            decodeChard[state.index + 1] = sumMaxSize[1]
            // Advances the state to the next char pair.
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = ReflectLookup.cache[632818852]
                if (method == null) {
                    val type = ReflectLookup.findClass(
                        57 - Gravity.getAbsoluteGravity(0, 0),
                        ExpandableListView.getPackedPositionType(0L) + 1543,
                        TextUtils.indexOf("", "").toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second, (second - 1).toByte().toInt(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectLookup.cache[632818852] = method
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            decodeCursorB = (decodeCursorA + 41) % 128
        }
        val result = String(decodeChard, 0, arrayEncripted)
        val count = decodeCursorA + 81
        decodeCursorB = count % 128
        if (count % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        decode[0] = result
    }

    // Rebuilds a reflected method name from nameData.
    private fun decodeName(first: Byte, second: Byte, offset: Int, out: Array<Any?>) {
        // Builds first * 2 + 1 bytes: the first byte is second * 4 + 107, and each later byte
        // subtracts the next nameData byte, read from offset + 5 onward.
        var position = offset + 4
        val length = first * 2 + 1
        val data = nameData
        var value = second * 4 + 107
        val bytes = ByteArray(length)
        var index = 0
        if (data == null) {
            value = length + -position
        }
        while (true) {
            position++
            bytes[index] = value.toByte()
            if (++index == length) {
                // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars as
                // bytes.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += -data[position]
        }
    }
}
