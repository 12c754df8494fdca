/*
 * Creates MagicPos hardware readers for devices whose type is MagicPos and throws
 * IllegalArgumentException for any other device, with the device type placed between two strings
 * rebuilt at runtime. The companion object builds those strings. decodeString hands an offset to
 * decode. decode remaps the alphabet through a static method found by reflection, gets an integer
 * shift from a second reflective method, and then reads an index table back to front. Looked-up
 * methods are stored in ClassResolver.methodCache under fixed keys and reused when present, and
 * their names come from decodeName.
 */
package com.ixvaza.reader.magicpos

import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.magicpos.hardware.IMagicPosService
import com.ixvaza.reader.magicpos.hardware.MagicPosHardwareReader
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.pin.PinProvider

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import support.ClassResolver
import support.DecodeCursor

class MagicPosHardwareReaderFactory internal constructor(private val magicPosService: IMagicPosService,
                                    private val scope: CoroutineScope,
                                    private val logContextFactory: LogContextFactory,
                                    private val clock: Clock,
                                    private val pinProvider: PinProvider) :
    HardwareReaderFactory {

    /**
     * Each accepted call builds a new reader that shares this factory's service, clock, PIN
     * provider, scope and log context factory.
     */
    override fun createHardwareReader(device: Device): HardwareReader = if (canCreateHardwareReader(device))
        MagicPosHardwareReader(magicPosService, clock, pinProvider, scope, logContextFactory)
    else
        throw IllegalArgumentException(decodeString(126 - TextUtils.lastIndexOf("", '0', 0)) + device.type +
                decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127))

    /**
     * createHardwareReader uses this check as its only gate, so any device type other than
     * MagicPos ends in an exception.
     */
    override fun canCreateHardwareReader(device: Device) = device.type == DeviceType.MagicPos

    private companion object {
        private val encodedNameBytes = byteArrayOf()
        private const val NAME_SEED = 183
        private val alphabet: CharArray? = charArrayOf()
        private val useCharIndices = true
        private const val KEY_OFFSET = -5208990
        private val useByteIndices = true

        /**
         * The result comes back through a one-element array that decode fills, and interning
         * returns the canonical String instance for that text.
         */
        private fun decodeString(offset: Int): String {
            val out = arrayOfNulls<Any>(1)
            decode(offset, byteArrayOf(), null, null, out)
            return (out[0] as String).intern()
        }

        // Rebuilds a string from reversed index tables into the alphabet, shifted by a key resolved at runtime
        private fun decode(offset: Int, byteIndices: ByteArray, charIndices: CharArray?, intIndices: IntArray?,
                           out: Array<Any?>) {
            // The cursor holds the loop index and length; the byte and char loops rely on advance
            // to move the index, while the int loop increments it directly.
            val cursor = DecodeCursor()
            val source = alphabet
            var chars = source
            // Each alphabet character is swapped for the Char returned by the reflective static
            // method called with its code, and the later lookups index this mapped copy.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val current = source[i]
                    mapped[i] = unwrapping {
                        var method = ClassResolver.methodCache[398342046]
                        if (method == null) {
                            method = (ClassResolver.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 11,
                                74 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (31282 - View.MeasureSpec.getMode(0)).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                            // Storing the method means the later characters in this loop and later
                            // decode calls find it in the cache instead of resolving it again.
                            ClassResolver.methodCache[398342046] = method
                        }
                        (method as Method).invoke(null, current.code) as Char
                    }
                }
                chars = mapped
            }
            val shift = unwrapping {
                var method = ClassResolver.methodCache[-648424628]
                if (method == null) {
                    val type = ClassResolver.loadClass(ExpandableListView.getPackedPositionChild(0L) + 5,
                        TextUtils.indexOf("", '0', 0) + 1436,
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar()) as Class<*>
                    // NAME_SEED is odd, so first is 1 and second is 0, which makes decodeName
                    // build a one-byte name.
                    val first = (NAME_SEED and 1).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second, second, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache[-648424628] = method
                }
                (method as Method).invoke(null, KEY_OFFSET) as Int
            }
            // useByteIndices is true, so decodeString's calls take this branch and return from it.
            if (useByteIndices) {
                cursor.length = byteIndices.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Output position i reads table entry length-1-i, so with three entries
                    // position 0 uses entry 2; offset is added to the entry, the mapped character
                    // is looked up, and shift is subtracted from its code.
                    result[cursor.index] =
                        (chars!![byteIndices[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    advance(cursor)
                }
                out[0] = String(result)
                return
            }
            if (useCharIndices) {
                cursor.length = charIndices!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // In the char-table variant, offset is subtracted from each index character's
                    // code instead of added.
                    result[cursor.index] =
                        (chars!![charIndices[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    advance(cursor)
                }
                out[0] = String(result)
                return
            }
            cursor.length = intIndices!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (chars!![intIndices[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        /**
         * The looked-up static method takes two Any parameters and receives the cursor as both,
         * and the decode loops depend on it to move cursor.index forward.
         */
        private fun advance(cursor: DecodeCursor) {
            unwrapping {
                var method = ClassResolver.methodCache[-1829869348]
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val type = ClassResolver.loadClass(4 - View.resolveSizeAndState(0, 0, 0),
                        1489 - View.getDefaultSize(0, 0),
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()) as Class<*>
                    val first: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // All three seeds are 0, so decodeName yields a name one byte long.
                    decodeName(first, first, first, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ClassResolver.methodCache[-1829869348] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }

        // Builds a reflective method name from running sums over the encoded name bytes
        private fun decodeName(seed: Byte, start: Byte, lengthSeed: Byte, out: Array<Any?>) {
            // length is 1 - 2*lengthSeed, position starts at 3 - 4*start and value at 2*seed + 99;
            // each further byte adds source[position] to the running sum after position moves
            // forward, so with start 0 a three-byte name reads source[4] and source[5].
            val length = 1 - lengthSeed * 2
            var position = 3 - start * 4
            val source = encodedNameBytes
            var value = seed * 2 + 99
            val bytes = ByteArray(length)
            var i = 0
            while (true) {
                val next = i + 1
                bytes[i] = value.toByte()
                position++
                if (next == length) {
                    // ISO-8859-1 maps each byte to the character with the same unsigned value, so
                    // every byte gives exactly one character.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += source[position]
                i = next
            }
        }

        // Rethrows the cause of a failed reflective call when there is one
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the original error;
                // a throwable with no cause is rethrown unchanged.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
    }
}
