/*
 * Holds one login analytics event with three string fields, and at class load builds four shared
 * string constants by passing empty inputs, keys and lengths computed from platform calls into
 * decodeChars. decodeChars and decodeBlock each first run a companion char table through a method
 * found by reflection, then rebuild text from the result. decodeName supplies the method names
 * those lookups need, and each method found is kept in ReflectionHelper.methodCache under a fixed
 * int id, so each id is looked up only once. initState has to run before any decoding because it
 * fills the tables, key char, key offset and mode flags those routines read, and the init block
 * calls it first. toString joins decoded pieces with the field values, while equals and hashCode
 * compare and combine the three fields and also update the shared counters.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.CharPairState
import support.IndexState
import support.ReflectionHelper

/**
 * Because this is a data class, copy and componentN are generated from the three constructor
 * properties, while toString, hashCode and equals are overridden below.
 */
data class LoginEvent(
    val userId: String,
    val subsidiaryId: String,
    val userEmail: String
) : Event {

    /**
     * The companion state is shared by every instance and is written by each decode call and by
     * equals, hashCode and toString.
     */
    companion object {
        /**
         * decodeName reads step bytes from encodedData only after its first byte is written, so a
         * call with lengthKey 0 returns before any read.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        private const val encodedLength = 24

        // Bookkeeping counters; stateA and counterA stay even, stateB and counterB odd,
        // so the parity branches that depend on them are never taken.
        private var stateA = 0
        private var stateB = 1
        private var counterA = 0
        private var counterB = 1

        /**
         * charTable is the grid that decodeChars reads letter pairs from, after each entry is
         * mapped through the reflective char method; the row length used for index math comes from
         * keyChar.
         */
        private var charTable: CharArray? = null
        private var charTableB: CharArray? = null
        /**
         * reverseKeys and flagB pick which key array decodeBlock reads, and flagB is tested first.
         */
        private var reverseKeys = false
        /**
         * keyOffset is passed to a reflective int method, and that method's result is subtracted
         * from every char decodeBlock emits.
         */
        private var keyOffset = 0
        private var keyChar = '\u0000'
        private var flagB = false

        /**
         * Each of the four constants is assigned exactly once in the init block from decodeChars
         * output, then interned so that equal strings share one instance.
         */
        @JvmField
        val defaultUserIdParam: String

        @JvmField
        val defaultUserEmailParam: String

        @JvmField
        val defaultSubsidiaryIdParam: String

        @JvmField
        val defaultEventName: String

        /**
         * initState has to come first because decodeChars reads keyChar and charTable, which
         * initState sets.
         */
        init {
            initState()
            // decodeChars hands back its text through a one-slot array, not a return value, and
            // slot 0 holds the String.
            val userIdDecoded = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                (38 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                userIdDecoded
            )
            defaultUserIdParam = (userIdDecoded[0] as String).intern()

            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an Int, so the key works out to
            // -16777202 + 16777216 = 14.
            val emailKey = (-16777202 - Color.rgb(0, 0, 0)).toByte()
            val minVolume = AudioTrack.getMinVolume()
            // The sign of the minimum volume (1, 0 or -1) is added to 10, so a positive minimum
            // gives a length of 11.
            val emailLength = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 10
            val emailDecoded = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), emailKey, emailLength, emailDecoded)
            defaultUserEmailParam = (emailDecoded[0] as String).intern()

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val subsidiaryKey = (packedPositionForGroup.compareTo(0L) + 94).toByte()
            // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the length is 4.
            val subsidiaryLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4
            val subsidiaryDecoded = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), subsidiaryKey, subsidiaryLength, subsidiaryDecoded)
            defaultSubsidiaryIdParam = (subsidiaryDecoded[0] as String).intern()

            // Color.green(0) is 0, which gives key 125; while elapsedRealtime is positive,
            // compareTo yields 1 and the length becomes 15.
            val eventKey = (125 - Color.green(0)).toByte()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val eventLength = elapsedRealtime.compareTo(0L) + 14
            val eventDecoded = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), eventKey, eventLength, eventDecoded)
            defaultEventName = (eventDecoded[0] as String).intern()

            // counterB is refreshed from counterA, the same update that toString ends with.
            counterB = (counterA + 71) % 128
        }

        // Decodes character pairs against the grid held in charTable, then xors every char.
        private fun decodeChars(input: CharArray, key: Byte, length: Int, out: Array<Any?>) {
            // CharPairState carries the pair index and both chars between this method and the
            // reflective helpers; it is passed to them, and its row and column fields are read
            // after those calls without being set here.
            val state = CharPairState()
            var table = charTable
            // A null table skips the remapping and stays null.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (pos in 0 until size) {
                    stateB = (stateA + 69) % 128
                    val original = table[pos]
                    val converted = try {
                        val args = arrayOf<Any?>(original.code)
                        // The int-to-char method is looked up once and cached under -575367556;
                        // the gridWidth lookup below uses the same id, so whichever runs first
                        // fills the cache for both.
                        var method = ReflectionHelper.methodCache.get(-575367556)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val classIndex = 19 - zoomControlsTimeout.compareTo(0L)
                            val classOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1285
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val helperClass = ReflectionHelper.loadClass(
                                classIndex,
                                classOffset,
                                (uptimeMillis.compareTo(0L) + 7694).toChar()
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameEnd = (nameStart + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameEnd.toShort(), (nameEnd - 2).toByte(), name)
                            method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause gives callers the
                        // original exception; when the cause is null, the caught throwable itself
                        // is rethrown.
                        throw e.cause ?: e
                    }
                    mapped[pos] = converted
                }
                table = mapped
            }
            val keyValue = keyChar
            // gridWidth is the row length of the grid, so cell (row, col) is found at row *
            // gridWidth + col.
            val gridWidth = try {
                val args = arrayOf<Any?>(keyValue.code)
                var method = ReflectionHelper.methodCache.get(-575367556)
                if (method == null) {
                    val helperClass = ReflectionHelper.loadClass(
                        TextUtils.getTrimmedLength("") + 18,
                        Gravity.getAbsoluteGravity(0, 0) + 1285,
                        (7695 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                    ) as Class<*>
                    val nameStart: Byte = 0
                    val nameEnd = (nameStart + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameStart.toInt(), nameEnd.toShort(), (nameEnd - 2).toByte(), name)
                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val end: Int
            // An odd length leaves one char without a partner; in the even-step branch end becomes
            // length - 1, so the pair loop stops before that char, which is written here on its
            // own.
            if (length % 2 != 0) {
                val step = stateB + 99
                stateA = step % 128
                if (step % 2 != 0) {
                    end = length + 88
                    result[end] = (input[end].code shl key.toInt()).toChar()
                } else {
                    end = length - 1
                    result[end] = (input[end].code - key).toChar()
                }
            } else {
                end = length
            }
            // Pairs are walked two chars at a time, which requires an even end so that index + 1
            // stays in range.
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    state.firstChar = input[state.index]
                    state.secondChar = input[state.index + 1]
                    // Two equal chars can't be placed as a grid pair, so they are shifted by key
                    // instead of looked up.
                    if (state.firstChar == state.secondChar) {
                        val step = stateA + 7
                        stateB = step % 128
                        if (step % 2 == 0) {
                            result[state.index] = (state.firstChar.code + key).toChar()
                            result[0] = (state.secondChar.code ushr key.toInt()).toChar()
                        } else {
                            result[state.index] = (state.firstChar.code - key).toChar()
                            result[state.index + 1] = (state.secondChar.code - key).toChar()
                        }
                    } else {
                        val located = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = gridWidth.code
                            args[10] = state
                            args[9] = state
                            args[8] = gridWidth.code
                            args[7] = state
                            args[6] = state
                            args[5] = gridWidth.code
                            args[4] = state
                            args[3] = state
                            args[2] = gridWidth.code
                            args[1] = state
                            args[0] = state
                            // The 13-argument method, cached under 33825412, receives the shared
                            // state and gridWidth; its int result is compared with secondColumn to
                            // choose among the three grid cases.
                            var method = ReflectionHelper.methodCache.get(33825412)
                            if (method == null) {
                                val helperClass = ReflectionHelper.loadClass(
                                    4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    1612 - ExpandableListView.getPackedPositionType(0L),
                                    (TextUtils.indexOf("", '0', 0, 0) + 65420).toChar()
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameEnd = (nameStart + 5).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameStart.toInt(), nameEnd.toShort(), (nameEnd - 5).toByte(), name)
                                method = helperClass.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionHelper.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (located == state.secondColumn) {
                            stateA = (stateB + 1) % 128
                            // In this case the first index comes from an 11-argument helper cached
                            // under 1801869758, while the second is computed directly from the
                            // second row and column.
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = gridWidth.code
                                args[8] = state
                                args[7] = gridWidth.code
                                args[6] = gridWidth.code
                                args[5] = state
                                args[4] = state
                                args[3] = gridWidth.code
                                args[2] = gridWidth.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionHelper.methodCache.get(1801869758)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = (ReflectionHelper.loadClass(
                                        (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 16,
                                        38 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (Color.argb(0, 0, 0, 0) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionHelper.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same row, each column moves one step left and wraps around:
                            // with gridWidth 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2; adding gridWidth before subtracting keeps the left side
                            // of % non-negative.
                            state.firstColumn = (state.firstColumn + gridWidth.code - 1) % gridWidth.code
                            state.secondColumn = (state.secondColumn + gridWidth.code - 1) % gridWidth.code
                            val firstIndex = state.firstRow * gridWidth.code + state.firstColumn
                            val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // With different rows and columns, the two chars swap columns and each
                            // keeps its own row, so positions (1, 4) and (3, 0) read cells (1, 0)
                            // and (3, 4).
                            val firstIndex = state.firstRow * gridWidth.code + state.secondColumn
                            val secondIndex = state.secondRow * gridWidth.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The index moves by two because each pass fills two result slots.
                    state.index += 2
                }
            }
            // The xor with 0x359a covers every slot, including any slot written outside the pair
            // loop, and applying it twice restores the value.
            for (pos in 0 until length) {
                result[pos] = (result[pos].code xor 0x359a).toChar()
            }
            // The finished String goes into slot 0 of the caller's array.
            out[0] = String(result)
        }

        // Decodes a string by reading charTableB through reversed keys shifted by offset.
        private fun decodeBlock(
            keys: ByteArray,
            offset: Int,
            charKeys: CharArray?,
            intKeys: IntArray?,
            out: Array<Any?>
        ) {
            // IndexState holds the loop index and length; the byte-key and char-key loops below
            // advance it only through a reflective call.
            val state = IndexState()
            var table = charTableB
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (pos in 0 until size) {
                    stateB = (stateA + 105) % 128
                    val original = table[pos]
                    val converted = try {
                        val args = arrayOf<Any?>(original.code)
                        // The chars of charTableB are mapped through a one-int method cached under
                        // 398342046 before any lookup, so indexes below refer to the mapped copy.
                        var method = ReflectionHelper.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionHelper.loadClass(
                                TextUtils.indexOf("", '0') + 11,
                                AndroidCharacter.getMirror('0').code + 26,
                                (TextUtils.indexOf("", '0', 0) + 31283).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[pos] = converted
                }
                table = mapped
            }
            val shiftKey = keyOffset
            // shift comes from keyOffset through a reflective int-to-int method cached under
            // -648424628, and it is subtracted from every output char.
            val shift = try {
                val args = arrayOf<Any?>(shiftKey)
                var method = ReflectionHelper.methodCache.get(-648424628)
                if (method == null) {
                    val classIndex = TextUtils.getTrimmedLength("") + 4
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val helperClass = ReflectionHelper.loadClass(
                        classIndex,
                        elapsedCpuTime.compareTo(0L) + 1434,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    ) as Class<*>
                    val nameStart: Byte = 0
                    val nameEnd = (nameStart + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameStart.toInt(), nameEnd.toShort(), (nameEnd - 1).toByte(), name)
                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flagB is tested before reverseKeys, and initState sets both to true, so while they
            // stay that way only this byte-key branch runs.
            if (flagB) {
                val step = stateB + 69
                stateA = step % 128
                val result: CharArray
                // The parity of stateB + 69 picks a start index of 1 or 0; starting at 1 leaves
                // result[0] as the zero char.
                if (step % 2 != 0) {
                    state.length = keys.size
                    result = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = keys.size
                    result = CharArray(state.length)
                    state.index = 0
                }
                while (state.index < state.length) {
                    stateB = (stateA + 49) % 128
                    // Keys are read back to front: output slot i uses keys[length - 1 - i] plus
                    // offset as the table index, so with three keys slot 0 reads keys[2].
                    result[state.index] =
                        (table!![keys[state.length - 1 - state.index] + offset].code - shift).toChar()
                    // state.index is never incremented in this loop; the reflective call cached
                    // under -1829869348 receives state twice and has to advance it, or the loop
                    // never ends.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionHelper.methodCache.get(-1829869348)
                        if (method == null) {
                            val helperClass = ReflectionHelper.loadClass(
                                4 - TextUtils.indexOf("", "", 0, 0),
                                1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameEnd = nameStart
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameEnd.toShort(), nameEnd, name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (reverseKeys) {
                stateA = (stateB + 107) % 128
                state.length = charKeys!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte branch, this char-key branch subtracts offset before
                    // indexing.
                    result[state.index] =
                        (table!![charKeys[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionHelper.methodCache.get(-1829869348)
                        if (method == null) {
                            val classIndex = View.resolveSizeAndState(0, 0, 0) + 4
                            val classOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1489
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val helperClass = ReflectionHelper.loadClass(
                                classIndex,
                                classOffset,
                                (1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameEnd = nameStart
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameEnd.toShort(), nameEnd, name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // In the fallback path the int keys are also read in reverse with offset subtracted,
            // and the index is advanced locally with no reflective call.
            state.length = intKeys!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] =
                    (table!![intKeys[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds a method name for reflective lookup from encodedData.
        private fun decodeName(lengthKey: Int, seed: Short, offset: Byte, out: Array<Any?>) {
            // The output length is 1 - 2 * lengthKey and the first byte is seed * 2 + 99; each
            // later byte adds the next step from encodedData, starting at offset * 2 + 4. Every
            // caller here passes lengthKey 0, so the array holds one byte, pos equals last on the
            // first pass, and the method returns before reading encodedData.
            val data = encodedData
            var index = offset * 2 + 4
            val doubled = lengthKey * 2
            var value = seed * 2 + 99
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = -1
            // When encodedData is null, the starting value is replaced by index + last and index
            // moves on by one.
            if (data == null) {
                value = index++ + last
            }
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Each byte is read as unsigned 0..255 and widened to a char, so the name is
                    // built from Latin-1 characters.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val step = data!![index]
                index++
                value += step
            }
        }

        /**
         * Has to run before any decode call, because it sets the key char behind gridWidth, both
         * grids, the key offset and both mode flags; both tables are set non-null, so the remap
         * loops run over whatever entries they hold.
         */
        internal fun initState() {
            keyChar = '\u50bd'
            charTable = charArrayOf()
            charTableB = charArrayOf()
            reverseKeys = true
            keyOffset = -5208771
            flagB = true
        }
    }

    /**
     * Builds the text as four decoded pieces around the fields, in the order userId, subsidiaryId,
     * userEmail; the first two pieces come from decodeBlock and the last two from decodeChars.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0, so its sign is 0 and firstOffset is 127.
        val firstOffset = (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 127
        val firstPart = arrayOfNulls<Any>(1)
        decodeBlock(byteArrayOf(), firstOffset, null, null, firstPart)
        builder.append((firstPart[0] as String).intern()).append(userId)

        val secondOffset = 127 - ExpandableListView.getPackedPositionGroup(0L)
        val secondPart = arrayOfNulls<Any>(1)
        decodeBlock(byteArrayOf(), secondOffset, null, null, secondPart)
        builder.append((secondPart[0] as String).intern()).append(subsidiaryId)

        // Color.green(0) is 0, which gives thirdKey 61; complexToFraction with a zero value
        // returns 0, so thirdLength is 12.
        val thirdKey = (Color.green(0) + 61).toByte()
        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
        val thirdLength = 12 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)
        val thirdPart = arrayOfNulls<Any>(1)
        decodeChars(charArrayOf(), thirdKey, thirdLength, thirdPart)
        builder.append((thirdPart[0] as String).intern()).append(userEmail)

        val lastKey = (97 - ExpandableListView.getPackedPositionType(0L)).toByte()
        // Shifting right by 16 gives 0 for any fading-edge length below 65536, which makes
        // lastLength 1, a single char taken from the one-element input.
        val lastLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1
        val lastPart = arrayOfNulls<Any>(1)
        decodeChars(charArrayOf('\u3614'), lastKey, lastLength, lastPart)
        val text = builder.append((lastPart[0] as String).intern()).toString()
        // The counters are updated only after the text is fully built.
        counterB = (counterA + 71) % 128
        return text
    }

    /**
     * Combines the three field hashes as (a * 31 + b) * 31 + c, with Int overflow wrapping; for
     * example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026. It uses the same three fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        counterB = (counterA + 13) % 128
        val result = (userId.hashCode() * 31 + subsidiaryId.hashCode()) * 31 + userEmail.hashCode()
        val step = counterA + 39
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Checks identity first, then type, then the fields in declaration order, and returns false at
     * the first mismatch found.
     */
    override fun equals(other: Any?): Boolean {
        val current = counterA
        counterB = (current + 55) % 128
        if (this === other) {
            counterB = (current + 35) % 128
            return true
        }
        if (other !is LoginEvent) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (subsidiaryId != other.subsidiaryId) {
            counterA = (counterB + 105) % 128
            return false
        }
        if (userEmail != other.userEmail) {
            val step = counterA + 89
            counterB = step % 128
            return step % 2 == 0
        }
        return true
    }
}
