/*
 * Logs a fixed message, together with the ReaderInfo given at construction, each time this
 * function object is called with a LogElement. invoke hands off to log, which builds the message
 * text with decodeString and passes it and readerInfo to LogElement.log. decodeString turns each
 * entry of encodedChars into a character through helper methods that are loaded by reflection,
 * named by decodeName and kept in ReflectionSupport.methodCache. Branches are chosen by the parity
 * of companion counters that every instance shares: invokeState and logState pass values to each
 * other, and so do inputState and outputState.
 */
package com.ixvaza.reader.reader

import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import support.IndexHolder as LoopIndex
import support.ReflectionSupport

/**
 * Subclasses Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * (LogElement) -> Unit callback is expected; readerInfo is the only per-instance state.
 */
internal class MposReaderStateHandlerLogReaderInfo internal constructor(
    private val readerInfo: ReaderInfo
) : Lambda<Unit>(1), Function1<LogElement, Unit> {

    override fun invoke(logElement: LogElement) {
        val unused = 2 % 2
        // Worked trace from the initial logState of 1: round is 8, invokeState becomes 8, parity
        // is 0, so log runs and no exception follows.
        val round = logState + 7
        // The modulo keeps the shared counter in 0..127, because both operands stay non-negative.
        invokeState = round % 128
        val parity = round % 2
        log(logElement)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds the message, then logs it with readerInfo; log rewrites logState, which the next
     * invoke reads.
     */
    private fun log(logElement: LogElement) {
        val unused = 2 % 2
        // Continuing the trace, invokeState 8 gives round 19, so logState becomes 19 and the odd
        // parity selects the else branch.
        val round = invokeState + 11
        logState = round % 128
        val parity = round % 2
        val message: String
        if (parity == 0) {
            val start = TextUtils.getOffsetAfter("", 0)
            // Kotlin Int shr uses only the low five bits of the shift count; for example, a count
            // of 92 shifts by 28, and 115 shr 28 is 0.
            val length = 115 shr (ViewConfiguration.getPressedStateDuration() * 92)
            val key = ImageFormat.getBitsPerPixel(0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            // The cast to java.lang.String gives access to intern, so equal messages resolve to
            // one pooled instance.
            message = (out[0] as String as java.lang.String).intern()
        } else {
            val start = TextUtils.getOffsetAfter("", 0)
            val length = 12 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val key = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            message = (out[0] as String as java.lang.String).intern()
        }
        // The same readerInfo object goes to every log call made by this instance.
        logElement.log(message, readerInfo)
    }

    companion object {
        /**
         * Byte table that decodeName reads after its first character.
         */
        private val nameBytes = byteArrayOf()

        private val nameSeed = 194

        /**
         * outputState and inputState feed each other: the first loop of decodeString sets
         * inputState from outputState, and the second sets outputState from inputState.
         */
        private var outputState = 0

        private var inputState = 1

        private var invokeState = 0

        private var logState = 1

        /**
         * Source table indexed by decodeString; each entry read yields one output character.
         */
        private var encodedChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third argument of the second reflective helper for every
         * character.
         */
        private var decodeKey: Long = 9121985110207287588L

        // Decodes an obfuscated string from encodedChars through reflectively loaded helpers.
        private fun decodeString(start: Int, length: Int, key: Char, out: Array<Any?>) {
            // The mutable holder is passed to the third helper in each step, so the helper can act
            // on the same index object that the loop tests.
            val index = LoopIndex()
            val values = LongArray(length)
            index.value = 0
            // No line in this loop increments index.value, so the loop ends only when the
            // reflective call at the end of each step changes it.
            while (index.value < length) {
                val round = outputState + 113
                inputState = round % 128
                // The parity of round picks the branch. The two branches differ in how they index
                // encodedChars and in the arguments used to load the helper classes.
                if (round % 2 == 0) {
                    val slot = index.value
                    // This branch indexes with a left shift, while the other branch adds: for
                    // start 3 and index 2, this branch reads slot 12 and the other reads slot 5.
                    val encoded = encodedChars[start shl index.value]
                    val code: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The cache key is shared by both branches, so whichever branch resolves
                        // the method first stores it, and later characters skip the class load and
                        // the name lookup.
                        var method: Any? = ReflectionSupport.methodCache.get(-1345157123)
                        if (method == null) {
                            val type = ReflectionSupport.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54,
                                TextUtils.indexOf("", "", 0) + 1047,
                                KeyEvent.keyCodeFromString("").toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionSupport.methodCache.put(-1345157123, method)
                        }
                        // The helper is static, because it is invoked with a null receiver; it
                        // takes the character code as an Int and returns a Long.
                        code = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, and e itself is used when there is no cause.
                        throw e.cause ?: e
                    }
                    val position = index.value.toLong()
                    val decodeKey = decodeKey
                    val decoded: Long
                    try {
                        // Combines the per-character code with its position, decodeKey and the
                        // caller's key character, so equal input characters at different positions
                        // can yield different values.
                        val args = arrayOf<Any?>(code, position, decodeKey, key.code)
                        var method: Any? = ReflectionSupport.methodCache.get(755399885)
                        if (method == null) {
                            val type = ReflectionSupport.loadClass(
                                Process.getGidForName("") + 5,
                                View.MeasureSpec.getMode(0) + 1620,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 2, name)
                            method = type.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionSupport.methodCache.put(755399885, method)
                        }
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // slot was captured before the helpers ran, so the value lands at the position
                    // read even if a helper moves index.
                    values[slot] = decoded
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method: Any? = ReflectionSupport.methodCache.get(-688781509)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            // Maps the sign of the float to -1, 0 or 1 before adding 17, in the
                            // same way that the packed-position comparison at 189 maps a Long.
                            val classId = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 17
                            val classOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 935
                            val complexToFloat1 = TypedValue.complexToFloat(0)
                            val type = ReflectionSupport.loadClass(
                                classId,
                                classOffset,
                                (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val slot = index.value
                    val encoded = encodedChars[start + index.value]
                    val code: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method: Any? = ReflectionSupport.methodCache.get(-1345157123)
                        if (method == null) {
                            val type = ReflectionSupport.loadClass(
                                54 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                TextUtils.indexOf("", "", 0, 0) + 1047,
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionSupport.methodCache.put(-1345157123, method)
                        }
                        code = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.value.toLong()
                    val decodeKey = decodeKey
                    val decoded: Long
                    try {
                        val args = arrayOf<Any?>(code, position, decodeKey, key.code)
                        var method: Any? = ReflectionSupport.methodCache.get(755399885)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionSupport.loadClass(
                                4 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                1620 - TextUtils.indexOf("", "", 0),
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 2, name)
                            method = type.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionSupport.methodCache.put(755399885, method)
                        }
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[slot] = decoded
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method: Any? = ReflectionSupport.methodCache.get(-688781509)
                        if (method == null) {
                            val type = ReflectionSupport.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 17,
                                TextUtils.lastIndexOf("", '0', 0) + 936,
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass narrows each Long to a character, after every value has been
            // computed.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // This counter step writes outputState, which the first loop of the next
                // decodeString call reads.
                val round = inputState + 41
                outputState = round % 128
                if (round % 2 != 0) {
                    chars[index.value] = values[index.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method: Any? = ReflectionSupport.methodCache.get(-688781509)
                        if (method == null) {
                            val type = ReflectionSupport.loadClass(
                                16 - ImageFormat.getBitsPerPixel(0),
                                934 - TextUtils.indexOf("", '0', 0),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Narrowing keeps the low 16 bits: for example, 0x10041L becomes Int 65601 and
                // then the char with code 0x41.
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method: Any? = ReflectionSupport.methodCache.get(-688781509)
                    if (method == null) {
                        val type = ReflectionSupport.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 17,
                            935 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0]; log reads it back and casts it to String.
            out[0] = String(chars)
        }

        // Builds a reflective member name from nameBytes; each byte maps to one character.
        private fun decodeName(count: Int, offset: Int, base: Byte, out: Array<Any?>) {
            // A count of 0 gives length 1, so the loop writes the single byte base + 66 and
            // returns before it reads any byte of nameBytes.
            val length = count * 2 + 1
            val bytes: ByteArray? = nameBytes
            // Skips the first four bytes of the table, plus two bytes for each unit of offset.
            var position = offset * 2 + 4
            var value = base + 66
            val result = ByteArray(length)
            var written = 0
            if (bytes == null) {
                value = position + length
                position++
            }
            while (true) {
                // toByte keeps the low 8 bits: a value of 200 is stored as -56, and ISO-8859-1
                // decoding turns it back into the character with code 200.
                result[written] = value.toByte()
                if (++written == length) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has length
                    // characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later character is the previous value plus the next table byte, so the name
                // is built up as a running sum.
                value += bytes!![position]
                position++
            }
        }
    }
}
