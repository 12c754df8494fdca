/*
 * Holds the reader in use and the readers it can be swapped for, and offers data-class-style
 * access to them: properties, destructuring, copy with a defaults mask, value equality, hashing
 * and a text form. Every instance member and copy$default step two counters in the companion,
 * accessCounter and accessCounterNext, kept in 0..127 by mod 128. Because they live in the
 * companion, all instances share them. toString builds its labels through decodeString, which
 * finds helper methods reflectively, caches them by int key, builds a char table and maps reversed
 * input through it.
 */
package com.ixvaza.payments.device.selector.model

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.ClassLookup
import support.DecodeState
import java.lang.reflect.Method

class ReaderSelectorSetup(readerInUsage: AvailableReader,
                          compatibleReaders: ArrayList<AvailableReader>) {

    /**
     * Both fields keep the constructor arguments as given, and the list is held by reference, so
     * later changes to the caller's ArrayList show through here.
     */
    private val readerInUse: AvailableReader = readerInUsage
    private val readers: ArrayList<AvailableReader> = compatibleReaders

    /**
     * Returns readerInUse after stepping the counters. With accessCounterNext at 1, next is 108,
     * so accessCounter becomes 108 and accessCounterNext becomes 183 % 128 = 55.
     */
    val readerInUsage: AvailableReader
        get() {
            val parity = 2 % 2
            val next = accessCounterNext + 107
            val stored = next % 128
            accessCounter = stored
            val nextParity = next % 2
            val reader = readerInUse
            val following = stored + 75
            accessCounterNext = following % 128
            if (following % 2 == 0) {
                val unreachable = 71 / 0
            }
            return reader
        }

    /**
     * Returns the stored list itself, not a copy. The counters step from accessCounter: at 108,
     * accessCounterNext becomes 111 and then 211 % 128 = 83.
     */
    val compatibleReaders: ArrayList<AvailableReader>
        get() {
            val parity = 2 % 2
            val counter = accessCounter
            val next = counter + 3
            accessCounterNext = next % 128
            val nextParity = next % 2
            val list = readers
            val following = counter + 103
            accessCounterNext = following % 128
            if (following % 2 == 0) {
                throw NullPointerException()
            }
            return list
        }

    /**
     * Joins three decoded labels around the reader in use and the compatible list. Each label
     * comes from a decodeString call with its own offset and byte array, and the reader and list
     * are appended through their own toString.
     */
    override fun toString(): String {
        val parity = 2 % 2
        val reader = readerInUse
        val list = readers
        val builder = StringBuilder()
        // ExpandableListView.getPackedPositionType(0L) is the group type 0, and the timeouts below
        // are millisecond values under 65536, so shifting them right by 16 gives 0 and every
        // offset here is 127.
        val firstOffset = ExpandableListView.getPackedPositionType(0L) + 127
        val firstBytes = byteArrayOf()
        val firstResult = arrayOfNulls<Any>(1)
        decodeString(firstOffset, firstBytes, null, null, firstResult)
        // decodeString returns its text through the one-slot array; each piece is interned before
        // it is appended.
        val withReader = builder.append((firstResult[0] as String).intern()).append(reader)
        val secondOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127
        val secondBytes = byteArrayOf()
        val secondResult = arrayOfNulls<Any>(1)
        decodeString(secondOffset, secondBytes, null, null, secondResult)
        val withReaders = withReader.append((secondResult[0] as String).intern()).append(list)
        val thirdOffset = 127 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val thirdBytes = byteArrayOf(-103)
        val thirdResult = arrayOfNulls<Any>(1)
        decodeString(thirdOffset, thirdBytes, null, null, thirdResult)
        val text = withReaders.append((thirdResult[0] as String).intern()).toString()
        val next = accessCounterNext + 51
        accessCounter = next % 128
        val nextParity = next % 2
        return text
    }

    /**
     * The formula depends on the parity of accessCounterNext + 23. Starting from 1 gives 24, which
     * is even, so the result is readerInUse.hashCode() * 31 + readers.hashCode(). An odd value
     * takes the shift form, where Kotlin masks the shift count 76 down to 12.
     */
    override fun hashCode(): Int {
        val parity = 2 % 2
        val next = accessCounterNext + 23
        accessCounter = next % 128
        val hash = if (next % 2 != 0) {
            (readerInUse.hashCode() shl 76) % readers.hashCode()
        } else {
            readerInUse.hashCode() * 31 + readers.hashCode()
        }
        val following = accessCounterNext + 21
        accessCounter = following % 128
        val followingParity = following % 2
        return hash
    }

    override fun equals(other: Any?): Boolean {
        val parity = 2 % 2
        val next = accessCounter + 59
        accessCounterNext = next % 128
        val nextParity = next % 2
        if (this === other) {
            return true
        }
        if (other !is ReaderSelectorSetup) {
            return false
        }
        // Readers in use are compared with AvailableReader.equals, which needs the same
        // ReaderModel instance on both sides.
        if (readerInUse != other.readerInUse) {
            val following = accessCounter + 91
            accessCounterNext = following % 128
            val followingParity = following % 2
            return false
        }
        // ArrayList.equals checks size and then pairwise equality in order, so the same readers in
        // a different order make two setups unequal.
        return readers == other.readers
    }

    /**
     * Builds a new setup from exactly the given reader and list and takes nothing from this
     * instance; copy$default adds the reuse of this instance's values on top.
     */
    fun copy(readerInUsage: AvailableReader, compatibleReaders: ArrayList<AvailableReader>): ReaderSelectorSetup {
        val parity = 2 % 2
        val setup = ReaderSelectorSetup(readerInUsage, compatibleReaders)
        val next = accessCounter + 73
        accessCounterNext = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return setup
    }

    /**
     * component1 and component2 allow destructuring such as val (reader, list) = setup, and return
     * the same objects as the two properties.
     */
    operator fun component2(): ArrayList<AvailableReader> {
        val parity = 2 % 2
        val counter = accessCounterNext
        val next = counter + 75
        accessCounter = next % 128
        val nextParity = next % 2
        val list = readers
        val following = counter + 107
        accessCounter = following % 128
        val followingParity = following % 2
        return list
    }

    operator fun component1(): AvailableReader {
        val parity = 2 % 2
        val next = accessCounterNext + 99
        var stored = next % 128
        accessCounter = stored
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val reader = readerInUse
        stored += 9
        accessCounterNext = stored % 128
        if (stored % 2 == 0) {
            throw NullPointerException()
        }
        return reader
    }

    companion object {
        /**
         * Supplies the byte increments for decodeBytes; that method reads it only when asked for
         * more than one byte.
         */
        private val methodNameBytes = byteArrayOf()
        private val methodNameSeed = 231

        /**
         * The decode pair is stepped only in decodeString, and the access pair by the instance
         * members and copy$default. All four wrap at 128.
         */
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var accessCounter = 0
        private var accessCounterNext = 1

        /**
         * decodeTable starts non-null, so decodeString runs its mapping step on every call.
         */
        private var decodeTable: CharArray? = CharArray(0)
        /**
         * Both flags start true, so decodeString takes the byte-input branch before checking the
         * char flag.
         */
        private var useCharInput = true
        /**
         * decodeKey goes through a reflectively found int method to give the amount subtracted
         * from every table char.
         */
        private var decodeKey = -5208691
        private var useByteInput = true

        // Applies the given defaults mask before delegating to copy
        @JvmStatic
        fun `copy$default`(setup: ReaderSelectorSetup, reader: AvailableReader?, list: ArrayList<AvailableReader>?,
                           mask: Int, marker: Any?): ReaderSelectorSetup {
            val parity = 2 % 2
            var counter = accessCounter
            val next = counter + 105
            accessCounterNext = next % 128
            var chosenReader = reader
            var chosenList = list
            // Bit 1 of mask swaps in setup's reader and bit 2 swaps in setup's list. So mask 2
            // keeps the passed reader but reuses setup.readers, and mask 3 gives a setup equal to
            // the original.
            if (if (next % 2 == 0) (mask and 1) != 0 else (mask and 1) != 0) {
                counter += 55
                accessCounterNext = counter % 128
                val counterParity = counter % 2
                chosenReader = setup.readerInUse
            }
            if ((mask and 2) != 0) {
                val following = accessCounterNext + 43
                val stored = following % 128
                accessCounter = stored
                val followingParity = following % 2
                chosenList = setup.readers
                val last = stored + 37
                accessCounterNext = last % 128
                if (last % 2 == 0) {
                    val unreachable = 3 / 4
                }
            }
            // An argument left null while its bit is clear fails the !! check with a
            // NullPointerException before copy runs.
            return setup.copy(chosenReader!!, chosenList!!)
        }

        // Decodes an obfuscated string into result[0]
        private fun decodeString(offset: Int, byteInput: ByteArray?, charInput: CharArray?, intInput: IntArray?,
                                 result: Array<Any?>) {
            val parity = 2 % 2
            // DecodeState carries length and index through the loops below and is handed to the
            // reflective step method.
            val state = DecodeState()
            var table = decodeTable
            // Each table char is passed as its int code to a static method returned by
            // ClassLookup, and the results form a new local table. decodeTable itself is never
            // replaced, so this mapping repeats on every call.
            if (table != null) {
                val next = decodeCounter + 51
                decodeCounterNext = next % 128
                val nextParity = next % 2
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val source = table[position]
                    val charValue: Char
                    try {
                        val arguments = arrayOf<Any?>(source.code)
                        // Methods resolved here are stored in ClassLookup.methodCache under fixed
                        // keys, so findClass and getMethod run only on a cache miss.
                        var method = ClassLookup.methodCache[398342046]
                        if (method == null) {
                            method = (ClassLookup.findClass(KeyEvent.normalizeMetaState(0) + 10,
                                    74 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (31281 - TextUtils.indexOf("", '0', 0)).toChar()) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ClassLookup.methodCache[398342046] = method
                        }
                        charValue = (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside the invoked method in
                        // InvocationTargetException. Rethrowing its cause brings back the original
                        // exception, or e itself when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                }
                table = mapped
            }
            val key = decodeKey
            val intValue: Int
            try {
                val arguments = arrayOf<Any?>(key)
                var method = ClassLookup.methodCache[-648424628]
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val targetClass = ClassLookup.findClass(5 - globalActionKeyTimeout.compareTo(0L),
                            1436 - elapsedCpuTime.compareTo(0L),
                            (packedPositionForChild.compareTo(0L) + 1).toChar()) as Class<*>
                    val nameLength: Byte = 0
                    val nameStart: Byte = nameLength
                    val nameHolder = arrayOfNulls<Any>(1)
                    // The method name comes from decodeBytes through a one-slot holder before
                    // getMethod looks it up with a single int parameter.
                    decodeBytes(nameLength, nameStart.toInt(), (nameStart + 1).toByte().toInt(), nameHolder)
                    method = targetClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ClassLookup.methodCache[-648424628] = method
                }
                intValue = (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Input is read back to front: output i takes input element length-1-i, shifts it by
            // offset (added for bytes, subtracted for chars and ints), looks it up in the table
            // and subtracts intValue. With length 3, the first output char comes from input[2].
            if (useByteInput) {
                val next = decodeCounterNext + 33
                decodeCounter = next % 128
                val nextParity = next % 2
                state.length = byteInput!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = table!![byteInput[state.length - 1 - state.index] + offset] - intValue
                    // The loop body never increments state.index itself. The loop ends only
                    // through the invoked method, which receives the state object in both argument
                    // slots.
                    try {
                        val arguments = arrayOf<Any?>(state, state)
                        var method = ClassLookup.methodCache[-1829869348]
                        if (method == null) {
                            val targetClass = ClassLookup.findClass(3 - TextUtils.indexOf("", '0', 0),
                                    1489 - Color.green(0),
                                    KeyEvent.normalizeMetaState(0).toChar()) as Class<*>
                            val nameLength: Byte = 0
                            val nameStart: Byte = nameLength
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(nameLength, nameStart.toInt(), nameStart.toInt(), nameHolder)
                            method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ClassLookup.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning after the first branch whose flag is set means only one input array is
                // read, so the other two may be null.
                result[0] = String(decoded)
                return
            }
            if (useCharInput) {
                val next = decodeCounter + 119
                decodeCounterNext = next % 128
                val nextParity = next % 2
                state.length = charInput!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = table!![charInput[state.length - 1 - state.index].code - offset] - intValue
                    try {
                        val arguments = arrayOf<Any?>(state, state)
                        var method = ClassLookup.methodCache[-1829869348]
                        if (method == null) {
                            val targetClass = ClassLookup.findClass(TextUtils.indexOf("", "", 0, 0) + 4,
                                    1488 - ExpandableListView.getPackedPositionChild(0L),
                                    KeyEvent.keyCodeFromString("").toChar()) as Class<*>
                            val nameLength: Byte = 0
                            val nameStart: Byte = nameLength
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(nameLength, nameStart.toInt(), nameStart.toInt(), nameHolder)
                            method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ClassLookup.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }
            // This branch runs only when both flags are false, and it is the one loop that
            // advances state.index directly.
            state.length = intInput!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = table!![intInput[state.length - 1 - state.index] - offset] - intValue
                state.index++
            }
            result[0] = String(decoded)
        }

        // Builds a reflective method name into result[0]
        private fun decodeBytes(count: Byte, start: Int, seed: Int, result: Array<Any?>) {
            // The first byte is seed * 2 + 99, and each later byte adds the next source element to
            // the running value. Reading starts at position 4 - start * 2, and the output holds
            // count * 2 + 1 bytes.
            var value = seed * 2 + 99
            var position = 3 - start * 2
            val source: ByteArray? = methodNameBytes
            val lastIndex = count * 2
            val decoded = ByteArray(lastIndex + 1)
            var index = 0
            // A null source is the only case that shifts the starting value, adding lastIndex to
            // it.
            if (source == null) {
                value = lastIndex + value
            }
            // With count 0 the loop writes one byte and returns before reading any source element,
            // and every call in this class passes count 0.
            while (true) {
                decoded[index] = value.toByte()
                if (index == lastIndex) {
                    // java.lang.String(bytes, hibyte) with hibyte 0 maps each byte to the char
                    // with the same low eight bits, so negative bytes become chars 128..255.
                    result[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                index++
                position++
                value += source!![position]
            }
        }
    }
}
