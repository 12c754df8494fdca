/*
 * Holds a parent reference number as a serializable value and builds its text form from two fixed
 * character blocks that are decoded at run time. toString decodes a prefix and a suffix with
 * decryptString and places the reference number between them. decryptString works on the block two
 * characters at a time, with 16 rounds per pair, and resolves its helper methods by reflection.
 * The resolved Method objects are stored in the shared ReflectionCache.methodCache, keyed by int,
 * so each lookup happens only once. buildLookupName produces the method names those lookups use.
 */
package com.ixvaza.payments.services.transaction.start.model

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CharIndex
import support.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Value type whose equality and hashing come only from parentRefNumber; the companion state is
 * shared by every instance.
 */
data class CancelData(val parentRefNumber: String) : Serializable {

    companion object {
        private val encodedNameBytes: ByteArray = byteArrayOf()
        private val seed: Int = 183
        /**
         * Written by decryptString but never read in the code shown.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var keyCharA: Char = '\u00c1'
        private var keyCharB: Char = '\u8f5d'
        private var keyCharC: Char = '\ud625'
        private var keyCharD: Char = '\ud375'

        // Decodes an obfuscated char block pair by pair through reflectively resolved helper methods.
        private fun decryptString(length: Int, cs: CharArray): String {
            val cs1 = CharArray(cs.size)
            val index = CharIndex()
            index.index = 0
            val cs2 = CharArray(2)
            // The loop ends only through the helper call at the bottom, because nothing else in
            // the loop changes index.index.
            while (index.index < cs.size) {
                val i2 = counterB + 1
                counterA = i2 % 128
                // The parity of counterB + 1 decides whether both halves of the pair are loaded or
                // only the second one.
                if (i2 % 2 != 0) {
                    cs2[1] = cs[index.index]
                    cs2[1] = cs[index.index]
                } else {
                    cs2[0] = cs[index.index]
                    cs2[1] = cs[index.index + 1]
                }
                // Running round value: it starts at 58224 and drops by 40503 each round, so the
                // second round uses 17721.
                var i3 = 58224
                var i4 = 0
                while (i4 < 16) {
                    val c = cs2[1]
                    val c1 = cs2[0]
                    // Each round first derives a new second character from the first one, then a
                    // new first character from that new second one.
                    val i5 = (c1.code + i3) xor ((c1.code shl 4) +
                            (keyCharB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val i6 = c1.code ushr 5
                    val charValue = try {
                        // Both helper calls in a round share cache key -1727891620, so whichever
                        // branch resolves the method first also supplies it to the other.
                        var method = ReflectionCache.methodCache[-1727891620]
                        if (method == null) {
                            val classOffset = Gravity.getAbsoluteGravity(0, 0) + 13
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val helperClass = ReflectionCache.resolveClass(
                                classOffset,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1500,
                                (android.os.Process.myPid() shr 22).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            method = helperClass.getMethod(
                                buildLookupName(b, b1, b1.toShort()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, c.code, i5, i6, keyCharC.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps reflection's wrapper exception so the helper's own failure
                        // reaches the caller. Errors that have no cause are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    cs2[1] = charValue
                    val c2 = cs2[0]
                    val i7 = (charValue.code + i3) xor ((charValue.code shl 4) +
                            (keyCharD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val i8 = charValue.code ushr 5
                    val c3 = keyCharA
                    val charValue1 = try {
                        var method = ReflectionCache.methodCache[-1727891620]
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is 0xFF000000, so this offset works out to 13.
                            val classOffset = Color.rgb(0, 0, 0) + 16777229
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val helperClass = ReflectionCache.resolveClass(
                                classOffset,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1500,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            method = helperClass.getMethod(
                                buildLookupName(b, b1, b1.toShort()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, c2.code, i7, i8, c3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs2[0] = charValue1
                    i3 -= 40503
                    i4++
                }
                // Writes the finished pair back at the same position it came from.
                cs1[index.index] = cs2[0]
                cs1[index.index + 1] = cs2[1]
                try {
                    var method = ReflectionCache.methodCache[632818852]
                    if (method == null) {
                        val classOffset = 56 - TextUtils.indexOf("", '0', 0, 0)
                        val classLength = TextUtils.lastIndexOf("", '0', 0) + 1544
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val helperClass = ReflectionCache.resolveClass(
                            classOffset,
                            classLength,
                            (-1 - (if (packedPositionForChild < 0L) -1
                            else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val b = (seed and 1).toByte()
                        val b1 = (b - 1).toByte()
                        method = helperClass.getMethod(
                            buildLookupName(b, b1, b1.toShort()),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so the unused part of the last pair is
            // dropped.
            val s = String(cs1, 0, length)
            counterA = (counterB + 87) % 128
            return s
        }

        /**
         * Builds a byte string of length 1 - 2 * s and decodes it as ISO-8859-1. It starts from
         * 111 - 4 * b and then subtracts bytes of encodedNameBytes from position 3 * b1 + 4
         * onward.
         */
        private fun buildLookupName(b: Byte, b1: Byte, s: Short): String {
            var i = b1 * 3 + 4
            val bs = encodedNameBytes
            var i1 = 111 - b * 4
            val i2 = 1 - s * 2
            val bs1 = ByteArray(i2)
            var i3: Int
            if (bs == null) {
                i1 = i2 + -i
                i++
                i3 = 0
            } else {
                i3 = 0
            }
            while (true) {
                val i4 = i3 + 1
                bs1[i3] = i1.toByte()
                // When the requested length is 1, this returns right after writing the starting
                // byte and never reads encodedNameBytes. For example, b = 1 gives a single byte of
                // 107.
                if (i4 == i2) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i1 += -bs[i]
                i++
                i3 = i4
            }
        }
    }

    override fun toString(): String {
        val s = parentRefNumber
        val builder = StringBuilder()
        // If the fading edge length is below 65536, the shift gives 0 and the prefix length is 27.
        val i1 = 27 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val cs = charArrayOf()
        // intern() returns the canonical pooled copy of the decoded prefix.
        val builder1 = builder.append(decryptString(i1, cs).intern()).append(s)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of elapsed realtime picks the suffix length. Any positive uptime gives 1, which
        // keeps only the first decoded character of the two-character block.
        val i2 = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
        val cs1 = charArrayOf('\ue648', '\ue595')
        return builder1.append(decryptString(i2, cs1).intern()).toString()
    }
}
