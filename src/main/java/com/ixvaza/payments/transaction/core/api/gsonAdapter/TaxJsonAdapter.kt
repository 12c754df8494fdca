/*
 * Turns a Tax into a Gson JsonObject with two properties, its label and its amount's moneyAmount.
 * The two property keys are not literals: serialize builds each one by calling decodeString with a
 * length, offset and rotation computed from platform calls, then reads the key from a one-slot
 * output array. decodeString resolves two static helper methods by reflection, looks up their
 * names through decodeMethodName, and caches them in ReflectiveCache under integer ids. The
 * companion's init sets cipherKey before any serialization, and the character transform receives
 * that key.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.payments.transaction.model.Tax
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.DecodeState
import support.ReflectiveCache

class TaxJsonAdapter : JsonSerializer<Tax> {
    override fun serialize(
        src: Tax?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val json = JsonObject()
        // A null src skips the block, so the result is an empty JsonObject rather than an error.
        src?.let {
            val first = serializeCounter + 75
            serializeState = first % 128

            val labelLength = TextUtils.indexOf("", "", 0, 0) + 5
            val pointLength = PointF.length(0.0f, 0.0f)
            // The offset is 134 adjusted by the sign of the length; PointF.length(0, 0) is 0, so
            // it stays 134.
            val labelOffset = 134 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            val labelRotation = -ImageFormat.getBitsPerPixel(0)
            val labelKey = arrayOfNulls<Any>(1)
            decodeString(labelLength, labelOffset, false, labelRotation, charArrayOf(), labelKey)
            // decodeString stores a String in slot 0, so the cast holds; interning returns the
            // canonical instance of the key.
            json.addProperty((labelKey[0] as String as java.lang.String).intern(), it.label)

            val amountLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
            val amountOffset = 142 - ExpandableListView.getPackedPositionGroup(0L)
            // MeasureSpec.getMode(0) is 0, so the amount key is rotated left by 2 places.
            val amountRotation = View.MeasureSpec.getMode(0) + 2
            val amountKey = arrayOfNulls<Any>(1)
            decodeString(amountLength, amountOffset, false, amountRotation, charArrayOf(), amountKey)
            json.addProperty((amountKey[0] as String as java.lang.String).intern(), it.amount.moneyAmount)

            val last = serializeCounter + 21
            serializeState = last % 128
        }
        return json
    }

    private companion object {
        /**
         * Set only by initKey and passed as the second argument to the reflected character
         * transform.
         */
        private var cipherKey: Int = 0
        private val methodNameBytes: ByteArray = byteArrayOf()
        private val methodNameSeed: Int = 143
        private var decodeCounter: Int = 0
        private var decodeState: Int = 1
        private var serializeState: Int = 0
        private var serializeCounter: Int = 1

        /**
         * Runs when the companion is first used, so cipherKey is set before serialize reaches
         * decodeString.
         */
        init {
            initKey()
            val next = serializeState + 83
            serializeCounter = next % 128
        }

        @JvmStatic
        fun initKey() {
            cipherKey = 1640644336
        }

        // Builds a string from the given chars: shifts each by the offset, passes it through a
        // reflectively loaded transform, then optionally rotates and reverses the result.
        @JvmStatic
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            input: CharArray,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = input[state.index]
                // Shifts each input char by the offset; toChar keeps only the low 16 bits, so sums
                // above 65535 wrap around.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val transformed: Char
                try {
                    // The resolved Method is cached under this id, so the class load and name
                    // lookup happen only on the first character ever processed.
                    var method = ReflectiveCache.methods.get(-697320721)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectiveCache.loadClass(
                            4 - ExpandableListView.getPackedPositionType(0L),
                            304 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(0.toShort(), 1.toByte(), 0.toByte(), names)
                        // Resolves a public method taking (int, int) on the loaded class; a
                        // missing method raises NoSuchMethodException, which the catch rethrows.
                        method = owner.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectiveCache.methods.put(-697320721, method)
                    }
                    // The receiver is null, so the method must be static; it receives the shifted
                    // char's code and cipherKey and returns the replacement Char.
                    transformed = (method as Method).invoke(null, c.code, cipherKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                // The shifted char written above is overwritten here by the transformed one.
                chars[position] = transformed
                try {
                    // The same object is passed as both arguments; nothing else in this loop
                    // changes state.index, so the loop ends only if this call moves it forward.
                    var method = ReflectiveCache.methods.get(-1901586004)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectiveCache.loadClass(
                            39 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            406 - ImageFormat.getBitsPerPixel(0),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(0.toShort(), 0.toByte(), 0.toByte(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectiveCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by rotation places. With length 5, rotation 2 and "abcde", the first
            // copy writes "ab" to slots 3 and 4 and the second writes "cde" to slots 0 to 2,
            // giving "cdeab". A rotation greater than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val step = decodeCounter + 93
                decodeState = step % 128
                val reversed = CharArray(length)
                // Whether reversal starts at slot 0 or 1 depends on the parity of decodeCounter +
                // 93.
                state.index = if (step % 2 == 0) 1 else 0
                while (state.index < length) {
                    val next = decodeCounter + 91
                    decodeState = next % 128
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        // Shares the id -1901586004 with the first loop, so whichever loop
                        // resolves the method first serves both.
                        var method = ReflectiveCache.methods.get(-1901586004)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectiveCache.loadClass(
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 38,
                                407 - (android.os.Process.myPid() shr 22),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(0.toShort(), 0.toByte(), 0.toByte(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectiveCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // Callers read the built string from out[0]; the array must have at least one slot.
            out[0] = String(chars)
        }

        // Builds a method name from the running sum of the stored byte deltas.
        @JvmStatic
        private fun decodeMethodName(start: Short, base: Byte, size: Byte, out: Array<Any?>) {
            // Each unit of start moves the read position two bytes back from 4, and base lowers
            // the starting byte value below 73.
            var index = 4 - start * 2
            var value = 73 - base
            val bytes = methodNameBytes
            // The name is always odd in length; with size 0 it is one byte, so the loop stores the
            // starting value and returns before reading any delta.
            val length = size * 2 + 1
            val result = ByteArray(length)
            var position: Int
            if (bytes == null) {
                index++
                value += length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                // toByte keeps only the low 8 bits of the running value.
                result[position] = value.toByte()
                if (next == length) {
                    // The hibyte-0 String constructor turns each byte b into the char b and 0xFF,
                    // with no charset decoding.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each later byte is the previous value plus the next stored delta, read forward
                // from index.
                val delta = bytes[index]
                index++
                value += delta
                position = next
            }
        }
    }
}
