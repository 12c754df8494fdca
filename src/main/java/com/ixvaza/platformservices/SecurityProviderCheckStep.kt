/*
 * Logs a line made of a decoded text prefix followed by the tag given at construction, whenever an
 * instance is invoked on a LogElement. invoke delegates to logMessage, which derives a one-byte
 * key and a length from device calls, passes them to decodeString and appends the tag to its
 * result. decodeString converts a character table through a method found by reflection, maps pairs
 * of input characters through that table by row and column, then XORs the output. The companion's
 * counters are shared by every instance and are stepped modulo 128 on each pass. decodeName
 * supplies the names used for the reflective lookups.
 */
package com.ixvaza.platformservices

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.ixvaza.logger.context.LogElement

import java.lang.reflect.Method

import support.CipherState
import support.ReflectionCache

/**
 * Implementing the (LogElement) -> Unit function type lets an instance be passed wherever a
 * logging callback is expected; tag is the only per-instance state.
 */
internal class SecurityProviderCheckStep(private val tag: String) : (LogElement) -> Unit {

    fun logMessage(logger: LogElement) {
        val captured = tag
        val builder = StringBuilder()
        val encoded = charArrayOf()
        // elapsedRealtime counts from boot and is positive on a running device, so the sign term
        // is 1 and key becomes 39; a zero reading would give 40.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val key = (40 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toByte()
        // keyCodeFromString returns KEYCODE_UNKNOWN (0) for a string it does not recognise, so
        // length is 7, the number of characters decodeString produces.
        val length = KeyEvent.keyCodeFromString("") + 7
        // One-slot out-parameter; decodeString stores its String in slot 0.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(encoded, key, length, decoded)
        // The decoded prefix is interned, then the constructor's tag is appended before the whole
        // line goes to the logger.
        logger.log(builder.append((decoded[0] as String).intern()).append(captured).toString())
        // With stateCounter at its initial 1, counter is 96, so stateIndex becomes 96 and the
        // parity test below sees an even value.
        val counter = stateCounter + 95
        stateIndex = counter % 128
        if (counter % 2 != 0) {
            // Deliberate arithmetic trap, taken only for an odd counter
            val quotient = 11 / 0
        }
    }

    /**
     * The counter updates before and after logMessage change only companion state, never the
     * logged text.
     */
    override fun invoke(p1: LogElement) {
        val counter = stateCounter + 103
        stateIndex = counter % 128
        logMessage(p1)
        val after = stateCounter + 41
        stateIndex = after % 128
    }

    private companion object {
        /**
         * Byte deltas that decodeName adds one after another to build member names.
         */
        private val encodedData = byteArrayOf()
        private val seed = 179
        /**
         * Each step adds a constant to one of these two counters and stores the sum modulo 128 in
         * the other; the parity of the sum picks a branch.
         */
        private var rotatingIndexA = 0
        private var rotatingIndexB = 1
        private var stateIndex = 0
        private var stateCounter = 1
        /**
         * Converted through the reflective char method to give width, the row length of the table.
         */
        private var keyChar = '\u50bb'
        /**
         * Character table read at row * width + column; every entry is converted before use.
         */
        private var encodedChars = CharArray(0)

        // Decodes the pair-substituted characters of authSource into result[0].
        private fun decodeString(
            authSource: CharArray,
            length: Byte,
            offset: Int,
            result: Array<Any?>
        ) {
            // Carries the pair position and both characters into the reflective helpers; the row
            // and column fields it holds are read after those calls return.
            val state = CipherState()
            var table = encodedChars
            if (table != null) {
                val counter = rotatingIndexB + 67
                rotatingIndexA = counter % 128
                val size: Int
                val copy: CharArray
                if (counter % 2 != 0) {
                    size = table.size
                    copy = CharArray(size)
                } else {
                    size = table.size
                    copy = CharArray(size)
                }
                // Each table character is passed as its int code to a static method resolved by
                // reflection and cached under a fixed key, so the class load and name lookup
                // happen only on the first cache miss.
                for (index in 0 until size) {
                    val step = rotatingIndexB + 13
                    rotatingIndexA = step % 128
                    val c = table[index]
                    val converted: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methodCache.get(-575367556)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            // On a device these arguments evaluate to 18, 1285 and char 7695
                            // (maximum volume is positive, the long-press timeout is below 65536),
                            // matching the lookup for width below, so both paths cache the same
                            // method under one key.
                            val loaded = ReflectionCache.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 17,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1285,
                                (TextUtils.indexOf("", "") + 7695).toChar()
                            ) as Class<*>
                            // 179 and 5 is 1, so nameKey is 1 and nameSeed is 0; with a
                            // lengthFactor of 0, decodeName returns a one-character name without
                            // reading encodedData.
                            val nameKey = (seed and 5).toByte()
                            val nameSeed = (nameKey - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameKey, nameSeed.toShort(), nameSeed.toShort(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and any other failure is rethrown as it is.
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                    copy[index] = converted
                }
                // Only the local reference changes; encodedChars keeps the unconverted characters,
                // so every call converts the whole table again.
                table = copy
            }
            val keyCode = keyChar
            val width: Char = try {
                val args = arrayOf<Any?>(keyCode.code)
                var method = ReflectionCache.methodCache.get(-575367556)
                if (method == null) {
                    val first = Gravity.getAbsoluteGravity(0, 0) + 18
                    val second = 1285 - (android.os.Process.myTid() shr 22)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val loaded = ReflectionCache.loadClass(
                        first, second,
                        (7695 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                    ) as Class<*>
                    val nameKey = (seed and 5).toByte()
                    val nameSeed = (nameKey - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameKey, nameSeed.toShort(), nameSeed.toShort(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // Output holds exactly offset characters, 7 when called from logMessage.
            val output = CharArray(offset)
            val pairLimit: Int
            // An odd length leaves one unpaired final character, which is handled here so that the
            // pair loop covers an even count.
            if (offset % 2 != 0) {
                val step = rotatingIndexB + 11
                rotatingIndexA = step % 128
                if (step % 2 != 0) {
                    pairLimit = offset + 87
                    output[pairLimit] = (authSource[pairLimit].code * length).toChar()
                } else {
                    // For length 7 and the initial rotatingIndexB of 1, step is 12, so this branch
                    // runs: the last character has the key subtracted and pairLimit becomes 6.
                    pairLimit = offset - 1
                    output[pairLimit] = (authSource[pairLimit].code - length).toChar()
                }
            } else {
                pairLimit = offset
            }
            // Pairs are taken two characters at a time; a pairLimit of 0 or 1 skips the loop
            // entirely.
            if (pairLimit > 1) {
                state.position = 0
                while (state.position < pairLimit) {
                    state.firstChar = authSource[state.position]
                    state.secondChar = authSource[state.position + 1]
                    // A pair of identical characters bypasses the table; in the even-parity branch
                    // the key is subtracted from both.
                    if (state.firstChar == state.secondChar) {
                        val step = rotatingIndexB + 77
                        rotatingIndexA = step % 128
                        if (step % 2 != 0) {
                            output[state.position] = (state.firstChar.code * length).toChar()
                            output[state.position] = (state.secondChar.code + length).toChar()
                        } else {
                            output[state.position] = (state.firstChar.code - length).toChar()
                            output[state.position + 1] = (state.secondChar.code - length).toChar()
                        }
                    } else {
                        // For a distinct pair, a reflective helper receiving state and width
                        // returns a column that is compared with state.secondColumn to choose one
                        // of three cases.
                        val column: Int = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.methodCache.get(33825412)
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    3 - TextUtils.lastIndexOf("", '0'),
                                    KeyEvent.normalizeMetaState(0) + 1612,
                                    (65419 - TextUtils.getOffsetAfter("", 0)).toChar()
                                ) as Class<*>
                                val nameKey = 0.toByte()
                                val nameSeed = nameKey
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameKey, nameSeed.toShort(), nameSeed.toShort(), name)
                                method = loaded.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        // Same-column case: firstIndex comes from a second reflective helper,
                        // while secondIndex is computed directly from the second row and column.
                        if (column == state.secondColumn) {
                            val step = rotatingIndexB + 81
                            rotatingIndexA = step % 128
                            val firstIndex: Int = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methodCache.get(1801869758)
                                if (method == null) {
                                    val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17
                                    val second = android.os.Process.getGidForName("") + 39
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    method = (ReflectionCache.loadClass(
                                        first, second,
                                        (12037 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw error
                            }
                            // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.position] = table[firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case: both columns move one place left with wrap-around;
                            // adding width - 1 before the modulo keeps the result non-negative, so
                            // with width 5 column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.position] = table[firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise the pair takes the opposite corners of its rectangle: each
                            // character keeps its own row and takes the other character's column.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.position] = table[firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            val step = rotatingIndexB + 39
            rotatingIndexA = step % 128
            // rotatingIndexA is not changed inside this loop, so next has the same parity on every
            // pass: either every character is XORed with 0x359a in turn, or only index 0 is XORed
            // with 0x3e7d and the 38-step jump ends the loop for any length up to 38.
            var index = 0
            while (index < offset) {
                val next = rotatingIndexA + 15
                rotatingIndexB = next % 128
                if (next % 2 == 0) {
                    output[index] = (output[index].code xor 0x3e7d).toChar()
                    index += 38
                    continue
                }
                output[index] = (output[index].code xor 0x359a).toChar()
                index++
            }
            // The final characters become a new String in the caller's slot.
            result[0] = String(output)
        }

        // Builds a reflective member name from encodedData into result[0].
        private fun decodeName(base: Byte, start: Short, lengthFactor: Short, result: Array<Any?>) {
            // The first name byte is 109 - 6 * base, and each later byte adds the next source
            // delta, so every byte is a running sum.
            var value = 109 - base * 6
            val source = encodedData
            val scaled = lengthFactor * 4
            var sourceIndex = start * 4 + 4
            // Name length is 1 - 4 * lengthFactor; both callers pass 0, which gives one byte and a
            // last index of 0.
            val nameBytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                value = last + sourceIndex
                sourceIndex++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                nameBytes[index] = value.toByte()
                val next = index + 1
                // The loop stops after writing index last, so source is read only when the name
                // has more than one byte.
                if (index == last) {
                    // This String(bytes, hibyte) constructor uses each byte as the low 8 bits of a
                    // char, with a high byte of 0, so bytes map to Latin-1 characters.
                    result[0] = java.lang.String(nameBytes, 0).toString()
                    return
                }
                value += source[sourceIndex]
                sourceIndex++
                index = next
            }
        }
    }
}
