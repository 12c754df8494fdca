/*
 * Logs a decoded message together with a held ReaderInfo to whichever LogElement the function is
 * given. invoke hands the element to logReaderInfo, which calls decode with an offset and a byte
 * array, interns the text, and logs it with the info. decode first rebuilds the encoded character
 * table char by char through a reflectively loaded helper. It then gets an int key from decodeKey
 * through a second helper and maps each input value, read in reverse order, to a table char minus
 * that key. Helper methods are cached in ReflectionSupport.methodCache under fixed keys, and the
 * companion's counters are shared by every instance without locking.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.LambdaBase as FunctionBase
import support.IndexRange
import kotlin.jvm.internal.Intrinsics
import support.ReflectionSupport
import kotlin.Unit

/**
 * Keeps one ReaderInfo and attaches it to every message. The LogElement comes from the caller on
 * each call and is not stored.
 */
internal class MposReaderInfoLogger internal constructor(private val info: ReaderInfo) : FunctionBase(1),
    Function1<LogElement, Unit> {
    /**
     * Starting from invokeStateA = 0, the sums run 0 + 19 = 19, then 19 + 73 = 92, then 19 + 3 =
     * 22, which is even, then 22 + 59 = 81, which is odd. Neither throw fires, and each call adds
     * 22 to invokeStateA modulo 128, so it stays even in single-threaded use.
     */
    override fun invoke(p1: LogElement): Unit {
        2 % 2
        val firstStep = invokeStateA + 19
        invokeStateB = firstStep % 128
        firstStep % 2
        logReaderInfo(p1)
        val result = Unit
        val secondStep = invokeStateA + 59
        invokeStateB = secondStep % 128
        if (secondStep % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun logReaderInfo(element: LogElement) {
        2 % 2
        val firstStep = invokeStateB + 73
        invokeStateA = firstStep % 128
        firstStep % 2
        // Throws NullPointerException if a Java caller passes null despite the non-null parameter
        // type.
        Intrinsics.checkNotNull(element, "")
        // getKeyRepeatDelay is in milliseconds, so any delay below 65536 shifts to 0 and the
        // offset is 127.
        val offset = 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val bytes = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        // Only the byte array is supplied, so this call relies on decode taking the byte path,
        // which it does while useByteInput stays true.
        decode(offset, bytes, null, null, out)
        // The interned text is logged with the ReaderInfo as the second argument.
        element.log((out[0] as java.lang.String).intern(), info)
        val secondStep = invokeStateB + 3
        invokeStateA = secondStep % 128
        if (secondStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameData = byteArrayOf()
        private const val NAME_SEED = 246
        private var decodeStateA = 0
        private var decodeStateB = 1
        private var invokeStateA = 0
        private var invokeStateB = 1
        /**
         * decode never writes back to this array, so the char-by-char rebuild runs again on every
         * call.
         */
        private var encodedChars = charArrayOf()
        /**
         * These flags choose decode's input: useByteInput is checked first, then useCharInput. The
         * int path runs only when both are false.
         */
        private var useCharInput = true
        /**
         * Never used as is. decode passes it through a helper and subtracts the returned int from
         * every output char.
         */
        private var decodeKey = -5208724
        private var useByteInput = true

        // Decodes a string from one of the index arrays through the encoded character table.
        private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            2 % 2
            // The length and the current index live in one IndexRange object, so the reflective
            // helper can advance the index.
            val range = IndexRange()
            var table = encodedChars
            // The rebuild fills a fresh array the same size as encodedChars and leaves the
            // original untouched.
            if (table != null) {
                val firstStep = decodeStateA + 37
                decodeStateB = firstStep % 128
                val size: Int
                val decodedTable: CharArray
                if (firstStep % 2 == 0) {
                    size = table.size
                    decodedTable = CharArray(size)
                } else {
                    size = table.size
                    decodedTable = CharArray(size)
                }
                var position = 0
                while (position < size) {
                    val loopStep = decodeStateB + 45
                    decodeStateA = loopStep % 128
                    if (loopStep % 2 != 0) {
                        val encoded = table[position]
                        val decodedChar = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = ReflectionSupport.methodCache.get(398342046)
                            if (method == null) {
                                // Both parity branches use the same cache key, so whichever branch
                                // runs first fills the cache for the other.
                                method = (ReflectionSupport.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                        shr 16) + 10, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 74,
                                        (Color.red(0) + 31282).toChar()) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionSupport.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The helper turns one char code into its decoded Char, stored at the same
                        // position.
                        decodedTable[position] = decodedChar
                        position %= 1
                    } else {
                        val encoded = table[position]
                        val decodedChar = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = ReflectionSupport.methodCache.get(398342046)
                            if (method == null) {
                                method = (ReflectionSupport.loadClass(TextUtils.indexOf("", '0', 0, 0)
                                        + 11, (ViewConfiguration.getJumpTapTimeout() shr 16) + 74,
                                        ((ViewConfiguration.getTapTimeout() shr 16) + 31282).toChar()) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionSupport.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[position] = decodedChar
                        // On this parity the position moves forward by one after each stored char.
                        position++
                    }
                    val lastStep = decodeStateB + 109
                    decodeStateA = lastStep % 128
                    lastStep % 2
                }
                // From here every input path indexes the rebuilt copy rather than the raw table.
                table = decodedTable
            }
            val key = decodeKey
            // Kotlin's Char minus Int lowers the code point, so every output char is shifted down
            // by this returned key.
            val keyValue = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionSupport.methodCache.get(-648424628)
                if (method == null) {
                    val first = Color.alpha(0) + 4
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val type = ReflectionSupport.loadClass(first,
                            1435 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()) as Class<*>
                    val firstSeed: Byte = 0
                    val secondSeed = firstSeed
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(firstSeed.toShort(), secondSeed, secondSeed.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionSupport.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so the helper's own exception reaches the
                // caller.
                throw e.cause ?: e
            }
            if (useByteInput) {
                // The !! throws NullPointerException if this path runs without a byte array.
                range.length = bytes!!.size
                val decoded = CharArray(range.length)
                range.index = 0
                while (range.index < range.length) {
                    // Input is read back to front: with a length of 3, output 0 comes from
                    // bytes[2]. Each byte, which may be negative, is added to offset, so with
                    // offset 127 a byte of -5 reads table[122].
                    decoded[range.index] = table[bytes[range.length - 1
                            - range.index] + offset] - keyValue
                    // Advances the range index.
                    try {
                        // The loop has no increment of its own. This call, given the same range
                        // twice, is what moves range.index forward.
                        val args = arrayOf<Any?>(range, range)
                        var method = ReflectionSupport.methodCache.get(-1829869348)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = ReflectionSupport.loadClass(5
                                    - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1488,
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar()) as Class<*>
                            val firstSeed: Byte = 1
                            val secondSeed = (firstSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(firstSeed.toShort(), secondSeed, secondSeed.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                val firstStep = decodeStateB + 87
                decodeStateA = firstStep % 128
                val decoded: CharArray
                if (firstStep % 2 != 0) {
                    range.length = chars!!.size
                    decoded = CharArray(range.length)
                    range.index = 1
                } else {
                    range.length = chars!!.size
                    decoded = CharArray(range.length)
                    range.index = 0
                }
                while (range.index < range.length) {
                    // Unlike the byte path, offset is subtracted from the char code before it
                    // indexes the table.
                    decoded[range.index] = table[chars[range.length - 1
                            - range.index].code - offset] - keyValue
                    try {
                        val args = arrayOf<Any?>(range, range)
                        var method = ReflectionSupport.methodCache.get(-1829869348)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = ReflectionSupport.loadClass((if (elapsedRealtimeNanos
                                    < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3,
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1488,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()) as Class<*>
                            val firstSeed: Byte = 1
                            val secondSeed = (firstSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(firstSeed.toShort(), secondSeed, secondSeed.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The int path reverses the input and subtracts offset, as the char path does.
            range.length = ints!!.size
            val decoded = CharArray(range.length)
            range.index = 0
            while (range.index < range.length) {
                val firstStep = decodeStateA + 91
                decodeStateB = firstStep % 128
                firstStep % 2
                decoded[range.index] = table[ints[range.length - 1
                        - range.index] - offset] - keyValue
                // This path advances range.index directly instead of through the reflective
                // helper.
                range.index++
                val secondStep = decodeStateB + 91
                decodeStateA = secondStep % 128
                secondStep % 2
            }
            out[0] = String(decoded)
        }

        /**
         * Builds 1 - sizeSeed * 3 bytes, so only a sizeSeed of 0 gives a positive length. The
         * first byte is 101 - lengthSeed * 2, and each later byte subtracts the next nameData
         * entry. With sizeSeed 0, lastIndex is 0 and the method returns after the first byte
         * without reading nameData.
         */
        private fun decodeMethodName(lengthSeed: Short, sizeSeed: Byte, indexSeed: Short, out: Array<Any?>) {
            val scaledSize = sizeSeed * 3
            val data = nameData
            var index = 4 - indexSeed * 2
            var value = 101 - lengthSeed * 2
            val bytes = ByteArray(1 - scaledSize)
            val lastIndex = 0 - scaledSize
            var position = -1
            if (data == null) {
                value = index + -value
                index++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    // With hibyte 0, each byte becomes the char with the same unsigned value, from
                    // 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -data[index]
                index++
            }
        }
    }
}
