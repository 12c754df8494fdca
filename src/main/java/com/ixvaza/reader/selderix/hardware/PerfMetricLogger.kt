/*
 * Logs one fixed message, decoded from char arrays on each invoke. decodeString copies the key and
 * state arrays and adjusts one element of each from its arguments. Then, for each position,
 * reflected helpers choose two indices from a cursor, update the cursor and mix a new state char.
 * Each output char is the new key char xored with the input char and three masked object fields.
 * The init block sets those fields before invoke can run. Resolved Methods are cached in
 * ReflectionCache.methods, so only the first call for each key loads a class.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import java.nio.charset.Charset
import support.ReflectionCache
import support.StreamCursor

/**
 * A single shared instance; only the mask fields persist, while the cursor and arrays are made
 * fresh on every call.
 */
internal object PerfMetricLogger : Function1<LogElement, Unit> {
    override fun invoke(elem: LogElement) {
        val key = TextUtils.indexOf("", "").toChar()
        val keyChars = charArrayOf()
        val stateChars = charArrayOf()
        // shift is reduced to a Char before it is added to stateChars[2], so only its low 16 bits
        // matter.
        val shift = -706952727 + (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        `decodeString`(key, keyChars, stateChars, shift, encoded, decoded)
        elem.log((decoded[0] as String).intern())
    }

    /**
     * Each mask is xored with the same 64-bit constant during decoding, and the Int and Char ones
     * are then truncated, so only their low bits reach the output.
     */
    private var xorLong: Long = 0
    private var xorInt: Int = 0
    private var xorChar: Char = '\u0000'

    /**
     * Runs on first access to the object, before invoke can use the mask fields.
     */
    init {
        initKeys()
    }

    private fun initKeys() {
        xorLong = -4509706604757858188L
        xorInt = -1171367551
        xorChar = '\u5981'
    }

    private val `encodedBytes`: ByteArray = byteArrayOf()
    private val `encodedLength`: Int = 57

    // Decodes a string with a key stream driven by reflectively loaded helpers.
    private fun `decodeString`(
        `url`: Char,
        `mySubString`: CharArray,
        `myIntents`: CharArray,
        `hintUrl`: Int,
        `s2`: CharArray,
        objArray: Array<Any?>,
    ) {
        val cursor = StreamCursor()
        val keyChars = CharArray(mySubString.size)
        val stateChars = CharArray(myIntents.size)
        // The copies keep the caller's arrays unchanged. keyChars needs at least one element and
        // stateChars at least three for the two edits below.
        System.arraycopy(mySubString, 0, keyChars, 0, mySubString.size)
        System.arraycopy(myIntents, 0, stateChars, 0, myIntents.size)
        keyChars[0] = (keyChars[0].code xor url.code).toChar()
        stateChars[2] = (stateChars[2].code + hintUrl.toChar().code).toChar()
        val decoded = CharArray(s2.size)
        cursor.position = 0
        // position rises by one at the end of each iteration, so each char of s2 is decoded once,
        // in order.
        while (cursor.position < s2.size) {
            // The helper reads the cursor to produce firstIndex, which must be a valid index into
            // stateChars.
            val firstIndex = try {
                var cachedMethod = ReflectionCache.methods[1264827685]
                if (cachedMethod == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val first = 14 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1)
                    val second = Process.getGidForName("") + 972
                    val pointLength = PointF.length(0.0F, 0.0F)
                    val owner = ReflectionCache.loadClass(
                        first,
                        second,
                        (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1).toChar(),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    `decodeLookupName`(2, 0, 0, name)
                    cachedMethod = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods[1264827685] = cachedMethod
                }
                (cachedMethod as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondIndex = try {
                var cachedMethod = ReflectionCache.methods[1116259111]
                if (cachedMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        39 - View.resolveSizeAndState(0, 0, 0),
                        523 - KeyEvent.getModifierMetaStateMask().toByte(),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    ) as Class<*>
                    // encodedLength and 7 gives 1 here, so decodeLookupName receives (1, 0, 0) and
                    // produces one byte, 113.
                    val seed = (encodedLength and 7).toByte()
                    val name = arrayOfNulls<Any>(1)
                    `decodeLookupName`(seed.toInt(), seed - 1, (seed - 1).toByte(), name)
                    cachedMethod = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods[1116259111] = cachedMethod
                }
                (cachedMethod as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // position % 4 cycles through 0 to 3, so position 5 uses keyChars[1], and keyChars
            // needs four elements once s2 is long enough.
            val product = keyChars[cursor.position % 4].code * 32718
            val stateChar = stateChars[firstIndex]
            // The return value is ignored, and the cursor is the only mutable object passed.
            // cursor.current, read below, is never set in this method itself.
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = stateChar.code
                args[1] = product
                args[0] = cursor
                var cachedMethod = ReflectionCache.methods[-1432081152]
                if (cachedMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        TextUtils.getOffsetAfter("", 0) + 23,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 307,
                        (Process.myTid() shr 22).toChar(),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    `decodeLookupName`(0, 0, 0, name)
                    cachedMethod = owner.getMethod(
                        name[0] as String,
                        Any::class.java, Int::class.java, Int::class.java,
                    )
                    ReflectionCache.methods[-1432081152] = cachedMethod
                }
                (cachedMethod as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondProduct = keyChars[secondIndex].code * 32718
            // stateChars is not written between the two reads, so this equals stateChar.
            val secondStateChar = stateChars[firstIndex]
            val mixed = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = secondStateChar.code
                args[0] = secondProduct
                var cachedMethod = ReflectionCache.methods[350408302]
                if (cachedMethod == null) {
                    val first = 32 - ImageFormat.getBitsPerPixel(0)
                    val pointLength = PointF.length(0.0F, 0.0F)
                    cachedMethod = (ReflectionCache.loadClass(
                        first,
                        131 - (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1),
                        (TextUtils.getOffsetAfter("", 0) + 18515).toChar(),
                    ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                    ReflectionCache.methods[350408302] = cachedMethod
                }
                (cachedMethod as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The updated key and state chars at secondIndex carry over to later positions, so
            // each output char depends on all earlier ones.
            stateChars[secondIndex] = mixed
            keyChars[secondIndex] = cursor.current
            val position = cursor.position
            val encodedChar = s2[cursor.position]
            // Each term is reduced to Int and then Char, so only the low 16 bits of the five-way
            // xor become the decoded char.
            decoded[position] = (
                    keyChars[secondIndex].code.toLong() xor
                            encodedChar.code.toLong() xor
                            (xorLong xor 0x71dff9d7ba2e5981L) xor
                            (xorInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                            (xorChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
            cursor.position++
        }
        objArray[0] = String(decoded)
    }

    // Builds the name of a reflectively looked up method.
    private fun `decodeLookupName`(
        valueSeed: Int,
        offsetSeed: Int,
        lengthSeed: Byte,
        objArray: Array<Any?>,
    ) {
        // For example, decodeLookupName(2, 0, 0) gives value 110 and a one-byte output. A
        // lengthSeed of 0 always gives one byte, and source is never read.
        var value = 116 - valueSeed * 3
        var offset = 3 - offsetSeed * 4
        val source: ByteArray = encodedBytes
        val doubled = lengthSeed * 2
        // A negative lengthSeed makes a longer name: -1 gives three bytes, with last equal to 2.
        val output = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        if (source == null) {
            value = -value + last
        }
        while (true) {
            offset++
            output[index] = value.toByte()
            if (index == last) {
                break
            }
            index++
            value = -source[offset] + value
        }
        // ISO-8859-1 maps each byte to exactly one char.
        objArray[0] = String(output, Charset.forName("ISO8859_1"))
    }
}
