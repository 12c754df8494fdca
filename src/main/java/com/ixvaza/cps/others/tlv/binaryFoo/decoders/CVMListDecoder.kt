/*
 * Validates and decodes a hex-encoded CVM list made of two 8-character amount fields followed by
 * 4-character rules. validate runs three checks in turn and returns a text describing the first
 * failure, or null when the value passes; decode expects a value that passed and turns each rule
 * into a DecodedData carrying byte offsets. The failure texts are built at run time by
 * decryptString, a per-character keyed transform. Its step functions are looked up by reflection
 * once and kept in ReflectionCache.methods under fixed integer keys, with decodeLiteral supplying
 * the method names for those lookups.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * A CV rule takes 4 hex characters, which is 2 bytes.
 */
private const val LENGTH_OF_CV_RULE = 4
/**
 * Two amount fields of 8 hex characters each, so the rules start at character 16.
 */
private const val LENGTH_OF_AMOUNT_FIELDS_IN_CHARACTERS = 16

internal class CVMListDecoder
: Decoder {
    // The checks run in a fixed order: minimum length, then rule alignment, then hex content, and
    // the first that fails returns. A value of exactly 16 characters passes and decodes to an
    // empty list.
    override fun validate(value: String?): String? {
        if (value == null || value.length < LENGTH_OF_AMOUNT_FIELDS_IN_CHARACTERS) {
            return StringBuilder().apply {
                val prefix = arrayOfNulls<Any>(1)
                // The message text is produced into prefix[0] and the required length is appended
                // after it, so the result reads as the text followed by 16 and then a second
                // produced text.
                decryptString(
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    300156342 + (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    charArrayOf(),
                    prefix
                )
                append((prefix[0] as String).intern())
                append(LENGTH_OF_AMOUNT_FIELDS_IN_CHARACTERS)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val minVolume = AudioTrack.getMinVolume()
                val suffix = arrayOfNulls<Any>(1)
                decryptString(
                    (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    -167679452 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    charArrayOf(),
                    suffix
                )
                append((suffix[0] as String).intern())
            }.toString()
        }
        // Because 16 is a multiple of 4, checking the whole length also checks the rule section;
        // for example, length 22 gives 22 % 4 = 2 and is rejected here.
        if (value.length % LENGTH_OF_CV_RULE != 0) {
            return StringBuilder().apply {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val message = arrayOfNulls<Any>(1)
                decryptString(
                    (packedPositionForGroup.compareTo(0L) + 39477).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    -1945365108 - (ViewConfiguration.getTapTimeout() shr 16),
                    charArrayOf(),
                    message
                )
                append((message[0] as String).intern())
                append(LENGTH_OF_CV_RULE)
            }.toString()
        }
        // This check comes last, so a short or misaligned value gets a length message even if it
        // also holds non-hex characters.
        if (!ISOUtil.isValidHexString(value)) {
            val mask = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val message = arrayOfNulls<Any>(1)
            decryptString(
                mask,
                charArrayOf(),
                charArrayOf(),
                if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                charArrayOf(),
                message
            )
            // Unlike the two checks above, this message has no number appended.
            return (message[0] as String).intern()
        }
        return null
    }

    // A fixed bound reported to callers; nothing in this class checks it.
    override fun getMaxLength(): Int {
        return 1000
    }

    // Relies on validate having passed; a shorter or non-hex value makes substring or toInt(16)
    // throw.
    override fun decode(value: String, offset: Int, session: DecodeSession): List<DecodedData> {
        val amountX = value.substring(0, 8).toInt(16)
        val amountY = value.substring(8, 16).toInt(16)

        val rules = ArrayList<DecodedData>()

        // The range stops at length minus 4, so each step covers one whole rule; for length 24,
        // from takes the values 16 and 20.
        for (from in LENGTH_OF_AMOUNT_FIELDS_IN_CHARACTERS..value.length - LENGTH_OF_CV_RULE step LENGTH_OF_CV_RULE) {
            val to = from + LENGTH_OF_CV_RULE

            val substring = value.substring(from, to)

            // CVRule gets the 4 raw hex characters, and its description below also uses both
            // amounts.
            val nextRule = CVRule(substring.toString())

            // Offsets are in bytes, so character indexes are halved; for a rule at characters
            // 16–20, the entry spans offset+8 to offset+10.
            rules.add(
                DecodedData.primitive(
                    substring,
                    nextRule.getDescription(amountX, amountY),
                    offset + (from) / 2,
                    offset + (to) / 2
                )
            )
        }

        return rules
    }
}

/**
 * These three values and KEY_MASK are XORed together into every output character in
 * decryptString's final step.
 */
private val keyInt: Int = -1171367551
private val keyLong: Long = 6070992101952751134L
private val keyChar: Char = '\u5981'
private const val KEY_MASK = 0x71dff9d7ba2e5981L
/**
 * Being non-null and empty, this array is only safe to read when a literal is one byte long.
 */
private val encodedBytes: ByteArray? = byteArrayOf()

/** Decodes an obfuscated method name into result[0]. */
private fun decodeLiteral(initial: Int, position: Int, lengthKey: Byte, result: Array<Any?>) {
    // Every caller passes lengthKey as 0, so length is 1 and the loop returns after its first byte
    // without indexing source.
    val length = 1 - lengthKey * 3
    var currentPosition = position + 3
    val source = encodedBytes
    // The first character depends only on initial, which is 0, 1 or 2 in the three callers.
    var keyByte = initial * 3 + 110
    val keyBytes = ByteArray(length)
    // With source non-null, this adjustment is skipped.
    if (source == null) {
        keyByte = -keyByte + length
    }
    var index = 0
    while (true) {
        keyBytes[index] = keyByte.toByte()
        currentPosition++
        if (++index == length) {
            // each byte becomes one char with a zero high byte
            result[0] = String(CharArray(length) { (keyBytes[it].toInt() and 0xff).toChar() })
            return
        }
        // Each later byte is the previous key byte minus the next source byte.
        keyByte = -source!![currentPosition] + keyByte
    }
}

/** Decrypts an obfuscated string literal into result[0]. */
private fun decryptString(
    ivMask: Char,
    ivSource: CharArray,
    keySource: CharArray,
    keyOffset: Int,
    encryptedBytes: CharArray,
    result: Array<Any?>
) {
    // CipherState is the state shared with the reflected step methods: they read index and update
    // output.
    val state = CipherState()
    // Copies keep the caller's arrays unchanged; iv needs at least 4 elements and key at least 3,
    // because of the indexing below.
    val iv = ivSource.copyOf()
    val key = keySource.copyOf()
    // Only these two adjusted cells depend on the ivMask and keyOffset arguments.
    iv[0] = (iv[0].code xor ivMask.code).toChar()
    key[2] = (key[2].code + keyOffset).toChar()
    val decryptedBytes = CharArray(encryptedBytes.size)
    state.index = 0
    try {
        while (state.index < encryptedBytes.size) {
            // getOrPut runs the lookup only on first use of each key, so later characters reuse
            // the cached Method; invoking with a null receiver means a static method, and the
            // result picks a key cell.
            val keyIndex = (ReflectionCache.methods.getOrPut(1264827685) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val type = ReflectionCache.loadClass(
                    14 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    zoomControlsTimeout.compareTo(0L) + 970,
                    Color.blue(0).toChar()
                ) as Class<*>
                val first: Byte = 0
                val second = (first - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeLiteral(first.toInt(), second.toInt(), (second + 1).toByte(), name)
                type.getMethod(name[0] as String, Any::class.java)
            } as Method).invoke(null, state) as Int
            // A second index, used to choose which iv and key cells are rewritten for this
            // character.
            val keyIndex2 = (ReflectionCache.methods.getOrPut(1116259111) {
                val maxVolume = AudioTrack.getMaxVolume()
                val classKey = 40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val classOffset = 524 - (Process.myPid() shr 22)
                val maxVolume1 = AudioTrack.getMaxVolume()
                val type = ReflectionCache.loadClass(
                    classKey,
                    classOffset,
                    ((if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) - 1).toChar()
                ) as Class<*>
                val first: Byte = 1
                val second = (-first).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeLiteral(first.toInt(), second.toInt(), (second + 1).toByte(), name)
                type.getMethod(name[0] as String, Any::class.java)
            } as Method).invoke(null, state) as Int
            val ivValue = iv[state.index % 4].code * 32718
            val keyValue = key[keyIndex]
            (ReflectionCache.methods.getOrPut(-1432081152) {
                val maxVolume = AudioTrack.getMaxVolume()
                val type = ReflectionCache.loadClass(
                    24 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    307 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar()
                ) as Class<*>
                val first: Byte = 2
                val second = (first - 3).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeLiteral(first.toInt(), second.toInt(), (second + 1).toByte(), name)
                type.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
            } as Method).invoke(null, state, ivValue, keyValue.code)
            val ivValue2 = iv[keyIndex2].code * 32718
            val keyValue2 = key[keyIndex]
            // Combines an iv value and a key value into the character stored back into key at
            // keyIndex2, so later characters see a changed key.
            val mixed = (ReflectionCache.methods.getOrPut(350408302) {
                val classKey = 33 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                (ReflectionCache.loadClass(
                    classKey,
                    elapsedRealtime.compareTo(0L) + 130,
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 18515).toChar()
                ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
            } as Method).invoke(null, ivValue2, keyValue2.code) as Char
            key[keyIndex2] = mixed
            iv[keyIndex2] = state.output
            // Each output character is the updated iv character XORed with the input character and
            // the three masked constants, then cut to 16 bits by the Int and Char conversions.
            decryptedBytes[state.index] = (iv[keyIndex2].code.toLong() xor
                    encryptedBytes[state.index].code.toLong() xor
                    (keyLong xor KEY_MASK) xor
                    (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                    (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            state.index++
        }
    } catch (e: Throwable) {
        // Exceptions from Method.invoke wrap the real failure, so its cause is rethrown when
        // present.
        val rootCause = e.cause
        if (rootCause != null) {
            throw rootCause
        } else {
            throw e
        }
    }
    // The result has exactly as many characters as encryptedBytes.
    result[0] = decryptedBytes.concatToString()
}
