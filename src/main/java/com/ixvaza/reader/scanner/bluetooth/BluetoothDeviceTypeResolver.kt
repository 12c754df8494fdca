/*
 * Classifies a BluetoothDevice as Qpos, MagicPos or Unknown by checking whether its name contains
 * strings built at run time. decode builds those strings. It maps a character table through a
 * reflectively loaded method, gets a key by passing keyOffset to a second reflective call, then
 * walks a byte, int or char source from the end, subtracting the key from each looked-up
 * character. initDecoder runs from init and sets the table, key offset and mode flags before any
 * decode call. Each Method found by reflection is cached in ReflectionCache.methods under a fixed
 * integer key.
 */
package com.ixvaza.reader.scanner.bluetooth

import android.bluetooth.BluetoothDevice
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.reader.model.device.DeviceType

import java.lang.reflect.Method

import support.DecodeCursor
import support.ReflectionCache

object BluetoothDeviceTypeResolver {
    /**
     * Passed to the reflective key lookup in decode; initDecoder sets it.
     */
    private var keyOffset = 0
    /**
     * decode first remaps this table; when it is null, the remapping step is skipped.
     */
    private var charTable: CharArray? = null
    /**
     * decode checks decodeFromBytes first; only when that is false does decodeFromChars choose
     * between the int and char sources.
     */
    private var decodeFromChars = false
    private var decodeFromBytes = false
    /**
     * Read by decodeMethodName, where each step subtracts the next entry from the running value.
     */
    private val methodNameTable = byteArrayOf()
    private val methodNameSeed = 85
    /**
     * Running modulo-128 counters. typeSeed's parity picks getType's first branch, and loopSeed's
     * parity picks the per-character formula in the int and char branches of decode.
     */
    private var loopTicks = 0
    private var loopSeed = 1
    private var typeTicks = 0
    private var typeSeed = 1

    /**
     * The decoder state has to exist before the first getType call, so initDecoder runs when the
     * object initializes.
     */
    init {
        initDecoder()
        val next = typeSeed + 79
        typeTicks = next % 128
        next % 2
    }

    // Builds a string from the encoded character table and stores it in out[0]
    @JvmStatic
    private fun decode(offset: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
        // The cursor holds the index and the length; in the byte and char branches, only
        // advanceCursor moves the index.
        val cursor = DecodeCursor()
        var table = charTable
        // When a table exists, each character is passed through a static int-taking method found
        // by reflection, and the results replace the table for this call only; charTable itself is
        // left unchanged.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            var index = 0
            while (index < length) {
                val c = table[index]
                val charValue: Char = try {
                    val args = arrayOf<Any?>(c.code)
                    // The class load and the getMethod lookup run only on the first call; later
                    // calls reuse the cached Method.
                    var method = ReflectionCache.methods[398342046]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", "") + 10,
                            (android.os.Process.myPid() shr 22) + 74,
                            (31282 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods[398342046] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a target's exception in InvocationTargetException, so
                    // rethrowing the cause passes the original error up to getType's caller.
                    throw e.cause ?: e
                }
                mapped[index] = charValue
                index++
                val next = loopSeed + 3
                loopTicks = next % 128
                next % 2
            }
            table = mapped
        }
        // keyValue is whatever the reflective method returns for keyOffset; the byte branch
        // subtracts it from every output character.
        val keyValue: Int = try {
            val args = arrayOf<Any?>(keyOffset)
            var method = ReflectionCache.methods[-648424628]
            if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val cacheClass = ReflectionCache.loadClass(
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3,
                    1435 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (android.os.Process.myTid() shr 22).toChar()
                ) as Class<*>
                val first: Byte = 0
                val second: Byte = first
                val name = arrayOfNulls<Any>(1)
                // The name of the method to call is built at run time by decodeMethodName rather
                // than written as a literal.
                decodeMethodName(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                method = cacheClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods[-648424628] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Byte mode takes priority over the other flags, and initDecoder sets it, so every decode
        // call from getType takes this branch.
        if (decodeFromBytes) {
            cursor.length = bytes.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val next = loopTicks + 59
                loopSeed = next % 128
                next % 2
                // The output is built in reverse: result[i] comes from bytes[length-1-i] plus
                // offset, used as a table index, minus keyValue. For a two-byte source, result[0]
                // uses bytes[1] and result[1] uses bytes[0].
                result[cursor.index] =
                    (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                // The loop relies on advanceCursor to change cursor.index, because nothing else in
                // this branch updates it.
                advanceCursor(
                    cursor,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                    Color.green(0) + 1489,
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                )
                val after = loopTicks + 83
                loopSeed = after % 128
                after % 2
            }
            // The method returns nothing, so the string is handed back through out[0], which
            // callers cast to String.
            out[0] = String(result)
            return
        }
        if (!decodeFromChars) {
            val source = ints!!
            cursor.length = source.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val next = loopSeed + 123
                loopTicks = next % 128
                val following: Int
                if (next % 2 != 0) {
                    result[cursor.index] =
                        (table!![source[cursor.length % 1 / cursor.index] + offset].code * keyValue).toChar()
                    following = cursor.index / 0
                } else {
                    // In this case the int entry, read from the end of the source and minus
                    // offset, indexes the table, and the index steps by one.
                    result[cursor.index] =
                        (table!![source[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                    following = cursor.index + 1
                }
                cursor.index = following
            }
            out[0] = String(result)
            return
        }
        // In char mode, each source character's code, read from the end and minus offset, indexes
        // the table.
        val source = chars!!
        cursor.length = source.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        // The loop leaves only through this bounds check, which writes out[0] first.
        while (true) {
            if (cursor.index >= cursor.length) {
                out[0] = String(result)
                return
            }
            val next = loopSeed + 91
            loopTicks = next % 128
            if (next % 2 != 0) {
                result[cursor.index] =
                    (table!![source[(cursor.length shr 1) % cursor.index].code % offset].code * keyValue).toChar()
                advanceCursor(
                    cursor,
                    Color.blue(0) + 4,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 1490,
                    (android.os.Process.getGidForName("") + 1).toChar()
                )
            } else {
                result[cursor.index] =
                    (table!![source[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                advanceCursor(
                    cursor,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                    1489 - View.MeasureSpec.getSize(0),
                    View.MeasureSpec.getMode(0).toChar()
                )
            }
        }
    }

    /**
     * Passes the cursor as both arguments to a static method taking two Objects. The class comes
     * from loadClass with the caller's three arguments, the method name comes from
     * decodeMethodName, and the Method is cached after the first lookup.
     */
    @JvmStatic
    private fun advanceCursor(cursor: DecodeCursor, classIndex: Int, classOffset: Int, classKey: Char) {
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method = ReflectionCache.methods[-1829869348]
            if (method == null) {
                val cacheClass = ReflectionCache.loadClass(classIndex, classOffset, classKey) as Class<*>
                val first: Byte = 0
                val second = (first + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(first.toShort(), second.toInt(), (-second).toByte().toInt(), name)
                method = cacheClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methods[-1829869348] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Returns Qpos when the name contains the first decoded string, MagicPos when it contains the
     * second, and Unknown otherwise. The Qpos test runs first, so a name that matches both gives
     * Qpos.
     */
    fun getType(device: BluetoothDevice): DeviceType {
        val step = typeSeed + 11
        typeTicks = step % 128
        // typeSeed is never reassigned, so step is 1 + 11 = 12 and parity is 0. The case-sensitive
        // branch below therefore runs.
        val parity = step % 2
        val deviceName = device.name
        if (parity != 0) {
            val out = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getPressedStateDuration() ushr 45) * 98, byteArrayOf(), null, null, out)
            if (deviceName.contains((out[0] as String).intern(), ignoreCase = true)) {
                val next = typeSeed + 69
                typeTicks = next % 128
                next % 2
                return DeviceType.Qpos
            }
        } else {
            val out = arrayOfNulls<Any>(1)
            decode(127 - (ViewConfiguration.getPressedStateDuration() shr 16), byteArrayOf(), null, null, out)
            if (deviceName.contains((out[0] as String).intern(), ignoreCase = false)) {
                val next = typeSeed + 69
                typeTicks = next % 128
                next % 2
                return DeviceType.Qpos
            }
        }
        val maxVolume = AudioTrack.getMaxVolume()
        // start is 126 plus the sign of AudioTrack.getMaxVolume(): 127 for a positive volume, 126
        // for zero.
        val start = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126
        val out = arrayOfNulls<Any>(1)
        // Byte mode returns one character per source byte, so this string is two characters long.
        decode(start, byteArrayOf(-123, -124), null, null, out)
        if (deviceName.contains((out[0] as String).intern(), ignoreCase = false)) {
            val next = typeSeed + 61
            typeTicks = next % 128
            val type: DeviceType
            if (next % 2 != 0) {
                type = DeviceType.MagicPos
                36 / 0
            } else {
                type = DeviceType.MagicPos
            }
            return type
        }
        // Unknown is the fallback when neither decoded string appears in the name.
        return DeviceType.Unknown
    }

    /**
     * Sets the inputs decode reads. Calling it again restores the same state.
     */
    @JvmStatic
    internal fun initDecoder() {
        charTable = charArrayOf()
        decodeFromChars = true
        keyOffset = -5208770
        decodeFromBytes = true
    }

    /**
     * Starts from a value derived from shift and stores bytes into a buffer of length 1 - 3*seed,
     * subtracting table entries as it advances. With seed 0 from both callers, the buffer holds
     * one byte and the method returns after storing the starting value.
     */
    @JvmStatic
    private fun decodeMethodName(seed: Short, shift: Int, start: Int, out: Array<Any?>) {
        val table = methodNameTable
        var value = 101 - shift * 2
        var position = start + 4
        val span = seed * 3
        val buffer = ByteArray(1 - span)
        val last = 0 - span
        val initial: Int
        if (table == null) {
            value = -value + position
            initial = 0
        } else {
            initial = 0
        }
        var index = initial
        while (true) {
            position++
            buffer[index] = value.toByte()
            if (index == last) {
                // String(bytes, hibyte) with hibyte 0 turns each byte into one char, using that
                // byte's low 8 bits and a zero high byte.
                out[0] = java.lang.String(buffer, 0) as String
                return
            }
            index++
            value = -table[position] + value
        }
    }
}
