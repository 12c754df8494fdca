/*
 * Holds a device's battery charge, model and serial, and renders them as text by interleaving the
 * three fields with four string fragments rebuilt at runtime. toString calls decryptChars once per
 * fragment. decryptChars shifts each char, passes it through a static method found by reflection,
 * and may then rotate and reverse the array. Reflected methods are cached in
 * MethodLookup.methodCache under fixed integer keys, so only a cache miss calls loadClass and
 * builds a method name with decrypt. Results travel back through one-element arrays, read from
 * slot 0, rather than through return values.
 */
package com.ixvaza.payments.transaction.model.gateway

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.DecodeState
import support.MethodLookup
import java.lang.reflect.Method

/**
 * batteryCharge is nullable, and a null value is appended as the text "null" by StringBuilder.
 */
data class GwDevice(
    val batteryCharge: Double?,
    val model: GwReaderType,
    val serial: String
) {
    /**
     * Output order is fragment, batteryCharge, fragment, model, fragment, serial, fragment; each
     * fragment is cast from its holder's slot 0 and interned before appending.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val first = arrayOfNulls<Any>(1)
        decryptChars(
            23 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            141 - TextUtils.getCapsMode("", 0, 0),
            false,
            TextUtils.indexOf("", '0') + 24,
            charArrayOf(),
            first
        )
        val withCharge = builder.append((first[0] as String).intern()).append(batteryCharge)
        val second = arrayOfNulls<Any>(1)
        decryptChars(
            8 - (ViewConfiguration.getTapTimeout() shr 16),
            127 - Gravity.getAbsoluteGravity(0, 0),
            true,
            Process.getGidForName("") + 4,
            charArrayOf(),
            second
        )
        val withModel = withCharge.append((second[0] as String).intern()).append(model)
        val third = arrayOfNulls<Any>(1)
        decryptChars(
            TextUtils.getCapsMode("", 0, 0) + 9,
            130 - ((Process.getThreadPriority(0) + 20) shr 6),
            true,
            6 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            charArrayOf(),
            third
        )
        val withSerial = withModel.append((third[0] as String).intern()).append(serial)
        val fourth = arrayOfNulls<Any>(1)
        decryptChars(
            Color.blue(0) + 1,
            85 - (ViewConfiguration.getEdgeSlop() shr 16),
            true,
            1 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            charArrayOf('\u0000'),
            fourth
        )
        // The fourth fragment closes the string, so no field follows it.
        return withSerial.append((fourth[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Supplies the per-step deltas for decrypt; decryptChars also reads its first byte to
         * derive the start, base and count that it passes in.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Passed as the second int argument to the per-char transform method, so every char of
         * every fragment uses the same key.
         */
        private const val key = 1640644348

        // Builds a reflective method name from nameBytes as a running sum of byte deltas.
        private fun decrypt(start: Byte, base: Short, count: Byte, result: Array<Any?>) {
            // Deltas are read starting at start + 5, because index is incremented before the first
            // read.
            var index = start + 4
            // Example: count 2 gives size 9, so nine chars are produced from one starting value
            // and eight deltas.
            val size = count * 4 + 1
            val source = nameBytes
            // A larger base lowers the first char; the two lookups pass different bases from the
            // same bytes, so they yield different names.
            var value = 73 - base
            val decrypted = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                decrypted[position] = value.toByte()
                index++
                if (next == size) {
                    // Bytes are read unsigned, so every char falls between 0 and 255.
                    result[0] = decrypted.map { it.toUByte().toInt().toChar() }.joinToString("")
                    return
                }
                position = next
                // value stays an Int, and only its low byte is kept when it is stored on the next
                // pass.
                value += source[index]
            }
        }

        // Decodes a string: shifts and transforms each char, then optionally rotates and reverses the result.
        private fun decryptChars(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            source: CharArray,
            result: Array<Any?>
        ) {
            val bundle = DecodeState()
            // Holds exactly length chars; source must have at least length entries, since each
            // index is read directly.
            var chars = CharArray(length)
            bundle.index = 0
            while (bundle.index < length) {
                bundle.value = source[bundle.index]
                // Adds offset to the source code point; the transform below then replaces this
                // char in place.
                chars[bundle.index] = (offset + bundle.value.code).toChar()
                val position = bundle.index
                val current = chars[position]
                val charValue = try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = key
                    arguments[0] = current.code
                    // The cached Method is reused across calls and instances; on a miss it is
                    // resolved once and stored under this key.
                    var method = MethodLookup.methodCache[-697320721]
                    if (method == null) {
                        val type = MethodLookup.loadClass(
                            4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            303 - Drawable.resolveOpacity(0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val firstByte = nameBytes[0]
                        val shifted = (firstByte - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decrypt(shifted, (-shifted).toByte().toShort(), firstByte, name)
                        // The target must be a public static method taking two ints, because it is
                        // invoked with a null receiver.
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodLookup.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown error in InvocationTargetException, so rethrowing
                    // its cause hands the caller the original exception.
                    throw e.cause ?: e
                }
                chars[position] = charValue
                // Advances bundle.index
                try {
                    // The loop never increments bundle.index itself, so it relies on this call to
                    // move the index forward.
                    val arguments = arrayOf<Any?>(bundle, bundle)
                    var method = MethodLookup.methodCache[-1901586004]
                    if (method == null) {
                        val type = MethodLookup.loadClass(
                            39 - Color.green(0),
                            406 - TextUtils.lastIndexOf("", '0', 0),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        val firstByte = nameBytes[0]
                        val name = arrayOfNulls<Any>(1)
                        decrypt((firstByte - 1).toByte(), firstByte.toShort(), firstByte, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodLookup.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left-rotates by rotation places. Example: length 5, rotation 2 turns "abcde" into
            // "cdeab".
            if (rotation > 0) {
                bundle.rotation = rotation
                val temp = CharArray(length)
                System.arraycopy(chars, 0, temp, 0, length)
                // Copies the first rotation chars to the tail.
                System.arraycopy(
                    temp,
                    0,
                    chars,
                    length - bundle.rotation,
                    bundle.rotation
                )
                // Shifts the remaining chars to the front.
                System.arraycopy(
                    temp,
                    bundle.rotation,
                    chars,
                    0,
                    length - bundle.rotation
                )
            }
            // Reversal runs after rotation, so a fragment with both flags is rotated first and
            // then mirrored.
            if (reverse) {
                val temp = CharArray(length)
                bundle.index = 0
                // As in the first loop, bundle.index moves only through the reflected call below.
                while (bundle.index < length) {
                    temp[bundle.index] = chars[length - bundle.index - 1]
                    // Advances bundle.index
                    try {
                        val arguments = arrayOf<Any?>(bundle, bundle)
                        var method = MethodLookup.methodCache[-1901586004]
                        if (method == null) {
                            val type = MethodLookup.loadClass(
                                39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                407 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            val firstByte = nameBytes[0]
                            val name = arrayOfNulls<Any>(1)
                            decrypt((firstByte - 1).toByte(), firstByte.toShort(), firstByte, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodLookup.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Replaces chars with the reversed copy so that the final String is built from it.
                chars = temp
            }
            // Builds the fragment from the finished array and hands it back through the caller's
            // holder.
            result[0] = String(chars)
        }
    }
}
