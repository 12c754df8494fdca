/*
 * Reports whether the device has an NFC adapter and whether it is switched on, and hands out the
 * default adapter. When there is none, getNfcAdapter builds its exception message at runtime.
 * decodeString turns a slice of an encoded character table into text, passing each character
 * through two static helpers found by reflection and moving its cursor with a third. decodeName
 * builds the helper names. Resolved Method objects are kept in a shared cache keyed by fixed
 * integers and reused once stored.
 */
package com.ixvaza.cps.utils.nfc

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.nfc.NfcAdapter
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectiveLookup

class NfcAdapterWrapper(private val context: Context) {

    /**
     * A missing adapter counts as disabled, so this returns false instead of failing on devices
     * without NFC.
     */
    fun isNfcEnabled(): Boolean {
        return NfcAdapter.getDefaultAdapter(context)?.isEnabled ?: false
    }

    fun isNfcAvailable(): Boolean {
        return NfcAdapter.getDefaultAdapter(context) != null
    }

    /**
     * Unlike the checks above, this never returns null: with no adapter it throws
     * IllegalStateException.
     */
    fun getNfcAdapter(): NfcAdapter {
        return if (!isNfcAvailable()) {
            // The start, length and key come from platform calls on zero arguments.
            // MeasureSpec.getSize(0) is 0 and complexToFloat(0) is 0.0, whose sign is 0, so the
            // message is built from the first 20 encoded characters.
            val size = View.MeasureSpec.getSize(0)
            val length = signOf(TypedValue.complexToFloat(0)) + 20
            val key = Color.red(0).toChar()
            val message = arrayOfNulls<Any>(1)
            decodeString(size, length, key, message)
            // The text arrives through the one-element out array, and intern() returns the pooled
            // copy.
            throw IllegalStateException((message[0] as String).intern())
        } else {
            NfcAdapter.getDefaultAdapter(context)
        }
    }

    private companion object {
        /**
         * ENCODED_CHARS is read only by decodeString and NAME_DATA only by decodeName.
         */
        private val NAME_DATA = byteArrayOf()
        private val ENCODED_CHARS = charArrayOf()
        private const val DECODE_SEED = -6591569775622671283L

        /**
         * Each overload maps its value to -1, 0 or 1, so platform results of any numeric type can
         * feed the lookup arguments.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Rebuilds an encoded string through helper methods resolved by reflection.
        private fun decodeString(start: Int, length: Int, key: Char, out: Array<Any?>) {
            // Neither loop increments cursor.index itself. Progress depends on the reflected
            // method that is handed the cursor.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val slot = cursor.index
                // This reads entry start + index, so start + length must stay within the table.
                val encoded = ENCODED_CHARS[start + cursor.index]
                val charValue = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The helper class and method are resolved only when this key is missing, then
                    // stored for later characters and later calls.
                    var method = ReflectiveLookup.CACHE.get(-1345157123)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectiveLookup.findClass(
                                54 - signOf(complexToFloat),
                                1047 - signOf(degrees),
                                (signOf(elapsedRealtime) - 1).toChar()
                        ) as Class<*>
                        val offset: Byte = 0
                        val shift = (offset + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(offset.toInt(), shift.toShort(), (shift - 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectiveLookup.CACHE.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error. Exceptions without a cause
                    // propagate unchanged.
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                val seed = DECODE_SEED
                val decoded = try {
                    // The second static helper takes the intermediate value, the position, the
                    // fixed seed and the key code, in that argument order. Filling the slots from
                    // 3 down to 0 does not change that order.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = charValue
                    var method = ReflectiveLookup.CACHE.get(755399885)
                    if (method == null) {
                        val type = ReflectiveLookup.findClass(
                                4 - View.MeasureSpec.getMode(0),
                                Color.rgb(0, 0, 0) + 16778836,
                                View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val offset: Byte = 0
                        val shift = offset
                        val name = arrayOfNulls<Any>(1)
                        decodeName(offset.toInt(), shift.toShort(), shift.toShort(), name)
                        method = type.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        )
                        ReflectiveLookup.CACHE.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[slot] = decoded
                try {
                    // The third helper receives the cursor as both arguments. It is the only place
                    // where the first loop's index can change.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectiveLookup.CACHE.get(-688781509)
                    if (method == null) {
                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 17
                        val second = 935 - TextUtils.getCapsMode("", 0, 0)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectiveLookup.findClass(first, second, (1 - signOf(timeout)).toChar()) as Class<*>
                        val offset: Byte = 0
                        val shift = (offset + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(offset.toInt(), shift.toShort(), (shift - 2).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLookup.CACHE.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to a char, keeping only its low 16 bits.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectiveLookup.CACHE.get(-688781509)
                    // This shares its cache key with the first loop's advance call, so it normally
                    // finds the method stored and skips the class search.
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectiveLookup.findClass(
                                signOf(complexToFloat) + 17,
                                signOf(maxVolume) + 934,
                                Color.green(0).toChar()
                        ) as Class<*>
                        val offset: Byte = 0
                        val shift = (offset + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(offset.toInt(), shift.toShort(), (shift - 2).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLookup.CACHE.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0], not as a return value.
            out[0] = String(chars)
        }

        // Builds a short lookup name from the encoded byte table.
        private fun decodeName(offset: Int, shift: Short, count: Short, out: Array<Any?>) {
            // Every call here passes count 0, giving a length of 1. The loop therefore stores only
            // the starting byte and returns before reading NAME_DATA, so the three names differ
            // only by shift.
            val length = count * 2 + 1
            var index = offset * 3 + 4
            var value = 68 - shift
            val data = NAME_DATA
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, giving a
                    // direct byte-to-char copy.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is a running sum of the previous value and the next table entry,
                // truncated when narrowed to a byte.
                value += data[index]
                index++
                position = next
            }
        }
    }
}
