/*
 * Produces the public Line string once, when the object is first loaded. The init block first
 * fills the key fields with initKeys, then passes arrays and a seed to decryptString. That method
 * walks the data array with a DecodeState cursor and fetches helper methods by reflection, keeping
 * them in ReflectionCache. Each result character is a mix of the cursor's current value, the data
 * character and the three key fields. decodeLiteral supplies the names used for those reflective
 * lookups.
 */
package com.ixvaza.logger.context

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

object LogSeparator {

    /**
     * keyMask, keyInt and keyChar start at zero and only get their real values from initKeys, so
     * anything that reads them must run after initKeys.
     */
    private var keyMask: Long = 0L

    private var keyInt: Int = 0

    private var keyChar: Char = '\u0000'

    private val encodedData: ByteArray = byteArrayOf()

    private val encodedOffset: Int = 18

    /**
     * Each step rewrites these counters modulo 128, but the characters that decryptString returns
     * never depend on them.
     */
    private var counterA = 0
    private var counterB = 1

    private var tempCounter = 0

    private var seed: Int = 1

    @JvmField
    val Line: String

    init {
        initKeys()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // Color.argb(0, 0, 0, 0) is 0, so the offset argument adds nothing to tableCopy[2]. The
        // interned result is what every reader of Line shares.
        Line = decryptString(
            (packedPosition.sign + 1).toChar(),
            charArrayOf(),
            charArrayOf(),
            Color.argb(0, 0, 0, 0),
            charArrayOf()
        ).intern()
        // With seed 1 this gives next = 100, so tempCounter becomes 100.
        val next = seed + 99
        tempCounter = next % 128
        val unusedParity = next % 2
    }

    // Builds a method name from the encoded byte table.
    private fun decodeLiteral(decodeHelper: Int, decodeHelperB: Int, decodeHelperC: Int): String {
        // The starting byte is 116 minus three times decodeHelperB. For example, decodeHelperB 2
        // gives 110 and decodeHelperB 0 gives 116.
        var current: Int = 116 - decodeHelperB * 3
        var encodedLiteral: Int = 4 - decodeHelperC * 2
        val doubled: Int = decodeHelper * 2
        val decodeHelperA: ByteArray = encodedData
        // With decodeHelper 0 the array has length 1 and lastIndex is 0.
        val resultData: ByteArray = ByteArray(1 - doubled)
        val lastIndex: Int = 0 - doubled
        var i: Int = 0
        if (decodeHelperA == null) {
            current = lastIndex + encodedLiteral++
        }
        // The current byte is stored before the exit check, so when lastIndex is 0 the loop
        // returns after one byte and never reads encodedData. Longer results add each next table
        // byte to the running value.
        while (true) {
            resultData[i] = current.toByte()
            if (i == lastIndex) {
                // This uses the String(byte[], int hibyte) constructor, which turns each byte into
                // a char with high byte 0.
                return java.lang.String(resultData, 0).toString()
            }
            i += 1
            val next: Byte = decodeHelperA[encodedLiteral]
            encodedLiteral += 1
            current += next
        }
    }

    private fun initKeys() {
        this.keyMask = 8205551751029217665L
        this.keyInt = -1171367551
        this.keyChar = '\u9cbf'
    }

    // Decodes an obfuscated string with helper methods resolved through reflection.
    private fun decryptString(seedChar: Char, key: CharArray, table: CharArray, offset: Int, data: CharArray): String {
        val unusedRemainder = 2 % 2
        // The cursor's position selects which data character is handled. The reflected helpers
        // receive the cursor as an argument.
        val cursor = DecodeState()
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        keyCopy[0] = (keyCopy[0].code xor seedChar.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
        val ret = CharArray(data.size)
        cursor.position = 0
        val entry = counterA + 59
        counterB = entry % 128
        if (entry % 2 == 0) {
            val unusedQuotient = 3 / 2
        }
        while (cursor.position < data.size) {
            val step = counterA + 95
            counterB = step % 128
            val unusedParity = step % 2

            val keyIndex: Int = try {
                // Each helper method is looked up only the first time, stored under its integer
                // key, and reused on later iterations and later calls.
                var method: Any? = ReflectionCache.methodCache.get(1264827685)
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val owner = ReflectionCache.loadClass(
                        15 - elapsedCpuTime.sign,
                        971 - (ViewConfiguration.getTapTimeout() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    val first = 0
                    val second = first + 2
                    method = owner.getMethod(decodeLiteral(first, second, second - 2), Any::class.java)
                    ReflectionCache.methodCache.put(1264827685, method)
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps any exception from the target in InvocationTargetException.
                // Rethrowing the cause passes the helper's own exception to the caller.
                throw e.cause ?: e
            }

            val tableIndex: Int = try {
                var method: Any? = ReflectionCache.methodCache.get(1116259111)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        39 - Color.argb(0, 0, 0, 0),
                        523 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                    ) as Class<*>
                    val first = 0
                    val second = first + 1
                    method = owner.getMethod(decodeLiteral(first, second, second - 1), Any::class.java)
                    ReflectionCache.methodCache.put(1116259111, method)
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The key character at position modulo 4 is scaled by 32718 and passed, together with
            // a table character, to the third helper.
            val mixedKey = keyCopy[cursor.position % 4].code * 32718
            val tableValue = tableCopy[keyIndex]
            try {
                var method: Any? = ReflectionCache.methodCache.get(-1432081152)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        23 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 308,
                        (AndroidCharacter.getMirror('0').code - 48).toChar()
                    ) as Class<*>
                    val first = 0
                    val second = first
                    method = owner.getMethod(
                        decodeLiteral(first, second, second),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1432081152, method)
                }
                (method as Method).invoke(null, cursor, mixedKey, tableValue.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // keyIndex and tableIndex come from the helpers and are used directly as array
            // indices, so they must fall within the bounds of tableCopy and keyCopy.
            val mixedEntry = keyCopy[tableIndex].code * 32718
            val entryValue = tableCopy[keyIndex]
            val charValue: Char = try {
                var method: Any? = ReflectionCache.methodCache.get(350408302)
                if (method == null) {
                    val first = 33 - (ViewConfiguration.getTapTimeout() shr 16)
                    val second = TextUtils.getTrimmedLength("") + 131
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (ReflectionCache.loadClass(
                        first,
                        second,
                        (18516 - zoomControlsTimeout.sign).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(350408302, method)
                }
                (method as Method).invoke(null, mixedEntry, entryValue.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Writing back into the working copies makes each later character depend on the ones
            // decoded before it.
            tableCopy[tableIndex] = charValue
            keyCopy[tableIndex] = cursor.current
            val position = cursor.position
            val encoded = data[cursor.position]
            // The expression XORs the cursor-derived key character with the data character and
            // then with the key fields. Each key field is first XORed with the same 64-bit
            // constant. The final toInt().toChar() keeps only the low 16 bits, so only those bits
            // of every term affect the result.
            ret[position] = ((keyCopy[tableIndex].code xor encoded.code).toLong()
                    xor (keyMask xor 0x71dff9d7ba2e5981L)
                    xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                .toInt().toChar()
            cursor.position++
        }
        // The returned string always has the same length as data.
        return String(ret)
    }
}
