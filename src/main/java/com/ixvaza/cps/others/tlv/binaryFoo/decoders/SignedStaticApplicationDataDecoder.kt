/*
 * Decodes the signed static application data tag of an EMV record. When the session holds an
 * issuer public key certificate, each matching TLV is passed to recoverSignedData with
 * decodeSignedStaticData as the callback, which splits the recovered bytes into labelled fields.
 * Each field label comes from decryptString, which returns its result through a one-element array.
 * decryptString calls helper methods found by reflection through ReflectiveLookup and caches each
 * Method under an integer id; decodeName builds those method names. The top-level counters are
 * shared mutable state that every call updates.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator.SignedDataDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.findAllForTag
import com.ixvaza.cps.others.tlv.binaryFoo.findTlvForTag
import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherState
import support.ReflectiveLookup
import java.lang.reflect.Method

/**
 * Plugs into the SignedDataDecoder contract, so the caller decides when decodeSignedData runs
 * against a session and its decoded TLVs.
 */
class SignedStaticApplicationDataDecoder: SignedDataDecoder {

    override fun decodeSignedData(
        session: DecodeSession,
        decodedData: List<DecodedData>
    ) {

        // Nothing is decoded unless both the issuer certificate and at least one signed static
        // data TLV are present; if either is missing the method returns without effect.
        val issuerCertificate = session.issuerPublicKeyCertificate

        val signedData = decodedData.findTlvForTag(EmvTags.SIGNED_STATIC_APPLICATION_DATA)

        if (signedData != null && issuerCertificate != null) {

            // The same signedData found above goes with every matching entry, so two tagged
            // entries mean two recoverSignedData calls that share one signedData.
            decodedData.findAllForTag(EmvTags.SIGNED_STATIC_APPLICATION_DATA).forEach { staticData ->

                recoverSignedData(
                        signedData,
                        staticData,
                        issuerCertificate,
                        ::decodeSignedStaticData
                )

            }

        }

    }

}

// Encoded method names, unpacked by decodeName.
private val methodNameBytes = byteArrayOf()
private val methodNameSeed = 172
/**
 * These two values are rewritten modulo 128 on entry to decryptString and on each loop pass, so
 * they stay in 0..127.
 */
private var roundCounter = 0
private var roundToggle = 1
/**
 * decodeSignedStaticData updates these two on each call, using the same modulo 128 steps.
 */
private var decodeCounter = 0
private var decodeToggle = 1
/**
 * These three masks are each XORed with one 64-bit constant and folded into every output character
 * of decryptString.
 */
private val maskLong = 8205551751029217665L
private val maskInt = -1171367551
private val maskChar = '\ud3e6'

// Rebuilds a scrambled string; helper routines are resolved reflectively and cached by id.
private fun decryptString(
    keyByteA: Char,
    partsA: CharArray,
    partsB: CharArray,
    shift: Int,
    cipherText: CharArray,
    out: Array<Any?>,
) {
    // relay holds the loop position and a mixed character, shared with the reflectively called
    // helpers that read and update it.
    val relay = CipherState()
    // Copies keep the caller's arrays unchanged, because both arrays are written inside the loop.
    val keyFragment = if (partsA.isNotEmpty()) partsA.copyOf() else partsA
    val noiseChars = if (partsB.isNotEmpty()) partsB.copyOf() else partsB
    keyFragment[0] = (keyFragment[0].code xor keyByteA.code).toChar()
    noiseChars[2] = (noiseChars[2].code + shift).toChar()
    val recovered = CharArray(cipherText.size)

    relay.position = 0
    // For example, roundToggle 1 gives roundCounter (1 + 77) % 128 = 78, and the first loop pass
    // then sets roundToggle to (78 + 31) % 128 = 109.
    val entryStep = roundToggle + 77
    roundCounter = entryStep % 128
    while (relay.position < cipherText.size) {
        val loopStep = roundCounter + 31
        roundToggle = loopStep % 128

        val indexA: Int = try {
            // On a cache miss, the class is loaded from three arguments built from platform calls,
            // and a one-Object method is looked up and cached. Later passes then skip the
            // reflection.
            val method = ReflectiveLookup.methodCache[1264827685] ?: run {
                val owner = ReflectiveLookup.loadClass(
                    android.os.Process.getGidForName("") + 15,
                    971 - View.MeasureSpec.getMode(0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                ) as Class<*>
                val seed: Byte = 0
                val start = (seed - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(seed, start, (start + 3).toByte().toInt(), name)
                owner.getMethod(name[0] as String, Any::class.java)
                    .also { ReflectiveLookup.methodCache.put(1264827685, it) }
            }
            (method as Method).invoke(null, relay) as Int
        } catch (th: Throwable) {
            // This unwraps the reflective wrapper so that the helper's own exception reaches the
            // caller.
            throw (th.cause ?: th)
        }
        val indexB: Int = try {
            val method = ReflectiveLookup.methodCache[1116259111] ?: run {
                val owner = ReflectiveLookup.loadClass(
                    39 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    Color.blue(0) + 524,
                    Char(TextUtils.getOffsetBefore("", 0))
                ) as Class<*>
                val seed: Byte = 0
                val start = (seed - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(seed, start, (-start).toByte().toInt(), name)
                owner.getMethod(name[0] as String, Any::class.java)
                    .also { ReflectiveLookup.methodCache.put(1116259111, it) }
            }
            (method as Method).invoke(null, relay) as Int
        } catch (th2: Throwable) {
            throw (th2.cause ?: th2)
        }
        // The key character is chosen by position modulo 4, so keyFragment needs at least four
        // entries. Its code is scaled by 32718 before it goes to the helper.
        val scaledKey = keyFragment[relay.position % 4].code * 32718
        val noise = noiseChars[indexA]
        try {
            val method = ReflectiveLookup.methodCache[-1432081152] ?: run {
                val owner = ReflectiveLookup.loadClass(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 23,
                    KeyEvent.getModifierMetaStateMask().toByte() + 308,
                    Char(ExpandableListView.getPackedPositionType(0L))
                ) as Class<*>
                val seed: Byte = 0
                val start = (seed - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(seed, start, (start + 1).toByte().toInt(), name)
                owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                    .also { ReflectiveLookup.methodCache.put(-1432081152, it) }
            }
            (method as Method).invoke(null, relay, scaledKey, noise.code)
        } catch (th3: Throwable) {
            throw (th3.cause ?: th3)
        }
        val scaledFragment = keyFragment[indexB].code * 32718
        val noiseA = noiseChars[indexA]
        val mixed: Char = try {
            // Unlike the three lookups above, this method's name is a literal rather than one
            // built by decodeName, and it takes two ints.
            val method = ReflectiveLookup.methodCache[350408302] ?: (ReflectiveLookup.loadClass(
                33 - TextUtils.getOffsetAfter("", 0),
                KeyEvent.keyCodeFromString("") + 131,
                (TextUtils.lastIndexOf("", '0') + 18516).toChar()
            ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                .also { ReflectiveLookup.methodCache.put(350408302, it) }
            (method as Method).invoke(null, scaledFragment, noiseA.code) as Char
        } catch (th4: Throwable) {
            throw (th4.cause ?: th4)
        }
        // Writing the mixed value back into both working arrays makes each later character depend
        // on every earlier one.
        noiseChars[indexB] = mixed
        keyFragment[indexB] = relay.mixedChar
        // Each output character is the key character XOR the cipher character XOR the three masks,
        // each truncated as shown. The whole value is then cut down to a Char.
        recovered[relay.position] = (keyFragment[indexB].code.toLong() xor
            cipherText[relay.position].code.toLong() xor
            (maskLong xor 0x71dff9d7ba2e5981L) xor
            (maskInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
            (maskChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
        relay.position++
    }
    // Callers read the string from out[0] and cast it.
    out[0] = String(recovered)
}

/**
 * Splits recovered signed static data into six labelled ranges: bytes 0, 1 and 2, bytes 3–4, the
 * 20 bytes just before the last byte, and the last byte. For 64 bytes the 20-byte range covers
 * offsets 43..62 and the last byte is 63. Each label is built by decryptString and interned.
 */
fun decodeSignedStaticData(data: ByteArray, flags: Int): List<DecodedData> {
    val byte0Name = arrayOfNulls<Any>(1)
    decryptString(
        (34595 + TextUtils.getOffsetBefore("", 0)).toChar(),
        charArrayOf(),
        charArrayOf(),
        ViewConfiguration.getKeyRepeatDelay() shr 16,
        charArrayOf(),
        byte0Name
    )
    val byte0 = DecodedData.byteRange((byte0Name[0] as String).intern(), data, 0, 1, flags)

    val byte1Name = arrayOfNulls<Any>(1)
    decryptString(
        (9985 + ViewConfiguration.getScrollFriction().let {
            // The sign of the platform value, mapped to -1, 0 or 1, is added to the base key
            // character.
            when {
                it > 0.0f -> 1
                it == 0.0f -> 0
                else -> -1
            }
        }).toChar(),
        charArrayOf(),
        charArrayOf(),
        Color.green(0),
        charArrayOf(),
        byte1Name
    )
    val byte1 = DecodedData.byteRange((byte1Name[0] as String).intern(), data, 1, 1, flags)

    val byte2Name = arrayOfNulls<Any>(1)
    decryptString(
        (35587 + PointF.length(0.0f, 0.0f).let {
            when {
                it > 0.0f -> 1
                it == 0.0f -> 0
                else -> -1
            }
        }).toChar(),
        charArrayOf(),
        charArrayOf(),
        View.resolveSize(0, 0),
        charArrayOf(),
        byte2Name
    )
    val byte2 = DecodedData.byteRange((byte2Name[0] as String).intern(), data, 2, 1, flags)

    val bytes3to4Name = arrayOfNulls<Any>(1)
    decryptString(
        (2784 + (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
        charArrayOf(),
        charArrayOf(),
        KeyEvent.normalizeMetaState(0),
        charArrayOf(),
        bytes3to4Name
    )
    val bytes3to4 = DecodedData.byteRange((bytes3to4Name[0] as String).intern(), data, 3, 2, flags)

    val trailing20Name = arrayOfNulls<Any>(1)
    decryptString(
        (38740 - android.os.Process.getGidForName("")).toChar(),
        charArrayOf(),
        charArrayOf(),
        CdmaCellLocation.convertQuartSecToDecDegrees(0).let {
            when {
                it > 0.0 -> 1
                it == 0.0 -> 0
                else -> -1
            }
        },
        charArrayOf(),
        trailing20Name
    )
    // The start offset is size minus 21, so the range ends just before the final byte that
    // lastByte reads.
    val trailing20 = DecodedData.byteRange((trailing20Name[0] as String).intern(), data, (data.size - 21), 20, flags)

    val lastByteName = arrayOfNulls<Any>(1)
    decryptString(
        (android.os.Process.myPid() shr 22).toChar(),
        charArrayOf(),
        charArrayOf(),
        (ViewConfiguration.getJumpTapTimeout() shr 16) - 1590876192,
        charArrayOf(),
        lastByteName
    )
    val lastByte = DecodedData.byteRange((lastByteName[0] as String).intern(), data, (data.size - 1), 1, flags)

    val result = listOf(byte0, byte1, byte2, bytes3to4, trailing20, lastByte)
    // Starting from decodeToggle 1, step is even, so check is odd and decodeToggle stays odd. For
    // example, 1 gives settled 112, check 139 and a new toggle of 11. While only this function
    // writes these fields, the throw below is not reached.
    val step = decodeToggle + 111
    val settled = step % 128
    decodeCounter = settled
    val check = settled + 27
    decodeToggle = check % 128
    if (check % 2 == 0) {
        throw NullPointerException()
    }
    return result
}

/**
 * Builds one method name into out[0]. The buffer length is 1 - 2 * seed, and the first byte is 116
 * - variant * 3.
 */
private fun decodeName(seed: Byte, start: Byte, variant: Int, out: Array<Any?>) {
    var current = 116 - variant * 3
    var cursor = start + 3
    val table = methodNameBytes
    val doubled = seed * 2
    // With seed 0 the buffer holds one byte and last is 0, so the loop stores the first value and
    // returns before it reads the table. The name is then a single character set by variant.
    val buffer = ByteArray(1 - doubled)
    val last = 0 - doubled
    var written: Int
    if (table == null) {
        written = 0
        current = cursor + current
    } else {
        written = 0
    }
    while (true) {
        cursor++
        buffer[written] = current.toByte()
        if (written == last) {
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals the
            // buffer length.
            out[0] = String(buffer, Charsets.ISO_8859_1)
            return
        }
        // On longer names, each next byte is the running sum of table entries, read from an index
        // that advances by one per character.
        val next = table[cursor]
        written++
        current = next + current
    }
}
