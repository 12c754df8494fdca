/*
 * Writes one labeled line to a LogElement for each property of a PinPad.PinBlockRequest when the
 * object is invoked as a one-argument function. The card number passes through maskCardNumber
 * first. Each label is rebuilt from character data on every call by one of two companion decoders:
 * decodeString, which runs paired 16-round transforms, or decodeChars, which runs a staged
 * pipeline. Both decoders call helper methods through reflection. The helper's name comes from
 * decodeName, and the Method is stored in ReflectionHelper.methodCache under a fixed integer key,
 * so later lookups skip the class load. The companion cursor fields are mutable state shared by
 * every instance, and their parity steers several branches.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.PinPad
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.BlockCursor
import support.CharCursor
import support.ReflectionHelper

// Logs every field of a PIN block request; the log labels are decoded at runtime.
internal class PinPadAdapterRequestLogger(private val request: PinPad.PinBlockRequest) :
    Lambda<Unit>(1), Function1<LogElement, Unit> {
    /**
     * Everything here is static, so the cursors and the cached Method objects are shared by all
     * logger instances rather than reset per request.
     */
    companion object {
        /**
         * decodeName reads this table as a sequence of deltas, and decodeChars reads its byte at
         * index 1 to derive the arguments it passes to decodeName.
         */
        private val scrambledBytes: ByteArray = byteArrayOf()

        private val seed: Int = 114
        /**
         * Each step sets one cursor from the other plus a constant, taken modulo 128, so both stay
         * in 0..127 as long as they start non-negative.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * These follow the same modulo-128 scheme as cursorA and cursorB, but only invoke and
         * logRequest touch them.
         */
        private var callCursorA: Int = 0
        private var callCursorB: Int = 1
        /**
         * This is the source for decodeChars; when it is non-null, every element is mapped through
         * a helper before a slice is taken.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * keyB and keyD are XORed with a 64-bit constant and cut to 16 bits to give the
         * shifted-term offsets, while keyC and keyA are passed to the helper as its fourth
         * argument.
         */
        private var keyA: Char = '\ue1c1'
        private var keyB: Char = '\uf678'
        private var keyC: Char = '\uad9a'
        private var keyD: Char = '\u7b93'

        // Decodes a block-paired string with 16 rounds per pair; each round step runs through a reflectively resolved helper.
        private fun decodeString(length: Int, cs: CharArray, out: Array<Any?>) {
            // Within the outer loop, only the reflective call at its end can change cursor.index,
            // because it receives this cursor.
            val cursor = BlockCursor()
            // output is sized like cs but only its first length chars are returned. cs needs an
            // even size because each pass reads index and index + 1.
            val output = CharArray(cs.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < cs.size) {
                block[0] = cs[cursor.index]
                block[1] = cs[cursor.index + 1]
                val step = cursorB + 115
                cursorA = step % 128
                // sum falls by 40503 per round, so after 16 rounds it is 58224 − 16·40503 =
                // −589824 as an Int. It restarts at 58224 for every pair.
                var sum = 58224
                var round = 0
                // Each round first replaces the right half using the left half, then replaces the
                // left half using the new right half.
                while (round < 16) {
                    val roundStep = cursorA + 55
                    cursorB = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // The sum-shifted term and the key-offset shift-left term are XORed here. The
                    // helper then receives this value together with the old right half, left ushr
                    // 5 and keyC, and its Char result becomes the new right half.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val roundKeyC = keyC
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKeyC.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // On a cache miss, the class is loaded from three numeric arguments built
                        // from platform calls. The helper is then looked up by a
                        // one-character-or-longer name from decodeName with four int parameters.
                        var method = ReflectionHelper.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = ReflectionHelper.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 13,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1501,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, (zero.toInt() or 0xa).toByte().toInt(), zero.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            // Storing the Method means later rounds, pairs and calls skip both the
                            // class load and the name decode.
                            ReflectionHelper.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps helper failures in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, and the
                        // wrapper is kept only when there is no cause.
                        throw e.cause ?: e
                    }
                    // The new right half is written before the second half-round, so the left
                    // update below mixes the updated value.
                    block[1] = newRight
                    val previousLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val roundKeyA = keyA
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKeyA.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = previousLeft.code
                        // This uses the same cache key as the first half-round, so whichever half
                        // runs first fills the cache and both resolve to one method.
                        var method = ReflectionHelper.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = ReflectionHelper.loadClass(
                                13 - ((Process.getThreadPriority(0) + 20) shr 6),
                                View.getDefaultSize(0, 0) + 1501,
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, (zero.toInt() or 0xa).toByte().toInt(), zero.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both halves are updated in place in block, so the next round continues from
                    // this round's output.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                    val nextStep = cursorB + 3
                    cursorA = nextStep % 128
                }
                // The transformed pair goes back to the same two positions it was read from.
                output[cursor.index] = block[0]
                output[cursor.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // This helper takes the cursor twice and its result is ignored; the outer loop
                    // depends on it to move cursor.index to the next pair.
                    var method = ReflectionHelper.methodCache.get(632818852)
                    if (method == null) {
                        val type = ReflectionHelper.loadClass(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 58,
                            1543 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, (zero.toInt() or 0xe).toByte().toInt(), zero.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed cs.size, or the String constructor throws an
            // IndexOutOfBoundsException. Trailing padding chars beyond length are dropped.
            out[0] = String(output, 0, length)
        }

        /**
         * params holds offset, length, subtrahend and rotation, in that order, so it needs at
         * least four entries. The stages run as a fixed sequence: map encodedChars, copy the
         * slice, apply optional flag-driven chaining, rotate, optionally reverse, optionally
         * subtract, then build the string.
         */
        private fun decodeChars(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            val cursor = CharCursor()
            val offset = params[0]
            val length = params[1]
            val subtrahend = params[2]
            val rotation = params[3]
            // The whole of encodedChars is mapped before the slice is taken, so the work grows
            // with the array size, not with length.
            var source: CharArray? = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val step = cursorB + 109
                    cursorA = step % 128
                    val encoded = source[i]
                    val converted = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = ReflectionHelper.methodCache.get(-647888390)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ReflectionHelper.loadClass(
                                3 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                1435 - Color.blue(0),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            // The byte at index 1 of the table is negated, and that value and the
                            // value two lower become decodeName's value and offset seeds.
                            val first = (-scrambledBytes[1]).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, first.toInt(), (first - 2).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = converted
                }
                // Only the local reference is replaced, so encodedChars keeps its encoded contents
                // for the next call.
                source = mapped
            }
            var result = CharArray(length)
            // The range from offset to offset + length must lie inside source, or arraycopy
            // throws.
            System.arraycopy(source, offset, result, 0, length)
            // When flags is given, it must cover every processed position. A flag of 1 selects one
            // two-argument helper and any other value selects a different one; both combine the
            // current char with the previous output char.
            if (flags != null) {
                val step = cursorA + 17
                cursorB = step % 128
                val mixed: CharArray
                if (step % 2 == 0) {
                    mixed = CharArray(length)
                    cursor.index = 1
                } else {
                    mixed = CharArray(length)
                    cursor.index = 0
                }
                // Chaining starts from char code 0, so the first processed position is combined
                // with zero.
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (flags[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = result[cursor.index]
                        mixed[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionHelper.methodCache.get(-2099486902)
                            if (method == null) {
                                val type = ReflectionHelper.loadClass(
                                    24 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    1335 - View.resolveSize(0, 0),
                                    Gravity.getAbsoluteGravity(0, 0).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val three = (zero + 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, three.toInt(), (three - 3).toByte().toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionHelper.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val current = result[cursor.index]
                        mixed[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionHelper.methodCache.get(-195520454)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionHelper.loadClass(
                                    4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    1474 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val same = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, same.toInt(), same.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionHelper.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chain carries the mixed output forward, not the input char, so each
                    // position depends on every earlier processed one.
                    previous = mixed[cursor.index]
                    try {
                        // As in decodeString, this reflective call is the only thing that can
                        // advance cursor.index in this loop.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionHelper.methodCache.get(470937585)
                        if (method == null) {
                            val type = ReflectionHelper.loadClass(
                                TextUtils.lastIndexOf("", '0', 0) + 5,
                                1489 - Color.green(0),
                                Color.alpha(0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, one.toInt(), (one - 1).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val nextStep = cursorB + 125
                    cursorA = nextStep % 128
                }
                result = mixed
            }
            var start: Int
            // With an odd step, the buffer is rotated left by rotation places. For example, abcde
            // with rotation 2 becomes cdeab: the chars from index 2 move to the front and the
            // first two move to the end.
            if (rotation > 0) {
                val step = cursorA + 63
                cursorB = step % 128
                if (step % 2 == 0) {
                    val buffer = CharArray(length)
                    start = 0
                    System.arraycopy(result, 0, buffer, 0, length)
                    System.arraycopy(buffer, 0, result, length ushr rotation, rotation)
                    System.arraycopy(buffer, rotation, result, 0, length shl rotation)
                } else {
                    start = 0
                    val buffer = CharArray(length)
                    System.arraycopy(result, 0, buffer, 0, length)
                    // split is where the leading rotation chars land; rotation must not exceed
                    // length, or arraycopy throws.
                    val split = length - rotation
                    System.arraycopy(buffer, 0, result, split, rotation)
                    System.arraycopy(buffer, rotation, result, 0, split)
                }
            } else {
                start = 0
            }
            // In the odd-step path, each slot i takes result[length − 1 − i], so cdeab becomes
            // baedc.
            if (reverse) {
                val rearrangedOutput = CharArray(length)
                while (true) {
                    cursor.index = start
                    if (cursor.index >= length) {
                        break
                    }
                    val step = cursorA + 15
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        rearrangedOutput[cursor.index] = result[length shl cursor.index]
                        start = cursor.index
                        continue
                    }
                    // start moves one slot past the position just written, which ends the loop
                    // once it reaches length.
                    rearrangedOutput[cursor.index] = result[length - cursor.index - 1]
                    start = cursor.index + 1
                }
                result = rearrangedOutput
            }
            // In the even-step path, params[2] is subtracted from each char code; for example,
            // code 100 with subtrahend 3 becomes 97.
            if (subtrahend > 0) {
                val step = cursorA + 103
                cursorB = step % 128
                if (step % 2 == 0) {
                    cursor.index = 1
                } else {
                    cursor.index = 0
                }
                while (cursor.index < length) {
                    val innerStep = cursorB + 11
                    cursorA = innerStep % 128
                    val next: Int
                    if (innerStep % 2 != 0) {
                        result[cursor.index] = (result[cursor.index].code % params[3]).toChar()
                        next = 0
                    } else {
                        result[cursor.index] = (result[cursor.index].code - params[2]).toChar()
                        next = cursor.index + 1
                    }
                    cursor.index = next
                }
            }
            // The string is built from the whole buffer, so its length equals params[1].
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved helper method from the scrambled byte table.
        private fun decodeName(lengthSeed: Byte, valueSeed: Int, offsetSeed: Int, out: Array<Any?>) {
            // value becomes the first output byte. Each later byte is the previous value minus the
            // next table byte, read from position 4 − 2·offsetSeed onward.
            var value = 121 - valueSeed
            val doubled = lengthSeed * 2
            var position = 4 - offsetSeed * 2
            val source: ByteArray? = scrambledBytes
            // The output holds 1 − 2·lengthSeed bytes, and writing stops once index last is
            // filled. With lengthSeed −n, that is 2n + 1 bytes, ending at index 2n.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written: Int
            if (source == null) {
                var nextPosition = position
                nextPosition++
                value = last + -position
                position = nextPosition
                written = 0
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so every
                    // byte yields exactly one char in the 0..255 range.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // value is an Int, but toByte keeps only its low 8 bits, so repeated subtraction
                // wraps instead of overflowing the byte.
                val delta = source!![position]
                written++
                position++
                value += -delta
            }
        }
    }

    /**
     * Implementing Function1 with arity 1 lets this object be passed wherever a (LogElement) ->
     * Unit function is expected. The cursor update before logRequest runs regardless of what
     * logRequest logs.
     */
    override fun invoke(element: LogElement) {
        val step = callCursorA + 59
        callCursorB = step % 128
        val parity = step % 2
        logRequest(element)
        if (parity == 0) {
            throw NullPointerException()
        }
        val nextStep = callCursorB + 119
        callCursorA = nextStep % 128
    }

    // Keeps only the last four characters of a card number readable.
    private fun maskCardNumber(cardNo: Any?): Any? {
        // A null card number yields null, which StringBuilder.append writes as the text null.
        val value = cardNo?.toString() ?: return null
        val visible = 4
        // Values of four chars or fewer are masked completely, so 123 becomes ***.
        if (value.length <= visible) {
            return "*".repeat(value.length)
        }
        // For example, 1234567890 becomes ******7890: six stars followed by the last four chars.
        return "*".repeat(value.length - visible) + value.takeLast(visible)
    }

    private fun logRequest(element: LogElement) {
        // Each property gets its own builder and log call, in a fixed order. Every label is
        // decoded again on each call, because only intern deduplicates the resulting strings.
        val onlinePin = request.isOnlinePin
        val onlinePinBuilder = StringBuilder()
        val onlinePinLabel = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), false, byteArrayOf(), onlinePinLabel)
        // intern returns the canonical instance of the label; the appended text stays the same.
        val onlinePinLine = onlinePinBuilder.append((onlinePinLabel[0] as String).intern()).append(onlinePin)
        val onlinePinSuffix = arrayOfNulls<Any>(1)
        // This line alone also gets a trailing suffix, decoded with reversal and a one-entry flags
        // array set to 1.
        decodeChars(intArrayOf(), true, byteArrayOf(1), onlinePinSuffix)
        element.log(onlinePinLine.append((onlinePinSuffix[0] as String).intern()).toString())

        val keyIndex = request.keyIndex
        val keyIndexBuilder = StringBuilder()
        // The label length is computed at run time from a platform call plus a constant, and
        // decodeString keeps that many decoded chars.
        val keyIndexLength = 10 - TextUtils.getOffsetBefore("", 0)
        val keyIndexLabel = arrayOfNulls<Any>(1)
        decodeString(keyIndexLength, charArrayOf(), keyIndexLabel)
        element.log(keyIndexBuilder.append((keyIndexLabel[0] as String).intern()).append(keyIndex).toString())

        val minLen = request.minLen
        val minLenBuilder = StringBuilder()
        val minLenLabel = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), true, byteArrayOf(), minLenLabel)
        element.log(minLenBuilder.append((minLenLabel[0] as String).intern()).append(minLen).toString())

        val maxLen = request.maxLen
        val maxLenBuilder = StringBuilder()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // A sign-like value of −1, 0 or 1 from the platform timeout is added to 7 to give the
        // number of label chars kept.
        val maxLenLength =
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 7
        val maxLenLabel = arrayOfNulls<Any>(1)
        decodeString(maxLenLength, charArrayOf(), maxLenLabel)
        element.log(maxLenBuilder.append((maxLenLabel[0] as String).intern()).append(maxLen).toString())

        val cardLen = request.cardLen
        val cardLenBuilder = StringBuilder()
        val cardLenLabel = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), false, byteArrayOf(), cardLenLabel)
        element.log(cardLenBuilder.append((cardLenLabel[0] as String).intern()).append(cardLen).toString())

        val cardNo = request.cardNo
        val cardNoBuilder = StringBuilder()
        val cardNoLabel = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), true, byteArrayOf(), cardNoLabel)
        // The card number is masked before it is appended, so only its last four chars reach the
        // log.
        element.log(
            cardNoBuilder.append((cardNoLabel[0] as String).intern()).append(maskCardNumber(cardNo as Any?)).toString()
        )

        val bypass = request.bypass
        val bypassBuilder = StringBuilder()
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the platform's minimum volume, as −1, 0 or 1, plus 8 gives the label length
        // passed to decodeString.
        val bypassLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 8
        val bypassLabel = arrayOfNulls<Any>(1)
        decodeString(bypassLength, charArrayOf(), bypassLabel)
        element.log(bypassBuilder.append((bypassLabel[0] as String).intern()).append(bypass).toString())

        val waitTimeoutMs = request.waitTimeoutMs
        val waitTimeoutBuilder = StringBuilder()
        val waitTimeoutLabel = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), true, byteArrayOf(), waitTimeoutLabel)
        element.log(
            waitTimeoutBuilder.append((waitTimeoutLabel[0] as String).intern()).append(waitTimeoutMs).toString()
        )

        val bundle = request.bundle
        val bundleBuilder = StringBuilder()
        val bundleLabel = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), true, byteArrayOf(), bundleLabel)
        element.log(bundleBuilder.append((bundleLabel[0] as String).intern()).append(bundle).toString())

        val listener = request.listener
        val listenerBuilder = StringBuilder()
        // The window touch slop shifted right by 8 is added to 10 to give the label length for the
        // listener line.
        val listenerLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 10
        val listenerLabel = arrayOfNulls<Any>(1)
        decodeString(listenerLength, charArrayOf(), listenerLabel)
        element.log(listenerBuilder.append((listenerLabel[0] as String).intern()).append(listener).toString())

        // This final step moves callCursorA forward so that the next invoke starts from an updated
        // value.
        val step = callCursorB + 71
        callCursorA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
