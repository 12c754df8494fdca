/*
 * Provides a shared StaticMessageLogger that, when invoked, logs one interned message produced by
 * decodeString. The companion's init block sets the flags and char table through initTables before
 * it creates instance. decodeString reads those flags to choose its input: byte data when
 * useReverseOrder is set, otherwise a char array when useCharTable is set, otherwise an int array.
 * Char mapping, the key offset and cursor stepping all go through static methods that are resolved
 * by reflection and cached in ReflectionRegistry.methodCache, and decodeName supplies the method
 * names.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionRegistry

internal class StaticMessageLogger : Function1<LogElement, Unit> {
    companion object {
        private var cipherKeyOffset: Int = 0
        private var useReverseOrder: Boolean = false
        private var charTable: CharArray = CharArray(0)
        private var useCharTable: Boolean = false
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 199

        @JvmField
        val instance: StaticMessageLogger

        /**
         * The property initializers above run first, so initTables overwrites their defaults
         * before instance is built, and every later decodeString call sees the configured flags.
         */
        init {
            initTables()
            instance = StaticMessageLogger()
        }

        private fun initTables() {
            charTable = CharArray(0)
            useCharTable = true
            cipherKeyOffset = -5208798
            // Both flags end up true, but decodeString tests useReverseOrder first, so only the
            // byte-array path runs and useCharTable has no effect while the other flag stays set.
            useReverseOrder = true
        }

        // Maps the char table, derives the offset and rebuilds the string from the input selected by the flags
        private fun decodeString(key: Int, data: ByteArray?, output: CharArray?, callback: IntArray?, dst: Array<Any?>) {
            val cursor = DecodeCursor()
            var table = charTable
            val mapped = CharArray(table.size)
            // Passes each table char as its code to a cached Int-to-Char method and builds a
            // mapped copy, leaving charTable itself unchanged.
            for (i in table.indices) {
                val c = table[i]
                val charValue = try {
                    var method = ReflectionRegistry.methodCache.get(398342046)
                    if (method == null) {
                        val fadeOffset = 10 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionRegistry.resolveClass(fadeOffset,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 73,
                            (31282 - TextUtils.getOffsetBefore("", 0)).toChar()) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(398342046, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[i] = charValue
            }
            table = mapped

            // cipherKeyOffset is turned into intValue by another cached method, and every decoded
            // char is later lowered by intValue.
            val keyOffset = cipherKeyOffset
            val intValue = try {
                var method = ReflectionRegistry.methodCache.get(-648424628)
                if (method == null) {
                    val offsetClass = ReflectionRegistry.resolveClass(Color.rgb(0, 0, 0) + 16777220,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1436, Color.green(0).toChar()) as Class<*>
                    // encodedLength is odd, so b is 1 and b1 is 0, and decodeName therefore
                    // receives offset 1, len 0 and slot -1.
                    val b = (encodedLength and 1).toByte()
                    val b1 = (b - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt(), name)
                    method = offsetClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Each branch requires its own input to be non-null because the !! fails otherwise,
            // while the other two inputs may be null.
            if (useReverseOrder) {
                val bytes = data!!
                cursor.length = bytes.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Reads the bytes back to front; adding key shifts a signed byte into a
                    // non-negative index, so byte -5 with key 127 gives table[122].
                    result[cursor.position] = table[bytes[cursor.length - 1 - cursor.position] + key] - intValue
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            // The useCharTable branch shares this cache key, so whichever branch
                            // runs first decides which step method is stored.
                            val stepClass = ReflectionRegistry.resolveClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                                1489 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.getOffsetAfter("", 0).toChar()) as Class<*>
                            val b = 0.toByte()
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt(), name)
                            method = stepClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                dst[0] = String(result)
                return
            }

            if (useCharTable) {
                val chars = output!!
                cursor.length = chars.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Walks a char array back to front in the same way, except that key is
                    // subtracted from each char code instead of added.
                    result[cursor.position] = table[chars[cursor.length - 1 - cursor.position].code - key] - intValue
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            val stepClass = ReflectionRegistry.resolveClass(
                                4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                1489 - TextUtils.getTrimmedLength(""),
                                View.MeasureSpec.getMode(0).toChar()) as Class<*>
                            val b = 0.toByte()
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt(), name)
                            method = stepClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                dst[0] = String(result)
                return
            }

            // The int-array path advances the cursor directly instead of through a reflected step
            // method.
            val codes = callback!!
            cursor.length = codes.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                result[cursor.position] = table[codes[cursor.length - 1 - cursor.position] - key] - intValue
                cursor.position++
            }
            dst[0] = String(result)
        }

        // Builds a short name from the encoded bytes
        private fun decodeName(offset: Short, len: Short, slot: Int, dst: Array<Any?>) {
            // The name has len * 4 + 1 bytes: the first is offset * 2 + 99, and each later byte is
            // the previous one minus encodedBytes at the next index, counting from slot + 4.
            val byteLen = len * 4
            var idx = slot + 4
            val bytes = encodedBytes
            var prev = offset * 2 + 99
            val buf = ByteArray(byteLen + 1)
            var i = 0
            while (true) {
                buf[i] = prev.toByte()
                // With len 0, as in every call shown, the loop stops after the first byte and
                // never reads encodedBytes.
                if (i == byteLen) {
                    dst[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                i++
                idx++
                prev = -bytes[idx] + prev
            }
        }
    }

    override operator fun invoke(element: LogElement) {
        addLogEntry(element)
        Unit
    }

    private fun addLogEntry(element: LogElement) {
        val out = arrayOfNulls<Any>(1)
        // Color.red(0) is 0, so key is 127; only data is supplied because, with the flags set by
        // initTables, decodeString reads no other input.
        decodeString(Color.red(0) + 127, byteArrayOf(), null, null, out)
        element.log((out[0] as String).intern())
    }
}
