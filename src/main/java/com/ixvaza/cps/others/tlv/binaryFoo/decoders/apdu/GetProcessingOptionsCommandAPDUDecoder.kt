/*
 * Decodes a Get Processing Options command APDU supplied as hex. The command data is parsed as one
 * BER-TLV, and its value is decoded against the session's PDOL into child entries. The label and
 * value text are built by decodeChars, which transforms each char through reflective methods that
 * are cached in ReflectionCache by integer key and share one DecryptionState. decodeMethodName
 * supplies the names of those methods.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.PopulatedDOLDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.BerTlv
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil
import support.DecryptionState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Decodes the Get Processing Options command APDU.
 */
class GetProcessingOptionsCommandAPDUDecoder : CommandAPDUDecoder {
    /**
     * encodedBytes is the source for decodeMethodName, and seed is combined with a fixed constant
     * to mask every value in decodeChars.
     */
    private companion object {
        private val encodedBytes = byteArrayOf()
        private var seed: Long = -1326482069495822928
    }

    /**
     * Identifies the command this decoder handles.
     */
    override val command: APDUCommand get() {
        return APDUCommand.GetProcessingOptions
    }

    override fun decode(input: String, baseOffset: Int, session: DecodeSession): DecodedData {
        // Hex chars 8–9 are the fifth byte, Lc, so the input must hold at least the four header
        // bytes plus Lc. For example, "0B" gives 11 data bytes.
        val lc = input.substring(8, 10).toInt(16)
        // Lc counts bytes, so the data spans Lc*2 hex chars starting right after the header. With
        // Lc 11 that is chars 10 to 32.
        val apdu =  input.substring(10, 10 + lc*2)
        val apduBytes = ISOUtil.hex2byte(apdu)
        val mainTlv = BerTlv.parse(apduBytes)
        val hexData = mainTlv.valueAsHexString
        // Child offsets are byte offsets: the 5 header bytes (10 hex chars / 2), plus where the
        // TLV value begins.
        val fetchedPDOLList = decodePopulatedPDOL(session, hexData, baseOffset + 10/2 + mainTlv.startIndexOfValue)

        val decoded = arrayOfNulls<Any>(1)
        // A TLV with an empty value gets only the label text; otherwise the hex of the value is
        // appended to it.
        val valueText = if (mainTlv.value.size == 0) {
            decodeChars(49003 - Drawable.resolveOpacity(0, 0), charArrayOf(), decoded)
            (decoded[0] as String).intern()
        } else {
            decodeChars(2069 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(), decoded)
            (decoded[0] as String).intern() + hexData
        }
        decodeChars(27103 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(), decoded)
        // The end offset counts 5 header bytes, Lc data bytes and one trailing byte. With base 0
        // and Lc 11 it is 17.
        return DecodedData.constructed((decoded[0] as String).intern(), valueText, baseOffset, baseOffset + 5 + lc + 1, fetchedPDOLList)
    }

    /**
     * Decodes the populated data against the PDOL stored in the session; empty when the session has no PDOL.
     */
    private fun decodePopulatedPDOL(session: DecodeSession, populatedHex: String, startIndex: Int): kotlin.collections.List<DecodedData> {
        // Yields an empty list when the session holds no PDOL, so decode still succeeds without
        // one.
        return session[EmvTags.PDOL]?.run {
            PopulatedDOLDecoder().decode(this, populatedHex, startIndex, session)
        } ?: emptyList()
    }

    /**
     * The first pass maps each char to a masked Long; the second turns those values back into
     * chars. The result is returned through os[0].
     */
    private fun decodeChars(key: Int, cs: CharArray, os: Array<Any?>) {
        val state = DecryptionState()
        state.key = key
        val length = cs.size
        val originalEncodedValue = LongArray(length)
        val z = CharArray(length)
        try {
            state.index = 0
            while (state.index < cs.size) {
                val pos = state.index
                val c = cs[state.index]
                // The looked-up method is cached under this key, so reflection runs only on the
                // first call.
                var decodeMethod = ReflectionCache.methods.get(-524510709)
                if (decodeMethod == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val decoderClass = ReflectionCache.loadClass(
                        TextUtils.getOffsetAfter("", 0) + 4,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1439,
                        Color.argb(0, 0, 0, 0).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toShort(), name)
                    // The method takes an int char code plus the state twice and returns a Long.
                    decodeMethod = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-524510709, decodeMethod)
                }
                val value = (decodeMethod as Method).invoke(null, c.code, state, state) as Long
                // The XOR removes the seed-derived mask. The value is stored at the index read
                // before the advance call moves state.index.
                originalEncodedValue[pos] = value xor (seed xor 0x59298fe33e296edf)

                // advances state.index
                var advanceMethod = ReflectionCache.methods.get(-1484494165)
                // Loop termination depends on this method moving state.index forward.
                if (advanceMethod == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val classId = 4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val classOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1600
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val advanceClass = ReflectionCache.loadClass(
                        classId,
                        classOffset,
                        (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toShort(), minusOne.toShort(), (-minusOne).toByte().toShort(), name)
                    advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-1484494165, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            }

            // The index is reset so the second pass walks the same positions.
            state.index = 0
            while (state.index < cs.size) {
                // toInt().toChar() keeps only the low 16 bits of each value.
                z[state.index] = originalEncodedValue[state.index].toInt().toChar()

                // advances state.index
                var advanceMethod = ReflectionCache.methods.get(-1484494165)
                // This uses the same cache key as the first pass, so the method is normally
                // already cached by then.
                if (advanceMethod == null) {
                    val advanceClass = ReflectionCache.loadClass(
                        KeyEvent.getModifierMetaStateMask().toByte() + 5,
                        Color.red(0) + 1600,
                        TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toShort(), minusOne.toShort(), (-minusOne).toByte().toShort(), name)
                    advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-1484494165, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
        } catch (e: Throwable) {
            // Reflective calls wrap failures, so the underlying cause is rethrown when one exists.
            throw e.cause ?: e
        }
        os[0] = String(z)
    }

    /**
     * Builds a byte string of length 1 - 2*start. The first byte is firstChar*2 + 100, and each
     * later byte adds the next source byte.
     */
    private fun decodeMethodName(start: Short, position: Short, firstChar: Short, os: Array<Any?>) {
        var current = firstChar * 2 + 100
        val doubledStart = start * 2
        var sourceIndex = position + 4
        val source = encodedBytes
        // With start 0 the result holds one byte, and the loop returns before any source byte is
        // read.
        val result = ByteArray(1 - doubledStart)
        val last = 0 - doubledStart
        var pos = 0
        while (true) {
            sourceIndex++
            result[pos] = current.toByte()
            // The loop ends when the last slot is written, at index -2*start.
            if (pos == last) {
                os[0] = java.lang.String(result, 0).toString()
                return
            }
            pos++
            current += source[sourceIndex]
        }
    }
}
