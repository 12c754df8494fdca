/*
 * Produces the name string that this class passes to the base decoder, which is also told to
 * convert bytes to booleans. decode() gives decrypt() a length and a char array. decrypt() reads
 * the chars two at a time and runs 16 rounds on each pair. Each round updates one char and then
 * the other through a static four-int method found by reflection, mixing in a running sum and four
 * char keys. After each pair, a second reflective method receives the shared CharPairCursor, whose
 * index drives the loop; lookups are cached in ReflectionCache.methodCache and named by
 * buildName().
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import support.CharPairCursor
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * decode() runs in the superclass constructor argument, so the full decipher repeats for every
 * instance created.
 */
class TerminalTxQualifiersDecoder : EmvBitStringDecoder(
    decode(),
    convertBytesToBooleans = true
) {

    companion object {

        private val nameBytes = byteArrayOf()
        private const val RESERVED_SEED = 11
        private var branchCounter = 0
        private var branchToggle = 1
        /**
         * keyB and keyD enter the mixing terms directly, while keyC and keyA go to the reflective
         * helper as its fourth argument.
         */
        private var keyA = '\u8fbd'
        private var keyB = '\u8722'
        private var keyC = '\u2506'
        private var keyD = '\uabbc'

        // Same value as the unsigned 0x82521d3608fd4743
        private const val KEY_MIX = -0x7DADE2C9F702B8BDL

        private fun decode(): String {
            // shr 16 keeps only bits 16 and up, so any minimum fling velocity below 65536 leaves
            // length at 33.
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33
            val data = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decrypt(length, data, out)
            return (out[0] as String).intern()
        }

        // Decrypts the packed name pair by pair with 16 TEA-style rounds whose helpers are resolved reflectively
        private fun decrypt(length: Int, data: CharArray, out: Array<Any?>) {
            val baseParity = 2 % 2
            val cursor = CharPairCursor()
            val result = CharArray(data.size)
            cursor.index = 0
            val pair = CharArray(2)
            // cursor.index changes only through the reflective call after each pair, so the loop
            // ends only if that call moves it forward; each pass reads data[index] and data[index
            // + 1].
            while (cursor.index < data.size) {
                pair[0] = data[cursor.index]
                pair[1] = data[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after every round, so round 0 uses 58224,
                // round 1 uses 17721, and later rounds go negative as an Int.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = branchToggle + 117
                    // branchCounter and branchToggle feed each other through +117 and +33, and
                    // each result is reduced modulo 128.
                    branchCounter = step % 128
                    val stepParity = step % 2
                    val high = pair[1]
                    val low = pair[0]
                    // The long XOR with KEY_MIX is cut back to a 16-bit char, so only its low 16
                    // bits, 0x4743, affect keyB's term. The low char shifted left by 4 is added to
                    // that term and then XORed with low + sum.
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (keyB.code.toLong() xor KEY_MIX).toInt().toChar().code)
                    // low ushr 5 and keyC go to the helper as its third and fourth arguments, and
                    // its char result becomes the new high char.
                    val shiftedLow = low.code ushr 5
                    val firstKey = keyC
                    val newHigh: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = shiftedLow
                        args[1] = mixedLow
                        args[0] = high.code
                        var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val classSeed = (ViewConfiguration.getWindowTouchSlop() shr 8) + 13
                            val classOffset = 1501 - (ViewConfiguration.getTouchSlop() shr 8)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val target = ReflectionCache.loadClass(
                                classSeed,
                                classOffset,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            // The name seeds are one less than the first entry of nameBytes, so
                            // this helper's name depends on that table.
                            val offsetSeed = (nameBytes[0] - 1).toByte()
                            val valueSeed = offsetSeed
                            val name = arrayOfNulls<Any>(1)
                            buildName(offsetSeed.toShort(), valueSeed, valueSeed, name)
                            method = target.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        // The Method is looked up with four int parameters, and its result is cast
                        // to Char.
                        newHigh = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause passes on the helper's own exception instead of the
                        // reflection wrapper.
                        throw e.cause ?: e
                    }
                    pair[1] = newHigh
                    val currentLow = pair[0]
                    // The second half-round mirrors the first, using the fresh high char, keyD in
                    // the mixing term and keyA as the helper's last argument, and it updates the
                    // low char.
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (keyD.code.toLong() xor KEY_MIX).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val secondKey = keyA
                    val newLow: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedHigh
                        args[1] = mixedHigh
                        args[0] = currentLow.code
                        // This uses the same cache key as the first half-round, so after one
                        // lookup both halves call the same Method.
                        var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                13 - Color.argb(0, 0, 0, 0),
                                1501 - View.combineMeasuredStates(0, 0),
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            val offsetSeed = (nameBytes[0] - 1).toByte()
                            val valueSeed = offsetSeed
                            val name = arrayOfNulls<Any>(1)
                            buildName(offsetSeed.toShort(), valueSeed, valueSeed, name)
                            method = target.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        newLow = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    sum -= 40503
                    round++
                    val tick = branchCounter + 33
                    branchToggle = tick % 128
                    val tickParity = tick % 2
                }
                // The pair is written back at the positions it was read from, so result holds one
                // char per data char.
                result[cursor.index] = pair[0]
                result[cursor.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 57,
                            (Process.myPid() shr 22) + 1543,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        // valueSeed is nameBytes[0] here, and the other two seeds are one less, so
                        // the name is as long as the round helper's name but its first byte is 4
                        // lower.
                        val seed = nameBytes[0]
                        val valueSeed = seed
                        val name = arrayOfNulls<Any>(1)
                        buildName((seed - 1).toByte().toShort(), valueSeed, (valueSeed - 1).toByte(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(result, 0, length) takes exactly length chars from the start of result.
            out[0] = String(result, 0, length)
        }

        // Rebuilds a member name from running byte deltas
        private fun buildName(offsetSeed: Short, valueSeed: Byte, sizeSeed: Byte, out: Array<Any?>) {
            // value starts at 111 - 4*valueSeed, offset at 4 - 4*offsetSeed, and size at
            // 3*sizeSeed + 1, so sizeSeed 2 gives a seven-byte name.
            var value = 111 - valueSeed * 4
            val bytes: ByteArray? = nameBytes
            var offset = 4 - offsetSeed * 4
            val size = sizeSeed * 3 + 1
            val buffer = ByteArray(size)
            var written: Int
            // Without a delta table, the first byte becomes value minus offset, and offset moves
            // one position ahead.
            if (bytes == null) {
                var next = offset
                next++
                written = 0
                value = -offset + value
                offset = next
            } else {
                written = 0
            }
            // Each later byte is the previous one minus the next delta, the opposite sign from
            // TerminalCapabilitiesDecoder's builder. The loop stops once size bytes are written.
            while (true) {
                val next = written + 1
                buffer[written] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 turns each byte into the char with the same unsigned value, so
                    // the name has exactly size chars.
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val delta = bytes!![offset]
                offset++
                written = next
                value = -delta + value
            }
        }
    }
}
