/*
 * Writes one log line made of a decoded prefix followed by the server response's string form.
 * decodeChars rebuilds the prefix on every call. It maps a slice of charTable through a
 * per-character function that is invoked by reflection with perfMetricKey and a key char, then
 * turns the results into chars. Each reflective helper looks up its Method in ReflectionCache
 * under a fixed id. On a miss it loads the owner class, gets the method name from decodeBytes and
 * caches the Method, so later calls skip the lookup.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse

import java.lang.reflect.Method

import support.DecodeCursor
import support.ReflectionCache

internal class ServerTlvResponseLogger(private var response: ServerTlvResponse) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        writeLog(element = element)
    }

    private fun writeLog(element: LogElement) {
        // decodeChars returns nothing, so this single-slot array receives the decoded string.
        val out = arrayOfNulls<Any>(1)
        decodeChars(
            -1 - ExpandableListView.getPackedPositionChild(0L),
            (Process.myPid() shr 22) + 12,
            (ImageFormat.getBitsPerPixel(0) + 30392).toChar(),
            out
        )
        // intern() returns the pooled instance of the prefix, and the response is appended through
        // its toString.
        element.log(StringBuilder().append((out[0] as String).intern()).append(response).toString())
    }

    companion object {

        @JvmStatic
        private fun decodeChars(start: Int, length: Int, key: Char, out: Array<Any?>) {
            // The loop index lives in cursor.position and the code here never increments it, so
            // both loops rely on invokePerfMetric_1 to move the position forward.
            val cursor = DecodeCursor()
            // The first pass stores the transformed codes as longs. The second narrows each one to
            // Int and then to Char, keeping only the low 16 bits.
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                // This reads charTable at start plus the position, so start + length must not
                // exceed the table size or an ArrayIndexOutOfBoundsException is thrown.
                val charValue = invokePerfMetric(charTable[start + cursor.position].code)
                values[index] = invokePerfMetric(charValue, cursor.position.toLong(), perfMetricKey, key.code)
                invokePerfMetric_1(cursor)
            }
            val charArray = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                charArray[cursor.position] = values[cursor.position].toInt().toChar()
                invokePerfMetric_1(cursor)
            }
            out[0] = String(charArray)
        }

        private fun invokePerfMetric(charCode: Int): Long {
            try {
                // This is a cached Method under a fixed id. On a miss it is resolved once and then
                // stored for later calls.
                var method = ReflectionCache.methods.get(-1345157123)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        Process.getGidForName("") + 55,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1047,
                        (Process.getGidForName("") + 1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 1, name)
                    // This resolves a public method that takes one int. Because it is invoked with
                    // a null receiver, it must be static.
                    method = owner.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionCache.methods.put(-1345157123, method)
                }
                return (method as Method).invoke(null, charCode) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the original error.
                // A failure that has no cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        private fun invokePerfMetric(charValue: Long, index: Long, key: Long, seed: Int): Long {
            try {
                var method = ReflectionCache.methods.get(755399885)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        4 - TextUtils.indexOf("", "", 0),
                        View.MeasureSpec.getSize(0) + 1620,
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, name)
                    method = owner.getMethod(
                        name[0] as String,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        Integer.TYPE
                    )
                    ReflectionCache.methods.put(755399885, method)
                }
                // The arguments are boxed for reflection and the result is cast to Long, so a null
                // or non-Long return fails here.
                return (method as Method).invoke(null, charValue, index, key, seed) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun invokePerfMetric_1(cursor: DecodeCursor) {
            try {
                var method = ReflectionCache.methods.get(-688781509)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = ReflectionCache.loadClass(
                        18 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        935 - Color.blue(0),
                        Color.argb(0, 0, 0, 0).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 2, name)
                    // The method is looked up with two Object parameters, so the same cursor is
                    // passed for both.
                    method = owner.getMethod(
                        name[0] as String,
                        java.lang.Object::class.java,
                        java.lang.Object::class.java
                    )
                    ReflectionCache.methods.put(-688781509, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        @JvmStatic
        private fun decodeBytes(count: Short, offset: Short, base: Byte, out: Array<Any?>) {
            val table = stringTable
            // Reading starts at index offset*2+4 of stringTable. The first output byte is 68 minus
            // base, before any step is added.
            var index = offset * 2 + 4
            var value = 68 - base
            // For count 0 the length is 1, so the loop stores the start value and returns before
            // reading stringTable.
            val length = count * 4 + 1
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                // Each output byte is the running sum truncated to 8 bits. Steps are signed bytes,
                // so the sum can go down as well as up.
                bytes[position] = value.toByte()
                if (++position == length) {
                    // each byte becomes a char with a zero high byte
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val step = table[index]
                index++
                value += step
            }
        }

        private var charTable: CharArray = charArrayOf()
        /**
         * This is passed as the third argument of the per-character transform call in decodeChars.
         */
        private var perfMetricKey: Long = -231359734418697460L
        private val stringTable: ByteArray = byteArrayOf()
    }
}
