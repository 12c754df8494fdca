/*
 * Writes four labelled entries to a log element, one for each constructor value, with each label
 * produced by decodeString from a length argument taken from a platform call. decodeString seeds a
 * char array through CipherCursor, then rewrites it char by char through two static methods found
 * by reflection and cached in ReflectionRegistry.methodCache under fixed keys. The first of those
 * methods is looked up by a name built in decodeName.
 */
package com.ixvaza.reader.selderix.hardware

import android.os.Parcel
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherCursor
import support.ReflectionRegistry

internal class ParcelFieldsLogger(
    private val value: Int, private val firstParcel: Parcel?, private val secondParcel: Parcel?,
    private val index: Int,
): Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logFields(element)
    }

    /**
     * Each entry is a label followed by its value; StringBuilder.append prints a null parcel as
     * the text null, so a missing parcel is still logged.
     */
    private fun logFields(element: LogElement) {
        val fieldValue = this.value
        val builder = StringBuilder()
        val i1 = android.os.Process.myPid() shr 22
        val out = arrayOfNulls<Any>(1)
        decodeString(i1, CharArray(0), out)
        element.log(builder.append((out[0] as String).intern()).append(fieldValue).toString())

        val parcelA = this.firstParcel
        val builder1 = StringBuilder()
        val resolveSize = View.resolveSize(0, 0)
        val out1 = arrayOfNulls<Any>(1)
        decodeString(resolveSize, CharArray(0), out1)
        element.log(builder1.append((out1[0] as String).intern()).append(parcelA).toString())

        val parcelB = this.secondParcel
        val builder2 = StringBuilder()
        val i2 = ViewConfiguration.getScrollBarSize() shr 8
        val out2 = arrayOfNulls<Any>(1)
        decodeString(i2, CharArray(0), out2)
        element.log(builder2.append((out2[0] as String).intern()).append(parcelB).toString())

        val fieldIndex = this.index
        val builder3 = StringBuilder()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Maps the thread CPU time to -1, 0 or 1 by sign and then subtracts one, so a time of 250
        // ms gives 1 - 1 = 0 and a time of zero gives -1.
        val i3 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1
        val out3 = arrayOfNulls<Any>(1)
        decodeString(i3, CharArray(0), out3)
        element.log(builder3.append((out3[0] as String).intern()).append(fieldIndex).toString())
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 121
        private var keyBase: Long = -7994041320140522373L

        // Expands the chars with the key, rewrites each char after the first four and keeps the rest
        private fun decodeString(len: Int, chars: CharArray, callback: Array<Any?>) {
            val cursor = CipherCursor()
            val decoded = CipherCursor.seed(keyBase xor 0x6b41b274e570c68dL, chars, len)
            // Starting at 4 keeps the first four chars as a repeating xor source, and the loop
            // ends only when the reflected step call below moves cursor.index forward.
            cursor.index = 4
            while (cursor.index < decoded.size) {
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each char is xored with one of the first four in rotation: at index 6,
                // decoded[6] xor decoded[2] is sent with offset 2 and the unmasked keyBase.
                val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val base = keyBase
                val charValue = try {
                    // The Method is resolved once and cached under a fixed int key, so later
                    // iterations and later calls skip class resolution and getMethod.
                    var method = ReflectionRegistry.methodCache.get(-1235113930)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val complexToFloat1 = TypedValue.complexToFloat(0)
                        val mixClass = ReflectionRegistry.resolveClass(
                            4 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            1435 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1).toChar()) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        // All three arguments are zero, so decodeName yields a one-char name; the
                        // mixing method takes three longs and its result is cast to Char.
                        decodeName(b.toShort(), b1.toInt(), b1.toInt(), name)
                        method = mixClass.getMethod(name[0] as String,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, offset, base) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a failure in InvocationTargetException, so its cause is
                    // rethrown to expose the original error; a throwable with no cause is rethrown
                    // as is.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    var method = ReflectionRegistry.methodCache.get(234402381)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionRegistry.resolveClass(
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 10,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 174,
                            (ExpandableListView.getPackedPositionGroup(0L) + 725).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars; if the decoded array held fewer than four, this String
            // constructor would throw.
            callback[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a short name from the encoded bytes
        private fun decodeName(len: Short, shift: Int, page: Int, dst: Array<Any?>) {
            val bytes = encodedBytes
            // The name has 1 - 2 * len bytes: the first is 122 - 2 * shift, and each later byte is
            // the previous one minus the encoded byte at the next position.
            var prev = 122 - shift * 2
            val byteLen = 1 - len * 2
            var pos = 4 - page * 3
            val buf = ByteArray(byteLen)
            var v = 0
            while (true) {
                buf[v] = prev.toByte()
                // With the all-zero call above, byteLen is 1, so this returns after storing only
                // the starting value and encodedBytes is never read.
                if (++v == byteLen) {
                    dst[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                prev += -bytes[pos]
                pos++
            }
        }
    }
}
