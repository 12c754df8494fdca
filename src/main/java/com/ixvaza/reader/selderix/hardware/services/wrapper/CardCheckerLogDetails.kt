/*
 * Writes three log lines for a card check: the params map, the integer code and the listener, each
 * appended to a string that decode produces. decode builds that string one character at a time. It
 * calls static methods found by reflection, keeps them in MethodLookup.methodCache, and names most
 * of them with strings that decodeName builds from encodedNames. The companion counters are shared
 * by every instance and kept below 128 by a modulo. None of them feeds into the logged text.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Emv
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.DecodeCursor
import support.MethodLookup

/**
 * Runs as a Function1 over LogElement; each call writes the three constructor values to the
 * element it is given.
 */
internal class CardCheckerLogDetails(private val params: Map<String, Any?>, private val code: Int, private val listener: Emv.CardCheckerListener?) : Lambda<Unit>(1), Function1<LogElement, Unit> {

    override fun invoke(log: LogElement) {
        // logTurn and logRound start at 1 and 0. On a first call, first is 28, so logRound is 28.
        // logValues then sets logTurn to 95, and this method ends with logRound at (95 + 109) %
        // 128 = 76.
        val first = logTurn + 27
        logRound = first % 128
        logValues(log)
        val second = logTurn + 109
        logRound = second % 128
    }

    /**
     * Each value is logged in the same steps: decode writes a String into a one-slot array, the
     * cast reads it back, and intern() plus concatenation with the value forms the line. The map
     * and listener go through toString, so a null listener is written as null.
     */
    private fun logValues(log: LogElement) {
        val paramsLabel = arrayOfNulls<Any>(1)
        // The key and shift arguments are computed from Android platform calls instead of
        // literals, and decode uses them to alter seedCopy[0] and tableCopy[2].
        decode(TextUtils.indexOf("", "", 0, 0).toChar(), charArrayOf(), charArrayOf(), TextUtils.getOffsetAfter("", 0), charArrayOf(), paramsLabel)
        log.log((paramsLabel[0] as String).intern() + params)
        val codeLabel = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), charArrayOf(), charArrayOf(), Color.green(0) - 530582203, charArrayOf(), codeLabel)
        log.log((codeLabel[0] as String).intern() + code)
        val listenerLabel = arrayOfNulls<Any>(1)
        decode((-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(), charArrayOf(), charArrayOf(), ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), listenerLabel)
        log.log((listenerLabel[0] as String).intern() + listener)
        // Only logTurn changes here; invoke sets logRound before and after this call.
        val round = logRound + 67
        logTurn = round % 128
    }

    companion object {
        /**
         * Read by decodeName, which subtracts each byte it visits from a running value to get the
         * next output byte.
         */
        private val encodedNames = byteArrayOf()
        private const val NAME_BASE = 80
        /**
         * decodeRound and decodeTurn are changed on every pass of decode's loop but never read
         * into its output.
         */
        private var decodeRound = 0
        private var decodeTurn = 1
        private var logRound = 0
        private var logTurn = 1
        /**
         * These three are each XOR-ed with the same 64-bit constant inside decode, and the results
         * are XOR-ed into every output character.
         */
        private var encrypt_nom = 8205551751029217665L
        private var encrypt_valor = 130790791
        private var encrypt_tipo = '\u5981'

        // Decodes an obfuscated string; the result is written to out[0].
        private fun decode(key: Char, seed: CharArray, table: CharArray, shift: Int, data: CharArray, out: Array<Any?>) {
            // The cursor carries the loop index and is passed as the first argument to three of
            // the reflected calls; cursor.mixedChar is read back after the calls.
            val cursor = DecodeCursor()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Working on copies leaves the caller's arrays as they were, since seedCopy and
            // tableCopy are rewritten inside the loop.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val output = CharArray(dataLength)
            cursor.index = 0
            // Writes one output character per data character, so output has exactly data.size
            // characters.
            while (cursor.index < dataLength) {
                val round = decodeRound + 97
                decodeTurn = round % 128
                val first: Int = try {
                    val args = arrayOf<Any?>(cursor)
                    // Each reflected Method is looked up once and stored in
                    // MethodLookup.methodCache under a fixed key, so later passes and later calls
                    // to decode reuse it.
                    var method: Any? = MethodLookup.methodCache[1264827685]
                    if (method == null) {
                        val type = MethodLookup.loadClass(View.resolveSizeAndState(0, 0, 0) + 14,
                                971 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (android.os.Process.getThreadPriority(0) + 20 shr 6).toChar()) as Class<*>
                        val zero = 0
                        val two = zero + 2
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, two, two - 2, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        MethodLookup.methodCache[1264827685] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the target's own
                    // exception; a throwable without a cause is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // second is later used as an index into seedCopy and tableCopy, so the reflected
                // method has to return a value inside their bounds.
                val second: Int = try {
                    val args = arrayOf<Any?>(cursor)
                    var method: Any? = MethodLookup.methodCache[1116259111]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = MethodLookup.loadClass((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 38,
                                524 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()) as Class<*>
                        val zero = 0
                        val one = zero + 1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, one, one - 1, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        MethodLookup.methodCache[1116259111] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // mixed and tableChar go to the third method with the cursor, and that method's
                // return value is not used.
                val mixed = seedCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = cursor
                    var method: Any? = MethodLookup.methodCache[-1432081152]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = MethodLookup.loadClass(24 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                TextUtils.getCapsMode("", 0, 0) + 307,
                                KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                        val zero = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, zero, zero, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodLookup.methodCache[-1432081152] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // secondTableChar reads tableCopy[first] again, the same slot that tableChar read.
                val secondMixed = seedCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                // Unlike the other lookups, this one takes the method name directly instead of
                // from decodeName, and its method takes two ints and returns a Char.
                val mixedChar: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondTableChar.code
                    args[0] = secondMixed
                    var method: Any? = MethodLookup.methodCache[350408302]
                    if (method == null) {
                        method = (MethodLookup.loadClass(33 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                131 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (18514 - TextUtils.lastIndexOf("", '0')).toChar()) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodLookup.methodCache[350408302] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Both copies change at index second, so later passes read the updated values.
                tableCopy[second] = mixedChar
                seedCopy[second] = cursor.mixedChar
                val position = cursor.index
                val dataChar = data[cursor.index]
                // The output character is the updated seed character XOR the data character XOR
                // the three companion values, each first XOR-ed with the same constant and
                // narrowed to Int or Char. Only the low 16 bits remain after the final toChar.
                output[position] = ((seedCopy[second].code xor dataChar.code).toLong()
                        xor (encrypt_nom xor 0x71dff9d7ba2e5981L)
                        xor (encrypt_valor.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (encrypt_tipo.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.index++
                val turn = decodeTurn + 55
                decodeRound = turn % 128
            }
            out[0] = String(output)
        }

        // Decodes a reflective method name from encodedNames into out[0].
        private fun decodeName(offset: Int, start: Int, length: Int, out: Array<Any?>) {
            // The output holds length * 3 + 1 bytes. The first byte is 116 - start * 3, each later
            // byte is the previous value minus encodedNames[position], and position starts at 4 -
            // offset * 3. For example, length 0 gives last 0, so one byte is written and the
            // method returns before reading source.
            var value = 116 - start * 3
            val source = encodedNames
            val last = length * 3
            var position = 3 - offset * 3
            val bytes = ByteArray(last + 1)
            var written = -1
            if (source == null) {
                value = -value + last
                written = -1
            }
            while (true) {
                position++
                written++
                bytes[written] = value.toByte()
                // The check comes after the write, so exactly last + 1 bytes are filled and bytes
                // is never overrun.
                if (written == last) {
                    // ISO_8859_1 maps each byte to the character with the same unsigned value, one
                    // to one.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // value.toByte() keeps only the low 8 bits, so value may go outside the byte range
                // without an error.
                value = -source[position] + value
            }
        }
    }
}
