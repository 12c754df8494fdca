/*
 * Starts an activity-for-result request through the ResultRequester base and turns the returned
 * code into one of two callback calls. The intent action is not a literal. request rebuilds it at
 * run time with decodeString, which reads the companion's character table and maps each character
 * through a method found by reflection. It then slices, masks, rotates, reverses and shifts the
 * result. Each reflective method is looked up once and stored in ReflectionCache under a fixed
 * key. decodeMethodName builds those method names from a byte table.
 */
package com.ixvaza.cps.utils.resulthandler

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeCursor
import support.ReflectionCache
import java.lang.reflect.Method

internal class BluetoothOnRequester(
    resultAuthority: ResultAuthority,
    val callback: Callback,
) : ResultRequester(resultAuthority) {

    /**
     * onTurnedOn is called for RESULT_OK and onCanceled for any other code.
     */
    interface Callback {
        fun onTurnedOn()
        fun onCanceled()
    }

    fun request() {
        // decodeString writes into a one-slot array instead of returning a value, so the action is
        // read back from decoded[0] and cast to String.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, null, decoded)
        val action = (decoded[0] as String).intern()
        // beginRequest comes from ResultRequester; the outcome of the request arrives later in
        // handleResult.
        super.beginRequest(Intent(action))
    }

    override fun handleResult(resultCode: Int) {
        // Only RESULT_OK counts as success; RESULT_CANCELED, or any custom code such as 5, goes to
        // onCanceled.
        when (resultCode) {
            RESULT_OK -> {
                callback.onTurnedOn()
            }
            else -> callback.onCanceled()
        }

    }

    companion object {
        /**
         * decodeMethodName reads this table as deltas between successive name bytes.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Only its low three bits are used, as the seed for one method name.
         */
        private val methodNameSeed = 42
        /**
         * Every decoded string is sliced from this table; it is nullable, and decodeString maps it
         * only when it is non-null.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Rebuilds an encoded string from the character table; params hold offset, count, shift and rotation
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // cursor.position serves as the shared loop index for the mask and reverse passes and
            // for the shift pass.
            val cursor = DecodeCursor()
            // params must hold at least four entries, in this order.
            val offset = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            if (source != null) {
                val length = source.size
                val mapped = CharArray(length)
                // Every table character is mapped, not only the slice, and a new mapped copy is
                // built on each call.
                for (index in 0 until length) {
                    val encoded = source[index]
                    mapped[index] = try {
                        // The lookup runs only on a cache miss; later characters and later calls
                        // reuse the stored Method.
                        var method = ReflectionCache.cache[-647888390]
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // Each loadClass argument is a fixed base plus a sign test on a
                            // platform value, so the test adds -1, 0 or 1.
                            val targetClass = ReflectionCache.loadClass(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 4,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1434,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            ) as Class<*>
                            // 42 and 7 is 2, so nameLength here works out to 0.
                            val nameSeed = (methodNameSeed and 7).toByte()
                            val nameLength = (nameSeed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed, nameLength.toShort(), nameLength, name)
                            // The method is looked up as a public method taking one int and is
                            // invoked statically, with a null receiver.
                            method = targetClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[-647888390] = method
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures in InvocationTargetException; rethrowing
                        // the cause surfaces the underlying exception, and the throwable itself is
                        // rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(count)
            // Copies count characters starting at offset; if offset plus count exceeds the table
            // size, arraycopy throws.
            System.arraycopy(source, offset, chars, 0, count)
            // With a mask, each character is combined with the previous output character. A mask
            // byte of 1 selects one reflective method and any other byte selects the other.
            if (mask != null) {
                val masked = CharArray(count)
                cursor.position = 0
                // The first character is paired with the zero character as its predecessor.
                var previous = '\u0000'
                while (cursor.position < count) {
                    val position = cursor.position
                    val current = chars[cursor.position]
                    if (mask[cursor.position] == 1.toByte()) {
                        masked[position] = try {
                            var method = ReflectionCache.cache[-2099486902]
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val targetClass = ReflectionCache.loadClass(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 24,
                                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1335,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 3
                                val nameLength = (nameSeed - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameSeed, nameLength.toShort(), nameLength, name)
                                method = targetClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.cache[-2099486902] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        masked[position] = try {
                            var method = ReflectionCache.cache[-195520454]
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val targetClass = ReflectionCache.loadClass(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 4,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1473,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                val nameLength = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameSeed, nameLength.toShort(), nameLength, name)
                                method = targetClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.cache[-195520454] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the output character, not the input one, so each step depends
                    // on the result before it.
                    previous = masked[cursor.position]
                    // Advances the cursor
                    try {
                        // The while loop has no increment of its own, so it ends only if this call
                        // changes cursor.position.
                        var method = ReflectionCache.cache[470937585]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val targetClass = ReflectionCache.loadClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                                1490 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 1
                            val nameLength = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed, nameLength.toShort(), nameLength, name)
                            method = targetClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache[470937585] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // Moves the first rotation characters to the end: "abcde" with rotation 2 gives split
            // 3 and "cdeab". A rotation larger than count makes split negative, and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation; swapping the two steps would produce a different
            // string.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.position = 0
                while (cursor.position < count) {
                    reversed[cursor.position] = chars[count - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Lowers each character by shift; for example, 'd' with shift 3 becomes 'a'. Char
            // arithmetic wraps around modulo 65536 below zero.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < count) {
                    chars[cursor.position] = chars[cursor.position] - shift
                    cursor.position++
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective method name from the name table
        private fun decodeMethodName(seed: Byte, offset: Short, length: Byte, out: Array<Any?>) {
            // The first byte is 121 - seed, and each following byte adds the next table delta to
            // the previous one. The loop writes 1 - 4*length bytes in total. Every caller here
            // passes length 0, which gives a one-byte array: the loop writes 121 - seed and
            // returns without reading the table.
            val scaledLength = length * 4
            val table = methodNameBytes
            var value = 121 - seed
            // Offset 0, as passed by every caller here, starts reading at index 4.
            var tableIndex = 4 - offset * 4
            val result = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == lastIndex) {
                    // ISO-8859-1 maps each byte to the char with the same value 0-255, so no byte
                    // is altered in the conversion.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[tableIndex]
                tableIndex++
                value = delta + value
            }
        }
    }

}
