/*
 * Writes one log line made of a text rebuilt at run time from the companion's key tables, followed
 * by the given detail. invoke gathers five arguments from Android calls made on zero or empty
 * inputs, passes them to decrypt, and reads the text back from a one-slot array. decrypt gets its
 * helper methods from ReflectionCache, loading and caching each one on first use, and builds each
 * helper's name with decodeName. The companion's counters and tables are shared by all instances,
 * and invoke and decrypt advance the counters modulo 128 as they run.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * Registra un mensaje cifrado seguido del detalle recibido.
 */
internal class DeviceInfoAdapterScheduleImplMessage(
    private val detail: String,
    ) : (LogElement) -> Unit {
    /**
     * Each argument comes from an Android call on zero or empty input; for example, a right shift
     * by 16 clears any value below 65536, which leaves startArg at its base value.
     */
    override operator fun invoke(element: LogElement) {
        // invokeTick is derived from invokeTock and kept in 0..127 by the modulo; with the initial
        // invokeTock of 1, invokeTick becomes 112.
        val entryStep = invokeTock + 111
        invokeTick = entryStep % 128
        val builder = StringBuilder()
        val shift = View.MeasureSpec.getMode(0).toShort()
        val lengthArg = -13 - TextUtils.indexOf("", "", 0)
        val startArg = 2038845849 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val xorMask = TextUtils.indexOf("", "").toByte()
        val offsetArg = 668906765 - Color.blue(0)
        // decrypt returns nothing and instead stores its result in this single slot.
        val out = arrayOfNulls<Any>(1)
        decrypt(shift, lengthArg, startArg, xorMask, offsetArg, out)
        // The cast relies on decrypt setting out[0] to a String, which it does on every path that
        // returns normally; the text is interned and then detail is appended to it.
        element.log(builder.append((out[0] as String).intern()).append(detail).toString())
        // From the initial invokeTock of 1, exitStep is 6 (even), invokeTick becomes 6 and
        // invokeTock becomes 35.
        val exitStep = invokeTock + 5
        invokeTick = exitStep % 128
        if (exitStep % 2 != 0) {
            val unused = 35 / 0
        }
        val returnStep = invokeTick + 29
        invokeTock = returnStep % 128
    }

    /**
     * All instances read and write these same fields, and none of them is synchronized.
     */
    private companion object {
        // Tablas de claves del texto cifrado.
        private var shortTable: ShortArray? = null
        /**
         * decodeName adds these bytes one by one as deltas to a starting value to build each
         * helper method name.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * Supplies decodeName's arguments for the third helper: 85 and 3 is 1, so first is 1 and
         * second is 0.
         */
        private val nameSeed: Int = 85
        private var keyTable: ByteArray? = byteArrayOf()
        /**
         * lengthKey and offsetKey are passed raw to the two-int helper and are also used XORed
         * with the long constant and truncated to Int; seedKey is only passed raw.
         */
        private var offsetKey: Int = -936876749
        private var lengthKey: Int = 269037528
        private var seedKey: Int = -1771011719

        // Contadores de control de flujo.
        private var decodeTick: Int = 0
        private var decodeTock: Int = 1
        private var invokeTick: Int = 0
        private var invokeTock: Int = 1

        /**
         * Descifra el texto con las tablas de claves; el resultado queda en `out[0]`.
         * Los errores de las llamadas por reflexión se relanzan con su causa.
         */
        private fun decrypt(shift: Short, lengthArg: Int, startArg: Int, xorMask: Byte, offsetArg: Int, out: Array<Any?>) {
            // state carries offset, counter, currentChar and previousChar between decrypt and the
            // reflected helper that appends the first character.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // count comes from a static (int, int) method that is looked up in ReflectionCache
            // under a fixed key; on a miss it is loaded from a class, resolved by its decoded name
            // and cached.
            var count: Int = try {
                var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        4 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        1636 - (ViewConfiguration.getTouchSlop() shr 8),
                        (30707 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameOut)
                    // getMethod matches exact parameter types, so int is given as
                    // Int::class.javaPrimitiveType rather than Integer.
                    method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthArg, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the called method in
                // InvocationTargetException, so rethrowing the cause surfaces the original error;
                // a throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
            val lengthFlag: Int
            // A count of -1 sets lengthFlag to 1, which enables the table pass below and later
            // adds 1 to the starting offset.
            if (count == -1) {
                val flagStep = decodeTock + 29
                decodeTick = flagStep % 128
                lengthFlag = 1
            } else {
                lengthFlag = 0
            }
            // Reached only when lengthFlag is 1; count is then recomputed from a key table.
            if ((lengthFlag xor 1) == 0) {
                val tableStep = decodeTick + 79
                decodeTock = tableStep % 128
                var table: ByteArray?
                if (tableStep % 2 == 0) {
                    table = keyTable
                    val unused = 27 / 0
                } else {
                    table = keyTable
                }
                // Each keyTable byte is passed through a one-int static helper that returns a
                // byte, and the results fill a new array; keyTable itself is never written.
                if (table != null) {
                    val source: ByteArray = table
                    val length = source.size
                    val decoded = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        val loopStep = decodeTick + 39
                        decodeTock = loopStep % 128
                        if (loopStep % 2 == 0) {
                            val raw = source[index]
                            val value = try {
                                var method: Any? = ReflectionCache.methodCache.get(-553899606)
                                if (method == null) {
                                    val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 20
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val owner = ReflectionCache.loadClass(
                                        first,
                                        1302 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                        (50760 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                    ) as Class<*>
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(2, 0, 0, nameOut)
                                    method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-553899606, method)
                                }
                                (method as Method).invoke(null, raw.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            index = index ushr 1
                            continue
                        }
                        val raw = source[index]
                        val value = try {
                            var method: Any? = ReflectionCache.methodCache.get(-553899606)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    20 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                    KeyEvent.keyCodeFromString("") + 1303,
                                    (TextUtils.indexOf("", '0', 0, 0) + 50761).toChar(),
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(2, 0, 0, nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    // Only the local variable is replaced; the reads below still use keyTable
                    // directly.
                    table = decoded
                }
                // table is non-null exactly when keyTable was non-null, so this chooses between
                // counting from the byte table and counting from the short table.
                if (table != null) {
                    val rawTable = keyTable
                    val offsetKeyValue = offsetKey
                    // Uses the same cached two-int helper as count, this time with offsetArg and
                    // the raw offsetKey.
                    val offset = try {
                        var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.loadClass(
                                5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                1636 - TextUtils.getOffsetAfter("", 0),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30707).toChar(),
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offsetArg, offsetKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte at offset is XOR-decoded and added to the decoded lengthKey, and
                    // the sum is truncated to a byte, so count ends up in -128..127.
                    count = ((rawTable!![offset].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                    val countStep = decodeTick + 99
                    decodeTock = countStep % 128
                } else {
                    // Short-table variant: the index is offsetArg plus the decoded offsetKey, and
                    // truncating to a short keeps count in -32768..32767.
                    count = ((shortTable!![offsetArg + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor
                        0x38ded71b10092fc0L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // When count is zero or negative, nothing is appended, and out[0] receives an empty
            // string.
            if (count > 0) {
                // The starting read position combines offsetArg, count, the decoded offsetKey and
                // lengthFlag; the loop below then moves it down by one for each character read.
                state.offset = offsetArg + count - 2 + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt() + lengthFlag
                val seed = seedKey
                val target = try {
                    var method: Any? = ReflectionCache.methodCache.get(1461278001)
                    if (method == null) {
                        // The third helper takes (Object, int, int, Object); its return value is
                        // cast to StringBuilder, and the state's current character is appended to
                        // it.
                        val owner = ReflectionCache.loadClass(
                            4 - Color.argb(0, 0, 0, 0),
                            Color.rgb(0, 0, 0) + 16778205,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        ) as Class<*>
                        val first = (nameSeed and 3).toByte()
                        val second = (first - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toInt(), second.toShort(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, startArg, seed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                // This decoded copy is used only for the null check that sets hasTable; the
                // characters themselves are still read from keyTable.
                var plainTable: ByteArray? = keyTable
                if (plainTable != null) {
                    val length = plainTable.size
                    val decoded = ByteArray(length)
                    val plainStep = decodeTick + 113
                    decodeTock = plainStep % 128
                    for (index in 0 until length) {
                        decoded[index] = (plainTable[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    plainTable = decoded
                }
                val hasTable = if (plainTable != null) 1 else 0
                // Position 0 is covered by the character appended above, so the loop fills
                // positions 1 through count-1, each built from previousChar and the next key entry
                // read backwards.
                var position = 1
                while (true) {
                    state.counter = position
                    if (state.counter >= count) {
                        break
                    }
                    val charStep = decodeTick + 111
                    var next = charStep % 128
                    decodeTock = next
                    if (hasTable != 0) {
                        next += 3
                        decodeTick = next % 128
                        val decodedChar: Char
                        if (next % 2 != 0) {
                            // Odd steps shift previousChar right by the masked key value, and even
                            // steps add it; for example, previousChar 'A' (65) with a masked value
                            // of 2 on an even step gives 'C' (67).
                            val value = (keyTable!![state.offset--].toLong() % 4097949222186856384L).toInt().toByte()
                            decodedChar = (state.previousChar.code shr ((value + shift).toByte().toInt() xor xorMask.toInt())).toChar()
                        } else {
                            val value = (keyTable!![state.offset--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            decodedChar = (state.previousChar.code + ((value + shift).toByte().toInt() xor xorMask.toInt())).toChar()
                        }
                        state.currentChar = decodedChar
                    } else {
                        // Without a byte table, each character adds the masked short to
                        // previousChar.
                        val value = (shortTable!![state.offset--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.currentChar = (state.previousChar.code + ((value + shift).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    position = state.counter + 1
                }
            }
            // Always set, and empty when count was not positive.
            out[0] = builder.toString()
        }

        /**
         * Reconstruye el nombre del método que se invoca por reflexión; queda en `out[0]`.
         */
        private fun decodeName(start: Int, offsetArg: Int, count: Short, out: Array<Any?>) {
            // Builds count*4+1 bytes: the first is start+104, and each later byte adds the next
            // nameTable delta, starting at index 4 - 3*offsetArg because index is incremented
            // before each read.
            var value = start + 104
            val table = nameTable
            var index = 3 - offsetArg * 3
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                // When nameTable is null, the starting value is raised by last.
                value += last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // The loop stops after writing position last; with a count of 0, the name is a
                // single byte and nameTable is never read.
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has last+1
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![index]
                position++
                value += delta
            }
        }
    }
}
