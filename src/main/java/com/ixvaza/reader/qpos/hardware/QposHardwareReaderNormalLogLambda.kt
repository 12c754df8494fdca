/*
 * Builds a log message by decoding character and byte tables held in this singleton, then passes
 * the interned result to the LogElement it is invoked with. invoke calls logDecodedMessage, which
 * calls decode to produce the string. decode runs each table character through static methods
 * looked up by reflection, whose names decodeString builds from ENCODED_BYTES. Each Method is
 * stored in MethodCache.cache under a fixed integer key, so the lookup runs only on the first use
 * of that key. The sequence counters are shared by every call on the object and only pick between
 * branches that produce the same kind of result.
 */
package com.ixvaza.reader.qpos.hardware

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.IndexHolder
import support.MethodCache

/**
 * A stateless-looking one-argument function object; all of its state lives in the private fields
 * below, so repeated invocations share and advance the same counters.
 */
internal object QposHardwareReaderNormalLogLambda : ArityLambda(1),
    (LogElement) -> Unit {
    /**
     * Byte table that decodeString reads, walking forward from index 3 minus three times its
     * position argument and adding each byte to a running value.
     */
    private val ENCODED_BYTES: ByteArray = byteArrayOf()
    private const val ENCODED_BYTES_LENGTH: Int = 196

    /**
     * Character table set up once by initEncodedChars in init; decode maps a fresh copy of it on
     * every call and does not write the mapped copy back here.
     */
    private var encodedChars: CharArray? = null

    /**
     * sequenceCounter and sequenceIndex are running values kept in 0..127 by the modulo; decode
     * advances them in turn, and the parity of each sum picks a branch.
     */
    private var sequenceCounter: Int = 0

    private var sequenceIndex: Int = 1

    /**
     * sequenceOffsetA and sequenceOffsetB are the matching pair used by init, invoke and
     * logDecodedMessage.
     */
    private var sequenceOffsetA: Int = 0

    private var sequenceOffsetB: Int = 1

    init {
        this.initEncodedChars()

        // With sequenceOffsetA still 0, step is 79, so sequenceOffsetB becomes 79 and the even
        // branch is skipped.
        val step = sequenceOffsetA + 79
        sequenceOffsetB = step % 128
        if (step % 2 == 0) {
            val trap = 94 / 0
        }
    }

    // Rebuilds a string from the encoded character table using offset, length, shift and rotation values.
    @JvmStatic
    private fun decode(
        intArray: IntArray,
        reverse: Boolean,
        byteArray: ByteArray?,
        out: Array<Any?>
    ) {
        val d = 2 % 2
        val counter = IndexHolder()
        // Layout of intArray: [0] start offset into the table, [1] number of characters taken, [2]
        // amount subtracted from each character code, [3] rotation distance.
        val offset = intArray[0]
        val length = intArray[1]
        val subtract = intArray[2]
        val rotate = intArray[3]
        var source: CharArray? = this.encodedChars
        if (source != null) {
            val sourceLength = source.size
            val mapped = CharArray(sourceLength)
            // Both branches map the character with the same cached method (key -647888390); only
            // the code that locates the class on a cache miss differs, chosen by whether
            // sequenceIndex + 25 is odd.
            for (position in 0 until sourceLength) {
                val step = sequenceIndex + 25
                sequenceCounter = step % 128
                if (step % 2 != 0) {
                    val c = source[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodCache.cache[-647888390]
                        if (method == null) {
                            // The class is found through MethodCache.resolveClass from values
                            // derived from platform calls; its name is not written in this code.
                            val first = ((Process.getThreadPriority(0) + 20) shr 6) + 4
                            val second = 1435 - KeyEvent.keyCodeFromString("")
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val targetClass = MethodCache.resolveClass(
                                first, second,
                                (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val shifted = (base + 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(base.toShort(), shifted.toInt(), (shifted - 2).toByte().toInt(), nameOut)
                            // The method takes one int (the character code) and must return a
                            // boxed Char, or the cast after invoke throws ClassCastException.
                            method = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                } else {
                    val c = source[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodCache.cache[-647888390]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val targetClass = MethodCache.resolveClass(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 5,
                                1435 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val shifted = (base + 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(base.toShort(), shifted.toInt(), (shifted - 2).toByte().toInt(), nameOut)
                            method = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                }
            }
            val tailStep = sequenceCounter + 53
            sequenceIndex = tailStep % 128
            val tailParity = tailStep % 2
            source = mapped
        }
        var characters = CharArray(length)
        // Takes length characters starting at offset from the mapped table; offset + length must
        // not exceed the table size, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(source, offset, characters, 0, length)
        // When a flag array is given, each character is replaced by a two-argument call on its own
        // code and on the code of the previous output character, so every result depends on the
        // ones before it.
        if (byteArray != null) {
            val result = CharArray(length)
            counter.index = 0
            var previous: Char = '\u0000'
            while (counter.index < length) {
                // A flag of 1 selects the method cached under -2099486902; any other value selects
                // the one under -195520454. byteArray must have at least length entries.
                if (byteArray[counter.index].toInt() == 1) {
                    val step = sequenceCounter + 109
                    sequenceIndex = step % 128
                    val parity = step % 2
                    val position = counter.index
                    val current = characters[counter.index]
                    val charValue = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = MethodCache.cache[-2099486902]
                        if (method == null) {
                            val first = 24 - KeyEvent.getDeadChar(0, 0)
                            val minVolume = AudioTrack.getMinVolume()
                            val targetClass = MethodCache.resolveClass(
                                first,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1335,
                                KeyEvent.getDeadChar(0, 0).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val shifted = (base + 3).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(base.toShort(), shifted.toInt(), (shifted - 3).toByte().toInt(), nameOut)
                            method = targetClass.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodCache.cache.put(-2099486902, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[position] = charValue
                } else {
                    val position = counter.index
                    val current = characters[counter.index]
                    val charValue = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = MethodCache.cache[-195520454]
                        if (method == null) {
                            val targetClass = MethodCache.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                                1473 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val shifted = base
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(base.toShort(), shifted.toInt(), shifted.toInt(), nameOut)
                            method = targetClass.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodCache.cache.put(-195520454, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[position] = charValue
                }
                // The output just produced becomes the chaining input for the next position.
                previous = result[counter.index]
                // The loop has no increment of its own: counter is passed twice to the method
                // cached under 470937585, and the loop only moves on if that call changes
                // counter.index.
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodCache.cache[470937585]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val targetClass = MethodCache.resolveClass(
                            5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            1489 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = (base + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString(base.toShort(), shifted.toInt(), (shifted - 1).toByte().toInt(), nameOut)
                        method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(470937585, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = sequenceIndex + 113
                sequenceCounter = nextStep % 128
                val nextParity = nextStep % 2
            }
            characters = result
        }
        if (rotate > 0) {
            val step = sequenceCounter + 115
            sequenceIndex = step % 128
            // The parity of sequenceCounter + 115 picks which branch runs.
            if (step % 2 == 0) {
                val temp2 = CharArray(length)
                System.arraycopy(characters, 1, temp2, 1, length)
                val split = length shr rotate
                System.arraycopy(temp2, 0, characters, split, rotate)
                System.arraycopy(temp2, rotate, characters, 1, split)
            } else {
                // Rotates left by rotate: for "abcde" with rotate 2, split is 3, "ab" goes to
                // positions 3..4 and "cde" to 0..2, giving "cdeab". rotate must not exceed length.
                val temp2 = CharArray(length)
                System.arraycopy(characters, 0, temp2, 0, length)
                val split = length - rotate
                System.arraycopy(temp2, 0, characters, split, rotate)
                System.arraycopy(temp2, rotate, characters, 0, split)
            }
        }
        // Reverses in place by index: position i takes the character at length - i - 1, so "abc"
        // becomes "cba".
        if (reverse) {
            val reversed = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                reversed[counter.index] = characters[length - counter.index - 1]
                counter.index += 1
            }
            characters = reversed
        }
        // Subtracts intArray[2], the same value as subtract, from every code; with subtract 3, 'd'
        // becomes 'a'. Values at or below zero leave the characters unchanged.
        if (subtract > 0) {
            counter.index = 0
            while (counter.index < length) {
                val step = sequenceIndex + 63
                sequenceCounter = step % 128
                val parity = step % 2
                characters[counter.index] =
                    (characters[counter.index].code - intArray[2]).toChar()
                counter.index += 1
                val nextStep = sequenceCounter + 31
                sequenceIndex = nextStep % 128
                val nextParity = nextStep % 2
            }
        }
        // Returns through the one-element out array instead of a return value; callers read out[0]
        // as a String.
        out[0] = String(characters)
    }

    private fun initEncodedChars() {
        encodedChars = charArrayOf()
    }

    /**
     * Advances sequenceOffsetB before and after the call; only the value that logDecodedMessage
     * writes to sequenceOffsetA lasts past this call.
     */
    override fun invoke(element: LogElement) {
        val base = 2 % 2
        val step = sequenceOffsetA + 39
        sequenceOffsetB = step % 128
        val parity = step % 2
        logDecodedMessage(element)
        val nextStep = sequenceOffsetA + 105
        sequenceOffsetB = nextStep % 128
        val nextParity = nextStep % 2
    }

    @JvmStatic
    private fun logDecodedMessage(message: LogElement) {
        val base = 2 % 2
        val step = sequenceOffsetA + 45
        sequenceOffsetB = step % 128
        val parity = step % 2
        // The intArray and byteArray passed here set the slice, the transforms and the flags that
        // decode applies.
        val decoded = run {
            val output: Array<Any?> = arrayOfNulls(1)
            decode(
                intArrayOf(),
                false,
                byteArrayOf(),
                output
            )
            output[0] as String
        }
        // intern returns the canonical pooled instance of the decoded text, so equal messages
        // share one String object.
        message.log(decoded.intern())
        // On a first call sequenceOffsetA is 0, so sequenceOffsetB is 45, nextStep is 86 and
        // sequenceOffsetA becomes 86 for the next call.
        val nextStep: Int = sequenceOffsetB + 41
        sequenceOffsetA = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 56 / 0
        }
    }

    // Builds a method name from the encoded byte table.
    @JvmStatic
    private fun decodeString(count: Short, start: Int, position: Int, out: Array<Any?>) {
        // The first output byte is 121 - start; each later byte is the previous one plus the next
        // ENCODED_BYTES entry.
        var current: Int = 121 - start
        // The output is count * 4 + 1 bytes long; count 1 gives indices 0..4, five bytes, and
        // count 0 gives a single byte.
        val lastIndex = count * 4
        // cursor is incremented before each read, so the first table entry read is at 4 - 3 *
        // position.
        var cursor = 3 - position * 3
        val source = ENCODED_BYTES
        val result = ByteArray(lastIndex + 1)
        var index = -1
        if (source == null) {
            current = lastIndex + cursor
            index = -1
        }
        // Writes a byte, then stops once index reaches lastIndex; otherwise it adds the next table
        // byte to the running value, so the sum wraps as it passes through toByte.
        while (true) {
            index += 1
            result[index] = current.toByte()
            cursor += 1
            if (index == lastIndex) {
                // The (bytes, hibyte) String constructor turns each byte into a char whose high
                // eight bits are hibyte, here 0, so no charset decoding takes place.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            current += source[cursor]
        }
    }
}
