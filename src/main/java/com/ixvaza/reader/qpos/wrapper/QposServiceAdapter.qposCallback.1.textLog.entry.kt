/*
 * Logs a piece of text as sensitive data on a LogElement, under a label decoded at call time.
 * invoke steps the shared counters and calls logText, which builds the label with decodeChars and
 * passes it with the text to logSensitive. decodeChars first maps the companion's char table
 * through a reflected helper, then gets a shift amount from the key through another helper. It
 * then turns the input values into chars, reading from last to first. decodeName supplies the
 * method names for those reflective lookups, which are cached in ReflectionCache.methods under
 * fixed int keys.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.DecodeState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * Logs the text as sensitive data on the log element.
 */
internal class `QposServiceAdapter$qposCallback$1$textLog$entry`(private val text: String) : ArityLambda(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val step = counterB + 111
        counter = step % 128
        // counterB starts at 1 and is only set to an even counter plus 89 mod 128, which is odd,
        // so step = counterB + 111 is always even and parity is 0; the first call gives step 112.
        val parity = step % 2
        logText(p1 as LogElement)
        if (parity != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    private fun logText(element: LogElement) {
        val step = counter + 89
        counterB = step % 128
        Intrinsics.checkNotNullParameter(element, "")
        // For any scroll delay below 65536 the shift yields 0, so offset is 127.
        val offset = 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val encoded = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeChars(offset, encoded, null, null, out)
        // logSensitive receives the interned label and the text unchanged.
        element.logSensitive((out[0] as String).intern(), text)
        // counter ends as (counterB + 19) mod 128; on the first call counterB is (112 + 89) mod
        // 128 = 73, so counter becomes 92.
        val next = counterB + 19
        counter = next % 128
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 111
        private var dispatchIndex: Int = 0
        private var dispatchNext: Int = 1
        private var counter: Int = 0
        private var counterB: Int = 1
        /**
         * decodeChars maps a local copy of table on each call and never writes table back, so
         * every call starts from the same chars.
         */
        private var table: CharArray = CharArray(0)
        /**
         * flagA and flagB are never reassigned in this file, so flagA stays true and decodeChars
         * always returns from its first branch; the chars and codes arguments, which logText
         * passes as null, are only dereferenced in the later branches.
         */
        private var flagB: Boolean = true
        /**
         * key goes through a reflected Int-to-Int helper to give the shift applied to every output
         * char.
         */
        private var key: Int = -5208769
        private var flagA: Boolean = true

        // Maps the encoded values through the char table, read back to front.
        private fun decodeChars(offset: Int, bytes: ByteArray, chars: CharArray?, codes: IntArray?, out: Array<Any?>) {
            // state carries length and index for the loops; only the last loop increments index
            // itself, and the others rely on the reflected call that receives state.
            val state = DecodeState()
            var alphabet = table
            if (alphabet != null) {
                val length = alphabet.size
                val decoded = CharArray(length)
                // Every table char goes through the reflected one-int helper, and the mapped copy
                // replaces alphabet for this call only.
                for (position in 0 until length) {
                    val c = alphabet[position]
                    val mapped = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methods.get(398342046)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                11 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 74,
                                (ExpandableListView.getPackedPositionType(0L) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = mapped
                }
                alphabet = decoded
            }
            // The shift is computed once, before any char is produced, so all chars of one call
            // share it.
            val currentKey = key
            val shift = try {
                val args = arrayOf<Any?>(currentKey)
                var method = ReflectionCache.methods.get(-648424628)
                // This uses the same cache-on-miss pattern as the table helper: load the class,
                // build the name with decodeName (second = 0, starting value 101), and store the
                // one-int method under this key.
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        AndroidCharacter.getMirror('0').code - 44,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1435,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second, second, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause of the InvocationTargetException surfaces the helper's own
                // exception.
                throw e.cause ?: e
            }
            if (flagA) {
                state.length = bytes.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // dispatchNext starts at 1 and is only written in the flagB branch, which is
                    // never reached here, so step is 48, which is even, and the else branch runs
                    // for each byte.
                    val step = dispatchNext + 47
                    dispatchIndex = step % 128
                    if (step % 2 != 0) {
                        result[state.index] =
                            (alphabet[bytes[state.length ushr 1 shr state.index] % offset].code shr shift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(-1829869348)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    4 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1489,
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // first = 0, second = 1 and third = 0 give a one-char name from
                                // starting value 99.
                                decodeName(first.toInt(), second, (second - 1).toByte(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Bytes are read from last to first; each is added to offset to index
                        // alphabet, and shift is subtracted from the char found. For example, with
                        // offset 127 and a byte of -100, the index is 27.
                        result[state.index] =
                            (alphabet[bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                        // This reflected call is the only step in this loop that changes
                        // state.index, so the loop ends only through it.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(-1829869348)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getTapTimeout() shr 16),
                                    TextUtils.indexOf("", '0') + 1490,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second, (second - 1).toByte(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val next = dispatchNext + 3
                    dispatchIndex = next % 128
                }
                // The method returns straight after building the string, so the flagB and codes
                // paths below are skipped.
                out[0] = String(result)
                return
            }
            if (flagB) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // This is the same reversed read, but from chars, with offset subtracted
                    // instead of added.
                    result[state.index] =
                        (alphabet[chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1488,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, (second - 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decodedText = String(result)
                val next = dispatchIndex + 89
                dispatchNext = next % 128
                out[0] = decodedText
                return
            }
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Integer codes are read back to front and reduced by offset to index alphabet;
                // this loop moves the index itself.
                result[state.index] =
                    (alphabet[codes[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds a short member name from the encoded bytes.
        private fun decodeName(first: Int, second: Byte, third: Byte, out: Array<Any?>) {
            // shiftLength is first * 3, so with first = 0 the result is one byte and last is 0;
            // position starts at 4 + 3 * third and value at 101 - 2 * second.
            val shiftLength = first * 3
            var position = third * 3 + 4
            val source = encodedBytes
            var value = 101 - second * 2
            val result = ByteArray(1 - shiftLength)
            val last = 0 - shiftLength
            var index = 0
            if (source == null) {
                position++
                value += last
            }
            // The first byte is written before any source read, and the loop stops when index
            // reaches last, so a one-byte name never touches encodedBytes.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the char with its unsigned value.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                val next = source[position]
                position++
                value += next
            }
        }
    }
}
