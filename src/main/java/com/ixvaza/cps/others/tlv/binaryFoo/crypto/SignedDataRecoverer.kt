/*
 * Recovers the message in a signed block by raising the signed data to the public exponent modulo
 * the public modulus. It then checks that the result starts with magicByte and ends with the byte
 * 0xbc before returning it. The string overload converts hex text to bytes through ISOUtil and
 * hands them to the byte overload. When a check fails, the exception text comes from decode, which
 * maps a char table through reflectively loaded helper methods. Those helpers are cached in
 * ReflectionCache.methods, so each one is looked up once and reused by later calls.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.crypto

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil
import java.lang.reflect.Method
import java.math.BigInteger
import support.DecodeCursor
import support.ReflectionCache

/**
 *
 * Tool for Recovering Message from Signed Data
 */
class SignedDataRecoverer {
    
    /**
     * To recover the original message from the signed data
     * @return the original data (may have Hash/Padding Bytes if any)
     */
    fun recover(signedData: ByteArray, publicExponent: ByteArray, publicModulus: ByteArray): ByteArray {
            // Data and modulus are read as unsigned magnitudes (signum 1), while the exponent uses
            // the two's-complement constructor, so its sign follows the top bit of its first byte.
            // Example: data 02, exponent 03 and modulus 0B give 2^3 mod 11 = 8.
            val decryptedDataBI = (BigInteger(1, signedData)).modPow(
                BigInteger(publicExponent), BigInteger(
                    1, publicModulus
                )
            )
            // toByteArray returns the shortest two's-complement form, so the array is never empty
            // and its length can differ from the modulus length. Leading zero bytes of the value
            // are dropped, and a value whose top bit is set gains one leading zero byte. For the
            // value 8 above, the array is the single byte 08.
            val decryptedData = decryptedDataBI.toByteArray()
            // Runs before the return, so a block failing either check never reaches the caller. In
            // the example, 08 differs from magicByte and an IllegalStateException is thrown.
            checkTrailer(decryptedData)
        return decryptedData
    }
    
    /**
     * To recover the original message from the signed data given as hex strings
     * @return the original data (may have Hash/Padding Bytes if any)
     */
    fun recover(signedData: String, publicExponent: String, publicModulus: String): ByteArray? {
        // Each hex argument is converted separately, and the byte overload then does all the
        // arithmetic and checking.
        val signedDataBytes: ByteArray = ISOUtil.hex2byte(signedData)
        val publicExponentBytes: ByteArray = ISOUtil.hex2byte(publicExponent)
        val publicModulusBytes: ByteArray = ISOUtil.hex2byte(publicModulus)
        return recover(signedDataBytes, publicExponentBytes, publicModulusBytes)
    }
    
    companion object {
        /**
         * Compared against the sign-extended Int of the first byte; because 0x6a is below 0x80, a
         * match needs no masking.
         */
        private val magicByte = 0x6a

        private val nameKey = byteArrayOf()
        private val charTable = charArrayOf()
        private val useCharInput = true
        private val charSeed = -5208749
        private val useByteInput = true

        /**
         * Reads index 0 and the last index, which always exist because toByteArray never yields an
         * empty array.
         */
        private fun checkTrailer(decryptedData: ByteArray) {
            val magic = decryptedData[0]

            if (magic.toInt() != magicByte) {
                // The message appends the offending byte in hex; a negative byte is sign-extended
                // first, so -1 prints as ffffffff.
                throw IllegalStateException(
                    decode(AndroidCharacter.getMirror('0').code + 79, byteArrayOf(), null, null).intern()
                            + Integer.toHexString(magic.toInt())
                )
            }
            // Masking with 0xff maps the signed Byte to 0..255. Without it, 0xbc would read as -68
            // and never equal 188.
            val trailer = decryptedData[decryptedData.size - 1].toInt() and 0xff
            if (trailer != 0xbc) {
                // The thread time is used only to form the first argument passed to decode for the
                // message.
                val threadTime = SystemClock.currentThreadTimeMillis()
                throw IllegalStateException(
                    decode(
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126,
                        byteArrayOf(), null, null
                    ).intern() + Integer.toHexString(trailer)
                )
            }
        }

        /**
         * Rebuilds a hidden string from the char table, reading the given input back to front.
         * Table entries are mapped and the cursor advanced through reflectively loaded helpers.
         */
        private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            val cursor = DecodeCursor()
            var table = charTable
            val converted = CharArray(table.size)
            // Every table char is passed through the reflective helper, and the results replace
            // the table for this call only; charTable itself is not modified.
            for (i in table.indices) {
                converted[i] = try {
                    // Helpers are cached under fixed integer keys, so the class load and getMethod
                    // run only when the cache has no entry for that key.
                    var convert = ReflectionCache.methods.get(398342046)
                    if (convert == null) {
                        val size = 10 - View.MeasureSpec.getSize(0)
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val minVolume = AudioTrack.getMinVolume()
                        convert = (ReflectionCache.loadClass(
                            size,
                            (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 74,
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 31282).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(398342046, convert)
                    }
                    (convert as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and an error
                    // without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            table = converted

            // Computed once per call by applying the helper to charSeed; the result is subtracted
            // from every output char.
            val shift = try {
                var toShift = ReflectionCache.methods.get(-648424628)
                if (toShift == null) {
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = ReflectionCache.loadClass(
                        5 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1),
                        (android.os.Process.myPid() shr 22) + 1435,
                        (Color.rgb(0, 0, 0) + 16777216).toChar()
                    ) as Class<*>
                    // decodeName(0, 0, 0) supplies the name of the method looked up on the loaded
                    // class.
                    toShift = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, toShift)
                }
                (toShift as Method).invoke(null, charSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // With useByteInput set, this branch handles the call and returns. bytes must be
            // non-null, otherwise the !! throws NullPointerException.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // The body never changes cursor.index itself; the loop ends only when the
                // reflective helper moves the index up to cursor.length.
                while (cursor.index < cursor.length) {
                    // Input is read back to front, so for a 3-byte input result[0] comes from
                    // bytes[2] and result[2] from bytes[0]. Each signed byte plus offset indexes
                    // the converted table, so that sum must lie within the table bounds.
                    result[cursor.index] = table[bytes[cursor.length - 1 - cursor.index] + offset] - shift
                    try {
                        var advance = ReflectionCache.methods.get(-1829869348)
                        if (advance == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                1489 - Color.red(0),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            ) as Class<*>
                            // Uses the same cache key as the char branch, so whichever branch
                            // loads this helper first fills the cache for both.
                            advance = owner.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, advance)
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            if (useCharInput) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = table[chars[cursor.length - 1 - cursor.index].code - offset] - shift
                    try {
                        var advance = ReflectionCache.methods.get(-1829869348)
                        if (advance == null) {
                            val owner = ReflectionCache.loadClass(
                                4 - View.getDefaultSize(0, 0),
                                1489 - (KeyEvent.getMaxKeyCode() shr 16),
                                (MotionEvent.axisFromString("") + 1).toChar()
                            ) as Class<*>
                            advance = owner.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, advance)
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            // Here the cursor advances directly through index++ rather than through a helper.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Unlike the byte branch, offset is subtracted from each input value before
                // indexing.
                result[cursor.index] = table[ints[cursor.length - 1 - cursor.index] - offset] - shift
                cursor.index++
            }
            return String(result)
        }

        /** Rebuilds a hidden method name from the name key. */
        private fun decodeName(start: Short, seed: Int, size: Byte): String {
            // With size 0, as in both calls shown, out holds one byte and last is 0. The loop
            // returns right after the first write, so key is never indexed.
            val key = nameKey
            var pos = 3 - start * 4
            // The first byte is 101 - 2 * seed, so seed 0 gives 101 and seed 1 gives 99, and the
            // two calls yield different one-character names.
            var value = 101 - seed * 2
            val span = size * 4
            // The output length is 1 - 4 * size, and the loop writes indices 0 through last, which
            // is that length minus one.
            val out = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            while (true) {
                out[index] = value.toByte()
                pos++
                if (index == last) {
                    // one char per byte, high byte zero
                    return String(out, Charsets.ISO_8859_1)
                }
                // After each write that is not the last, the next value is the previous one minus
                // key[pos]. pos starts at 3 - 4 * start and is incremented before each
                // subtraction.
                index++
                value += -key[pos]
            }
        }

    }
}
