/*
 * Builds a SmartPosMagneticStripe from a map of reader fields by looking up five entries whose
 * keys are produced at runtime by decodeString. decodeString first derives a key table from
 * lookupTable through a method resolved by reflection. It then runs pairs of 32-bit ints through a
 * sixteen-round Feistel-style loop and collects four 16-bit chars per pair. The round combine and
 * block-advance steps are also reflective calls, cached in ReflectionCache by integer key, and
 * their method names come from decodeName over encodedBytes. The object's counters and state
 * fields are shared by every caller and change on each decode or parse.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import support.ReflectionCache
import common.TeaCipher
import java.lang.reflect.Method

object MagneticStripeParser {
    /**
     * Source of the key schedule; decodeString transforms local copies of it and never writes back
     * to this field.
     */
    private var lookupTable: IntArray? = null
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val seed = 156

    /**
     * stateA, stateB, counterA and counterB are each kept in 0..127 by the modulo in every update.
     */
    private var stateA = 0

    private var stateB = 1

    private var counterA = 0

    private var counterB = 1

    init {
        //Initialize lookup table
        initLookupTable()
        // With counterB starting at 1, counterA becomes (1 + 73) % 128 = 74 before the first
        // parse.
        counterA = (counterB + 73) % 128
    }

    private fun initLookupTable() {
        lookupTable = IntArray(0)
    }

    // Looks up a method through the shared cache and invokes it statically, rethrowing the underlying cause
    private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
        try {
            var method = ReflectionCache.cache[key]
            if (method == null) {
                method = lookup()
                ReflectionCache.cache[key] = method
            }
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Decodes a string of the given length from the encoded blocks into out[0]
    private fun decodeString(length: Int, encoded: IntArray, out: Array<Any?>) {
        val cipher = TeaCipher()
        val chars = CharArray(4)
        // Two chars per input int, so two ints give four chars.
        val highmark = CharArray(2 * encoded.size)

        //First we need to transform lookup table
        var table = lookupTable
        // A null lookupTable leaves table null, and the !! below then throws NullPointerException.
        if (table != null) {
            val transformedArray = IntArray(table.size)
            stateB = (stateA + 7) % 128
            for (i in table.indices) {
                // Both transform loops use the same cache key, so they share one resolved Method.
                transformedArray[i] = invokeCached(-1936319349, arrayOf<Any?>(table[i])) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val type = ReflectionCache.resolveClass(
                        5 - java.lang.Long.signum(uptimeMillis),
                        1660 - AndroidCharacter.getMirror('0').code,
                        (65418 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 2, name)
                    type.getMethod(name[0] as String, Integer.TYPE)
                } as Int
            }
            table = transformedArray
        }
        val size = table!!.size

        //The key is a second transformed copy of the lookup table
        val newLookupTable = IntArray(size)
        var keyTable = lookupTable
        if (keyTable != null) {
            val transformedArray = IntArray(keyTable.size)
            stateB = (stateA + 99) % 128
            for (i in keyTable.indices) {
                transformedArray[i] = invokeCached(-1936319349, arrayOf<Any?>(keyTable[i])) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = ReflectionCache.resolveClass(
                        KeyEvent.keyCodeFromString("") + 4,
                        TextUtils.lastIndexOf("", '0', 0) + 1613,
                        (java.lang.Long.signum(zoomControlsTimeout) + 65418).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 2, name)
                    type.getMethod(name[0] as String, Integer.TYPE)
                } as Int
            }
            keyTable = transformedArray
        }
        //Copy the array to the new list
        System.arraycopy(keyTable, 0, newLookupTable, 0, size)

        cipher.position = 0
        // position is not changed in this loop body; the loop ends only through the reflective
        // advance call at the bottom changing cipher.position.
        while (cipher.position < encoded.size) {
            stateA = (stateB + 75) % 128
            //Get from 32bits into 16bits
            chars[0] = (encoded[cipher.position] shr 16).toChar()
            chars[1] = encoded[cipher.position].toChar()
            chars[2] = (encoded[cipher.position + 1] shr 16).toChar()
            chars[3] = encoded[cipher.position + 1].toChar()
            cipher.left = (chars[0].code shl 16) + chars[1].code
            cipher.right = (chars[2].code shl 16) + chars[3].code
            // The key table is expanded before the rounds and again after the block is written.
            TeaCipher.expandKey(newLookupTable)

            // Each round xors left with key entry i, mixes it, then combines it with the cipher
            // state through the cached reflective method. It finishes by swapping halves.
            for (i in 0 until 16) {
                cipher.left = cipher.left xor newLookupTable[i]
                val mixed = TeaCipher.roundFunction(cipher.left)
                val result = invokeCached(1613117724, arrayOf<Any?>(cipher, mixed, cipher, cipher)) {
                    val type = ReflectionCache.resolveClass(
                        4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        MotionEvent.axisFromString("") + 1613,
                        (ImageFormat.getBitsPerPixel(0) + 65420).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 3, name)
                    type.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Integer.TYPE,
                        Any::class.java,
                        Any::class.java
                    )
                } as Int
                cipher.left = cipher.right
                cipher.right = result
            }
            //Undo the last swap and xor with the final key entries
            val aux = cipher.left
            cipher.left = cipher.right
            cipher.right = aux

            cipher.right = cipher.right xor newLookupTable[16]
            cipher.left = cipher.left xor newLookupTable[17]

            //Split back from 32bits into 16bits
            chars[0] = (cipher.left ushr 16).toChar()
            chars[1] = cipher.left.toChar()
            chars[2] = (cipher.right ushr 16).toChar()
            chars[3] = cipher.right.toChar()

            TeaCipher.expandKey(newLookupTable)

            highmark[cipher.position * 2] = chars[0]
            highmark[cipher.position * 2 + 1] = chars[1]
            highmark[cipher.position * 2 + 2] = chars[2]
            highmark[cipher.position * 2 + 3] = chars[3]

            //Advances the cipher to the next block
            invokeCached(-1698675553, arrayOf<Any?>(cipher, cipher)) {
                val zeroLength = PointF.length(0.0f, 0.0f)
                val type = ReflectionCache.resolveClass(
                    30 - KeyEvent.normalizeMetaState(0),
                    905 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                type.getMethod(name[0] as String, Any::class.java, Any::class.java)
            }
        }

        //Copy the result from the highmark array into the out buffer
        out[0] = String(highmark, 0, length)
    }

    /**
     * Each lookup is cast to a non-null String, so a missing key or a non-String value makes parse
     * throw instead of returning a partial result.
     */
    fun parse(fields: Map<String, Any>): SmartPosMagneticStripe {
        val data = arrayOfNulls<Any>(1)
        // For any touch slop below 256, the shift gives 0, so three chars are requested.
        decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 3, intArrayOf(-742370623, -1019332671), data)
        // intern only canonicalises the key; the map lookup still compares keys by equals.
        val pan = fields[(data[0] as String).intern()] as String

        val data2 = arrayOfNulls<Any>(1)
        decodeString(TextUtils.getOffsetAfter("", 0) + 6, intArrayOf(), data2)
        val year = fields[(data2[0] as String).intern()] as String

        val data3 = arrayOfNulls<Any>(1)
        decodeString(6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), intArrayOf(), data3)
        val mes = fields[(data3[0] as String).intern()] as String

        val data4 = arrayOfNulls<Any>(1)
        decodeString((KeyEvent.getMaxKeyCode() shr 16) + 12, intArrayOf(), data4)
        val firstName = fields[(data4[0] as String).intern()] as String

        val data5 = arrayOfNulls<Any>(1)
        decodeString(11 - TextUtils.lastIndexOf("", '0', 0, 0), intArrayOf(), data5)
        val lastName = fields[(data5[0] as String).intern()] as String

        // Argument order is PAN, year, month, first name, last name.
        val result = SmartPosMagneticStripe(pan, year, mes, firstName, lastName)

        // Odd sums skip the division by zero
        val next = counterA + 39
        counterB = next % 128
        if (next % 2 == 0) {
            1 / 0
        }

        return result
    }

    // Decodes a method name from the encoded bytes into out[0]
    private fun decodeName(count: Int, offset: Short, shift: Byte, out: Array<Any?>) {
        var value = 117 - shift
        var index = 3 - offset * 4
        val size = count * 3 + 1
        val source = encodedBytes
        val result = ByteArray(size)
        var position: Int
        if (source == null) {
            position = 0
            value = index + -value
        } else {
            position = 0
        }
        while (true) {
            result[position] = value.toByte()
            position++
            index++
            if (position == size) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // A null encodedBytes reaches this !! only when more than one byte is requested.
            value += -source!![index]
        }
    }
}
