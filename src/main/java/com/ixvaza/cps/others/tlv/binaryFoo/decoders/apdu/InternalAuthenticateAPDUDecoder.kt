/*
 * Decodes an INTERNAL AUTHENTICATE command APDU from hex text into a constructed element. It reads
 * the length byte and slices out the command data. When the session holds a DDOL, it decodes that
 * data into child elements. decryptWithOffsetKeys produces the element's name at runtime: it
 * remaps a char table through a reflectively invoked method, fetches an integer key the same way,
 * and walks one of three sources backwards, subtracting the key from each table entry it selects.
 * Resolved methods are kept in ReflectionRegistry.methodCache under fixed ids, so class loading
 * and buildLookupKey run only on a cache miss. The companion counters and indices are shared by
 * every instance and rewritten by the getter, decode and the helpers.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.PopulatedDOLDecoder

import java.lang.reflect.Method

import support.DecodeCursor
import support.ReflectionRegistry

import kotlin.math.sign

/**
 * Holds no instance state; everything it reads or writes lives in the companion object and is
 * shared across instances.
 */
class InternalAuthenticateAPDUDecoder : CommandAPDUDecoder {

    /**
     * Returns APDUCommand.InternalAuthenticate while stepping the shared counters, each new value
     * taken modulo 128 from the other plus a constant: starting from counterA 0, counterB becomes
     * 43 and counterA becomes 16.
     */
    override val command: APDUCommand get() {
        val padding = 2 % 2
        val step = counterA + 43
        counterB = step % 128
        val command = APDUCommand.InternalAuthenticate
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val nextStep = counterB + 101
        counterA = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return command
    }

    /**
     * The input is the command as hex text, two chars per byte, so chars 8 to 10 are the fifth
     * byte, the data length after the four header bytes. For "0088000004AABBCCDD" at offset 0 the
     * length is 4, the data is "AABBCCDD" and the element spans bytes 0 to 10.
     */
    override fun decode(input: String, offset: Int, session: DecodeSession): DecodedData {
        val padding = 2 % 2
        val step = counterA + 43
        counterB = step % 128
        val parity = step % 2
        // Input shorter than ten chars makes substring throw, and non-hex length digits make
        // parseInt throw NumberFormatException; neither is caught here.
        val lengthHex = input.substring(8, 10)
        val length = Integer.parseInt(lengthHex, 16)
        // The end index doubles the byte count into hex chars; a length byte larger than the data
        // actually present throws StringIndexOutOfBoundsException.
        val data = input.substring(10, (length shl 1) + 10)
        // offset + 5 is the byte position where the data begins, after the five header bytes, so
        // child positions are relative to the whole command.
        val children = readDdolData(session, data, offset + 5)
        val tableOffset = TextUtils.indexOf("", '0') + 128
        val encoded = byteArrayOf()
        val result = arrayOfNulls<Any>(1)
        // Fills result[0] with the element name; the offset is added to each source byte before it
        // indexes the char table, and which source is read depends on the companion flags.
        decryptWithOffsetKeys(tableOffset, encoded, null, null, result)
        // The span covers the five header bytes, the data and one more byte; interning makes equal
        // names share one String instance.
        val decoded = DecodedData.constructed((result[0] as String).intern(), data, offset, offset + 6 + length, children)
        val nextStep = counterB + 73
        counterA = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 4 / 0
        }
        return decoded
    }

    companion object {
        /**
         * Walked by buildLookupKey; only entries from its start position on are read, one per
         * output byte after the first.
         */
        private val emptyByteTable = byteArrayOf()
        /**
         * Masked with 5 in decryptWithOffsetKeys to derive the arguments that name the key method.
         */
        private const val keySeed = 243
        /**
         * Each of these is rewritten as the other plus a constant, modulo 128, so they stay in
         * 0..127 while they start non-negative.
         */
        private var rotatingIndexA = 0
        private var rotatingIndexB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * When non-null, remapped char by char at each decrypt call; the remapped copy is local,
         * so this field keeps its original entries.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * useFirstSource selects the byte source; otherwise a false useSecondSource selects the
         * int source and a true one the char source.
         */
        private var useSecondSource = true
        /**
         * Passed to a reflectively loaded static method whose Int result is subtracted from every
         * decoded char.
         */
        private var offsetKey = -5208658
        private var useFirstSource = true

        /**
         * Decodes the command data as values for the session's DDOL. With no DDOL stored, or when
         * PopulatedDOLDecoder throws any Exception, the result is an empty list, so bad data
         * yields no children instead of failing the whole decode.
         */
        private fun readDdolData(decodeSession: DecodeSession, value: String, offset: Int): List<DecodedData> {
            val padding = 2 % 2
            val step = counterB + 35
            counterA = step % 128
            val parity = step % 2
            // A stored value that is not a String fails this cast with ClassCastException, outside
            // the try, so it propagates.
            val data = decodeSession.get(EmvTags.DDOL) as String?
            if (data != null) {
                val list: List<DecodedData> = try {
                    PopulatedDOLDecoder().decode(data, value, offset, decodeSession)
                } catch (e: Exception) {
                    emptyList<DecodedData>()
                }
                val nextStep = counterA + 119
                counterB = nextStep % 128
                if (nextStep % 2 == 0) {
                    val trap = 53 / 0
                }
                return list
            }
            return emptyList<DecodedData>()
        }

        // Decodes one of the three sources in reverse order through the mapped char table.
        private fun decryptWithOffsetKeys(
            offset: Int,
            byteSource: ByteArray?,
            charSource: CharArray?,
            intSource: IntArray?,
            out: Array<Any?>
        ) {
            val padding = 2 % 2
            // The cursor carries index and length; the byte and char loops never increment the
            // index themselves, so each pass relies on the reflective call taking the cursor to
            // move it forward.
            val cursor = DecodeCursor()
            var table = charTable
            // Each char code goes to a static method cached under 398342046, and its Char result
            // takes the same slot, so the table keeps its size and order.
            if (table != null) {
                val step = rotatingIndexA + 25
                rotatingIndexB = step % 128
                val parity = step % 2
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val original = table[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(original.code)
                        // Every reflective lookup follows one pattern: read the cache by a fixed
                        // id, and only on a miss load the class through ReflectionRegistry,
                        // resolve the method and store it, so later calls skip both steps.
                        var method = ReflectionRegistry.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionRegistry.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 10,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 74,
                                (View.getDefaultSize(0, 0) + 31282).toChar()
                            ) as Class<*>).getMethod("", Integer.TYPE)
                            ReflectionRegistry.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original exception; a throwable without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val keyValue: Int = try {
                val args = arrayOf<Any?>(offsetKey)
                var method = ReflectionRegistry.methodCache.get(-648424628)
                if (method == null) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
                    val owner = ReflectionRegistry.loadClass(
                        zoomTimeout.sign + 3,
                        1436 - zoomTimeoutAgain.sign,
                        ExpandableListView.getPackedPositionType(0L).toChar()
                    ) as Class<*>
                    // keySeed masked with 5, and that value minus one, become buildLookupKey's
                    // seed, length and start; the resulting name selects the key method taking one
                    // int.
                    val first = (keySeed and 5).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildLookupKey(first, second.toInt(), second.toShort(), name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionRegistry.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useFirstSource) {
                // Reads byteSource from its last element to its first: with three bytes, output
                // char 0 comes from byteSource[2]. Bytes are signed, so the offset shifts them
                // before indexing, and any sum outside the table bounds throws
                // ArrayIndexOutOfBoundsException.
                cursor.length = byteSource!!.size
                val chars = CharArray(cursor.length)
                cursor.index = 0
                val step = rotatingIndexB + 21
                rotatingIndexA = step % 128
                val parity = step % 2
                while (cursor.index < cursor.length) {
                    // Char minus Int yields a Char whose code wraps modulo 65536, so a key larger
                    // than the table entry still produces a char.
                    chars[cursor.index] = table!![byteSource[cursor.length - 1 - cursor.index] + offset] - keyValue
                    try {
                        // Passes the cursor as both arguments to the method cached under
                        // -1829869348; the char branch uses the same id, so whichever branch
                        // resolves it first supplies it to the other.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            val first = ImageFormat.getBitsPerPixel(0) + 5
                            val second = View.resolveSize(0, 0) + 1489
                            val uptime = SystemClock.uptimeMillis()
                            val owner = ReflectionRegistry.loadClass(first, second, (1 - uptime.sign).toChar()) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildLookupKey(seed, seed.toInt(), seed.toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars)
                return
            }
            if (!useSecondSource) {
                // Unlike the other two branches, this one subtracts the offset and advances the
                // cursor itself, with no reflective call per element.
                cursor.length = intSource!!.size
                val chars = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    chars[cursor.index] = table!![intSource[cursor.length - 1 - cursor.index] - offset] - keyValue
                    cursor.index++
                }
                out[0] = String(chars)
                return
            }
            // Each source char's code minus the offset indexes the table, again reading from the
            // end of the array toward the start.
            cursor.length = charSource!!.size
            val chars = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val step = rotatingIndexA + 111
                rotatingIndexB = step % 128
                val parity = step % 2
                chars[cursor.index] = table!![charSource[cursor.length - 1 - cursor.index].code - offset] - keyValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionRegistry.methodCache.get(-1829869348)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionRegistry.loadClass(
                            3 - packedPositionForChild.sign,
                            1489 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildLookupKey(seed, seed.toInt(), seed.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective member name from the byte table.
        private fun buildLookupKey(seed: Byte, length: Int, start: Short, out: Array<Any?>) {
            // Output has length * 3 + 1 bytes. The first is seed * 2 + 99, and each later byte
            // adds the next table entry, starting at start * 2 + 4, to a running total truncated
            // to a byte when stored. With length 0 a single byte results and the table is never
            // read.
            var position = start * 2 + 4
            val table = emptyByteTable
            var value = seed * 2 + 99
            val size = length * 3 + 1
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                val previous = position
                position++
                value += previous
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes were built.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = table[position]
                position++
                value = next + value
            }
        }
    }
}
