/*
 * Logs a ServerTlvResponse's tlv as sensitive data on a LogElement, under a label string built at
 * runtime. invoke goes to logElement, which calls logTlv, and logTlv asks decodeString for the
 * label before passing it with response.tlv to logSensitive. decodeString maps a packed character
 * table through helper methods found by reflection, then slices, masks, rotates, reverses and
 * shifts the result, with decodeName supplying the helpers' method names. Resolved Method objects
 * are kept in MethodCache under fixed integer keys, and the companion counters are shared by every
 * instance and call.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import java.lang.reflect.Method
import kotlin.math.sign
import support.DecodeCursor
import support.MethodCache

internal class GardazoHardwareReaderServerTlvLoggerChild(response: ServerTlvResponse) : Function1<LogElement, Unit> {
    private val response: ServerTlvResponse = response

    /**
     * Takes the reverse flag for decodeString from the parity of invokeCounter + 73 and stores
     * that sum modulo 128 in invokeState; with invokeCounter at 0 the sum is 73, which is odd, so
     * the else branch passes true.
     */
    private fun logTlv(element: LogElement) {
        val step = invokeCounter + 73
        invokeState = step % 128
        val parity = step % 2
        // Single-slot out-parameter; decodeString writes the finished label into key[0].
        val key = arrayOfNulls<Any>(1)
        if (parity == 0) {
            decodeString(intArrayOf(), false, byteArrayOf(), key)
        } else {
            decodeString(intArrayOf(), true, byteArrayOf(), key)
        }
        // Interning lets repeated calls share one String instance for the label.
        element.logSensitive((key[0] as String).intern(), this.response.tlv)
    }

    /**
     * Updates invokeState from invokeCounter + 47 before the TLV is logged; invokeCounter is only
     * read, never assigned, in this class.
     */
    private fun logElement(element: LogElement) {
        val i = 2 % 2
        val step = invokeCounter + 47
        invokeState = step % 128
        val parity = step % 2
        logTlv(element)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    public override fun invoke(element: LogElement) {
        logElement(element)
    }

    /**
     * Companion state is shared by every instance and updated on each call, so its values depend
     * on all earlier calls.
     */
    private companion object {
        /**
         * Byte table read by decodeName, where each byte read is added to the running value.
         */
        private val nameTable: ByteArray = byteArrayOf()
        private const val nameBase = 86
        private var decodeCounter = 0
        private var decodeState = 1
        private var invokeCounter = 0
        private var invokeState = 1
        /**
         * Source characters for decodeString; when non-null, each one first passes through a
         * reflected helper before slicing.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Rebuilds a string from the packed character table through reflectively resolved helpers.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // The mask loop tests cursor.index but never increments it itself, so it relies on the
            // helper cached under 470937585, which receives the cursor, to advance it.
            val cursor = DecodeCursor()
            // params holds start, length, shift and rotation in that order; start and length
            // select the slice copied from the mapped table.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            if (source != null) {
                val step = decodeCounter + 17
                decodeState = step % 128
                val size = source.size
                val mapped = CharArray(size)
                // Each character goes through a one-int static helper into a new array of the same
                // size; encodedChars itself is left unchanged and source now points at the copy.
                for (index in 0 until size) {
                    val current = source[index]
                    mapped[index] = try {
                        // The Method is resolved only when the cache has no entry for this key;
                        // later characters and calls reuse it.
                        var method: Any? = MethodCache.cache.get(-647888390)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = MethodCache.loadClass(
                                packedPosition.sign + 4,
                                actionKeyTimeout.sign + 1434,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 2, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the helper's own exception; a failure
                        // with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            // start + length must lie within the mapped table, otherwise arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (mask[cursor.index].toInt() == 1) {
                        val index = cursor.index
                        val current = chars[cursor.index]
                        val value = try {
                            var method: Any? = MethodCache.cache.get(-2099486902)
                            if (method == null) {
                                val realtime = SystemClock.elapsedRealtime()
                                val first = 25 - realtime.sign
                                val second = TextUtils.getOffsetAfter("", 0) + 1335
                                val uptime = SystemClock.uptimeMillis()
                                val type = MethodCache.loadClass(first, second, (1 - uptime.sign).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 3, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.cache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = value
                    } else {
                        val index = cursor.index
                        val current = chars[cursor.index]
                        val value = try {
                            var method: Any? = MethodCache.cache.get(-195520454)
                            if (method == null) {
                                val type = MethodCache.loadClass(
                                    View.combineMeasuredStates(0, 0) + 4,
                                    1473 - (Process.myTid() shr 22),
                                    View.resolveSize(0, 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.cache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = value
                    }
                    // The character just produced becomes previous for the next position, chaining
                    // the pass from left to right.
                    previous = masked[cursor.index]
                    try {
                        var method: Any? = MethodCache.cache.get(470937585)
                        if (method == null) {
                            val type = MethodCache.loadClass(
                                4 - Color.argb(0, 0, 0, 0),
                                1489 - TextUtils.indexOf("", "", 0),
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodCache.cache.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // Rotates left by rotation places: for length 5, rotation 2 and chars abcde, split is
            // 3, so the first two characters land at indexes 3 and 4 and the last three at 0 to 2,
            // giving cdeab; rotation must not exceed length.
            if (rotation > 0) {
                val step = decodeCounter + 39
                decodeState = step % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val step = decodeState + 17
                decodeCounter = step % 128
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    val loopStep = decodeState + 111
                    decodeCounter = loopStep % 128
                    if (loopStep % 2 != 0) {
                        reversed[cursor.index] = chars[cursor.index * length % 0]
                        next = cursor.index
                        continue
                    }
                    // Fills from the far end, so abc becomes cba.
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                chars = reversed
            }
            // Subtracts params[2], the same value as shift, from every character; for example, 'd'
            // with shift 3 becomes 'a'.
            if (shift > 0) {
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    val step = decodeState + 109
                    decodeCounter = step % 128
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    next = cursor.index + 1
                }
            }
            val result = String(chars)
            val step = decodeState + 115
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // The result goes out through out[0], the same out-array convention that decodeName
            // uses.
            out[0] = result
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(first: Int, second: Int, offset: Int, out: Array<Any?>) {
            val table = nameTable
            val doubled = first * 2
            var position = 3 - second * 2
            var value = 121 - offset
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (table == null) {
                value = position + value
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val nextIndex = index + 1
                // The loop ends once the byte at index last, which is 0 - 2 * first and so the
                // final index of bytes, has been written.
                if (index == last) {
                    // ISO-8859-1 turns each byte into the character with the same code, in the
                    // range 0 to 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val b = table[position]
                index = nextIndex
                value = b + value
            }
        }
    }
}
