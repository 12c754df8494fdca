/*
 * Splits a block of hex APDUs into separate pieces, decodes each piece as a known command or else
 * as a reply, and then lets a fixed set of signed-data decoders annotate the whole decoded list.
 * decode drives the flow. It gets the split pattern and the category labels from the companion's
 * string routines, picks a decoder for each piece through findCommandDecoder, and carries the end
 * index of each decoded piece into the next one. A piece whose decoding throws becomes a primitive
 * entry holding a prefix and the exception message, so the later pieces are still decoded. The
 * companion holds static tables, keys and counters that its init block sets once. Its string
 * routines look up helper methods reflectively and cache them in ReflectionCache.methodCache under
 * fixed integer keys, and some of those keys are shared between routines.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.ICCPublicKeyDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.IssuerPublicKeyDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.SignedDynamicApplicationDataDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.SignedStaticApplicationDataDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator.BackgroundReading
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator.SignedDataDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.hex.HexDumpElement

import java.lang.reflect.Method
import java.util.ArrayList

import support.CharIndexState
import support.PairCipherState
import java.util.regex.Pattern
import support.ReflectionCache
import support.StringUtils

/**
 * Decoder for a sequence of APDUs: replyDecoder handles every piece that no command decoder
 * claims, and the vararg decoders are tried in the order given.
 */
class APDUSequenceDecoder(private val replyDecoder: ReplyAPDUDecoder, vararg commandDecoders: CommandAPDUDecoder) :
    Decoder {

    /**
     * Searched front to back by findCommandDecoder, so when two decoders report equal commands the
     * earlier one wins.
     */
    private val commandDecoders: Array<CommandAPDUDecoder>
    /**
     * Four signed-data decoders, run by postProcess in list order over the finished decoded list.
     */
    private val signedDataDecoders: List<SignedDataDecoder>

    /**
     * Builds the signed-data decoder list and copies the command decoders; stateCounterA and
     * stateCounterB are companion counters that the instance methods step modulo 128.
     */
    init {
        val decoders = arrayOf<SignedDataDecoder>(
            IssuerPublicKeyDecoder(),
            ICCPublicKeyDecoder(),
            SignedStaticApplicationDataDecoder(),
            SignedDynamicApplicationDataDecoder()
        ).asList()
        val step = stateCounterB + 31
        stateCounterA = step % 128
        signedDataDecoders = decoders
        if (step % 2 != 0) {
            throw NullPointerException()
        }

        // The spread into arrayOf makes a new array, so later changes to the caller's vararg array
        // do not reach this decoder.
        this.commandDecoders = arrayOf(*commandDecoders)
    }

    /**
     * Reports no validation error: null is the only value this method returns.
     */
    override fun validate(value: String?): String? {
        val step = stateCounterB + 49
        stateCounterA = step % 128
        if (step % 2 != 0) {
            val unused = 6 / 0
        }
        return null
    }

    /**
     * Int.MAX_VALUE places no practical limit on input length.
     */
    override fun getMaxLength(): Int {
        val step = stateCounterA + 49
        stateCounterB = step % 128
        val next = stateCounterB + 35
        stateCounterA = next % 128
        return Int.MAX_VALUE
    }

    /**
     * Returns one DecodedData per non-blank piece, in input order, each starting where the
     * previous one ended; postProcess then runs over the same list before it is returned.
     */
    override fun decode(value: String, startIndex: Int, session: DecodeSession): List<DecodedData> {
        val list = ArrayList<DecodedData>()

        // Upper-case the input, then split it into separate APDUs
        var index: Int = startIndex
        val trimmedUpper = value.uppercase()

        // The string routines return through a one-element out array; slot 0 holds the produced
        // String, which is then cast and interned.
        val patternOut = arrayOfNulls<Any>(1)
        decryptPairs(
            charArrayOf(),
            (KeyEvent.getModifierMetaStateMask().toByte() + 71).toByte(),
            3 - ExpandableListView.getPackedPositionType(0L),
            patternOut
        )
        val pattern = (patternOut[0] as String).intern()

        val commands = ArrayList<String>()
        // split with limit 0 drops trailing empty strings but keeps leading and inner ones, for
        // example when the input begins with a separator; isBlank then skips those, and
        // whitespace-only pieces too, so no empty piece reaches a decoder.
        for (part in Pattern.compile(pattern).split(trimmedUpper, 0)) {
            if (StringUtils.isBlank(part)) {
                continue
            }
            val step = stateCounterB + 101
            stateCounterA = step % 128
            commands.add(part)
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Each piece is decoded in its own try, so an exception from one piece is recorded in the
        // list and the loop moves on to the next piece.
        for (command in commands) {
            try {
                // findCommandDecoder reads the first four characters, so a piece shorter than four
                // characters throws from substring and ends up as an error entry.
                val commandDecoder: CommandAPDUDecoder? = findCommandDecoder(command)
                val decodedData: DecodedData
                if (commandDecoder != null) {
                    // The session's current command is set before the command decoder runs; the
                    // reply branch does not change it, so a reply is decoded while the most recent
                    // matched command is still set.
                    session.setCurrentCommand(commandDecoder.command)
                    decodedData = commandDecoder.decode(command, index, session)
                    val categoryOut = arrayOfNulls<Any>(1)
                    decryptPairs(
                        charArrayOf(),
                        (Color.green(0) + 83).toByte(),
                        5 - TextUtils.indexOf("", '0'),
                        categoryOut
                    )
                    // Entries from the command branch and the reply branch get category labels
                    // built from different routine arguments, so the two kinds can be told apart
                    // by category.
                    decodedData.setCategory((categoryOut[0] as String).intern())
                    // Only command entries get a background reading, looked up from the matched
                    // decoder's command.
                    decodedData.setBackgroundReading(
                        BackgroundReading.readingFor(
                            commandDecoder.command
                        )
                    )
                } else {
                    // Any piece without a matching command decoder, including one whose two header
                    // bytes match no decoder, is handed to the reply decoder.
                    decodedData = replyDecoder.decode(command, index, session)
                    val categoryOut = arrayOfNulls<Any>(1)
                    decryptPairs(
                        charArrayOf(),
                        (Color.blue(0) + 53).toByte(),
                        6 - View.MeasureSpec.getSize(0),
                        categoryOut
                    )
                    decodedData.setCategory((categoryOut[0] as String).intern())
                }

                // The hex dump is cut from the raw piece and numbered from the same start index
                // that the decoder used.
                decodedData.setHexDump(HexDumpElement.splitIntoByteLengthStrings(command, index))
                // The end index carries over to the next piece. If the first piece ends at 12, the
                // second is decoded from 12. A failed piece does not advance index, so the piece
                // after it starts at the failed piece's start.
                index = decodedData.getEndIndex()
                list.add(decodedData)
            } catch (e: Exception) {
                // Reads a text from the caught exception by calling a no-argument Throwable method
                // that is found by name at run time; a failure of that call is rethrown through
                // throwCause and leaves decode, because it happens inside the catch block.
                val message: String? = try {
                    val nameOut = arrayOfNulls<Any>(1)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    decryptWithKey(byteArrayOf(), null, 128 - threadTime.compareTo(-1L), null, nameOut)
                    Throwable::class.java.getMethod(nameOut[0] as String).invoke(e) as String?
                } catch (e1: Throwable) {
                    throwCause(e1)
                }
                // The entry text is the routine-built prefix followed by the message;
                // StringBuilder.append writes "null" when the message is null.
                val builder = StringBuilder()
                val prefixOut = arrayOfNulls<Any>(1)
                decryptWithTable(
                    byteArrayOf(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 127,
                    null,
                    null,
                    prefixOut
                )
                // The error entry keeps the raw piece as its text, with start and end indices of
                // 0.
                list.add(
                    DecodedData.primitive(
                        command,
                        builder.append((prefixOut[0] as String).intern()).append(message).toString(),
                        0, 0
                    )
                )
            }
        }

        // Runs once, after all pieces are decoded, so each signed-data decoder sees the complete
        // list, including any error entries.
        postProcess(list, session)

        val step = stateCounterB + 11
        stateCounterA = step % 128
        return list
    }

    /**
     * Hands the same list and session to each signed-data decoder in order; any Exception from one
     * decoder is swallowed and leaves no entry, and the next decoder still runs.
     */
    fun postProcess(decoded: List<DecodedData>, session: DecodeSession) {
        val start = stateCounterB + 115
        stateCounterA = start % 128

        for (decoder in signedDataDecoders) {
            val step = stateCounterB + 55
            stateCounterA = step % 128
            try {
                decoder.decodeSignedData(session, decoded)
            } catch (e: Exception) {
                // a failing signed-data decoder is skipped
            }
        }
    }

    /**
     * Linear search over commandDecoders for the first decoder whose command equals the command
     * parsed from the first two bytes (four hex characters) of the piece; returns null when none
     * matches, and decode then uses the reply decoder.
     */
    private fun findCommandDecoder(command: String): CommandAPDUDecoder? {
        val apduCommand = APDUCommand.fromHex(command.substring(0, 4))
        val decoders = commandDecoders
        val count = decoders.size
        val start = stateCounterB + 15
        stateCounterA = start % 128
        if (start % 2 != 0) {
            val unused = 3 / 4
        }
        var position = 0
        while (position < count) {
            val step = stateCounterA + 115
            stateCounterB = step % 128
            val decoder = decoders[position]
            val decoderCommand = decoder.command
            if (step % 2 == 0) {
                val unused = 63 / 0
            }
            // == on these values calls equals, so the match depends on APDUCommand equality and
            // not on object identity.
            if (decoderCommand == apduCommand) {
                return decoder
            }
            val next = stateCounterB + 81
            stateCounterA = next % 128
            if (next % 2 != 0) {
                position += 55
                continue
            }
            position++
        }
        return null
    }

    /**
     * Static state shared by every instance: character tables, keys, path switches and counters,
     * plus the string routines that read them. Several of the routines resolve their helper
     * methods under the same cache keys, so the first caller's lookup is reused by the others.
     */
    companion object {
        /**
         * Code fed through a reflective int-to-char call in decryptPairs; the char that comes back
         * sets the width of the square table.
         */
        private var keyChar: Char = 0.toChar()
        /**
         * Table that decryptPairs remaps and then indexes as rows times the key width plus the
         * column.
         */
        private var pairTable: CharArray? = null
        /**
         * Table for decryptWithTable, the counterpart of charTable in decryptWithKey.
         */
        private var charTable2: CharArray? = null
        private var useSecondPath: Boolean = false
        private var keyValue: Int = 0
        /**
         * Checked first in decryptWithTable, so while it is true the byte source is used and the
         * other sources are ignored.
         */
        private var useByteArrayInput: Boolean = false
        private var charTable: CharArray? = null
        /**
         * Consulted by decryptWithKey only when useByteSource is false.
         */
        private var useCharsSource: Boolean = false
        private var tableOffset: Int = 0
        private var useByteSource: Boolean = false
        /**
         * Byte deltas that decodeMethodName adds to its running value; set to an empty array here.
         */
        private val encodedBytes: ByteArray
        private val cipherSeed: Int
        /**
         * counterA and counterB are stepped modulo 128 by the string routines; stateCounterA and
         * stateCounterB by the instance methods.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var stateCounterA: Int = 0
        private var stateCounterB: Int = 0

        /**
         * Fields are assigned before the two init helpers run, and the companion is initialised
         * before any instance method can use it, so the tables and switches are set before any
         * routine runs.
         */
        init {
            encodedBytes = byteArrayOf()
            cipherSeed = 214
            counterA = 0
            counterB = 1
            stateCounterA = 0
            stateCounterB = 1

            initCharTable()
            initSeedData()
        }

        // Sets up the table and switches used by decryptWithKey
        @JvmStatic
        internal fun initCharTable() {
            // Both switches are set true; decryptWithKey checks useByteSource first, so the byte
            // path is the one taken.
            charTable = CharArray(0)
            useCharsSource = true
            tableOffset = -5209013
            useByteSource = true
        }

        /**
         * Sets the state read by decryptPairs and decryptWithTable; with useByteArrayInput true,
         * decryptWithTable takes its byte path ahead of useSecondPath.
         */
        private fun initSeedData() {
            keyChar = '\u50bc'
            pairTable = CharArray(0)
            charTable2 = CharArray(0)
            useSecondPath = true
            keyValue = -5208677
            useByteArrayInput = true
        }

        // Rethrows the cause of a reflective failure, or the failure itself
        private fun throwCause(e: Throwable): Nothing {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        /**
         * Decodes an obfuscated string by reading one of the sources back to front and
         * looking each entry up in the character table; the result goes to out[0].
         */
        private fun decryptWithKey(
            ciphertext: ByteArray?,
            charSource: CharArray?,
            keyShift: Int,
            pairSource: IntArray?,
            out: Array<Any?>
        ) {
            // accumulator holds the length and the current index; in the byte and char paths the
            // index is not advanced by the loop itself but by a reflective call that receives the
            // accumulator, while the int path increments it directly.
            val accumulator = CharIndexState()

            // When a table is set, each entry is mapped through a reflective int-to-char method,
            // and lookups use the mapped copy.
            var table: CharArray? = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in mapped.indices) {
                    val args = arrayOf<Any?>(table[i].code)
                    mapped[i] = try {
                        // The method is resolved once per process and reused; decryptWithTable
                        // reads and fills the same cache key, so whichever routine runs first does
                        // the lookup.
                        var method = ReflectionCache.methodCache[398342046]
                        if (method == null) {
                            val shift = 10 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass(
                                shift,
                                75 - maxVolume.compareTo(0.0f),
                                (Color.blue(0) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[398342046] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                }
                table = mapped
            }

            // offset is computed from tableOffset by a reflective int-to-int method and subtracted
            // from every character taken from the table.
            val offset: Int = try {
                val args = arrayOf<Any?>(tableOffset)
                var method = ReflectionCache.methodCache[-648424628]
                if (method == null) {
                    val shift = TextUtils.indexOf("", '0', 0) + 5
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val type = ReflectionCache.loadClass(
                        shift,
                        1435 - fraction.compareTo(0.0f),
                        View.resolveSizeAndState(0, 0, 0).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, encodedBytes.size.toByte(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-648424628] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throwCause(e)
            }

            // Reads the bytes from last to first, giving result[i] = table[bytes[n-1-i] +
            // keyShift] - offset. With bytes [3, 7] and keyShift 2, result[0] = table[9] - offset
            // and result[1] = table[5] - offset. Bytes are signed, so a negative byte lowers the
            // index.
            if (useByteSource) {
                // This path requires a non-null ciphertext, and !! throws when it is null; an
                // empty array yields an empty string because the loop body never runs.
                val bytes = ciphertext!!
                accumulator.length = bytes.size
                val result = CharArray(accumulator.length)
                accumulator.index = 0
                while (accumulator.index < accumulator.length) {
                    val srcIdx = bytes[(accumulator.length - 1) - accumulator.index] + keyShift
                    result[accumulator.index] = (table!![srcIdx].code - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(accumulator, accumulator)
                        var method = ReflectionCache.methodCache[-1829869348]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                                1489 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 5, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                }
                out[0] = String(result)
                return
            }

            // Same back-to-front walk, but the key shift is subtracted from each char code instead
            // of added.
            if (useCharsSource) {
                val chars = charSource!!
                accumulator.length = chars.size
                val result = CharArray(accumulator.length)
                accumulator.index = 0
                while (accumulator.index < accumulator.length) {
                    val srcIdx = chars[(accumulator.length - 1) - accumulator.index].code - keyShift
                    result[accumulator.index] = (table!![srcIdx].code - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(accumulator, accumulator)
                        var method = ReflectionCache.methodCache[-1829869348]
                        if (method == null) {
                            val shift = 4 - (android.os.Process.myPid() shr 22)
                            val complexValue = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.loadClass(
                                shift,
                                1489 - complexValue.compareTo(0.0f),
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 5, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                }
                out[0] = String(result)
                return
            }

            // Reached only when both switches are false; the int source is read back to front with
            // the key shift subtracted, as in the char path.
            val pairs = pairSource!!
            accumulator.length = pairs.size
            val result = CharArray(accumulator.length)
            accumulator.index = 0
            while (accumulator.index < accumulator.length) {
                val srcIdx = pairs[(accumulator.length - 1) - accumulator.index] - keyShift
                result[accumulator.index] = (table!![srcIdx].code - offset).toChar()
                accumulator.index += 1
            }
            out[0] = String(result)
        }

        /**
         * Same scheme as decryptWithKey, but with the second character table and key.
         */
        private fun decryptWithTable(
            ciphertext: ByteArray?,
            keyShift: Int,
            charSource: CharArray?,
            pairSource: IntArray?,
            out: Array<Any?>
        ) {
            // Follows decryptWithKey step for step, but takes its table from charTable2, its
            // offset from keyValue and its path from useByteArrayInput and useSecondPath, and also
            // steps counterA and counterB.
            val accumulator = CharIndexState()

            var table: CharArray? = charTable2
            if (table != null) {
                val step = counterA + 31
                counterB = step % 128
                val mapped = CharArray(table.size)
                for (i in mapped.indices) {
                    val args = arrayOf<Any?>(table[i].code)
                    mapped[i] = try {
                        var method = ReflectionCache.methodCache[398342046]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                                74 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (31282 - View.combineMeasuredStates(0, 0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[398342046] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                }
                table = mapped
            }

            // Uses the same cache key as the offset lookup in decryptWithKey, so one resolved
            // method serves both routines.
            val offset: Int = try {
                val args = arrayOf<Any?>(keyValue)
                var method = ReflectionCache.methodCache[-648424628]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        KeyEvent.getDeadChar(0, 0) + 4,
                        View.resolveSize(0, 0) + 1435,
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, encodedBytes.size.toByte(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-648424628] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throwCause(e)
            }

            // The byte path reads the ciphertext back to front and adds the key shift, as in
            // decryptWithKey; the index again advances through the reflective accumulator call.
            if (useByteArrayInput) {
                val step = counterB + 113
                counterA = step % 128
                val bytes = ciphertext!!
                accumulator.length = bytes.size
                val result = CharArray(accumulator.length)
                accumulator.index = 0
                while (accumulator.index < accumulator.length) {
                    val srcIdx = bytes[(accumulator.length - 1) - accumulator.index] + keyShift
                    result[accumulator.index] = (table!![srcIdx].code - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(accumulator, accumulator)
                        var method = ReflectionCache.methodCache[-1829869348]
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(
                                5 - cpuTime.compareTo(0L),
                                1490 - realtimeNanos.compareTo(0L),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 5, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                    val next = counterA + 51
                    counterB = next % 128
                }
                out[0] = String(result)
                return
            }

            // The char path subtracts the key shift from each char code and is tried only when
            // useByteArrayInput is false.
            if (useSecondPath) {
                val step = counterA + 53
                counterB = step % 128
                val chars = charSource!!
                accumulator.length = chars.size
                val result = CharArray(accumulator.length)
                accumulator.index = 0
                while (accumulator.index < accumulator.length) {
                    val srcIdx = chars[(accumulator.length - 1) - accumulator.index].code - keyShift
                    result[accumulator.index] = (table!![srcIdx].code - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(accumulator, accumulator)
                        var method = ReflectionCache.methodCache[-1829869348]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.indexOf("", '0', 0, 0) + 5,
                                TextUtils.getTrimmedLength("") + 1489,
                                Color.green(0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 5, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                }
                val value = String(result)
                val next = counterB + 97
                counterA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = value
                return
            }

            // The int source path is used when neither switch is set.
            val pairs = pairSource!!
            accumulator.length = pairs.size
            val result = CharArray(accumulator.length)
            accumulator.index = 0
            while (accumulator.index < accumulator.length) {
                val srcIdx = pairs[(accumulator.length - 1) - accumulator.index] - keyShift
                result[accumulator.index] = (table!![srcIdx].code - offset).toChar()
                accumulator.index += 1
            }
            out[0] = String(result)
        }

        /**
         * Decodes an obfuscated string two characters at a time through a square
         * character table, then XORs every character; the result goes to out[0].
         */
        private fun decryptPairs(
            ciphertext: CharArray,
            baseShift: Byte,
            length: Int,
            out: Array<Any?>
        ) {
            // state holds the pair position, the two current chars and their rows and columns,
            // which the reflective helpers and the case branches below read and update.
            val state = PairCipherState()

            // Each entry of pairTable is remapped through a reflective int-to-char method cached
            // under its own key; the key char is computed below through the same method.
            var table: CharArray? = pairTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in mapped.indices) {
                    val args = arrayOf<Any?>(table[i].code)
                    mapped[i] = try {
                        var method = ReflectionCache.methodCache[-575367556]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val uptimeMillisAgain = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                uptimeMillis.compareTo(0L) + 17,
                                1285 - packedPosition.compareTo(0L),
                                (7696 - uptimeMillisAgain.compareTo(0L)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 3, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-575367556] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throwCause(e)
                    }
                }
                table = mapped
            }

            // The code of key is the table width, so a cell at row r and column c is at index r *
            // key + c.
            val key: Char = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = ReflectionCache.methodCache[-575367556]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        Color.red(0) + 18,
                        1284 - android.os.Process.getGidForName(""),
                        (Color.red(0) + 7695).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 3, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-575367556] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throwCause(e)
            }

            // working has exactly length chars, so ciphertext must hold at least length chars.
            // With an odd length the last char is not paired and is only shifted by baseShift: for
            // length 5 the pairs are at 0–1 and 2–3, and index 4 becomes ciphertext[4] -
            // baseShift.
            val working = CharArray(length)
            val pairCount: Int
            if (length % 2 != 0) {
                val step = counterB + 59
                counterA = step % 128
                pairCount = length - 1
                working[pairCount] = (ciphertext[pairCount].code - baseShift).toChar()
            } else {
                pairCount = length
            }

            // With a length of 0 or 1 there is no full pair, so only the tail shift and the XOR
            // pass apply.
            if (pairCount > 1) {
                val step = counterB + 73
                counterA = step % 128
                state.position = 0
                while (state.position < pairCount) {
                    state.firstChar = ciphertext[state.position]
                    state.secondChar = ciphertext[state.position + 1]
                    // A pair of identical chars is not looked up in the table; each char is only
                    // shifted by baseShift.
                    if (state.firstChar == state.secondChar) {
                        working[state.position] = (state.firstChar.code - baseShift).toChar()
                        working[state.position + 1] = (state.secondChar.code - baseShift).toChar()
                    } else {
                        // The reflective helper receives state and the key width several times and
                        // returns a column. The rows and columns read below are assigned nowhere
                        // else in this method before they are used.
                        val lookedUpColumn: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code,
                                state, state, key.code, state, state, key.code, state
                            )
                            var method = ReflectionCache.methodCache[33825412]
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    4 - pointLength.compareTo(0.0f),
                                    1611 - TextUtils.indexOf("", '0', 0),
                                    (65419 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache[33825412] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throwCause(e)
                        }

                        // The three cases depend on where the pair sits in the table: the returned
                        // column equals the second char's column, both chars share a row, or
                        // neither holds.
                        if (lookedUpColumn == state.secondColumn) {
                            val next = counterA + 1
                            counterB = next % 128
                            // The first char's index comes from a further reflective helper, while
                            // the second char's index is computed inline from its row and column.
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                var method = ReflectionCache.methodCache[1801869758]
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        17 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 38,
                                        (KeyEvent.getDeadChar(0, 0) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache[1801869758] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throwCause(e)
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            working[state.position] = table!![firstIndex]
                            working[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val next = counterB + 121
                            counterA = next % 128
                            // (c + key - 1) % key moves one column left and wraps around: with a
                            // width of 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            working[state.position] = table!![firstIndex]
                            working[state.position + 1] = table[secondIndex]
                        } else {
                            // Each char keeps its own row and takes the other char's column. With
                            // a width of 5, a first char at (1, 2) and a second at (3, 4) give
                            // indices 1*5+4 = 9 and 3*5+2 = 17.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            working[state.position] = table!![firstIndex]
                            working[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }

            // final XOR cleanup pass
            for (i in 0 until length) {
                val step = counterB + 93
                counterA = step % 128
                working[i] = (working[i].code xor 0x359a).toChar()
            }

            val value = String(working)
            val step = counterA + 31
            counterB = step % 128
            out[0] = value
        }

        // Builds a reflective member name from a start value and the byte deltas in encodedBytes
        private fun decodeMethodName(base: Short, count: Int, shift: Byte, out: Array<Any?>) {
            var key = 109 - shift * 2
            // Every call in this class passes count 0, so the name is one byte and encodedBytes is
            // never read; for example, shift 5 gives 109 - 10 = 99 as that single byte.
            val length = count * 3 + 1
            var srcIdx = 4 - base * 3
            val source: ByteArray? = encodedBytes
            val result = ByteArray(length)
            var outIdx = 0
            if (source == null) {
                key += srcIdx
                srcIdx++
            }
            while (true) {
                // The running value is truncated to a byte, so values above 127 wrap to negative
                // bytes.
                result[outIdx] = key.toByte()
                outIdx += 1
                if (outIdx == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has one char
                    // per byte, and a negative byte becomes a char from 128 to 255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Delta bytes are signed, so a negative delta lowers the next character value.
                val delta = source!![srcIdx]
                srcIdx += 1
                key += delta
            }
        }
    }
}
