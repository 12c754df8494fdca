/*
 * Decodes a PUT DATA command APDU from hex text into a single element whose span comes from the
 * length byte and whose name is produced at runtime. decryptWithXorMask builds that name. It
 * copies a key array and a mix array, then for each source char gets two indices and a key value
 * from reflectively invoked static methods working on an XorCursor. It rewrites one mix entry and
 * one key entry, then XORs the new key with the source char and three companion keys. Resolved
 * methods are cached in ReflectionRegistry.methodCache under fixed ids, with buildLookupKey
 * building method names from a byte table only on a miss.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession

import java.lang.reflect.Method

import support.ReflectionRegistry
import support.XorCursor

import kotlin.math.sign

/**
 * Keeps no instance state; the counters, indices and keys it uses are companion fields shared by
 * every instance.
 */
class PutDataAPDUDecoder : CommandAPDUDecoder {

    /**
     * Returns APDUCommand.PutData while stepping counterA and counterB, each taken modulo 128 from
     * the other plus a constant.
     */
    override val command: APDUCommand get() {
        val padding = 2 % 2
        val step = counterB + 5
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val command = APDUCommand.PutData
        val nextStep = counterA + 19
        counterB = nextStep % 128
        val parity = nextStep % 2
        return command
    }

    /**
     * Only the length byte at hex chars 8 to 10 is read; the data bytes are not decoded. With
     * offset 0 and length "0A", the element ends at 0 + 5 + 10 = 15.
     */
    override fun decode(input: String, offset: Int, session: DecodeSession): DecodedData {
        val padding = 2 % 2
        val lengthHex = input.substring(8, 10)
        // XORed into the first key char before any source char is decoded.
        val seed = ((ViewConfiguration.getTapTimeout() shr 16) + 7209).toChar()
        val keyChars = charArrayOf()
        val mixChars = charArrayOf()
        // Added to the third mix char before the loop starts.
        val shift = Color.alpha(0)
        val source = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        // Writes the element name into result[0].
        decryptWithXorMask(seed, keyChars, mixChars, shift, source, result)
        val name = (result[0] as String).intern()
        val end = offset + 5 + Integer.parseInt(lengthHex, 16)
        // Built directly with null and an empty string rather than through
        // DecodedData.constructed, and no data is parsed into it.
        val data = DecodedData(null, name, "", offset, end)
        val nextStep = counterB + 105
        counterA = nextStep % 128
        val parity = nextStep % 2
        return data
    }

    companion object {
        private val emptyByteTable = byteArrayOf()
        private const val keySeed = 25
        private var rotatingIndexA = 0
        private var rotatingIndexB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * Each of the three keys is XORed with the same 64-bit constant before joining every
         * output char. The int key's result keeps its low 32 bits and the char key's its low 16,
         * and the final toInt().toChar() keeps only the low 16 bits of the whole XOR.
         */
        private var longKey = 8205551751029217665L
        private var intKey = -1171367551
        private var charKey = '\ua65a'

        // Decodes the source chars, updating the key tables for every position.
        private fun decryptWithXorMask(
            seed: Char,
            keyChars: CharArray,
            mixChars: CharArray,
            shift: Int,
            source: CharArray,
            out: Array<Any?>
        ) {
            val padding = 2 % 2
            // XorCursor holds the loop index and a value field; the reflective calls receive the
            // cursor, and cursor.value becomes the key written at each position.
            val cursor = XorCursor()
            val keyLength = keyChars.size
            val keys = CharArray(keyLength)
            val mixLength = mixChars.size
            val mix = CharArray(mixLength)
            // Working copies, so the caller's keyChars and mixChars are left unchanged by the
            // per-position rewrites.
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(mixChars, 0, mix, 0, mixLength)
            keys[0] = (keys[0].code xor seed.code).toChar()
            mix[2] = mix[2] + shift
            val sourceLength = source.size
            val result = CharArray(sourceLength)
            cursor.index = 0
            // Produces one output char per source char at the same position; the cursor is
            // advanced at the end of each pass.
            while (cursor.index < sourceLength) {
                val step = rotatingIndexA + 91
                rotatingIndexB = step % 128
                val parity = step % 2
                val first: Int
                val second: Int
                // Two ints are derived from the cursor through cached static methods: first
                // indexes mix, and second indexes both keys and mix.
                try {
                    val args = arrayOf<Any?>(cursor)
                    var method = ReflectionRegistry.methodCache.get(1264827685)
                    if (method == null) {
                        val classIndex = 13 - ExpandableListView.getPackedPositionChild(0L)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionRegistry.loadClass(
                            classIndex,
                            elapsedRealtime.sign + 970,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildLookupKey(nameSeed.toShort(), nameSeed.toInt(), nameSeed.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionRegistry.methodCache.put(1264827685, method)
                    }
                    first = (method as Method).invoke(null, *args) as Int
                    val secondArgs = arrayOf<Any?>(cursor)
                    var secondMethod = ReflectionRegistry.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val owner = ReflectionRegistry.loadClass(
                            39 - View.MeasureSpec.getSize(0),
                            ExpandableListView.getPackedPositionGroup(0L) + 524,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val nameSeed = (keySeed and 7).toByte()
                        val nameLength = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildLookupKey(nameSeed.toShort(), nameLength.toInt(), nameLength.toShort(), name)
                        secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionRegistry.methodCache.put(1116259111, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only keys 0 to 3 are used here, cycling with the cursor index, so index 5 reads
                // keys[1]. A char code times 32718 fits in an Int, since 65535 * 32718 is below
                // 2^31.
                val mixed = keys[cursor.index % 4].code * 32718
                val mixChar = mix[first]
                // Called with the cursor, the product and the mix char code; its return value is
                // discarded, so any effect reaches this loop only through the cursor.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = mixChar.code
                    args[1] = mixed
                    args[0] = cursor
                    var method = ReflectionRegistry.methodCache.get(-1432081152)
                    if (method == null) {
                        val owner = ReflectionRegistry.loadClass(
                            23 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 307,
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 2
                        val nameLength = (nameSeed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildLookupKey(nameSeed.toShort(), nameLength.toInt(), nameLength.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE)
                        ReflectionRegistry.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same product pattern, now for keys[second]; the returned Char replaces
                // mix[second], so later positions see the updated mix table.
                val keyed = keys[second].code * 32718
                val mixCharAgain = mix[first]
                val replacement: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = mixCharAgain.code
                    args[0] = keyed
                    var method = ReflectionRegistry.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 33,
                            130 - ExpandableListView.getPackedPositionChild(0L),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 18515).toChar()
                        ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                        ReflectionRegistry.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mix[second] = replacement
                // The key at second is overwritten with the cursor's value before the XOR, so the
                // output uses this fresh key rather than the copied one.
                keys[second] = cursor.value
                val position = cursor.index
                val sourceChar = source[cursor.index]
                // Output char = new key XOR source char XOR the three narrowed keys, truncated to
                // 16 bits.
                result[position] = (
                    (keys[second].code xor sourceChar.code).toLong()
                        xor (longKey xor 0x71dff9d7ba2e5981L)
                        xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                cursor.index++
                val nextStep = rotatingIndexB + 75
                rotatingIndexA = nextStep % 128
                val nextParity = nextStep % 2
            }
            out[0] = String(result)
        }

        // Builds a reflective member name from the byte table.
        private fun buildLookupKey(seed: Short, length: Int, start: Short, out: Array<Any?>) {
            // Output has length * 4 + 1 bytes. The first is seed * 3 + 110, and each later byte
            // subtracts the next table entry from a running total, reading from position 4 - start
            // * 4 onward. With length and start both 1, entries 0 to 3 are read; with length 0 the
            // table is untouched.
            val lastIndex = length * 4
            var position = 4 - start * 4
            var value = seed * 3 + 110
            val table = emptyByteTable
            val bytes = ByteArray(lastIndex + 1)
            var index: Int
            if (table == null) {
                val previous = position
                index = 0
                position++
                value += -previous
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // Stops after filling slot lastIndex, the last one, and decodes the bytes as
                // ISO-8859-1, one char per byte.
                if (index == lastIndex) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = table[position]
                index++
                position++
                value += -next
            }
        }
    }
}
