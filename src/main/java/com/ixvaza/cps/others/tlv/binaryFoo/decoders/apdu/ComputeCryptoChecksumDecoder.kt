package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import support.ChecksumState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Decodes a Compute Cryptographic Checksum command APDU. decode reads the Lc byte from the hex
 * string, takes that many data bytes and returns them as DecodedData, labelled with a name built
 * by computeChecksumChars. computeChecksumChars maps each input char to a Long through a method
 * found by reflection, sharing one ChecksumState, then applies a fixed mask and narrows each Long
 * back to a char. Reflected methods are cached in ReflectionCache.methodCache under fixed keys.
 * The shared counters stateA to stateD decide by their parity whether command and decode return or
 * throw.
 */
class ComputeCryptoChecksumDecoder : CommandAPDUDecoder {

    companion object {

        /**
         * Counters that each step updates as another counter plus a constant mod 128; command
         * reads and writes stateC and stateD, while decode reads stateC and writes stateD.
         */
        private var stateA = 0
        private var stateB = 1
        private var stateD = 0
        private var stateC = 1
        private val magicSeed: Int = 0x1a
        private val keyMask: Long = -518087952105072788L
        private val emptyBytes: ByteArray = ByteArray(0)

        // Builds a method name from the byte table; each byte becomes a char with a zero high byte.
        @Suppress("DEPRECATION")
        private fun buildLookupName(start: Int, base: Byte, count: Int, out: Array<Any?>) {
            // With count 0 the buffer holds one byte and the loop returns on its first pass, so
            // the name is one character with code base * 2 + 100; base 1 gives 102.
            var b0 = base * 2 + 100
            var idx = 3 - start * 4
            val scaled = count * 3
            val idSrc = emptyBytes
            val id = ByteArray(1 - scaled)
            val idLen = 0 - scaled
            var pos = 0
            if (idSrc == null) {
                b0 = idx + idLen
            }
            while (true) {
                id[pos] = b0.toByte()
                idx++
                if (pos == idLen) {
                    out[0] = java.lang.String(id, 0).toString()
                    return
                }
                val step = idSrc[idx]
                pos++
                b0 = step + b0
            }
        }

        /**
         * state carries shift and the running index to the reflected methods. Both passes walk
         * msgDecoder from index 0, and the result has the same length as the input.
         */
        @Suppress("DEPRECATION")
        private fun computeChecksumChars(shift: Int, msgDecoder: CharArray, out: Array<Any?>) {
            val state = ChecksumState()
            state.shift = shift
            val length = msgDecoder.size
            val longs = LongArray(length)
            state.index = 0

            while (state.index < msgDecoder.size) {
                stateA = (stateB + 37) % 128
                val position = state.index
                val c = msgDecoder[state.index]
                val longValue = try {
                    // Resolved methods are cached by key.
                    var method = ReflectionCache.methodCache[-524510709]
                    if (method == null) {
                        val target = ReflectionCache.resolveClass(
                            Color.green(0) + 4,
                            1438 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(0, 0, 0, name)
                        method = target.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-524510709] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is the XOR of two fixed constants, so every element is masked the same
                // way.
                longs[position] = longValue xor (keyMask xor 0x59298fe33e296edfL)
                // Advances the position.
                try {
                    // The while condition changes only through this call, so the pass stops only
                    // if the call increments state.index.
                    var method = ReflectionCache.methodCache[-1484494165]
                    if (method == null) {
                        val target = ReflectionCache.resolveClass(
                            3 - android.os.Process.getGidForName(""),
                            1600 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(0, 1, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            state.index = 0

            // The second pass narrows each Long to its low 16 bits through toInt().toChar().
            while (state.index < msgDecoder.size) {
                val counter = stateB + 5
                stateA = counter % 128
                // When stateB + 5 is odd, the element is stored and the index advanced, and then
                // NullPointerException is thrown; the code after this block runs only when the sum
                // is even.
                if (counter % 2 != 0) {
                    chars[state.index] = longs[state.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.methodCache[-1484494165]
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                4 - TextUtils.indexOf("", ""),
                                TextUtils.indexOf("", '0', 0) + 1601,
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(0, 1, 0, name)
                            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1484494165] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[state.index] = longs[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache[-1484494165]
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0) + 4
                        val second = (ViewConfiguration.getEdgeSlop() shr 16) + 1600
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val target = ReflectionCache.resolveClass(
                            first,
                            second,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(0, 1, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }
    }

    override val command: APDUCommand
        get() {

            // Each read advances stateC and stateD; when stateC + 71 is odd, the getter throws
            // ArithmeticException instead of returning ComputeCryptographicChecksum.
            stateC = (stateD + 123) % 128
            val command = APDUCommand.ComputeCryptographicChecksum
            val counter = stateC + 71
            stateD = counter % 128
            if (counter % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return command
        }

    override fun decode(raw: String, startingPosition: Int, session: DecodeSession): DecodedData {
        // Hex chars 8 and 9 hold the Lc byte that follows the four header bytes CLA, INS, P1 and
        // P2; for a string starting "0000000007" this gives 7.
        val l = raw.substring(8, 10).toInt(16)
        // The data field is Lc bytes, written as 2 * Lc hex chars from char 10; with Lc 7 that is
        // chars 10 to 23. raw must be at least that long or substring throws.
        val s = raw.substring(10, (l shl 1) + 10)

        val pointLength = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign term is 0 and seed is 431.
        val seed = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 431
        val out = arrayOfNulls<Any>(1)
        computeChecksumChars(seed, CharArray(0), out)

        val decodedName = (out[0] as String).intern()
        // The end position counts the 5 header bytes, the l data bytes and one more byte; starting
        // at 0 with l 7, it is 13.
        val data = DecodedData(null, decodedName, s, startingPosition, startingPosition + 5 + l + 1)
        val counter = stateC + 35
        stateD = counter % 128
        // When stateC + 35 is odd, NullPointerException is thrown after stateD has already been
        // updated.
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return data
    }
}
