/*
 * Parses TLV data given as bytes or hex text into Tlv objects, and builds new TLV text by joining
 * a tag, a length field and a value's hex, then parsing the result again. Parsing passes the hex
 * to RootDecoder.decode together with two interned strings from decodeSegment, and wraps each
 * element it returns in TlvDecoderWrapper. decodeSegment and decodeChars produce their text by
 * running characters through methods found by reflection; each Method is cached in ReflectionCache
 * under a fixed integer key, so the lookup runs only on first use. The seeds, flags and character
 * table are private singleton fields that initSeeds sets from the initializer, so they are in
 * place before any public method runs. The tick counters are updated on most calls and are shared
 * by every caller.
 */
package com.ixvaza.cps.others.tlv

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.others.tlv.binaryFoo.RootDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.toHexString
import support.IndexState
import support.ReflectionCache
import support.RetryState
import java.lang.reflect.Method

object TlvHelper {

    /**
     * When non-null, decodeSegment copies this table through a reflected per-character method and
     * then indexes the copy by each encoded value plus or minus the key.
     */
    private var charTable: CharArray? = null

    private val initialSeed: Int = 90

    /**
     * Seed terms that decodeChars XORs into every output character; initSeeds writes them again
     * with the same values.
     */
    private var seedLong: Long = 8205551751029217665L
    private var seedChar: Char = '\ub6ed'
    /**
     * Passed to a reflected method in decodeSegment; the Int it returns is subtracted from each
     * decoded character.
     */
    private var seedA: Int = 0
    private var seedB: Int = 0
    /**
     * flagA selects the byte-array branch of decodeSegment, and otherwise flagB picks the
     * char-array branch (true) or the int-array branch (false); initSeeds is the only writer and
     * sets both true, so the byte-array branch is the one taken.
     */
    private var flagA: Boolean = false
    private var flagB: Boolean = false

    /**
     * Byte table read by decodeFromTable; because it is non-null, decodeFromTable never enters its
     * null branch.
     */
    private val scratchBytes: ByteArray = byteArrayOf()

    // Rolling counters; their parity steers a few branches below.
    private var decodeTick: Int = 0
    private var decodeTock: Int = 1
    private var callTick: Int = 0
    private var callTock: Int = 1

    /**
     * Runs initSeeds once when the object is first touched, so the seed fields hold their values
     * before any decoding method reads them.
     */
    init {
        initSeeds()
        val tick = callTick + 91
        callTock = tick % 128
        if (tick % 2 == 0) {
            8 / 0
        }
    }

    /**
     * Restores the character table, both flags and the seeds; because it is internal, other code
     * in the module can call it again to reset these fields.
     */
    internal fun initSeeds() {
        charTable = charArrayOf()
        seedLong = 8205551751029217665L
        seedChar = '\ub6ed'
        flagB = true
        flagA = true
        seedA = -5208999
        seedB = -1171367551
    }

    /**
     * Turns the bytes into hex and then follows the same path as the String overload, so both
     * overloads hand hex text to RootDecoder.
     */
    fun getTlvs(data: ByteArray): List<Tlv> {
        val root = RootDecoder()
        val hexString = data.toHexString()

        val maxVolume = AudioTrack.getMaxVolume()
        val r0 = byteArrayOf()
        // The key is 126 plus the sign of the maximum volume, so a positive volume gives 127.
        val k1 = 126 + (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val v1 = decodeSegment(k1, r0, null, null)
        val h1 = v1.intern()

        val r1 = byteArrayOf()
        val k2 = 127 - KeyEvent.getDeadChar(0, 0)
        val v2 = decodeSegment(k2, r1, null, null)
        val h2 = v2.intern()

        // The two interned strings become the extra arguments of RootDecoder.decode, and each
        // element it returns is wrapped so callers see only the Tlv interface.
        val tlvObj = root.decode(hexString, h1, h2)
        val out = ArrayList<Tlv>()
        tlvObj.forEach {
            out.add(TlvDecoderWrapper(it))
            val tick = callTock + 87
            callTick = tick % 128
        }
        val tick = callTick + 97
        callTock = tick % 128
        return out
    }

    /**
     * Expects input that is already hex text; each key is a base constant combined with an Android
     * call that has fixed arguments.
     */
    fun getTlvs(hexAsString: String): List<Tlv> {
        val root = RootDecoder()

        val r0 = byteArrayOf()
        val k1 = 127 + View.MeasureSpec.getSize(0)
        val v1 = decodeSegment(k1, r0, null, null)
        val h1 = v1.intern()

        val r1 = byteArrayOf()
        val k2 = 128 + ImageFormat.getBitsPerPixel(0)
        val v2 = decodeSegment(k2, r1, null, null)
        val h2 = v2.intern()

        val tlvObj = root.decode(hexAsString, h1, h2)
        val out = ArrayList<Tlv>()
        tlvObj.forEach { out.add(TlvDecoderWrapper(it)) }
        val tick = callTick + 23
        callTock = tick % 128
        return out
    }

    /**
     * Joins tag hex, a length field and value hex for each element, choosing the length encoding
     * by size: up to 127 gets one formatted byte, 128 to 256 gets a prefix from decodeChars
     * followed by one byte, and above 256 gets a prefix followed by a high byte and a low byte.
     */
    fun List<Tlv>.getTlvListAsString(): String {
        val tick = callTick + 37
        callTock = tick % 128
        // Plain string concatenation rebuilds s on each append, so the cost grows with the total
        // length of the output.
        var s = ""
        val begin = if (tick % 2 == 0) 1 else 0
        for (i in begin until size) {
            val t = this[i]
            s += t.hexTag

            val length = t.length
            if (length > 127) {
                if (length > 256) {
                    val k1 = 126 - ImageFormat.getBitsPerPixel(0)
                    val r2 = byteArrayOf(-125, -126)
                    val b1 = decodeSegment(k1, r2, null, null)
                    s += b1.intern()

                    val r3 = byteArrayOf()
                    val k2 = 127 - TextUtils.getOffsetAfter("", 0)
                    val b2 = decodeSegment(k2, r3, null, null)
                    val fmt1 = b2.intern()
                    // Integer division by 256 gives the high byte; a length of 300 gives 1.
                    s += String.format(fmt1, length / 256)

                    val k3 = 127 + KeyEvent.normalizeMetaState(0)
                    val r4 = byteArrayOf()
                    val b3 = decodeSegment(k3, r4, null, null)
                    val fmt2 = b3.intern()
                    // The remainder gives the low byte; a length of 300 gives 44, so 300 is
                    // written as the high part 1 and then the low part 44.
                    s += String.format(fmt2, length % 256)
                } else {
                    // This middle range takes its prefix from decodeChars and not from
                    // decodeSegment; the mask character comes from the double-tap timeout shifted
                    // right by 16, plus a constant.
                    val lengthPrefix = decodeChars(
                        charArrayOf(),
                        TextUtils.indexOf("", ""),
                        charArrayOf(),
                        charArrayOf('\u1507', '\u028b'),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 21781).toChar()
                    )
                    s += lengthPrefix.intern()

                    val k3 = 127 + (ViewConfiguration.getLongPressTimeout() shr 16)
                    val r4 = byteArrayOf()
                    val b3 = decodeSegment(k3, r4, null, null)
                    val fmt2 = b3.intern()
                    s += String.format(fmt2, length % 256)
                }
            } else {
                // Lengths of 127 or less need only the single byte, so length % 256 equals the
                // length itself, and 45 stays 45.
                val k4 = 128 + ImageFormat.getBitsPerPixel(0)
                val r5 = byteArrayOf()
                val b4 = decodeSegment(k4, r5, null, null)
                val fmt3 = b4.intern()
                s += String.format(fmt3, length % 256)
            }

            // The value hex follows the length field, so each element's text reads tag, then
            // length, then value.
            s += t.valueHex
        }
        val tickEnd = callTock + 25
        callTick = tickEnd % 128
        return s
    }

    /**
     * Builds tag, length and value hex into one string and parses it again, so the list holds
     * whatever RootDecoder finds in that text.
     */
    fun buildTlv(tlvTag: String, value: ByteArray): List<Tlv> {
        val prefix = encodeLength(value)
        val valueHex = value.toHexString()
        val merged = "" + tlvTag + prefix + valueHex
        val result = getTlvs(merged)
        val tick = callTock + 35
        callTick = tick % 128
        return result
    }

    fun buildTlv(tlvTag: Tag, value: ByteArray): List<Tlv> {
        val prefix = encodeLength(value)
        val valueHex = value.toHexString()
        // The Tag enters the text through its string form, so the parse lines up only if that form
        // is the tag's hex.
        val merged = "" + tlvTag + prefix + valueHex
        val result = getTlvs(merged)
        val tick = callTick + 93
        callTock = tick % 128
        return result
    }

    fun buildTlv(tlvTag: ByteArray, value: ByteArray): Tlv {
        val tagHex = tlvTag.toHexString()
        val lenPrefix = encodeLength(value)
        val valueHex = value.toHexString()
        val merged = "" + tagHex + lenPrefix + valueHex
        val list = getTlvs(merged)
        // first() throws NoSuchElementException when parsing returns no elements.
        val result = list.first()
        val tick = callTick + 13
        callTock = tick % 128
        return result
    }

    /**
     * Uses the given length text as it is, without computing it; the caller must make it agree
     * with value, or the parse reads the wrong span.
     */
    fun buildTlv(tlvTag: String, tlvLength: String, value: String): Tlv {
        val merged = "" + tlvTag + tlvLength + value
        val list = getTlvs(merged)
        val result = list.first()
        val tick = callTock + 57
        callTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun buildTlv(tlvTag: String, value: String): Tlv {
        val tick = callTock + 21
        callTick = tick % 128
        // The value enters as its UTF-8 bytes, so "abc" becomes 3 bytes, and encodeLength turns
        // that count into the length field.
        val raw = value.toByteArray(Charsets.UTF_8)
        val built = buildTlv(tlvTag, raw)
        val result = built.first()
        val tickEnd = callTick + 61
        callTock = tickEnd % 128
        if (tickEnd % 2 == 0) {
            31 / 0
        }
        return result
    }

    /**
     * Child elements are joined in argument order as their hex text, and that text is placed after
     * the tag and a length header from encodeLength before everything is parsed again.
     */
    fun buildConstructedTlv(tlvTag: String, vararg childTlvs: Tlv): List<Tlv> {
        val sb = StringBuilder()
        for (t in childTlvs) {
            val tick = callTick + 81
            callTock = tick % 128
            sb.append(t.hexTlv)
        }
        val bytes = sb.toString().toByteArray(Charsets.UTF_8)
        val header = encodeLength(bytes)
        val result = getTlvs("" + tlvTag + header + sb)
        val tickEnd = callTick + 5
        callTock = tickEnd % 128
        if (tickEnd % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds a length field from the value's byte count: below 10 it is a decoded prefix plus the
     * decimal digit, and otherwise it is the lowercase hex of the count, with the prefix added
     * when that hex has only one digit.
     */
    private fun encodeLength(valueBytes: ByteArray): String {
        val tick = callTock + 43
        callTick = tick % 128
        val len = valueBytes.size
        var header: String = len.toString()

        // Decimal and hex digits are the same below 10, so both branches write hex digits: a count
        // of 7 gives the prefix then 7, 12 gives the prefix then c, and 200 gives c8.
        if (len < 10) {
            val hah = 127 + KeyEvent.getDeadChar(0, 0)
            val r0 = byteArrayOf(-127)
            val b0 = decodeSegment(hah, r0, null, null)
            val zeroPrefix = b0.intern()
            header = zeroPrefix + len
        } else {
            var hex = Integer.toHexString(len)
            // Only counts from 10 to 15 reach this padding, because larger counts already produce
            // two or more hex digits.
            if (hex.length < 2) {
                val hah = 127 - TextUtils.getTrimmedLength("")
                val r1 = byteArrayOf(-127)
                val b1 = decodeSegment(hah, r1, null, null)
                val zeroPrefix = b1.intern()
                hex = zeroPrefix + hex
            }
            header = hex
            val tickEnd = callTock + 121
            callTick = tickEnd % 128
        }
        return header
    }

    // Decodes an embedded string through the reflectively resolved helpers.
    private fun decodeSegment(key: Int, encryptedBytes: ByteArray, maybeChars: CharArray?, maybeInts: IntArray?): String {
        // The state object carries the loop index and length, and is passed to a reflected helper
        // on each pass of the loops below.
        val state = IndexState()
        var mapped = charTable
        if (mapped != null) {
            val copy = CharArray(mapped.size)
            for (t in mapped.indices) {
                val c = mapped[t]
                val converted = try {
                    // Each reflective lookup reads ReflectionCache first and stores the resolved
                    // Method under the same key, so class loading and name building run only on
                    // first use.
                    var method: Any? = ReflectionCache.cache.get(398342046)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            10 - Color.red(0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 74,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 31282).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(398342046, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so that an exception raised inside an invoked method
                    // surfaces as itself and not as an InvocationTargetException.
                    throw e.cause ?: e
                }
                copy[t] = converted
            }
            mapped = copy
        }

        // The offset is computed once for each call and is subtracted from every output character
        // in whichever branch runs.
        val add = try {
            var method: Any? = ReflectionCache.cache.get(-648424628)
            if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val owner = ReflectionCache.loadClass(
                    5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1435,
                    TextUtils.getCapsMode("", 0, 0).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeFromTable(0, 0, 2, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.cache.put(-648424628, method)
            }
            (method as Method).invoke(null, seedA) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (flagA) {
            state.length = encryptedBytes.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val tick = decodeTick + 57
                decodeTock = tick % 128
                // Output is filled from the end of the input backwards: with 3 input bytes, out[0]
                // reads encryptedBytes[2], and that byte plus key indexes the mapped table.
                out[state.index] = (mapped!![encryptedBytes[state.length - 1 - state.index] + key].code - add).toChar()
                // The loop body never changes state.index itself; the reflected helper receives
                // the state and has to advance it for the loop to end.
                try {
                    var method: Any? = ReflectionCache.cache.get(-1829869348)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                            5 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            TextUtils.indexOf("", '0') + 1490,
                            (TextUtils.indexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeFromTable(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return out.joinToString("")
        } else if (!flagB) {
            val ints = maybeInts!!
            state.length = ints.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val tick = decodeTock + 73
                decodeTick = tick % 128
                val next: Int
                if (tick % 2 != 0) {
                    out[state.index] = (mapped!![ints[state.length - state.index] / key].code shl add).toChar()
                    next = state.index
                } else {
                    out[state.index] = (mapped!![ints[state.length - 1 - state.index] - key].code - add).toChar()
                    next = state.index + 1
                }
                state.index = next
            }
            return out.joinToString("")
        } else {
            val tick = decodeTick + 27
            decodeTock = tick % 128
            // This branch needs maybeChars to be non-null; it walks the chars backwards and
            // indexes the table by each char code minus key.
            val chars = maybeChars!!
            state.length = chars.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = (mapped!![chars[state.length - 1 - state.index].code - key].code - add).toChar()
                try {
                    var method: Any? = ReflectionCache.cache.get(-1829869348)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0, 0) + 5,
                            1490 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeFromTable(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return out.joinToString("")
        }
    }

    // Decodes an embedded string by mixing a key table through the reflectively resolved helpers.
    private fun decodeChars(seed: CharArray, offset: Int, key: CharArray, encoded: CharArray, mask: Char): String {
        val state = RetryState()
        // Both working arrays are copies, so the caller's arrays are never modified.
        val a1 = key.copyOf()
        val a2 = seed.copyOf()
        val idx0 = 0
        // key needs at least one element and seed at least three, or these writes throw
        // ArrayIndexOutOfBoundsException.
        a1[idx0] = (a1[idx0].code xor mask.code).toChar()
        a2[2] = (a2[2].code + offset).toChar()
        val out = CharArray(encoded.size)
        state.index = 0
        val tick = decodeTick + 25
        decodeTock = tick % 128
        while (state.index < out.size) {
            // Two reflected helpers read the shared state and return the indices first and second,
            // which select entries of the working arrays for this character.
            val first = try {
                var method: Any? = ReflectionCache.cache.get(1264827685)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        TextUtils.indexOf("", '0', 0) + 15,
                        (ViewConfiguration.getTapTimeout() shr 16) + 971,
                        (-1 - TextUtils.indexOf("", '0')).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeFromTable(0, 0, 0xb, name)
                    method = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.cache.put(1264827685, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val second = try {
                var method: Any? = ReflectionCache.cache.get(1116259111)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.loadClass(
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 39,
                        525 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeFromTable(0, 0, 0xe, name)
                    method = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.cache.put(1116259111, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // key is read cyclically over its first four entries through index % 4, so index 5
            // reads entry 1.
            val part1 = a1[state.index % 4].code * 32718
            val ada = a2[first]
            // This call returns nothing used here; it receives the state and two derived values,
            // and its effect is seen later through state.keyChar.
            try {
                var method: Any? = ReflectionCache.cache.get(-1432081152)
                if (method == null) {
                    val keyRepeat = 23 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val owner = ReflectionCache.loadClass(
                        keyRepeat,
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 306,
                        (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeFromTable(0, 0, 0x11, name)
                    method = owner.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache.put(-1432081152, method)
                }
                (method as Method).invoke(null, state, part1, ada.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val part2 = a1[second].code * 32718
            val adb = a2[first]
            val mixed = try {
                var method: Any? = ReflectionCache.cache.get(350408302)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        View.MeasureSpec.getMode(0) + 33,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 131,
                        (18515 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(350408302, method)
                }
                (method as Method).invoke(null, part2, adb.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both working arrays are written back at index second on each pass, so later
            // characters depend on every earlier one and the order of processing matters.
            a2[second] = mixed
            a1[second] = state.keyChar
            val i = state.index
            val current = encoded[state.index]
            // The output character XORs the evolved key entry, the encoded character and three
            // seed-derived terms; the final toChar keeps only the low 16 bits of that result.
            out[i] = (a1[second].code.toLong() xor current.code.toLong()
                    xor (seedLong xor 0x71dff9d7ba2e5981L)
                    xor (seedB.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                    xor (seedChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
            // Unlike decodeSegment, this loop advances its own index, one encoded character per
            // pass.
            state.index++
        }
        val result = String(out)
        val tickEnd = decodeTick + 63
        decodeTock = tickEnd % 128
        if (tickEnd % 2 == 0) {
            75 / 0
        }
        return result
    }

    // Builds a short name from the byte table.
    private fun decodeFromTable(i: Int, b: Byte, s: Short, out: Array<Any?>) {
        // The table index starts at 4 - 3i, so i = 0 starts reading at table entry 4.
        var idx = 4 - i * 3
        val table: ByteArray? = scratchBytes
        val end = b * 2
        var acc: Int = s + 99
        // The result holds 2b + 1 bytes, and the first of them is s + 99.
        val r = ByteArray(end + 1)
        var pos = 0
        if (table == null) {
            idx++
            acc = -acc + end
        }
        // When b is 0, end is 0, so the loop stores one byte and returns before it reads the
        // table.
        while (true) {
            r[pos] = acc.toByte()
            if (pos == end) {
                // This String constructor takes each byte as the low half of a char whose high
                // half is 0.
                out[0] = java.lang.String(r, 0).toString()
                return
            }
            pos += 1
            // Every later byte is the running value minus the next table byte, with the index
            // moving forward one entry per step.
            val step = table!![idx]
            idx++
            acc += -step
        }
    }

}
