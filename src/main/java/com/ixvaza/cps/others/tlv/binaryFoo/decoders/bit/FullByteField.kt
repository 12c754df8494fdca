/*
 * Represents a bit-string field that spans exactly one byte at a fixed offset. It returns its
 * fixed value only when its bit set matches a target set. It describes its position as a decoded
 * prefix, the offset, a decoded separator and the name. All instances share the companion's
 * counters, which are rewritten on each call. The companion's private decoder builds its text with
 * methods it finds by reflection through RuntimeLoader and caches in RuntimeLoader.methodCache
 * under fixed integer keys, so each lookup runs only once per key.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.bit

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.others.tlv.binaryFoo.bit.BitPackage
import com.ixvaza.cps.others.tlv.binaryFoo.bit.EmvBit
import support.DecodeCursor
import support.RuntimeLoader
import java.lang.reflect.Method
import java.util.TreeSet

/**
 * A bit string field that covers one whole byte at a fixed offset.
 */
class FullByteField(bits: Set<EmvBit>, private val offset: Int, private val name: String, private val value: String) :
    BitStringField {
    /**
     * Sorted private copy of the constructor's bits; this is the set that BitPackage.matches
     * compares against a target.
     */
    private val bits: Set<EmvBit>

    init {
        // The TreeSet constructor copies the elements, so later changes to the caller's set do not
        // reach this field.
        this.bits = TreeSet(bits)
    }

    /**
     * Returns value when BitPackage.matches(bits, target) is true and null otherwise; the counter
     * updates in either branch never change which of the two is returned.
     */
    override fun getValueIn(target: Set<EmvBit?>): String? {
        val parity = 2 % 2
        return if (!BitPackage.matches(bits, target)) {
            val step = stateB + 73
            stateA = step % 128
            val stepParity = step % 2
            null
        } else {
            val step = stateA + 77
            stateB = step % 128
            val stepParity = step % 2
            value
        }
    }

    /**
     * The result depends on the parity of stateA + 43. With stateA at its initial 0, step is 43,
     * which is odd, so the result is offset - 1; an even step gives offset + 1.
     */
    override fun getStartBytesOffset(): Int {
        val parity = 2 % 2
        var state = stateA
        val step = state + 43
        stateB = step % 128
        val result = if (step % 2 == 0) offset + 1 else offset - 1
        state += 111
        stateB = state % 128
        if (state % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns 1, the single byte this field covers; the counter arithmetic before it does not feed
     * into the result.
     */
    override fun getLengthInBytes(): Int {
        val parity = 2 % 2
        val state = stateA
        val step = state + 115
        stateB = step % 128
        val stepParity = step % 2
        val trapStep = state + 89
        stateB = trapStep % 128
        if (trapStep % 2 == 0) {
            val trap = 76 / 0
        }
        return 1
    }

    /**
     * Assembles decoded prefix + offset + decoded separator + name; the offset and name are read
     * into locals before the text is built.
     */
    override fun getPositionIn(target: Set<EmvBit?>): String {
        val parity = 2 % 2
        val offset = this.offset
        val name = this.name
        val builder = StringBuilder()
        // Color.argb(0, 0, 0, 0) is 0, so the prefix is decoded with shift 127.
        val prefixShift = 127 - Color.argb(0, 0, 0, 0)
        val prefixBytes = byteArrayOf()
        val prefix = arrayOfNulls<Any>(1)
        decodeString(prefixShift, prefixBytes, null, null, prefix)
        // The decoded pieces are interned, so repeated calls share one String instance per
        // distinct text.
        val withOffset = builder.append((prefix[0] as String).intern()).append(offset)
        // AndroidCharacter.getMirror('0') returns '0' unchanged, code 48, so the separator shift
        // is 48 + 79 = 127, the same as the prefix.
        val separatorShift = AndroidCharacter.getMirror('0').code + 79
        val separatorBytes = byteArrayOf()
        val separator = arrayOfNulls<Any>(1)
        decodeString(separatorShift, separatorBytes, null, null, separator)
        val result = withOffset.append((separator[0] as String).intern()).append(name).toString()
        val step = stateA + 105
        stateB = step % 128
        if (step % 2 == 0) {
            val trap = 12 / 0
        }
        return result
    }

    /**
     * These fields are shared by every FullByteField. The counters are kept modulo 128 and are
     * rewritten without synchronization.
     */
    companion object {
        private var counterB = 1
        private var seedValue = -5208609
        private var flagB = true
        private val magicNumber = 176
        private val encodedTable = byteArrayOf()
        private var counterA = 0
        /**
         * Alphabet for decodeString. When it is non-null, each character is remapped before use,
         * and the remapped copy is used in its place.
         */
        private var keyChars: CharArray? = CharArray(0)
        private var flagA = true
        private var stateA = 0
        private var stateB = 1

        /**
         * Decodes an obfuscated string from [bytes], [chars] or [ints] into out[0].
         */
        private fun decodeString(shift: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            val parity = 2 % 2
            // The cursor carries length and index through the decoding loops; in the bytes and
            // chars paths, the reflective call advances it, not the loop body.
            val cursor = DecodeCursor()
            var alphabet = keyChars
            if (alphabet != null) {
                val step = counterB + 49
                counterA = step % 128
                val length: Int
                val mapped: CharArray
                // Both branches allocate the same array, so the parity of counterB + 49 only
                // changes counterA.
                if (step % 2 != 0) {
                    length = alphabet.size
                    mapped = CharArray(length)
                } else {
                    length = alphabet.size
                    mapped = CharArray(length)
                }
                for (pos in 0 until length) {
                    val c = alphabet[pos]
                    mapped[pos] = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Int-to-Char method is looked up and cached once under this key;
                        // every later character reuses the cached Method.
                        var method = RuntimeLoader.methodCache.get(398342046)
                        if (method == null) {
                            val first = KeyEvent.normalizeMetaState(0) + 10
                            val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 74
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = (RuntimeLoader.loadClass(
                                first, second,
                                (31283
                                        - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                            ) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                            RuntimeLoader.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invocation wraps the callee's exception, so the cause is
                        // rethrown to surface the original failure.
                        throw e.cause ?: e
                    }
                }
                alphabet = mapped
            }
            // The key subtracted from each decoded character comes from passing seedValue to a
            // second cached method; its name is produced by decodeLookupName(0, 0, 0).
            val seed = seedValue
            val key = try {
                val args = arrayOf<Any?>(seed)
                var method = RuntimeLoader.methodCache.get(-648424628)
                if (method == null) {
                    val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val loaded = RuntimeLoader.loadClass(
                        first,
                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 1434,
                        (android.os.Process.getGidForName("") + 1).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val same: Byte = zero
                    val lookupName = arrayOfNulls<Any>(1)
                    decodeLookupName(zero, same, same.toInt(), lookupName)
                    method = loaded.getMethod(lookupName[0] as String, Int::class.javaPrimitiveType)
                    RuntimeLoader.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The bytes path reads input from the end: decoded[i] = alphabet[bytes[length - 1 - i]
            // + shift] - key. For a 3-byte input, index 0 reads bytes[2] and index 2 reads
            // bytes[0]. Empty input gives an empty string without touching the alphabet.
            if (flagB) {
                cursor.length = bytes.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (alphabet!![bytes[cursor.length - 1 - cursor.index] + shift].code - key).toChar()
                    // The looked-up method advances the cursor.
                    try {
                        // The same cursor is passed twice to the method cached under -1829869348,
                        // and that method moves cursor.index forward; without the call, the while
                        // condition would never change.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = RuntimeLoader.methodCache.get(-1829869348)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            val loaded = RuntimeLoader.loadClass(
                                5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1489,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val lookupName = arrayOfNulls<Any>(1)
                            // The arguments (0, 1, 0) give decodeLookupName a single-byte name,
                            // which is then used to find a two-Object-parameter method on the
                            // loaded class.
                            decodeLookupName(zero, one, (one - 1).toByte().toInt(), lookupName)
                            method = loaded.getMethod(lookupName[0] as String, Any::class.java, Any::class.java)
                            RuntimeLoader.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The chars path runs only when flagB is false. The parity of counterB + 37 on each
            // pass selects between the shift-based formula and the reverse-order subtraction
            // formula.
            if (flagA) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                val step = counterB + 121
                counterA = step % 128
                val stepParity = step % 2
                while (cursor.index < cursor.length) {
                    val loopStep = counterB + 37
                    counterA = loopStep % 128
                    if (loopStep % 2 != 0) {
                        decoded[cursor.index] = (alphabet!![chars[cursor.length shr 1
                                shl cursor.index].code shr shift].code shr key).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = RuntimeLoader.methodCache.get(-1829869348)
                            if (method == null) {
                                val loaded = RuntimeLoader.loadClass(
                                    TextUtils.indexOf("", '0', 0, 0) + 5,
                                    1489 - Gravity.getAbsoluteGravity(0, 0),
                                    KeyEvent.getDeadChar(0, 0).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                val lookupName = arrayOfNulls<Any>(1)
                                decodeLookupName(zero, one, (one - 1).toByte().toInt(), lookupName)
                                method = loaded.getMethod(lookupName[0] as String, Any::class.java, Any::class.java)
                                RuntimeLoader.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // The same reverse-order rule as the bytes path, with shift subtracted
                        // rather than added before indexing the alphabet.
                        decoded[cursor.index] =
                            (alphabet!![chars[cursor.length - 1 - cursor.index].code - shift].code - key).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = RuntimeLoader.methodCache.get(-1829869348)
                            if (method == null) {
                                val first = (ViewConfiguration.getTouchSlop() shr 8) + 4
                                // Drawable.resolveOpacity(0, 0) and Gravity.getAbsoluteGravity(0,
                                // 0) both contribute 0 here, so the second argument of
                                // RuntimeLoader.loadClass is 1489 in both this branch and the one
                                // above.
                                val second = Drawable.resolveOpacity(0, 0) + 1489
                                val maxVolume = AudioTrack.getMaxVolume()
                                val loaded = RuntimeLoader.loadClass(
                                    first, second,
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                val lookupName = arrayOfNulls<Any>(1)
                                decodeLookupName(zero, one, (one - 1).toByte().toInt(), lookupName)
                                method = loaded.getMethod(lookupName[0] as String, Any::class.java, Any::class.java)
                                RuntimeLoader.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            // This fallback runs only when both flags are false. It requires non-null ints and
            // advances cursor.index itself instead of calling the reflective method.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (alphabet!![ints[cursor.length - 1 - cursor.index] - shift].code - key).toChar()
                cursor.index++
                val step = counterA + 57
                counterB = step % 128
                val stepParity = step % 2
            }
            out[0] = String(decoded)
        }

        /**
         * Decodes the name of a reflectively looked-up method into result[0].
         */
        private fun decodeLookupName(size: Byte, offset: Byte, method: Int, result: Array<Any?>) {
            // The first output byte is 101 - 2 * offset. Each later byte subtracts the next table
            // entry from the previous byte, starting at table index 4 - 3 * method.
            var current = 101 - offset * 2
            var index = 4 - method * 3
            val table: ByteArray? = encodedTable
            // The name is size * 4 + 1 bytes long. With size 0, last is 0, so the loop writes one
            // byte and returns before reading table.
            val last = size * 4
            val decoded = ByteArray(last + 1)
            var pos: Int
            // Both branches start pos at 0; a null table also changes the starting byte and index.
            if (table == null) {
                current = -current + index
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                decoded[pos] = current.toByte()
                val next = pos + 1
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has the same
                    // length as the decoded array.
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // The table is read only from the second output byte on, which is why size 0 never
                // dereferences it.
                current = -table!![index] + current
                index++
                pos = next
            }
        }
    }
}
